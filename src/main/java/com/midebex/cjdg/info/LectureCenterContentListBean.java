/*
 * Serializable holder of a list of LectureCenterContentBean items, stored and returned as the same
 * list instance.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureCenterContentListBean implements Serializable {

	private List<LectureCenterContentBean> list;

	public List<LectureCenterContentBean> getList() {
		return list;
	}

	public void setList(List<LectureCenterContentBean> list) {
		this.list = list;
	}
}
