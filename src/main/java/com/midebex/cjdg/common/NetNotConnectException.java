/*
 * Checked exception for a missing or poor network connection; the no-argument constructor supplies
 * a fixed message, and the others pass a message and an optional cause straight to Exception.
 */
package com.midebex.cjdg.common;

/**
 * 
 * 网络未连接异常
 */
public class NetNotConnectException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 默认没有参数构造方法
	 */
	public NetNotConnectException() {
		super("网络状况不好或网络异常");
	}

	/**
	 * 有异常合并的构造方法
	 * 
	 * @param detailMessage
	 * @param throwable
	 */
	public NetNotConnectException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * 有异常信息的构造方法
	 * 
	 * @param detailMessage
	 */
	public NetNotConnectException(String detailMessage) {
		super(detailMessage);
	}

}
