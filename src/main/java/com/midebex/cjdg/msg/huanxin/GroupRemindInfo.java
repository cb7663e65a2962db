package com.midebex.cjdg.msg.huanxin;

import java.io.Serializable;

/**
 * The server's reply code and message to a chat group operation.
 */
public class GroupRemindInfo implements Serializable {
	private String code;
	private String info;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
