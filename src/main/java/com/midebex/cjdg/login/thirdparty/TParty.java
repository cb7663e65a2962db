package com.midebex.cjdg.login.thirdparty;

public class TParty {

	/**
	 * qq登入授权成功
	 */
	public static final int HANDLER_TO_BIND = 10015;

	/**
	 * qq登入授权
	 */
	public static final int HANDLER_QQ_AUTHORIZATION = 1;

	/**
	 * qq登入授权失败
	 */
	public static final int HANDLER_AUTHORIZATION_FAILD = 10011;

	/**
	 * QQ用户需要登陆
	 */
	public static final int HANDLER_LOGIN_NOBAND = 10012;
	/**
	 * 绑定失败
	 */
	public static final int HANDLER_BIND_FAILD = 10013;

	/**
	 * qq绑定成功
	 */
	public static final int HANDLER_BIND_SUCCESS = 10014;

}
