/*
 * Pairs a sysOrgId with an orgName, both strings with plain accessors; a field declared between
 * the methods works the same as one declared at the top.
 */
package com.midebex.cjdg.info;

public class ShopNameInfo {
	private String sysOrgId;

	public String getSysOrgId() {
		return sysOrgId;
	}

	public void setSysOrgId(String sysOrgId) {
		this.sysOrgId = sysOrgId;
	}

	private String orgName;

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgName() {
		return orgName;
	}
}
