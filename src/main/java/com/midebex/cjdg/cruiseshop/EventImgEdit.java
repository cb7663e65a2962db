package com.midebex.cjdg.cruiseshop;

/**
 * Posted by the image marking screen with the path of the saved (edited) picture.
 */
public class EventImgEdit {

	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
