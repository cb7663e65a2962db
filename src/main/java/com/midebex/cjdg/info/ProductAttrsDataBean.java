/*
 * Wraps a single list of ProductAttrsBean; the getter hands back the stored list itself, so
 * changes made through it show up here.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductAttrsDataBean implements Serializable {
	private List<ProductAttrsBean> list;

	public List<ProductAttrsBean> getList() {
		return list;
	}

	public void setList(List<ProductAttrsBean> list) {
		this.list = list;
	}
}
