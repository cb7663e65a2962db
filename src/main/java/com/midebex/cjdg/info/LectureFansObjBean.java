/*
 * Holds a list of LectureFansBean entries by reference; getList returns null until setList runs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureFansObjBean implements Serializable{
	private List<LectureFansBean> list;

	public List<LectureFansBean> getList() {
		return list;
	}

	public void setList(List<LectureFansBean> list) {
		this.list = list;
	}

	
}
