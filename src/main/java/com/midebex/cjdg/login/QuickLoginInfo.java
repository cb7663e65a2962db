package com.midebex.cjdg.login;

import java.io.Serializable;

/**
 * Body of the quick-login request: phone, the code sent to it and the chosen company's app id
 * (null until a company is chosen).
 */
public class QuickLoginInfo implements Serializable {
	private String phone;
	private String code;
	private String app_id;

	public QuickLoginInfo(String phone, String code, String app_id) {
		this.phone = phone;
		this.code = code;
		this.app_id = app_id;
	}
}
