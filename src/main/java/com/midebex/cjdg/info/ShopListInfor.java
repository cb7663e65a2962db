/*
 * Pairs a sysOrgId with a name, both strings set and read through plain accessors and null until
 * set.
 */
package com.midebex.cjdg.info;

public class ShopListInfor {
	private String sysOrgId;
	private String name;
	public String getSysOrgId() {
		return sysOrgId;
	}

	public void setSysOrgId(String sysOrgId) {
		this.sysOrgId = sysOrgId;
	}

	 
	 

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
