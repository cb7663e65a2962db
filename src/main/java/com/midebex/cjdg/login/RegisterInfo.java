package com.midebex.cjdg.login;

import java.io.Serializable;

/**
 * Body of the quick-login code request: the phone number the code is sent to.
 */
public class RegisterInfo implements Serializable {
	private String phone;

	public RegisterInfo(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}
}
