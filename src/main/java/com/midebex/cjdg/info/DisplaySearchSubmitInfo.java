/*
 * Collects the filter values for a display search request, namely org id, path, task name, usFlag,
 * guide status, days, parameter code and system org id, each with a direct getter and setter.
 */
package com.midebex.cjdg.info;

public class DisplaySearchSubmitInfo {
	private String orgId;
	private String path;
	private String taskName;
	/**
	 * The only field with a non-null default: usFlag starts as the string "3", so a request built
	 * without setUsFlag still carries that value, while the explicit nulls below equal the default
	 * for unset fields.
	 */
	private String usFlag = "3";
	private String guideStatus = null;
	private String days = null;
	private String paramCode = null;
	private String sysOrgId = null;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getUsFlag() {
		return usFlag;
	}

	public void setUsFlag(String usFlag) {
		this.usFlag = usFlag;
	}

	public String getGuideStatus() {
		return guideStatus;
	}

	public void setGuideStatus(String guideStatus) {
		this.guideStatus = guideStatus;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getParamCode() {
		return paramCode;
	}

	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}

	public String getSysOrgId() {
		return sysOrgId;
	}

	public void setSysOrgId(String sysOrgId) {
		this.sysOrgId = sysOrgId;
	}

}
