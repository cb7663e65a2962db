/*
 * Holds one organization entry, a name and a numeric id, which getadvicefeedtailshop fills from
 * each array element.
 */
package com.midebex.cjdg.function.guide;

public class ShopNameInfo {

	private String orgName;
	private long sysOrgId;
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public long getSysOrgId() {
		return sysOrgId;
	}
	public void setSysOrgId(long sysOrgId) {
		this.sysOrgId = sysOrgId;
	}
	
	
}
