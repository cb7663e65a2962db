/*
 * Wraps a single ProductCollocationDetailObj in dataObject, stored and returned by reference;
 * nothing is checked here, and it stays null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductCollocationDetailResponse implements Serializable {
	private ProductCollocationDetailObj dataObject;

	public ProductCollocationDetailObj getDataObject() {
		return dataObject;
	}

	public void setDataObject(ProductCollocationDetailObj dataObject) {
		this.dataObject = dataObject;
	}
	
	
	
}
