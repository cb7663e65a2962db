package com.midebex.cjdg.login.thirdparty;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.midebex.cjdg.util.utilmanager.UserManager;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQLoginUtil {

	private static QQAuth sQQAuth;

	static MIUiListener qqloginListener = new MIUiListener();

	// 调用登陆方法
	public static String getOpenID(Activity activity, Handler handler)
			throws Exception {

		// 非法参数
		if (activity == null || handler == null) {
			throw new Exception("activity为空或者是handler为空");
		}

		if (sQQAuth == null) {
			sQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
		}

		// 如果还存在, 只要返回就行
		if (sQQAuth != null && sQQAuth.isSessionValid()) {
			String openID = sQQAuth.getQQToken().getOpenId();
			return openID;
		} else {
			System.out.println(sQQAuth);
			Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
			qqloginListener.handler = handler;
			qqloginListener.tencent = tencent;
			tencent.loginWithOEM(activity, "all", qqloginListener, "10000144",
					"10000144", "xxxx");
		}
		return null;
	}

	public static void logout(Activity activity) {
		sQQAuth.logout(activity);
	}

	static class MIUiListener implements IUiListener {
		Handler handler;
		Tencent tencent;

		@Override
		public void onError(UiError error) {
			if (handler != null) {
				Message msg = handler.obtainMessage(0);
				msg.obj = sQQAuth.getQQToken().getOpenId();
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onComplete(Object response) {
			System.out.println("登陆成功");
			System.out.println("qq OpenId=" + tencent.getOpenId());

			if (handler != null) {
				UserManager.getUser().setOpenId(tencent.getOpenId());
				UserManager.getUser().setPlatform(1);
				Message msg = handler.obtainMessage(1);
				handler.sendMessage(msg);
			}

		}

		@Override
		public void onCancel() {
			if (handler != null) {
				Message msg = handler.obtainMessage(0);
				msg.obj = sQQAuth.getQQToken().getOpenId();
				handler.sendMessage(msg);
			}
		}
	}
}
