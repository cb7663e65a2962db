/*
 * Holds one list of ProductAttrsDetailBean under dataObject, null until set; Java serialization of
 * an instance succeeds only if that list and its items are serializable too.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductAttrsDetailResponseBean implements Serializable {
	private List<ProductAttrsDetailBean> dataObject;

	public List<ProductAttrsDetailBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductAttrsDetailBean>  dataObject) {
		this.dataObject = dataObject;
	}
	
	
}
