/*
 * Plain holder pairing a bar code string with a long product id, with a getter and setter for
 * each.
 */
package com.midebex.cjdg.zxing;

public class ProductInfo {
	private String barCode;
	private long productId;

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

}
