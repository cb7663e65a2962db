/*
 * Tag bean with getters only, so its fields are set from outside by reflection or deserialization;
 * until then each String is null and marginLeft is 0.
 */
package com.midebex.cjdg.product;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/** A tag placed on a product forum picture. */
public class ProductForumTag implements Serializable {

	private String assoId;
	/**
	 * The coordinates are strings, so placing a tag on the picture means parsing them first;
	 * marginLeft is the one int field.
	 */
	private String coordY;
	private String coordX;
	private String tagId;
	private String tagName;
	private String tagType;
	private int marginLeft;
	private String assoCode;
	private String prodId;

	public String getAssoId() {
		return assoId;
	}

	public String getCoordY() {
		return coordY;
	}

	public String getCoordX() {
		return coordX;
	}

	public String getTagId() {
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public String getTagType() {
		return tagType;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public String getAssoCode() {
		return assoCode;
	}

	public String getProdId() {
		return prodId;
	}

}
