package com.midebex.cjdg.lecturercenter.douyin;

import java.io.Serializable;

/** A category of short videos, as the content-type list gives it (field names are its JSON keys). */
public class InfoFenlei implements Serializable {

	private String typeId;
	private String typeName;
	/** What a video of this category is recorded for (passed on to the recorder). */
	private String typeFor;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeFor() {
		return typeFor;
	}

	public void setTypeFor(String typeFor) {
		this.typeFor = typeFor;
	}
}
