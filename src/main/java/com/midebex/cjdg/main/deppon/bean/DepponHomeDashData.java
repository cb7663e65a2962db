/*
 * Wraps one DepponHomeDashBean as its result field, for a response that nests today's figures
 * under that name.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

public class DepponHomeDashData implements Serializable{
	
	private DepponHomeDashBean result;

	public DepponHomeDashBean getResult() {
		return result;
	}

	public void setResult(DepponHomeDashBean result) {
		this.result = result;
	}

}
