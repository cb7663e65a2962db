/*
 * String constants: one error code, plus two prompt keys whose values equal their own field names.
 */
package com.midebex.cjdg.util.httputil;

public interface HttpErrorConst
{

	/** 错误码 */
	public final static String httperrorCode = "1";

	/** session超时重新登陆提示信息 */
	public final static String removeHttpsLogin = "removeHttpsLogin";

	/** 注销提示信息 */
	public final static String logoutPageName = "logoutPageName";

}
