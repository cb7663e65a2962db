/*
 * Posts the current user's access token to the sign-in endpoints and turns the JSON replies into
 * this package's data objects: the reward list (Sign2Day), today's status (written into the
 * dialog's SignData) and the result of signing in (Data_Sign). Each method gets the reply string
 * straight from HttpPostUtile.GetResult and decodes it with JSonDecode bound to the given
 * activity. View_Dialog_sign calls these methods from AsyncTask background work. getAddress
 * forwards the token only to addresses whose scheme, host and port match the reward-list endpoint.
 */
package com.midebex.cjdg.function.sign;

import android.app.Activity;
import android.net.Uri;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.HTTP_Login;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_Sign {
	
	/**
	 * Builds the reward list in reply order. The result is an empty list when the reply is not a
	 * successful array, and null when decoding or a missing field throws. The dialog later reads
	 * entry i as the reward for day i+1.
	 */
	public static List<Sign2Day> singinList(Activity activity) {
		List<NameValuePair> listPairs = new ArrayList<NameValuePair>(); // 参数

		listPairs.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Sign.SIGN_DATAS, listPairs);

		try {
			JSonDecode jdecode = new JSonDecode(retSrc, activity);
			List<Sign2Day> list = new ArrayList<Sign2Day>();
			if (jdecode.isSuccess() && jdecode.isArray()) {
				MyJSONArray mr = jdecode.getArray();
				for (int i = 0; i < mr.length(); i++) {
					MyJSONObject result = mr.getJSONObject(i);
					Sign2Day sign = new Sign2Day();
					sign.energy = result.getInt("energy");
					sign.exp = result.getInt("exp");
					sign.gold = result.getInt("gold");
					sign.signinDays = result.getInt("signinDays");
					
					list.add(sign);
				}
			}
			return list;
		} catch (Exception e) {
			System.out.println("获取用户信息报错");
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Fills data in place and returns true unless decoding throws. A failed reply still counts as
	 * handled: it resets data to day 1 and not signed, so the dialog then treats the first button
	 * as today.
	 */
	public static boolean getSingin(Activity activity, View_Dialog_sign.SignData data) {
		List<NameValuePair> listPairs = new ArrayList<NameValuePair>(); // 参数

		listPairs.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Sign.SIGN_ISSIGN, listPairs);

		try {
			JSonDecode jdecode = new JSonDecode(retSrc, activity);
			if (jdecode.isSuccess()) {
				MyJSONObject result = jdecode.getObject();
				data.days = result.getInt("days");
				// code 为 102 表示用户今天已签到
				if (result.getInt("code") ==102) {
					data.isSign = true;
				} else { 
					data.isSign = false;
				}
			} else {
				data.isSign = false;
				data.days = 1;
			}
			return true;
		} catch (Exception e) {
			System.out.println("获取用户信息报错");
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Posts today's sign-in and returns the granted days, energy, exp and gold. It returns null on
	 * a failed reply or a parse error.
	 */
	public static Data_Sign signin(Activity activity) {
		List<NameValuePair> listPairs = new ArrayList<NameValuePair>(); // 参数

		listPairs.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Sign.DAYLY_SIGN, listPairs);

		try {
			JSonDecode jdecode = new JSonDecode(retSrc, activity);
			if (jdecode.isSuccess()) {
				MyJSONObject result = jdecode.getObject();
				Data_Sign sign = new Data_Sign();
				sign.day=result.getInt("days");
				sign.energy=result.getInt("energy");
				sign.exp=result.getInt("exp");
				sign.gold=result.getInt("gold");
				// Reloads the user's info through the login module after a successful sign-in, on
				// the same background thread, before the result is returned.
				HTTP_Login.getUserInfo(activity);
				return sign;
			}
		} catch (Exception e) {
			System.out.println("获取用户信息报错");
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Sends the user's token to the sign-in address that a scanned sign code carries (signData)
	 * and returns the server's answer as it is; null when the request fails.
	 */
	public static String getAddress(String signData) {
		if (!isOwnServer(signData)) {
			return null;
		}
		List<NameValuePair> listPairs = new ArrayList<NameValuePair>();
		listPairs.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		return HttpPostUtile.GetResult(signData, listPairs);
	}

	/**
	 * True only when address is non-null, its scheme and host equal the reward-list endpoint's
	 * ignoring case, and its port is equal. Surrounding whitespace is trimmed before parsing.
	 * Uri.getPort gives -1 when no port is written, so an address that spells out the default port
	 * does not match one that omits it.
	 */
	private static boolean isOwnServer(String address) {
		if (address == null) {
			return false;
		}
		Uri own = Uri.parse(MyConst.URI.Sign.SIGN_DATAS);
		Uri target = Uri.parse(address.trim());
		return own.getHost() != null && own.getHost().equalsIgnoreCase(target.getHost())
				&& own.getScheme() != null && own.getScheme().equalsIgnoreCase(target.getScheme())
				&& own.getPort() == target.getPort();
	}
}
