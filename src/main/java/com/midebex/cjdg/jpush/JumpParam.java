package com.midebex.cjdg.jpush;

import java.io.Serializable;

/**
 * One extra of a push jump: msgKey names it in the push message, param is the intent extra key,
 * paramType a ParamType name, paramValue its value as text.
 */
public class JumpParam implements Serializable {

	private String msgKey;
	private String param;
	private String paramType;
	private String paramValue;

	public String getMsgKey() {
		return msgKey;
	}

	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
