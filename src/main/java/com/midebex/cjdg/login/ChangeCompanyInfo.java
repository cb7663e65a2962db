package com.midebex.cjdg.login;

import java.io.Serializable;

/**
 * Body of the change-company requests: the signed-in user's token and the chosen company's app id.
 */
public class ChangeCompanyInfo implements Serializable {
	private String token;
	private String app_id;

	public ChangeCompanyInfo(String token, String app_id) {
		this.token = token;
		this.app_id = app_id;
	}
}
