/*
 * Sends user activity logs to the server. Each static method packs its arguments as string form
 * fields and adds the current user's access token from UserManager. It then posts them through
 * HttpPostUtile.GetResult to a fixed log endpoint. The Activity argument is not used by either
 * method.
 */
package com.midebex.cjdg.log;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpLog {

	/**
	 * 保存操作日志
	 */
	public static void addLogUserAction(Activity act, String content, long moduleId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("logAction", content));
		// Numbers become decimal strings by concatenation with an empty string, e.g. moduleId 7 is
		// sent as "7".
		params.add(new BasicNameValuePair("moduleId", moduleId + ""));
		// UserManager.getUser() has to return a user here, since its token is read without a null
		// check.
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		HttpPostUtile.GetResult(MyConst.URI.LogAll.ADDLOGUSERACTION, params);
	}

	public static void addLogArticle(Activity act, int requestNums, int effectiveNums, long stayTime, long articleId) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("requestNums", requestNums + ""));
		params.add(new BasicNameValuePair("effectiveNums", effectiveNums + ""));
		params.add(new BasicNameValuePair("stayTime", stayTime + ""));
		params.add(new BasicNameValuePair("articleId", articleId + ""));
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		// The reply from the server is discarded, so callers cannot tell whether the log was
		// stored.
		HttpPostUtile.GetResult(MyConst.URI.LogAll.ADDLOGARTICLE, params);

	}
}
