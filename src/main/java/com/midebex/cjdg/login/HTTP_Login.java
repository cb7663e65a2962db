/*
 * Makes the login-related server calls and maps their JSON replies onto the shared user held by
 * UserManager. LoginUser posts the credentials and stores the returned access token and login name
 * on that user. It then calls getUserInfo, which uses the token to load the profile and ability
 * list into the same user object. getToken and getVersionInfo send the stored token, and
 * getUserHead sends a user id. Each method catches its own exceptions and turns them into a null,
 * false or message-string result.
 */
package com.midebex.cjdg.login;

import android.app.Activity;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.info.Ability;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.info.VersionUpdating;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HTTP_Login {

	/**
	 * Loads the profile for the current access token into the existing UserManager user and
	 * returns that same object. It returns null if the request or any JSON lookup fails; fields
	 * set before the failure stay changed.
	 */
	public static User getUserInfo(Activity act) {
		User user = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Getdata.GET_DATA, params);

		try {
			// The shared user is filled in place rather than a new object, so every holder of
			// UserManager.getUser() sees the new values.
			user = UserManager.getUser();

			JSONObject jsonobj = new JSONObject(result);
			// Each ability entry is added to the list returned by user.getList(); nothing here
			// clears that list first.
			JSONArray jsonarray = jsonobj.getJSONArray("abilitylist");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject json = jsonarray.getJSONObject(i);
				Ability abi = new Ability();
				// The server's abilityvalue becomes the cap and currexp becomes the current value.
				abi.setShangxian(json.getInt("abilityvalue"));
				abi.setDangqian(json.getInt("currexp"));
				abi.setLengli(json.getInt("abilitylevel"));
				abi.setValueStr(json.getString("abilityname"));
				user.getList().add(abi);

			}
			// 具体数值

			user.setSysUserId(jsonobj.getString("sysUserId"));
			user.setWx(jsonobj.getString("wx"));
			user.setNickName(jsonobj.getString("nickName")); // 昵称
			user.setMaxEnergy(jsonobj.getInt("currEnergy")); // 体力最大值
			user.setExp(jsonobj.getLong("exp")); // 经验值
			user.setLevel(jsonobj.getLong("level")); // 等级
			user.setGold(jsonobj.getLong("gold")); // 金币
			user.setHeadPic(jsonobj.getString("headPic")); // 头像
			user.setQq(jsonobj.getString("qq"));
			user.setGender(jsonobj.getString("gender"));
			user.setName(jsonobj.getString("name")); // 名字
			user.setDate(jsonobj.getString("birthDayStr"));
			user.setUpgradExp(jsonobj.getLong("upgradeExp")); // 升级经验
			user.setAppId(jsonobj.getString("appId"));
			user.setSuoshugongsi(jsonobj.getString("companyName")); // 所属公司

			user.setPhon(jsonobj.getString("tel")); // 电话
			user.setDianpu(jsonobj.getString("shopName")); // 店铺名称
			user.setGangwei_Type(jsonobj.getString("userPost")); // 岗位类型
			user.setGangwei(jsonobj.getString("postName")); // 岗位
			user.setOrgType(jsonobj.getInt("orgType"));
			user.setDianpu_id(jsonobj.getString("belongOrg"));
			user.setIsOrEditPost(jsonobj.getString("isOrEditPost"));// 是否修改过岗位

			// The completed-task count goes to a static field on UserManager, not onto the user
			// object.
			UserManager.reward_num = jsonobj.getInt("userComplateTaskCount");
			user.setGradrank(jsonobj.getString("gradeRank"));
			user.setIsFirstLogin(jsonobj.getString("checkFirstLogin"));

		} catch (Exception e) {
			e.printStackTrace();
			// Any missing key or non-JSON reply throws from the JSONObject getters and ends here
			// with a null result.
			return null;
		}
		return user;
	}

	/**
	 * Returns "102" on full success, which LoginActivity checks for. Otherwise it returns a
	 * message to show: the server's value text, a profile-failure message or a network-failure
	 * message.
	 */
	public static String LoginUser(Activity act, String userName, String uasrPaw, String deviceId) {

		String msgcode = "";
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("loginName", userName));
			// The password is passed through UtileUse.getMD5 before it is sent.
			params.add(new BasicNameValuePair("password", UtileUse.getMD5(uasrPaw)));
			params.add(new BasicNameValuePair("deviceId", deviceId));
			params.add(new BasicNameValuePair("systemType", 1 + ""));
			params.add(new BasicNameValuePair("versionTag", 1 + ""));
			params.add(new BasicNameValuePair("version", "2"));

			String result = HttpPostUtile.GetResult(MyConst.URI.Login.LOGIN_URI, params);
			JSONObject jsonobj = new JSONObject(result);
			// A reply without a code key counts as success; when the key is present, its value
			// string is returned as the error message.
			if (!jsonobj.has("code")) {// 判断是否包含错误信息 有错在code里
				String AccessToken = jsonobj.getString("accessToken");
				// The token and login name have to be stored before getUserInfo, which reads the
				// token from the shared user.
				UserManager.getUser().setAccessToken(AccessToken);
				UserManager.getUser().setLoginName(userName);
				User user = getUserInfo(act);
				if (user != null) {
					msgcode = "102";
				} else {
					msgcode = "获取用户信息失败";
				}
			} else {
				msgcode = jsonobj.getString("value");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a reply that fails to parse as JSON, is reported as the
			// network-failure message.
			msgcode = "网络连接失败";
		}

		return msgcode;
	}

	/**
	 * Returns the version name, priority code and download URL when JSonDecode reports success,
	 * and null otherwise. Exceptions are printed and also give null.
	 */
	public static VersionUpdating getVersionInfo(Activity act) {
		VersionUpdating vertion = null;

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("type", BaseChangeSkin.getInstance().getVertionCode()));
			String result = HttpPostUtile.GetResult(MyConst.URI.Login.GET_VERSIN, params);
			JSonDecode jsonDecode = new JSonDecode(result, act);
			if (jsonDecode.isSuccess()) {
				MyJSONObject jsondata = jsonDecode.getObject();
				vertion = new VersionUpdating();
				vertion.setVersion_name(jsondata.getString("visionname"));
				// The numeric vision field becomes the priority code.
				vertion.setPriority_code(jsondata.getInt("vision"));
				vertion.setVersion_url(jsondata.getString("url"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return vertion;
	}

	/**
	 * Requests a separate token using the access token. Returns true only when the reply's code is
	 * 200, after storing result.token as the user's rong token.
	 */
	public static boolean getToken(Activity act) {

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("token", UserManager.getUser().getAccessToken()));
			String result = HttpPostUtile.GetResult(MyConst.URI.Login.GETTOKEN, params);
			JSONObject jsonobj = new JSONObject(result);
			if (200 == jsonobj.getInt("code")) {
				JSONObject json = jsonobj.getJSONObject("result");
				UserManager.getUser().setRongToken(json.getString("token"));
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * The head picture URL of the user sysUserId uid, or null when the answer has none or fails.
	 */
	public static String getUserHead(Activity act, String uid) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("sysUserId", uid));
			String result = HttpPostUtile.GetResult(MyConst.URI.RongYun.GETUSERNAMEHEADPIC, params);
			JSonDecode jsonDecode = new JSonDecode(result, act);
			String head = jsonDecode.getObject().getString("headPic");
			// An empty headPic is treated the same as a missing one and gives null.
			if (head != null && head.length() > 0) {
				return head;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
