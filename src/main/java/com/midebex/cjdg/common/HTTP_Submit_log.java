/*
 * Sends an error report (user, device, app version and the text in context) as a form POST and
 * returns the dataObject text when JSonDecode reports code 102. Any other code or any exception
 * gives "-1", so callers can't tell these failures apart.
 */
package com.midebex.cjdg.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_Submit_log {

	// 提交错误日志
	public static String Submit_log(String userId, String userName, String deviceName, String versionName,
			String context, String versionCode, Activity activity) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("userId", userId));
			list.add(new BasicNameValuePair("userName", userName));
			list.add(new BasicNameValuePair("deviceName", deviceName));
			list.add(new BasicNameValuePair("versionName", versionName));
			list.add(new BasicNameValuePair("context", context));
			list.add(new BasicNameValuePair("versionCode", versionCode));
			String retSrc = HttpPostUtile.GetResult( MyConst.URI.Getdata.ADDWRONGLOG, list);
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.isSuccess()) {
				return jsonDecode.getData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "-1";
	}

}
