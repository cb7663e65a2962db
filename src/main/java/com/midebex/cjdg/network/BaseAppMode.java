package com.midebex.cjdg.network;

import java.io.Serializable;

/** The frame of every answer of the newer services: the result code ("102": done) and its message. */
public class BaseAppMode implements Serializable {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
