package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysUserAuthShopDataBean implements Serializable {

	/**
	 * Package-private field, so classes in this package can read and write orgs directly without
	 * the accessors.
	 */
	List<ShopSearchInfo> orgs;

	/**
	 * @return the orgs
	 */
	public List<ShopSearchInfo> getOrgs() {
		return orgs;
	}

	/**
	 * @param orgs
	 *            the orgs to set
	 */
	public void setOrgs(List<ShopSearchInfo> orgs) {
		this.orgs = orgs;
	}

}
