/*
 * Fetches the home page head items for the current user. It posts the user's access token to the
 * head page URI, decodes the reply with JSonDecode and maps each array element to a HeadJson.
 * TaskGetActivityList runs it off the main thread.
 */
package com.midebex.cjdg.main;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Http_Head_Page {

	public static final List<HeadJson> getActivityList(Activity act) {
		List<HeadJson> list = new ArrayList<HeadJson>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.ManHead.HEAD_PAGE, params);// 执行请求返回相应的字符串  
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			// Code 102 with an array yields the filled list. Code 102 without an array, any other
			// code, or an exception falls through to the list as built so far, so a failure on the
			// third element returns the first two.
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					for (int i = 0; i < array.length(); i++) {
						MyJSONObject myJson = array.getJSONObject(i);
						HeadJson headJson = new HeadJson();
						headJson.setMainId(myJson.getInt("mainId"));
						headJson.setMainImg(myJson.getString("mainImg"));
						headJson.setMainType(myJson.getInt("mainType"));
						headJson.setMainVideo(myJson.getString("mainVideo"));
						headJson.setRelId(myJson.getInt("relId"));
						headJson.setContentType(myJson.getString("contentType"));
						headJson.setMainTitle(myJson.getString("mainTitle"));
						
						list.add(headJson);
					}
					return list;
				}
			} else if (101 == jsonDecode.getCode()) {
				// Code 101 is the only path that returns null, so callers must check for it.
				return null;
			}
		} catch (Exception e) {
		}
		return list;
	}
	
}
