/*
 * Holds a list of ShopInfoBean under dataObject; the setter stores the given reference, which the
 * getter returns unchanged.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ShopInfoResponseBean implements Serializable {
	private List<ShopInfoBean> dataObject;

	public List<ShopInfoBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ShopInfoBean> dataObject) {
		this.dataObject = dataObject;
	}
	
}
