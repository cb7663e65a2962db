/*
 * Holds a paramId, a paramName and a boolean check flag, each with plain accessors.
 */
package com.midebex.cjdg.info;

public class ShopAreaInfo {
	private String paramId;
	private String paramName;
	private boolean ischeck;
	
	 

	/**
	 * The flag is read through ischeck() and written through setIscheck; being a primitive it is
	 * false until set.
	 */
	public boolean  ischeck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	public String getParamName() {
		return paramName;
	}

	public String getParamId() {
		return paramId;
	}
}
