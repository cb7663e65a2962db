/*
 * Wraps one DepponHomeInfoBean as its result field, for a response that nests the cookie and
 * session id under that name.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

public class DepponHomeUserInfoData implements Serializable{
	
	private DepponHomeInfoBean result;

	public DepponHomeInfoBean getResult() {
		return result;
	}

	public void setResult(DepponHomeInfoBean result) {
		this.result = result;
	}


}
