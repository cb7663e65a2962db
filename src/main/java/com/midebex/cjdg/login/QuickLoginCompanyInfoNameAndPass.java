package com.midebex.cjdg.login;

/**
 * Account of the chosen company after a company change: login name, password and token.
 */
public class QuickLoginCompanyInfoNameAndPass {
	private String login_name;
	private String password;
	private String token;

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
