/*
 * Carries a single string, prodPic, behind a getter and setter; it is null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductCollocationRelaImg implements Serializable {
	private String prodPic;
	
	public String getProdPic() {
		return prodPic;
	}

	public void setProdPic(String prodPic) {
		this.prodPic = prodPic;
	}
}
