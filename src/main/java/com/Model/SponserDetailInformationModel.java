/*
 * Serializable text holder, so a whole entry can be put in a Bundle or Intent extra for the next
 * screen.
 */
package com.Model;

/**
 * A gallery entry as GallaryFragment hands it to its album screens: name, thumbnail image and the
 * URL of the entry's items.
 */
public class SponserDetailInformationModel implements java.io.Serializable {

	/**
	 * Fields stay null until their setters run, and nothing checks them.
	 */
	String SponserName;
	String Image;
	String ImageURL;

	public String getSponserName() {
		return SponserName;
	}

	public void setSponserName(String sponserName) {
		SponserName = sponserName;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}
}
