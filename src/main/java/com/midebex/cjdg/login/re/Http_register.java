/*
 * Holds blocking HTTP POST helpers for phone registration: requesting an SMS code, checking a
 * code, and creating the account. Each helper builds form pairs, posts them with
 * HttpPostUtile.GetResult to a MyConst.URI.register endpoint, and reads success through
 * JSonDecode. The activities call these helpers from AsyncTask background threads.
 */
package com.midebex.cjdg.login.re;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.task.UtileUse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Http_register {

	/**
	 * Returns 102 on success and -2 for any other outcome, including a decoding exception. The
	 * password is sent as its MD5 hash.
	 */
	public static int phon_Register(Activity activity, String loginName, String password, String authCode) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginName", loginName));
		params.add(new BasicNameValuePair("password", UtileUse.getMD5(password)));
		params.add(new BasicNameValuePair("authCode", authCode));
		params.add(new BasicNameValuePair("versionTag", "1"));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.register.REGISTER, params);
		try {
			JSonDecode jsonDecord = new JSonDecode(retSrc, activity);
			if (jsonDecord.isSuccess())
				return 102;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -2;
	}

	public static String Phon_verificationcode(String phon) {

		// Stays null if decoding throws. Otherwise it becomes "102" on success or the server's
		// "msg" text on failure.
		String s = null;
		
		// One timestamp feeds both codeTimeStamp and timeStamp, so the hashed value and the plain
		// value describe the same moment.
		long time = System.currentTimeMillis();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phone", phon));
		params.add(new BasicNameValuePair("codeTimeStamp", UtileUse.getMD5("YOUR_SALT" + time)));
		params.add(new BasicNameValuePair("timeStamp", time + ""));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.register.YANZHENGMA, params);
		try {
			JSonDecode jsonDecord = new JSonDecode(retSrc, null);
			if (jsonDecord.isSuccess())
				s = "102";
			else
				s = jsonDecord.getObject().getString("msg");
		} catch (Exception e) {
		}
		return s;

	}

	public static boolean authCode(String phon, String authCode) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginName", phon));
		params.add(new BasicNameValuePair("authCode", authCode));

		// Any exception falls through to false, so a failed request looks the same as a rejected
		// code.
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.register.AUTHCODE, params);
		try {
			JSonDecode jsonDecord = new JSonDecode(retSrc, null);
			if (jsonDecord.isSuccess())
				return true;
		} catch (Exception e) {
		}
		return false;

	}

}
