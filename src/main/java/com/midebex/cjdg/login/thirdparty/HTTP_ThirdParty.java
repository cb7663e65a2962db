package com.midebex.cjdg.login.thirdparty;

import android.app.Activity;
import android.util.Log;

import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.NOLoginException;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.HTTP_Login;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 第三方登陆
 */
public class HTTP_ThirdParty {

	/**
	 * 新用户(返回昵称"nobind")
	 */
	public static final String USER_NO_BIND = "nobind";
	public static final String TAG = HTTP_ThirdParty.class.getSimpleName();

	/**
	 * 登陆
	 * 
	 * @return 登陆成功返回accessToken
	 */
	public static String thridPartyLogin(Activity activity, String openId,
			String platform) {
		try {
			URI uri = new URI(MyConst.URI.ThridParty.LOGIN_FOR_THRIDPARTY);
			HttpPost post = new HttpPost(uri);
			List<NameValuePair> parm = new ArrayList<NameValuePair>();
			parm.add(new BasicNameValuePair("openId", openId));
			parm.add(new BasicNameValuePair("platform", platform));
			post.setEntity(new UrlEncodedFormEntity(parm, HTTP.UTF_8));
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			Log.d(TAG, "the url is:" + uri);

			String retSrc = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);
			Log.d(TAG, "the data is:" + retSrc);

			JSonDecode jd = new JSonDecode(retSrc, activity);
			// 如果失败, 返回昵称为"nobind"
			if (!jd.isSuccess()) {
				return USER_NO_BIND;
			}
			if (!jd.isArray()) {
				String accessToken = jd.getObject().getString("accessToken");
				UserManager.getUser().setAccessToken(accessToken);
				HTTP_Login.getUserInfo(activity);
				return accessToken;
			}

		} catch (NOLoginException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, "thridPartyLogin failed", e);
		}
		return null;
	}

	/**
	 * 注册
	 */
	public static int thridPartyRegister(Activity activity, String openId,
			String platform, String userId) {
		System.out.println(openId);
		try {
			URI uri = new URI(MyConst.URI.ThridParty.REGISTER_FOR_THRIDPARTY);
			HttpPost post = new HttpPost(uri);
			List<NameValuePair> parm = new ArrayList<NameValuePair>();
			parm.add(new BasicNameValuePair("openId", openId));
			parm.add(new BasicNameValuePair("platform", platform));
			parm.add(new BasicNameValuePair("userId", userId));
			post.setEntity(new UrlEncodedFormEntity(parm, HTTP.UTF_8));
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			Log.d(TAG, "the url is:" + uri);

			String retSrc = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);
			Log.d(TAG, "the data is:" + retSrc);

			JSonDecode jd = new JSonDecode(retSrc, activity);
			if (!jd.isSuccess()) {
				return 101;
			} else {
				return 102;
			}

		} catch (NOLoginException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, "thridPartyRegister failed", e);
		}
		return -1;
	}

	/**
	 * 绑定的时候保存所绑定的帐号和密码
	 */
	public static int thridPartyRegister(Activity activity, String openId,
			String platform, String loginName, String pwd) {
		try {
			URI uri = new URI(MyConst.URI.ThridParty.REGISTER_FOR_THRIDPARTY);
			HttpPost post = new HttpPost(uri);
			List<NameValuePair> parm = new ArrayList<NameValuePair>();
			parm.add(new BasicNameValuePair("openId", openId));
			parm.add(new BasicNameValuePair("platform", platform));
			parm.add(new BasicNameValuePair("loginName", loginName));
			parm.add(new BasicNameValuePair("pwd", pwd));
			post.setEntity(new UrlEncodedFormEntity(parm, HTTP.UTF_8));
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			Log.d(TAG, "the url is:" + uri);
			Log.d(TAG, "the url is: openId=" + openId +
					", platform=" + platform + ", loginName=" + loginName);

			String retSrc = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);
			Log.d(TAG, "the data is:" + retSrc);

			JSonDecode jd = new JSonDecode(retSrc, activity);
			if (!jd.isSuccess()) {
				return 101;
			} else {
				// 登陆
				HTTP_Login.LoginUser(activity, loginName, pwd, com.umeng.message.UmengRegistrar.getRegistrationId(activity));

				return 102;
			}

		} catch (NOLoginException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, "thridPartyRegister (bind) failed", e);
		}
		return -1;
	}
}
