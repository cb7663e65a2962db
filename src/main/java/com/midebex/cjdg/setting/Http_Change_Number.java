/*
 * Static helpers that post form parameters, together with the cached user's access token, to
 * setting endpoints through HttpPostUtile and decode the reply with JSonDecode. Each helper
 * swallows exceptions and returns a fallback value: Http_Change returns 1, SenMSM returns a
 * send-failure text, and updateUserPassword returns null.
 */
package com.midebex.cjdg.setting;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Http_Change_Number {

	/**
	 * 修改账号
	 * @param activity
	 * @param newAccounts
	 * @param oldAccounts
	 * @param authCode
	 * @return
	 */
	public static int Http_Change(Activity activity, String newAccounts,String oldAccounts,String authCode) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("oldAccounts", oldAccounts));
		params.add(new BasicNameValuePair("newAccounts", newAccounts));
		params.add(new BasicNameValuePair("authCode", authCode));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Setting.MODIFYACCOUNT, params);
		// 1 is kept when decoding throws, so an unreadable reply looks the same to callers as a
		// server code of 1.
		int i = 1;

		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			i=jsonDecode.getCode();
		} catch (Exception e) {

		}
		return i;
	}
	/**
	 * 发送验证码
	 * @param activity
	 * @param phone
	 * @return
	 */
		public static String SenMSM(Activity activity,String phone) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("phone", phone));
			String retSrc = HttpPostUtile.GetResult(MyConst.URI.Setting.SENDMSM, params);
			String msg="验证码发送失败";
			try {
				JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
				// On success the data's "code" field is returned; on failure its "msg" text is
				// returned, so one string carries either a status code or a readable message.
				if (jsonDecode.isSuccess()) {
					 msg=new JSONObject(jsonDecode.getData()).getString("code");					
				}else{
					 msg=new JSONObject(jsonDecode.getData()).getString("msg");	 
				}
				
			} catch (Exception e) {
				
			}

			return msg;

		}
	

	
	/**
	 * 修改密码
	 * @param activity
	 * @param newPassword
	 * @param oldPassword
	 * @return
	 */
	public static String updateUserPassword(Activity activity, String newPassword, String oldPassword) {
	
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("oldPassword", oldPassword));
		params.add(new BasicNameValuePair("newPassword", newPassword));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Setting.UPDATERUSERPASSWORD, params);	
		
		String s = null;
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.isSuccess()) {
				// Success maps to the literal "102" and failure to the data's "value" field; any
				// exception during decoding leaves s null.
				s = "102";			
			}else {
				s = new JSONObject(jsonDecode.getData()).getString("value");
			}
		} catch (Exception e) {
			
		}
		
		return s;
	}


}
