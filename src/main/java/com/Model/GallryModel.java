/*
 * Plain text holder for one gallery entry. Because it is Serializable with only String fields, it
 * can be passed whole in a Bundle or Intent extra.
 */
package com.Model;

/**
 * One gallery entry or item: its image (or video link), thumbnail, title and type.
 */
public class GallryModel implements java.io.Serializable {

	String Image;
	String ThumbImage;
	String Title;
	/**
	 * Type is free text, and nothing here limits its values.
	 */
	String Type;

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getThumbImage() {
		return ThumbImage;
	}

	public void setThumbImage(String thumbImage) {
		ThumbImage = thumbImage;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}
}
