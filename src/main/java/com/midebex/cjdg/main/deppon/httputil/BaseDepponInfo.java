package com.midebex.cjdg.main.deppon.httputil;

import java.io.Serializable;

/**
 * A reply of the Deppon server: its code (200 is success), message, result and, for lists, the
 * page that shows more; parameter is what the request was asked with (BaseDepponAsycTask).
 */
public class BaseDepponInfo<T> implements Serializable {
	private int code;
	private String msg;
	private T result;
	private boolean success;
	private String moreUrl;
	private DepponParameter parameter;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMoreUrl() {
		return moreUrl;
	}

	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}

	public DepponParameter getParameter() {
		return parameter;
	}

	public void setParameter(DepponParameter parameter) {
		this.parameter = parameter;
	}
}
