/*
 * Holds a list of ProductRelationBean under dataObject with a plain getter and setter and no
 * copying, checking or defaults.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductRelationResponseBean implements Serializable {
	private List<ProductRelationBean> dataObject;

	public List<ProductRelationBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductRelationBean> dataObject) {
		this.dataObject = dataObject;
	}
	
	
}
