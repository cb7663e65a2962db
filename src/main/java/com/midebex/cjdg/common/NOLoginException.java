/*
 * Checked exception for the case where the user is not logged in. The no-argument form carries a
 * fixed message, and printStackTrace is replaced with a single login-timeout line on standard
 * error.
 */
package com.midebex.cjdg.common;

/**
 * 
 * 未登录异常
 */
public class NOLoginException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 默认没有参数构造方法
	 */
	public NOLoginException() {
		super("没有登录");
	}

	/**
	 * 有异常合并的构造方法
	 * 
	 * @param detailMessage
	 * @param throwable
	 */
	public NOLoginException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * 有异常信息的构造方法
	 * 
	 * @param detailMessage
	 */
	public NOLoginException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * 有异常原因的构造方法
	 * 
	 * @param throwable
	 */
	public NOLoginException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * 重写输出方法,输出错误
	 */
	@Override
	public void printStackTrace() {
		// No stack frames or cause chain are printed: any caller using printStackTrace sees only
		// this one line.
		System.err.append("您的登录已经超时, 请求失败!\n");
	}

}
