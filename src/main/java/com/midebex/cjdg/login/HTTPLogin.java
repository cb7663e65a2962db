/*
 * Wraps the login module's server calls as static methods that build name/value or JSON-body
 * requests, post them through HttpPostUtile and turn the JSON replies into app beans. A password
 * login runs in a fixed order: post the credentials, and on success clear the old session, store
 * the new access token in UserManager, start a login-log task, load the enterprise parameter
 * config (which rewrites shared host fields in MyConst and UserConfig), then refresh the shared
 * User from the user-info endpoint. Most other methods read the access token from that same
 * UserManager user, so they expect a completed login. Failures mostly end as null or false, not
 * thrown exceptions, and the login methods also post an EventLoginError event.
 */
package com.midebex.cjdg.login;

import android.content.Context;
import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.httpnew.BaseDataBackInfo;
import com.midebex.cjdg.httpnew.BaseHttpUtiles;
import com.midebex.cjdg.info.Ability;
import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.info.InfoStore;
import com.midebex.cjdg.info.LoginGoldenEggsBean;
import com.midebex.cjdg.info.LoginGoldenEggsResponseBean;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.NRSubmitBean;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.PostInfo;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.info.UserConfig;
import com.midebex.cjdg.jpush.JpushUtile;
import com.midebex.cjdg.jpush.JumpInfo;
import com.midebex.cjdg.login.info.EventLoginError;
import com.midebex.cjdg.login.info.InfoLoginHistory;
import com.midebex.cjdg.logs.TaskRecordUserLoginLog;
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager;
import com.midebex.cjdg.pkactivity.TaskQuerySpeciUserHavePremiss;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.webview.WebUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mazaiting.sp.SpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HTTPLogin {

	/**
	 * Refreshes the shared UserManager user in place from the user-info endpoint and returns that
	 * same object, or null if any step throws. Keys are read with getters that throw when a
	 * required key is missing, so a reply without one of them ends in the catch block; fields
	 * already set before that point stay set on the shared user. Login calls this only after
	 * param_config_ent, and it needs the access token stored by the login step.
	 */
	public static User getUserInfo() {
		String resutlt = "";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETUSER, params);
		// 返回用户属性
		User user = UserManager.getUser();
		UserConfig config = UserManager.getConfig();
		try {
			// The reply is parsed as one flat object; the ability list, profile, rank,
			// organisation and chat credentials all come from top-level keys.
			MyJSONObject obj = new MyJSONObject(resutlt);
			MyJSONArray JSONArray = obj.getJSONArray("abilitylist");
			List<Ability> list = new ArrayList<Ability>();
			for (int i = 0; i < JSONArray.length(); i++) {
				MyJSONObject object = JSONArray.getJSONObject(i);
				Ability ability = new Ability();
				ability.setShangxian(object.getInt("abilityvalue"));
				ability.setDangqian(object.getInt("currexp"));
				ability.setLengli(object.getInt("abilitylevel"));
				ability.setValueStr(object.getString("abilityname"));
				list.add(ability);
			}
			user.setOrgTypeName(obj.getString("orgTypeName"));
			user.setList(list);
			user.setSysUserId(obj.getString("sysUserId"));
			user.setWx(obj.getString("wx"));
			user.setNickName(obj.getString("nickName"));
			user.setCurrEnergy(obj.getInt("currEnergy"));
			user.setExperience(obj.getLong("exp"));
			user.setLevel(obj.getLong("level"));
			user.setGold(obj.getLong("gold"));
			user.setHeadPic(obj.getString("headPic"));
			user.setQq(obj.getString("qq"));
			user.setEmail(obj.getString("email"));
			user.setGender(obj.getString("gender"));
			user.setOrMashGoldEgg(obj.getBoolean("isOrMashGoldEgg"));
			user.setName(obj.getString("name"));
			user.setBirthday(obj.getString("birthDayStr"));
			user.setPopwinFlag(obj.getInt("popwinFlag"));
			user.setLoginNum(obj.getInt("loginNum"));
			user.setTaskNum(obj.getInt("taskNum"));
			// entryOperationTime is optional: when present and positive it is formatted with
			// UtileUse.toDateString, and when present but zero or negative a single space is
			// stored so the field is not left with an older value.
			if (obj.has("entryOperationTime")) {
				long entryOperationTime = obj.getTime("entryOperationTime");
				if (entryOperationTime > 0) {
					user.setEntryOperationTime(UtileUse
							.toDateString(entryOperationTime));
				} else {
					user.setEntryOperationTime(" ");
				}
			}
			// isFirstHotVideo is read only when getJSONObject returns a non-null params object.
			if (obj.getJSONObject("params") != null) {
				user.setIsFirstHotVideo(obj.getJSONObject("params").getInt(
						"isFirstHotVideo"));
			}
			user.setUpgradExp(obj.getLong("upgradeExp"));
			user.setAppId(obj.getString("appId"));
			user.setCompanies(obj.getString("companyName"));
			user.setPhoneNum(obj.getString("tel"));
			user.setTelType(obj.getString("telType"));
			user.setBusinessTel(obj.getString("businessTel"));
			user.setStoreName(obj.getString("shopName"));
			user.setPostId(obj.getString("userPost"));
			user.setPostName(obj.getString("postName"));
			user.setOrgType(obj.getInt("orgType"));
			// belongOrg is stored as the store id; getSysOrgNameList later compares organisation
			// ids against this value to mark the current one.
			user.setStoreId(obj.getString("belongOrg"));
			// The completed-task count goes to a static field on UserManager, not onto the user
			// object.
			UserManager.reward_num = obj.getInt("userComplateTaskCount");
			user.setGradrank(obj.getString("gradeRank"));
			user.setCheckFirstLogin(obj.getString("checkFirstLogin"));
			user.setUserCode(obj.getString("userCode"));
			user.setLoginName(obj.getString("loginName"));
			user.setSplashScreenTime(obj.getLong("splashScreenTime"));
			user.setHxLoginName(obj.getString("hxLoginName"));
			user.setHxPwd(obj.getString("hxPwd"));
			// This flag is forced to false on every refresh, whatever the server sends.
			user.setShowCounlyAnylse(false);
			// The force-change-password flag goes to the shared UserConfig, not to the user.
			config.setForceChangePassword(obj.getInt("forceChangePassword"));
			
			//头像昵称更新
			UserProfileManager manager = new UserProfileManager();
			// The chat profile manager is reset before the new chat login name, avatar and
			// nickname are set, so values from a previous account are cleared first.
			manager.reset();
			DemoHelper.getInstance().setCurrentUserName(
				obj.getString("hxLoginName"));
			manager.setCurrentUserAvatar(obj.getString("headPic"));
			manager.setCurrentUserNick(TextUtils.isEmpty(obj
					.getString("nickName")) ? "无昵称" : obj
					.getString("nickName"));
			if(obj.has("shopAddress")){
				user.setShopAddress(obj.getString("shopAddress"));
			}
			if(obj.has("orgCode")){
				user.setOrgCode(obj.getString("orgCode"));
			}
			user.setOrgAgentCode(obj.getString("orgAgentCode"));
			// The web layer is told to reset its user only after every field above is filled, so
			// it sees the new account.
			WebUtils.getInstance().resetUser();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return user;
	}

	/**
	 * Logs in with a login name and password and returns a result string rather than a flag: "102"
	 * on full success, "2001" or "401" for those server codes, the unlock text for 403,
	 * LockInfo.toString() for 405, and otherwise the server's value text. Any exception, including
	 * a reply that is not JSON, returns the fixed network-error text and posts it as a non-login
	 * error event.
	 */
	public static String LoginUser(Context context, String loginName,
			String password, boolean isEncrypt) {
		// A 32-character password is treated as already hashed and sent unchanged; a shorter one
		// such as "abc" is sent as its MD5 digest when isEncrypt is true.
		if (password.length() == 32) {
			isEncrypt = false;
		}
		String result = "";
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("loginName", loginName));
			// 密码采用MD5加密
			if (isEncrypt) {
				params.add(new NameValuePair("password",
						UtileUse.getMD5(password)));
			} else {
				params.add(new NameValuePair("password", password));
			}
			// 获取设备的id
			params.add(new NameValuePair("deviceId", JpushUtile
					.getDeviceId(context)));
			params.add(new NameValuePair("jgRegistrationId", JpushUtile
					.getDeviceId(context)));
			params.add(new NameValuePair("systemType", "1"));
			params.add(new NameValuePair("versionTag", "band"));
			// app版本
			params.add(new NameValuePair("version", ""
					+ UtileUse.getPackageInfo(context).versionCode));
			//app版本名字
			params.add(new NameValuePair("appVersionName", CjdgApplacation.getApplication().getResources().getString(R.string.version_name)));
			// 手机版本
			String phoneVersion = android.os.Build.MODEL + "  "
					+ android.os.Build.VERSION.RELEASE;
			params.add(new NameValuePair("phoneVersion", phoneVersion));
			//未关闭Https登录时改用Https地址
			String urlHttps = MyConst.URI.LOGIN.LOGON;
			// isHttps is true when the stored removeHttpsLogin preference equals "1"; in that case
			// the plain login URL is posted with GetResult, otherwise the rewritten URL goes
			// through getResultHttps.
			boolean isHttps = TextUtils.equals(SpUtil.Companion.getInstance().getString(CjdgApplacation.getApplication(),"removeHttpsLogin",""), "1");
			// The URL is rewritten to https only when it starts with "http" and the configured
			// domain is not the fixed test domain.
			if(urlHttps.startsWith("http") && !TextUtils.equals(MyConst.DOMAIN,"http://test.example/")){
				urlHttps = urlHttps.replace("http","https");
			}
			if(isHttps) {
				result = HttpPostUtile.GetResult(MyConst.URI.LOGIN.LOGON, params);
			}else{
				result = HttpPostUtile.getResultHttps(urlHttps, params);
			}
			
			JSONObject jsonDecode = new JSONObject(result);
			// ************************************************************以下是登陆成功后的操作
			if (!jsonDecode.has("code")) {
				String key = jsonDecode.getString("accessToken");
				// The previous session is cleared before the new token and login name are stored,
				// so the calls that follow run with the new account's token.
				UserManager
						.quit(true);
				UserManager.getUser().setAccessToken(key);
				UserManager.getUser().setLoginName(loginName);

				TaskRecordUserLoginLog dataTask = new TaskRecordUserLoginLog(
						context, "1");
				dataTask.start();
				// 启动动态域名配置
				boolean value = param_config_ent();
				if (!value) {
					sendErrorMessage("域名获取错误", false);
					return "域名获取错误";
				} // 失败
				User user = getUserInfo();
				// Only the constructor runs here; the object is not kept or started.
				new TaskQuerySpeciUserHavePremiss();
				if (user != null) {
					return "102";
				} // 成功
				else {
					sendErrorMessage("获取用户信息失败", false);
					return "获取用户信息失败";
				}// 失败
			}
			else if ("2001".equals(jsonDecode.getString("code"))) {
				return "2001";
			}
			else if (401 == jsonDecode.getInt("code")) {
				return "401";
			}// 该账号被锁定
			else if (403 == jsonDecode.getInt("code")) {
				// For 403 and 405 the dataObject field holds a JSON string that is parsed again to
				// read the lock texts.
				JSONObject customJsonDecode = new JSONObject(jsonDecode.getString("dataObject"));
				return customJsonDecode.getString("unlockInfo");
			}else if (405 == jsonDecode.getInt("code")) {
				JSONObject customJsonDecode = new JSONObject(jsonDecode.getString("dataObject"));
				LockInfo lockInfo = new LockInfo();
				lockInfo.setReasonInfo(customJsonDecode.getString("reasonInfo"));
				lockInfo.setUnlockInfo(customJsonDecode.getString("unlockInfo"));
				return lockInfo.toString();
			}
			// 发送登录错误信息
			if (104 == jsonDecode.getInt("code")) {
				sendErrorMessage(jsonDecode.getString("value"), true);
			}
			return jsonDecode.getString("value");
		} catch (Exception e) {
			sendErrorMessage("网络连接失败，请检查网络", false);
			return "网络连接失败，请检查网络";
		}
	}
	/**
	 * Same request, success sequence and return strings as LoginUser, but the login URL is always
	 * posted with GetResult without the https rewrite, and exceptions are printed before the
	 * network-error text is returned.
	 */
	public static String LoginUserNotHttps(Context context, String loginName,
							  String password, boolean isEncrypt) {
		// A 32-character password is sent unchanged; otherwise isEncrypt decides whether the MD5
		// digest is sent.
		if (password.length() == 32) {
			isEncrypt = false;
		}
		String result = "";
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("loginName", loginName));
			// 密码采用MD5加密
			if (isEncrypt) {
				params.add(new NameValuePair("password",
						UtileUse.getMD5(password)));
			} else {
				params.add(new NameValuePair("password", password));
			}
			// 获取设备的id
			params.add(new NameValuePair("deviceId", JpushUtile
					.getDeviceId(context)));
			params.add(new NameValuePair("jgRegistrationId", JpushUtile
					.getDeviceId(context)));
			params.add(new NameValuePair("systemType", "1"));
			params.add(new NameValuePair("versionTag", "band"));
			// app版本
			params.add(new NameValuePair("version", ""
					+ UtileUse.getPackageInfo(context).versionCode));
			//app版本名字
			params.add(new NameValuePair("appVersionName",CjdgApplacation.getApplication().getResources().getString(R.string.version_name)));
			// 手机版本
			String phoneVersion = android.os.Build.MODEL + "  "
					+ android.os.Build.VERSION.RELEASE;
			params.add(new NameValuePair("phoneVersion", phoneVersion));
			String urlHttps = MyConst.URI.LOGIN.LOGON;

			result = HttpPostUtile.GetResult(urlHttps, params);

			JSONObject jsonDecode = new JSONObject(result);
			// ************************************************************以下是登陆成功后的操作
			if (!jsonDecode.has("code")) {
				String key = jsonDecode.getString("accessToken");
				UserManager
						.quit(true);
				UserManager.getUser().setAccessToken(key);
				UserManager.getUser().setLoginName(loginName);

				TaskRecordUserLoginLog dataTask = new TaskRecordUserLoginLog(
						context, "1");
				dataTask.start();
				// 启动动态域名配置
				boolean value = param_config_ent();
				if (!value) {
					sendErrorMessage("域名获取错误", false);
					return "域名获取错误";
				} // 失败
				User user = getUserInfo();
				new TaskQuerySpeciUserHavePremiss();
				if (user != null) {
					return "102";
				} // 成功
				else {
					sendErrorMessage("获取用户信息失败", false);
					return "获取用户信息失败";
				}// 失败
			}
			else if ("2001".equals(jsonDecode.getString("code"))) {
				return "2001";
			}
			else if (401 == jsonDecode.getInt("code")) {
				return "401";
			}// 该账号被锁定
			else if (403 == jsonDecode.getInt("code")) {
				JSONObject customJsonDecode = new JSONObject(jsonDecode.getString("dataObject"));
				return customJsonDecode.getString("unlockInfo");
			}else if (405 == jsonDecode.getInt("code")) {
				JSONObject customJsonDecode = new JSONObject(jsonDecode.getString("dataObject"));
				LockInfo lockInfo = new LockInfo();
				lockInfo.setReasonInfo(customJsonDecode.getString("reasonInfo"));
				lockInfo.setUnlockInfo(customJsonDecode.getString("unlockInfo"));
				return lockInfo.toString();
			}
			// 发送登录错误信息
			if (104 == jsonDecode.getInt("code")) {
				sendErrorMessage(jsonDecode.getString("value"), true);
			}
			return jsonDecode.getString("value");
		} catch (Exception e) {
			e.printStackTrace();
			sendErrorMessage("网络连接失败，请检查网络", false);
			return "网络连接失败，请检查网络";
		}
	}

	/**
	 * Wraps a message in an EventLoginError and sends it through EventUtil, tagged with this
	 * class's name; isLoginError separates server login refusals (true) from local or network
	 * failures (false).
	 */
	private static void sendErrorMessage(String msg, boolean isLoginError) {
		EventLoginError loginError = new EventLoginError();
		loginError.setLoginError(isLoginError);
		loginError.setMessage(msg);
		EventUtil.sendMessage(loginError, HTTPLogin.class.getName());
	}

	/**
	 * Loads the enterprise parameter config with the current token and applies it to shared state.
	 * It returns true only when the reply code is 102 and every entry is processed without an
	 * exception; an exception part-way returns false, but fields already assigned keep their new
	 * values.
	 */
	private static boolean param_config_ent() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.PARAM_CONFIG_ENT, params);
		try {
			JSonDecode jsd = new JSonDecode(resutlt);
			// Each array entry has a cateCode and a params field that is itself a JSON string,
			// parsed again per category below.
			if (jsd.getCode() == 102) {
				MyJSONArray array = jsd.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);

					String cateCode = object.getString("cateCode");
					String params2 = object.getString("params");
					if (UtileUse.notEmpty(cateCode)) {
						// Unknown categories are ignored, and an entry with an empty cateCode is
						// skipped.
						switch (cateCode) {
						case "6005":
							MyJSONArray array2 = new MyJSONArray(params2);
							// Every paramCode/paramValue pair goes into this map, even those with
							// empty values, because the put happens before the emptiness check; a
							// repeated code keeps the last value.
							Map<String, String> domains = new HashMap<>();
							for (int j = 0; j < array2.length(); j++) {
								MyJSONObject object2 = array2.getJSONObject(j);
								domains.put(object2.getString("paramCode"),
										object2.getString("paramValue"));
								// Only non-empty values overwrite shared host fields, so an empty
								// value keeps the previous setting.
								if (UtileUse.notEmpty(object2
										.getString("paramValue"))) {
									switch (object2.getString("paramCode")) {
									case "url_host":
										MyConst.url_host = object2
												.getString("paramValue");
										break;
									case "url_command_socket":
										MyConst.socket_url_host = object2
												.getString("paramValue");
										break;
									case "url_deppon_main":
										HttpDepponUtile.resetConst(
												object2.getString("paramValue"));
										break;
									case "deppon-task":
										HttpDepponUtile
												.resetTaskConst(object2.getString("paramValue"));
										break;
									case "url_shopguide-command":
										// Several hosts get a fixed suffix added here: for a value
										// "x", this case stores "x/", url_db_monitor stores
										// "x/api/", url_live stores "x/api" and url_growup stores
										// "x/growup/".
										MyConst.close_socket_host_url = object2
												.getString("paramValue")
												+ "/";
										break;
									case "url_video_profix":
										MyConst.VIDEO_PATH = object2
												.getString("paramValue")
												+ "/";
										break;
									case "url_img_profix":
										MyConst.QINIUREN_DOMIN = object2
												.getString("paramValue") + "/";
										break;
									case "url_db_monitor":
										MyConst.PLATFORMCHANGE_API = object2
												.getString("paramValue")
												+ "/api/";
										break;
									case "url_live":
										MyConst.LIVEBASEURL = object2
												.getString("paramValue")
												+ "/api";
										break;
									case "url_storeinsp":
										MyConst.DOMAIN_CRUISE_API = object2
												.getString("paramValue");
										break;
									case "url_om_bms_page":
										if (TextUtils.isEmpty(object2.getString("paramValue"))) {
											MyConst.DOMAIN_CRUISE_REPORT_API = "http://reports.example/h5-mb-collections";
										}else {
											MyConst.DOMAIN_CRUISE_REPORT_API = object2
													.getString("paramValue");
										}
										break;
									case "url_dollyin":
										MyConst.DOUYIN_API = object2
												.getString("paramValue") + "/api";
										break;
									case "url_growup":
										MyConst.DOMAIN_GROUPUP = object2
												.getString("paramValue") + "/growup/";
										break;
									case "url_message":
										MyConst.Message = object2.getString("paramValue");
										break;
									case "url_allstar":
										MyConst.Lecture_API = object2
												.getString("paramValue") + "/api";
										break;
									case "url_unify_operate":
										MyConst.UNIFY = object2
												.getString("paramValue") + "/";
										break;
									case "url_display":
										MyConst.BASEEXHIBIT =
												object2.getString("paramValue") + "/";
										break;
									case "jump_json_string":
										// jump_json_string holds a JSON object whose keys map to
										// JumpInfo entries; Gson turns it into a map stored on the
										// shared config.
										Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
										Map<String,JumpInfo> jump=   gson.fromJson(object2.getString("paramValue")
												,new TypeToken< Map<String,JumpInfo> >(){}.getType());
										UserManager.getConfig().setJumpInfoMap(jump);
										break;
									default:
										break;
									}
								} else {
									// 遇到空值时跳过该项配置
									continue;
								}
							}
							// After the loop the raw parameter array and the code-to-value map are
							// both kept on the config, and MyConst.reset() runs only after all
							// hosts above have been assigned.
							UserManager.getConfig().setDomainString(
									array2.toString());
							UserManager.getConfig().setDomains(domains);
							// 重置url
							MyConst.reset();
							break;
						case "homePageConfig":
							// Only the first element of homePageConfig is read; "app02" selects
							// layout 1, and any other value leaves the config's current setting
							// unchanged.
							MyJSONArray homePageConfig = new MyJSONArray(params2);
							MyJSONObject jsonObject = homePageConfig.getJSONObject(0);
							String paramValue = jsonObject.getString("paramValue");
							if ("app02".equals(paramValue)) {
								UserManager.getConfig().setHomePageConfig(1);// 界面2
							}
							break;
						case "globalSearchItem":
							// Each search item maps its paramCode to a boolean paramValue; a
							// repeated code keeps the last value.
							MyJSONArray globalSearchItem = new MyJSONArray(params2);
							Map<String, Boolean> globalSearch = new HashMap<>();
							for (int j = 0; j < globalSearchItem.length(); j++) {
								MyJSONObject jsonObject1 = globalSearchItem.getJSONObject(j);
								globalSearch.put(jsonObject1.getString("paramCode"), jsonObject1.getBoolean("paramValue"));
							}
							UserManager.getConfig().setGlobalSearch(globalSearch);
							break;
						default:
							break;
						}
					}
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Activates an enterprise account with a cdkey under the current token; true only when the
	 * reply code is 1003, false for any other code or parse failure.
	 */
	public static boolean Enterprise(String cdkey) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("cdkey", cdkey));
		String resutlt = HttpPostUtile.GetResult(
				MyConst.URI.LOGIN.ACTIVATEENTERPRISEACC, params);
		try {
			JSonDecode decode = new JSonDecode(resutlt);
			if (decode.getCode() == 1003) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Fetches one page of posts, ten rows per page, and returns null unless the reply code is 102.
	 */
	public static List<PostInfo> getUserPost(int page) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		// 每一页的行数
		params.add(new NameValuePair("rows", "10"));
		// 要查看的页面
		params.add(new NameValuePair("page", page + ""));

		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETUSERPOST,
				params);
		try {
			JSonDecode decode = new JSonDecode(resutlt, null);
			if (decode.getCode() == 102) {
				MyJSONArray array = decode.getArray();
				List<PostInfo> list = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					PostInfo postInfo = new PostInfo();
					postInfo.setPostName(object.getString("postName"));
					postInfo.setPostId(object.getString("type"));
					// A post is pre-checked when its name equals the current user's post name,
					// which getUserInfo fills from postName.
					if (null != UserManager.getUser()
							&& UserManager.getUser().getPostName()
									.equals(postInfo.getPostName())) {
						postInfo.setIsCheck(true);
					}
					list.add(postInfo);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Searches posts by name with the same mapping and pre-check rule as getUserPost; returns null
	 * for a non-102 code or any exception.
	 */
	public static List<PostInfo> getSearchUserPost(String name) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("name", name));
		String resutlt = HttpPostUtile.GetResult(
				MyConst.URI.LOGIN.QUERYUSERPOST, params);
		try {
			JSonDecode decode = new JSonDecode(resutlt, null);
			if (decode.getCode() == 102) {
				MyJSONArray array = decode.getArray();
				List<PostInfo> list = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					PostInfo postInfo = new PostInfo();
					postInfo.setPostName(object.getString("postName"));
					postInfo.setPostId(object.getString("type"));
					if (null != UserManager.getUser()
							&& UserManager.getUser().getPostName()
									.equals(postInfo.getPostName())) {
						postInfo.setIsCheck(true);
					}
					list.add(postInfo);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fetches a page of organisations filtered by name; the page and rows strings are sent as
	 * given and the result is null for a non-102 code or any exception, which is dropped without
	 * logging.
	 */
	public static List<InfoStore> getSysOrgNameList(String page, String rows,
			String orgName) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("orgName", orgName));
		params.add(new NameValuePair("rows", rows));

		String resutlt = HttpPostUtile.GetResult(
				MyConst.URI.LOGIN.GETSYSORGNAMELIST, params);
		try {
			JSonDecode decode = new JSonDecode(resutlt, null);
			if (decode.getCode() == 102) {
				MyJSONArray array = decode.getArray();
				List<InfoStore> list = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject jsonObject = array.getJSONObject(i);
					InfoStore infoStore = new InfoStore();
					infoStore.setOrgName(jsonObject.getString("orgName"));
					infoStore.setOrgLoc(jsonObject.getString("orgLoc"));
					infoStore.setSysOrgId(jsonObject.getString("sysOrgId"));
					// The organisation whose sysOrgId equals the user's store id, set from
					// belongOrg in getUserInfo, is marked checked.
					if (null != UserManager.getUser()
							&& infoStore.getSysOrgId().equals(UserManager.getUser().getStoreId())) {
						infoStore.setCheck(true);
					}
					list.add(infoStore);
				}
				return list;
			}
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * Requests an auth code for a phone number; true only when the decoded reply reports success,
	 * false when it does not or cannot be parsed.
	 */
	public static boolean getAuthCode(String phone){
		List<NameValuePair> param = new ArrayList<>();
		param.add(new NameValuePair("phone", phone));
		param.add(new NameValuePair("appVersionName",CjdgApplacation.getApplication().getResources().getString(R.string.version_name)));
		String resutlt =  HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETAUTHCODE, param);
		try{
			JSonDecode decode = new JSonDecode(resutlt, null);
			if(decode.isSuccess()){
				return true;
			}
		}catch(Exception e){
			
		}
		return false;
	}

	/**
	 * Resets a password with an auth code and phone number; the password is sent as passed in, not
	 * hashed here, with a fixed flag of "0", and only reply code 102 counts as success.
	 */
	public static boolean retriecpassword(String authcode, String phone, String password){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("authcode", authcode));
		params.add(new NameValuePair("phone", phone));
		params.add(new NameValuePair("password", password));
		params.add(new NameValuePair("flag", "0"));

		String resutlt = HttpPostUtile.GetResult(
				MyConst.URI.LOGIN.RETRIECEPASSWORD, params);
		try {
			JSonDecode decode = new JSonDecode(resutlt);
			if (decode.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}
	/**
	 * Requests an auth code with a time check: codeTimeStamp is the MD5 of a fixed prefix followed
	 * by the same millisecond value sent as timeStamp, so both are taken from one clock read.
	 */
	public static boolean sendAuthCode(String phone){
		long time = System.currentTimeMillis();
		List<NameValuePair> param = new ArrayList<>();
		param.add(new NameValuePair("phone", phone));
		param.add(new NameValuePair("codeTimeStamp", UtileUse.getMD5("vsvz"+time)));
		param.add(new NameValuePair("timeStamp", time+""));
		param.add(new NameValuePair("appVersionName",CjdgApplacation.getApplication().getResources().getString(R.string.version_name)));
		String resutlt =  HttpPostUtile.GetResult(MyConst.URI.LOGIN.SENDAUTHCODE, param);
		try{
			JSonDecode decode = new JSonDecode(resutlt, null);
			if(decode.isSuccess()){
				return true;
			}
		}catch(Exception e){
			
		}
		return false;
	}

	/**
	 * Requests a quick-login code by posting a RegisterInfo as the request body; success here is
	 * code 200, not 102.
	 */
	public static boolean sendAuthCodeForQuickLogin(String phone) {
		RegisterInfo registerInfo = new RegisterInfo(phone);
		String s = HttpPostUtile.PostBodyResult(MyConst.URI.LOGIN.QUICKGETCODE, registerInfo);
		try {
			JSonDecode decode = new JSonDecode(s, null);
			if (decode.getCode() == 200) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Performs quick login and sorts the reply by code: 200 fills the data bean, 301 fills a
	 * company list, 300 fills a tip string; any other code or any exception returns null, and
	 * every returned object carries the code.
	 */
	public static QuickLoginCompanyInfo QuickLogin(String phone, String authCode, String company) {
		QuickLoginInfo quickLoginInfo = new QuickLoginInfo(phone, authCode, company);
		String s = HttpPostUtile.PostBodyResult(MyConst.URI.LOGIN.QUICKLOGIN, quickLoginInfo);
		QuickLoginCompanyInfo quickLoginInfo1 = new QuickLoginCompanyInfo();
		try {
			JSonDecode decode = new JSonDecode(s, null);
			Gson gson = new Gson();
			quickLoginInfo1.setCode(decode.getCode());
			if (decode.getCode() == 200) {
				// For 200 the data field is an object mapped by Gson into DataBean.
				QuickLoginCompanyInfo.DataBean dataBean = gson.fromJson(decode.getCustomObject("data").toString(), QuickLoginCompanyInfo.DataBean.class);
				quickLoginInfo1.setData(dataBean);
			} else if (decode.getCode() == 301) {
				Type type = new TypeToken<ArrayList<QuickLoginCompanyInfo.CompanyInfo>>() {
				}.getType();
				List<QuickLoginCompanyInfo.CompanyInfo> companyInfos = gson.fromJson(decode.getCustomArray("data").toString(), type);
				quickLoginInfo1.setCompanyInfos(companyInfos);
			} else if (decode.getCode() == 300) {
				// For 300 the raw reply is parsed again because data is read as a plain string,
				// not as an object.
				JSONObject jsonObject = new JSONObject(s);
				quickLoginInfo1.setTipString(jsonObject.getString("data"));
			} else {
				return null;
			}
			return quickLoginInfo1;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Registers an account with the phone as login name; the password is always sent as its MD5
	 * digest, with no 32-character check as in LoginUser, and versionTag is "1" here instead of
	 * "band".
	 */
	public static boolean accountsReg(String phone,String password,String authCode){
		List<NameValuePair> param = new ArrayList<>();
		param.add(new NameValuePair("loginName", phone));
		param.add(new NameValuePair("password", UtileUse.getMD5(password)));
		param.add(new NameValuePair("authCode", authCode));
		param.add(new NameValuePair("versionTag","1"));
		param.add(new NameValuePair("versionCode",CjdgApplacation.getApplication().getString(R.string.version_tag)));
		param.add(new NameValuePair("appVersionName",CjdgApplacation.getApplication().getResources().getString(R.string.version_name)));
		
		String resutlt =  HttpPostUtile.GetResult(MyConst.URI.LOGIN.ACCOUNTSREG, param);
		try{
			JSonDecode decode = new JSonDecode(resutlt);
			if(decode.isSuccess()){
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Asks the server to create one cdkey for the current shop; returns null on failure or
	 * exception.
	 */
	public static ApplyInfo createCdkeyByShop() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("cdKeyNumber", "1"));
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.CREATECDKEYBYSHOP, params);

		try {
			JSonDecode jSonDecode = new JSonDecode(resutlt);
			if (jSonDecode.isSuccess()) {
				MyJSONArray array = jSonDecode.getArray();
				ApplyInfo applyInfo = new ApplyInfo();
				// The same ApplyInfo is written on every pass, so the last array element wins; an
				// empty array still returns an ApplyInfo with no fields set.
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					applyInfo.setCdkey(object.getString("cdkey"));
					applyInfo.setCreateTime(object.getTime("createTime"));
					applyInfo.setCreateUser(object.getString("createUser"));
					applyInfo.setQrUrl(object.getString("qrUrl"));
				}
				return applyInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fetches a page of unused cdkeys; null or empty sysOrg both send an empty sysOrgId, since
	 * TextUtils.isEmpty is true for both.
	 */
	public static List<ApplyInfo> getCdkeyByShopUnUsed(String page, String rows,String sysOrg) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		if(TextUtils.isEmpty(sysOrg)) {
			params.add(new NameValuePair("sysOrgId", ""));
		} else {
			params.add(new NameValuePair("sysOrgId", sysOrg));
		}
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETCDKEYBYSHOPUNUSED, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(resutlt);
			List<ApplyInfo> list = new ArrayList<>();
			// A reply that is not successful falls through to null; the list created above is
			// returned only on success.
			if (jSonDecode.isSuccess()) {
				MyJSONArray array = jSonDecode.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					ApplyInfo applyInfo = new ApplyInfo();
					applyInfo.setCdkey(object.getString("cdkey"));
					applyInfo.setCreateTime(object.getTime("createTime"));
					applyInfo.setCreateUser(object.getString("createUser"));
					applyInfo.setIsFail(object.getString("isFail"));
					applyInfo.setIsUse(object.getString("isUse"));
					applyInfo.setQrUrl(object.getString("qrUrl"));
					applyInfo.setOrgName(object.getString("orgName"));
					applyInfo.setPostName(object.getString("postName"));
					list.add(applyInfo);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fetches a page of cdkeys for the given int flag, sent as its decimal string, and maps the
	 * update fields as well as the ones the unused-key list reads.
	 */
	public static List<ApplyInfo> getCdkeyByShopFail(String page, String rows,int flag) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		params.add(new NameValuePair("flag", flag+""));
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETCDKEYSHOPFAIL, params);
        try {
             JSonDecode jSonDecode=new JSonDecode(resutlt);
             List<ApplyInfo> list = new ArrayList<>();
             // Null is returned when the reply is not successful or any field is missing, since a
             // missing key throws into the catch block.
             if(jSonDecode.isSuccess()){
            	 MyJSONArray array = jSonDecode.getArray();
            	 for (int i=0;i<array.length();i++){
            		 MyJSONObject object = array.getJSONObject(i);
            		 ApplyInfo applyInfo = new ApplyInfo();
            		 applyInfo.setCdkey(object.getString("cdkey"));
            		 applyInfo.setCreateTime(object.getTime("createTime"));
            		 applyInfo.setCreateUser(object.getString("createUser"));
            		 applyInfo.setIsFail(object.getString("isFail"));
            		 applyInfo.setIsUse(object.getString("isUse"));
            		 applyInfo.setQrUrl(object.getString("qrUrl"));
            		 applyInfo.setUpdateTime(object.getTime("updateTime"));
            		 applyInfo.setUpdateUserName(object.getString("updateUserName"));
            		 applyInfo.setUpdateUser(object.getString("updateUser"));
            		 applyInfo.setCreateTimeStr(object.getString("createTimeStr"));
            		 applyInfo.setUpdateUserLoginName(object.getString("updateUserLoginName"));
            		 list.add(applyInfo);
            	 }
            	 return list;
             }
        } catch (Exception e) {
             e.printStackTrace();    
        }
        return null;
    }
	/**
     * 更新经纬度
     * @param lati 纬度
     * @param longi 经度
     */
    public static void updataLatitudeAndLongitude(String lati,String longi){
    	// The reply is not read, so the caller gets no sign of success or failure.
    	List<NameValuePair> param = new ArrayList<>();
    	param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
    	param.add(new NameValuePair("latitude", lati));
    	param.add(new NameValuePair("longitude", longi));
    	HttpPostUtile.GetResult(MyConst.URI.LOGIN.UPDATELATITUDEANDLONGITUDE	, param);
    }

	/**
	 * 获取NR用户name和token，结果写回nrSubmitBean
	 * @param nrSubmitBean 含登录名和密码
	 */
	public static void getNRNameAndToken(NRSubmitBean nrSubmitBean){
		// Results are written into the passed bean; when the reply is not successful or cannot be
		// parsed, the bean is left untouched with no error reported.
		List<NameValuePair> param = new ArrayList<>();
		param.add(new NameValuePair("loginName", nrSubmitBean.getLoginName()));
		param.add(new NameValuePair("pwd", nrSubmitBean.getPwd()));
		param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETMEMBERGETOKEN, param, false);
		try {
			JSonDecode jSonDecode = new JSonDecode(resutlt);
			if(jSonDecode.isSuccess()){
				MyJSONObject jsonObject = jSonDecode.getObject();
				nrSubmitBean.setNrAccessToken(jsonObject.getString("nrAccessToken"));
				nrSubmitBean.setNrUserName(jsonObject.getString("nrUserName"));
			}
		} catch (Exception e){

		}
	}


	/** 获取登录金蛋信息 **/
	public static List<LoginGoldenEggsBean> getGoldenEggsInfo() {

		// Success is checked with JSonDecode, and then the whole raw reply is parsed again by Gson
		// into the response bean.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.LOGIN.FINDMODIFRECORDUSERID, params, false);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()){
				Gson gson = new Gson();
				LoginGoldenEggsResponseBean responseBean = gson.fromJson(result, LoginGoldenEggsResponseBean.class);
				List<LoginGoldenEggsBean> goldenEggsBeans = null;
				if(responseBean != null){
					// The returned list is whatever dataObject holds, so it may be null even on a
					// successful reply.
					goldenEggsBeans = responseBean.getDataObject();
					return goldenEggsBeans;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * Reports the golden-egg update to the server; true only when the decoded reply reports
	 * success.
	 */
	public static boolean updateEggs() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.UPDATEMODIFRERODSMASHGOLD, params, false);
        try {
             JSonDecode jSonDecode=new JSonDecode(resutlt);
             if(jSonDecode.isSuccess()){
            	 return true;
             }
        } catch (Exception e) {
        }
        return false;
    }

	/**获取所有的提醒设置*/
	public static List<RemindInfo> getRemindSetList(){
		// Only JSONException is caught here, so any other runtime exception from parsing reaches
		// the caller.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETREMINDLIST, params, false);
		try {
			JSonDecode jSonDecode = new JSonDecode(resutlt);
			List<RemindInfo> list = new ArrayList<>();
			if (jSonDecode.isSuccess()) {
				MyJSONArray array = jSonDecode.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					RemindInfo info = new RemindInfo();
					info.setContent(object.getString("content"));
					info.setGoldFlag(object.getBoolean("goldFlag"));
					info.setGoldNum(object.getInt("goldNum"));
					info.setIsDelete(object.getString("isDelete"));
					info.setName(object.getString("name"));
					info.setIsForce(object.getString("isForce"));
					info.setTypeFlag(object.getString("typeFlag"));
					info.setPushSet(object.getString("pushSet"));
					info.setRemindFlag(object.getBoolean("remindFlag"));
					info.setSetId(object.getInt("setId"));
					info.setType(object.getString("type"));
					info.setShowFlag(object.getString("showFlag"));
					info.setJumpModule(object.getString("jumpModule"));
					info.setShowImg(object.getString("showImg"));
					info.setTemplate(object.getString("template"));

					// The nested modules object is read only when jumpModule equals "module";
					// other reminders have no ModuleInfo.
					if ("module".equals(info.getJumpModule())) {
						ModuleInfo modules = new ModuleInfo();
						MyJSONObject modulesJSON = object.getJSONObject("modules");
						modules.setAppModuleId(modulesJSON.getInt("appModuleId"));
						modules.setModuleName(modulesJSON.getString("moduleName"));
						modules.setType(modulesJSON.getInt("type"));
						// h5
						modules.setCustomPage(modulesJSON.getString("customPage"));
						modules.setDispOrder(modulesJSON.getInt("dispOrder"));
						modules.setIsShowNew(modulesJSON.getInt("isShowNew"));
						if (modulesJSON.has("isShowNew")) {
							modules.setIsShowNew(modulesJSON.getInt("isShowNew"));
						}
						modules.setModuleCode(modulesJSON.getString("moduleCode"));
						modules.setUrl(modulesJSON.getString("url"));
						info.setModules(modules);
					}
					list.add(info);
				}
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**获取用户的提醒设置*/
	public static BaseDataBackInfo<List<RemindInfo>> remindindUserReminds(){
		// Delegates to BaseHttpUtiles, which maps the reply array to RemindInfo items; the wrapper
		// is returned as is, with no extra checks here.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		BaseDataBackInfo<List<RemindInfo>> mBaseData = BaseHttpUtiles.BaseGetHttpJsonArry(MyConst.URI.LOGIN.REMINDFINDUSERREMINDS, params,RemindInfo.class);

		return mBaseData;
	}

	/**领取金币操作*/
	public static Void doReceiveGold(String type,String goldFlag,String goldNum,String setId,String remindType){
		// remindFlag is always sent as 1, the reply is ignored and the method always returns null.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("type", type));
		params.add(new NameValuePair("goldFlag", goldFlag + ""));
		params.add(new NameValuePair("remindFlag", 1 + ""));
		params.add(new NameValuePair("goldNum", goldNum));
		params.add(new NameValuePair("setId", setId));
		params.add(new NameValuePair("remindType", remindType));
		HttpPostUtile.GetResult(MyConst.URI.LOGIN.DORECEIVEGOLDOPTION, params, false);
		return null;
	}

	/**获取用户异常操作记录*/
	public static List<InfoLoginHistory> auth_getUserUnusualInfo(int page,int rows){
		// Identifies the user by login name rather than access token and maps each array element
		// to InfoLoginHistory with Gson.
		List<NameValuePair> param = new ArrayList<>();
		param.add(new NameValuePair("loginName",UserManager.getUser().getLoginName()));
		param.add(new NameValuePair("page",page+""));
		param.add(new NameValuePair("rows",rows+""));
		String resutlt =  HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETUSERUNUSUALINFO, param);
		try{
			JSonDecode decode = new JSonDecode(resutlt);
			if(decode.isSuccess()){
				MyJSONArray array = decode.getArray();
				List<InfoLoginHistory> list = new ArrayList<>();
				for(int i = 0;i < array.length();i++){
					MyJSONObject object = array.getJSONObject(i);
					list.add(new Gson().fromJson(object.toString(), InfoLoginHistory.class));
				}
				return list;
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}


	/**是否打开转让展示flag*/
	public static String ISTurnInfo(){
		// Returns the server's turnFlag string on success, or null on failure or a JSONException.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String resutlt = HttpPostUtile.GetResult(MyConst.URI.LOGIN.ISTURNINFOFLAG, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(resutlt);
			if (jSonDecode.isSuccess()) {
				MyJSONObject jsonObject = jSonDecode.getObject();
				return jsonObject.getString("turnFlag");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static QuickLoginCompanyInfo changeCompanyGetName(String company) {
		// Switches company for the current token; 200 gives a DataBean holding only a token
		// string, 301 gives a company list, and other codes return null.
		ChangeCompanyInfo changeCompanyInfo = new ChangeCompanyInfo(UserManager.getUser().getAccessToken(), company);
		String s = HttpPostUtile.PostBodyResult(MyConst.URI.LOGIN.QUICKCHANGECOMPANY, changeCompanyInfo);
		try {
			QuickLoginCompanyInfo quickLoginInfo1 = new QuickLoginCompanyInfo();
			Gson gson = new Gson();
			JSonDecode decode = new JSonDecode(s);
			quickLoginInfo1.setCode(decode.getCode());
			if (decode.getCode() == 200) {
				QuickLoginCompanyInfo.DataBean dataBean = new QuickLoginCompanyInfo.DataBean();
				// Unlike QuickLogin, data for 200 here is read as a plain string and stored as the
				// token.
				JSONObject jsonObject = new JSONObject(s);
				dataBean.setToken(jsonObject.getString("data"));
				quickLoginInfo1.setData(dataBean);
			} else if (decode.getCode() == 301) {
				Type type = new TypeToken<ArrayList<QuickLoginCompanyInfo.CompanyInfo>>() {
				}.getType();
				List<QuickLoginCompanyInfo.CompanyInfo> companyInfos = gson.fromJson(decode.getCustomArray("data").toString(), type);
				quickLoginInfo1.setCompanyInfos(companyInfos);
			}else {
				return null;
			}
			return quickLoginInfo1;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static QuickLoginCompanyInfoNameAndPass changeCompanyGetUsreNameName(String company) {
		// Fetches the login details for the chosen company; the data object is mapped by Gson only
		// for code 200, and every other code or a JSONException returns null.
		ChangeCompanyInfo changeCompanyInfo = new ChangeCompanyInfo(UserManager.getUser().getAccessToken(), company);
		String s = HttpPostUtile.PostBodyResult(MyConst.URI.LOGIN.QUICKCHANGECOMPANYGETNAME, changeCompanyInfo);
		try {
			Gson gson = new Gson();
			JSonDecode decode = new JSonDecode(s);
			if (decode.getCode() == 200) {
				return gson.fromJson(decode.getCustomObject("data").toString(), QuickLoginCompanyInfoNameAndPass.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
