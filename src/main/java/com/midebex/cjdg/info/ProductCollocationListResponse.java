/*
 * Holds a list of ProductCollocationListBean under dataObject, the same field name the other
 * wrappers here use, so all are read the same way through getDataObject.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductCollocationListResponse implements Serializable {
	private List<ProductCollocationListBean>  dataObject;

	public List<ProductCollocationListBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductCollocationListBean> dataObject) {
		this.dataObject = dataObject;
	}
}
