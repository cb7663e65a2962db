package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ids to mark as "big V" (vflag) or not.
 */
public class BigDepponVSubmitInfo implements Serializable {
	private List<String> ids;
	private int vflag;

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public int getVflag() {
		return vflag;
	}

	public void setVflag(int vflag) {
		this.vflag = vflag;
	}
}
