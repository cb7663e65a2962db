/*
 * Holds a login cookie string and a session id string as one Serializable pair; both stay null
 * until their setters run.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

public class DepponHomeInfoBean implements Serializable{
	/**
	 * 用户Cookie
	 */
	private String casCookie;
	/**
	 * sessionId
	 */
	private String sessionId;
	public String getCasCookie() {
		return casCookie;
	}
	public void setCasCookie(String casCookie) {
		this.casCookie = casCookie;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
