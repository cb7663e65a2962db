package com.midebex.cjdg.product;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/** EventBus event: the product list to show after a code scan (ActivityProductCapture). */
public class EventProductListRefresh implements Serializable {

	private String barCode;
	private List<com.midebex.cjdg.info.ProductBean> list;

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public void setList(List<com.midebex.cjdg.info.ProductBean> list) {
		this.list = list;
	}

}
