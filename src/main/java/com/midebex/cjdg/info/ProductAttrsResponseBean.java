/*
 * Wraps a ProductAttrsDataBean, so reaching the attribute list takes two steps, getDataObject then
 * getList, and either step may return null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductAttrsResponseBean implements Serializable {
	private ProductAttrsDataBean dataObject;

	public ProductAttrsDataBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(ProductAttrsDataBean dataObject) {
		this.dataObject = dataObject;
	}
}
