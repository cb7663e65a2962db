package com.midebex.cjdg.login.thirdparty;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.login.LoginActivity;

public class Task_qqlogin extends AsyncTask<Object, Void, String> {

	LoginActivity activity;
	Handler handler;

	@Override
	protected String doInBackground(Object... params) {
		activity = (LoginActivity) params[0];
		handler = (Handler) params[1];
		String openID = (String) params[2];
		String thridType = (String) params[3];
		return HTTP_ThirdParty.thridPartyLogin(activity, openID, thridType);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// accessToken: 登陆成功
		// null / "": 异常
		// “nobind"登陆失败, 需要注册
		if (result == null || "".equals(result)) {
			Toast.makeText(activity, "登录失败", Toast.LENGTH_LONG).show();
		} else if ("nobind".equals(result)) {
			handler.sendMessage(handler
					.obtainMessage(TParty.HANDLER_LOGIN_NOBAND));
		} else {
			activity.store();
			Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
}
