/*
 * Holds the list of LectureFavouriteBean records by reference; getList returns null until setList
 * is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureFavouriteObjBean implements Serializable {

	private List<LectureFavouriteBean> list;

	public List<LectureFavouriteBean> getList() {
		return list;
	}

	public void setList(List<LectureFavouriteBean> list) {
		this.list = list;
	}

}
