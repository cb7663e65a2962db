/*
 * Sends two kinds of log records to the server by HTTP post. One is an operation log carrying a
 * module id, module name and type. The other is a login or logout record carrying the app's
 * version code and version name. Both read the access token from UserManager's current user. Each
 * catches any exception, so a failed request never reaches the caller.
 */
package com.midebex.cjdg.logs;

import android.content.Context;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志访问
 * 
 */
public class HttpLog {

	static public void addOperationLog(String moduleId, String moduleName, String type) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new NameValuePair("moduleId", moduleId));
			params.add(new NameValuePair("moduleName", moduleName));
			params.add(new NameValuePair("type", type));
			String json = HttpPostUtile.GetResult(MyConst.URI.Log.ADDOPERATIONLOG, params);
			// The decoded response is not kept, and nothing is returned to the caller.
			new JSonDecode(json);
		} catch (Exception e) {

		}
	}

	/**
	 * 记录用户登录日志
	 */
	static public void recordUserLoginLog(Context context, String operationType) {
		try {
			List<NameValuePair> loginParam = new ArrayList<NameValuePair>();

			String VersionName = UtileUse.getVersionName(context);
			loginParam.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			loginParam.add(new NameValuePair("version", UtileUse.getPackageInfo(context).versionCode + ""));
			loginParam.add(new NameValuePair("versionName", VersionName));
			// loginType is fixed at "0"; only operationType changes between calls.
			loginParam.add(new NameValuePair("loginType", "0"));
//			操作类型（0:登录；1：退出）
			loginParam.add(new NameValuePair("operationType", operationType));
			
			
			HttpPostUtile.GetResult(MyConst.URI.Log.RECORDUSERLOGINLOG, loginParam);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
