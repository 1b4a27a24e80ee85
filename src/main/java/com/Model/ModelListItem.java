/*
 * Carries one model row parsed from the vote list response: id, name, city, state, image URL and a
 * vote status string. The fields have no access modifier, so classes in the same package can read
 * or write them without the accessors.
 */
package com.Model;

public class ModelListItem {

	/**
	 * An int image value, separate from the URL; the vote list never sets it, so it stays 0 there.
	 */
	int model_image;
	String ModelImageURL;
	String ModelID;
	String ModelCity;
	String ModelState;
	String modelname;
	/**
	 * One string is shared by every item of a load, taken from the result msg of the vote status
	 * request.
	 */
	String VoteStatus;
	String jsonstatus;
	
	public String getJsonstatus() {
		return jsonstatus;
	}

	public void setJsonstatus(String jsonstatus) {
		this.jsonstatus = jsonstatus;
	}

	public String getVoteStatus() {
		return VoteStatus;
	}

	public void setVoteStatus(String voteStatus) {
		VoteStatus = voteStatus;
	}

	public int getModel_image() {
		return model_image;
	}

	public void setModel_image(int model_image) {
		this.model_image = model_image;
	}

	public String getModelImageURL() {
		return ModelImageURL;
	}

	public void setModelImageURL(String modelImageURL) {
		ModelImageURL = modelImageURL;
	}

	public String getModelID() {
		return ModelID;
	}

	public void setModelID(String modelID) {
		ModelID = modelID;
	}

	public String getModelCity() {
		return ModelCity;
	}

	public void setModelCity(String modelCity) {
		ModelCity = modelCity;
	}

	public String getModelState() {
		return ModelState;
	}

	public void setModelState(String modelState) {
		ModelState = modelState;
	}

	public String getModelname() {
		return modelname;
	}

	public void setModelname(String modelname) {
		this.modelname = modelname;
	}
	
	
	
}
