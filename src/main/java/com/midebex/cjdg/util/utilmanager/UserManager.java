/*
 * Keeps the signed-in session in static fields: a User and UserConfig created on first access, a
 * screen proportion and a reward count. The quit methods reset sign-in state and wipe web storage
 * and cookies, and the store methods pass the raw password to DbAccountUtil, then save the login
 * name and a password form under the "login" SharedPreferences.
 */
package com.midebex.cjdg.util.utilmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.info.UserConfig;
import com.midebex.cjdg.main.ActivitySignin;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.util.AesUtils;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.tencent.smtt.sdk.CookieManager;

public class UserManager {
	public static int reward_num;

	private static User user;// 用户对象
	private static UserConfig config;
	private static String screenProportio;

	public static void setScreenProportion(String screenProportion) {
		UserManager.screenProportio = screenProportion;
	}

	public static String getScreenProportion() {
		return screenProportio;
	}

	/**
	 * Never returns null: after quit() clears the field, the next call yields a fresh empty User.
	 */
	public static User getUser() {
		if (user == null) {
			user = new User();
		}
		return user;
	}

	public static UserConfig getConfig() {
		if (config == null) {
			config = new UserConfig();
		}
		return config;
	}

	/**
	 * Full sign-out: drops the user and config, resets token checking and the module selection,
	 * clears the local map and upload token, calls DemoHelper logout, then clears web storage and
	 * cookies.
	 */
	public static void quit() {
		user = null;
		BaseHandler.initCheckToken();
		ActivitySignin.MODLEID = 0;
		ActivitySignin.MODLEID_NAME = "";
		DynamicDbUtil.clearnLocalMap();
		QiNiuUpload.getInstance().clearToken();
		DemoHelper.getInstance().logout(true);
		config = null;

		Deppon.clearAct();

		WebStorage.getInstance().deleteAllData();// 清除webview历史缓存
		// 清除cookie
		CookieManager cookieManager = CookieManager.getInstance();
		// From API 21 flush writes the cookie removal to storage; older releases use
		// CookieSyncManager.sync for the same.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookie();
			cookieManager.flush();
		} else {
			cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * Lighter reset than quit(): keeps the User, skips the token reset and DemoHelper logout, and
	 * calls finishMain rather than clearAct.
	 */
	public static void quit(boolean inMain) {
		Deppon.finishMain();
		ActivitySignin.MODLEID = 0;
		ActivitySignin.MODLEID_NAME = "";
		DynamicDbUtil.clearnLocalMap();
		QiNiuUpload.getInstance().clearToken();
		config = null;

		WebStorage.getInstance().deleteAllData();// 清除webview历史缓存
		// 清除cookie
		CookieManager cookieManager = CookieManager.getInstance();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookie();
			cookieManager.flush();
		} else {
			cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		}
	}

	public static void addGolde(int gold) {
		getUser().setGold(getUser().getGold() + gold);
	}

	/**
	 * No lower bound: with 5 gold, subGolde(8) leaves -3.
	 */
	public static void subGolde(int gold) {
		getUser().setGold(getUser().getGold() - gold);
	}

	/**
	 * All three store methods write the same two keys, so the latest call wins; this one uses
	 * commit, which writes before returning, while the others use apply, which writes in the
	 * background.
	 */
	public static void store(Context context, String password, String mobile) {
		DbAccountUtil.getInstance().storeUserInfo(context, password);
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("loginname", mobile);
		editor.putString("userPwd", UtileUse.encryptPwd(password));
		editor.commit();
	}

	public static void storeEscPwd(Context context, String password, String mobile) {
		DbAccountUtil.getInstance().storeUserInfo(context, password);
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("loginname", mobile);
		editor.putString("userPwd", AesUtils.encrypt("AES_KEY_PLACEHOLDER_000000000000", password));
		editor.apply();
	}

	/**
	 * Stores the password string exactly as passed in.
	 */
	public static void storeNotEscPwd(Context context, String password, String mobile) {
		DbAccountUtil.getInstance().storeUserInfo(context, password);
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("loginname", mobile);
		editor.putString("userPwd", password);
		editor.apply();
	}
}
