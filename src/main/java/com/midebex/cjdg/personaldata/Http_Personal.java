/*
 * Sends the edited profile to the server and interprets the reply. The form is built from a
 * UserInfoEdit plus the logged-in user's access token, then posted synchronously to the update
 * endpoint. Reply code 102 counts as success: the cached user is reloaded from the server and its
 * name and avatar are pushed to BitmapManager. The method returns the string "102" on success;
 * otherwise it returns the server's "msg" text or a fixed failure text. The shown caller runs it
 * from AsyncTask.doInBackground.
 */
package com.midebex.cjdg.personaldata;

import android.app.Activity;

import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.HTTP_Login;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.UtileUse;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Http_Personal {

	/**
	 * Callers tell success from failure only by comparing the result with "102"; any other value
	 * is meant for display as a message.
	 */
	public static String Edit_Profile(Activity context, UserInfoEdit info) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Needs a logged-in user, since UserManager.getUser() is dereferenced directly to read the
		// token.
		BasicNameValuePair accessTokenpair = new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken());
		params.add(accessTokenpair);
		BasicNameValuePair headPic = new BasicNameValuePair("headPic", info.getHeadPic());
		params.add(headPic);
		BasicNameValuePair nikeName = new BasicNameValuePair("nikeName", info.getNikeName());
		params.add(nikeName);
		BasicNameValuePair qq = new BasicNameValuePair("qq", info.getQq());
		params.add(qq);
		BasicNameValuePair wx = new BasicNameValuePair("wx", info.getWx());
		params.add(wx);
		BasicNameValuePair name = new BasicNameValuePair("name", info.getName());
		params.add(name);
		BasicNameValuePair tel = new BasicNameValuePair("tel", info.getTel());
		params.add(tel);
		BasicNameValuePair gender = new BasicNameValuePair("gender", info.getGender());
		params.add(gender);
		BasicNameValuePair birthDay = new BasicNameValuePair("birthDay", info.getBirthDay());
		params.add(birthDay);
		BasicNameValuePair belongStore = new BasicNameValuePair("belongStore", info.getBelongStore());
		params.add(belongStore);
		// The server key "post" is filled from getGangwei_Type.
		BasicNameValuePair post = new BasicNameValuePair("post", info.getGangwei_Type());
		params.add(post);
		BasicNameValuePair storeId = new BasicNameValuePair("storeId", info.getStoreId());
		params.add(storeId);
		BasicNameValuePair authCode = new BasicNameValuePair("authCode", info.getAuthCode());
		params.add(authCode);

		// Blocking network call; retSrc is handed to JSonDecode as is.
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.UPDATE_DATA, params);
		String result = "";
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, context);
			if (jsonDecode.getCode() == 102) {
				// The reload must come before the next line so that UserManager.getUser() returns
				// the server's saved name and headPic, not the values held before the edit.
				HTTP_Login.getUserInfo(context);
				User user = UserManager.getUser();
				BitmapManager.updaterUser(new UserInfo(user.getSysUserId(), user.getName(), UtileUse.getHeadUri(user.getHeadPic())));
				result = "" + 102;
			} else {
				// On any other code, the payload is parsed as JSON and its "msg" field returned; a
				// parse error or a missing "msg" lands in the catch below.
				JSONObject json = new JSONObject(jsonDecode.getData());
				result = json.getString("msg");
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Every exception, including JSON errors, yields the fixed text "修改失败" (modification
			// failed) instead of propagating.
			result = "修改失败";
		}
		return result;
	}
}
