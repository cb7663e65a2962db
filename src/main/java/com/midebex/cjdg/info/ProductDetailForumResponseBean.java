/*
 * Holds a list of ProductDetailForumBean under dataObject, null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductDetailForumResponseBean implements Serializable {
	/**
	 * Declared with no access modifier, so classes in this package can also read or replace it
	 * without the accessors.
	 */
	List<ProductDetailForumBean> dataObject;

	public List<ProductDetailForumBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductDetailForumBean> dataObject) {
		this.dataObject = dataObject;
	}
	
}
