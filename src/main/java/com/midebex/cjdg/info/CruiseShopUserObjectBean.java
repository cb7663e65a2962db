/*
 * Holds the list of CruiseShopUserBean entries under data; the list is null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class CruiseShopUserObjectBean implements Serializable {
	private List<CruiseShopUserBean> data;

	public List<CruiseShopUserBean> getData() {
		return data;
	}

	public void setData(List<CruiseShopUserBean> data) {
		this.data = data;
	}

}
