/*
 * Wraps one ProductDetailBean in dataObject; callers reach its fields through getDataObject, which
 * returns null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductDetailResponseBean implements Serializable {
	private ProductDetailBean dataObject;

	public ProductDetailBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(ProductDetailBean dataObject) {
		this.dataObject = dataObject;
	}
	
}
