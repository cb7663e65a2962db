/*
 * Serializable tag record with a type name, related type id, responsible user, and two flags held
 * as strings, plus a boolean selection state; it is plain data with getters and setters and no
 * logic.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoTags implements Serializable {

	private String typeName;
	private String relTypeId;
	private String isRelation;
	private String dutyUser;
	private String isUpload;
	/**
	 * The only boolean here; its accessors use the isSelect/setSelect form rather than get/set.
	 */
	private boolean isSelect;

	public String getIsRelation() {
		return isRelation;
	}

	public void setIsRelation(String isRelation) {
		this.isRelation = isRelation;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	public String getDutyUser() {
		return dutyUser;
	}

	public void setDutyUser(String dutyUser) {
		this.dutyUser = dutyUser;
	}

	public String getRelTypeId() {
		return relTypeId;
	}

	public void setRelTypeId(String relTypeId) {
		this.relTypeId = relTypeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
