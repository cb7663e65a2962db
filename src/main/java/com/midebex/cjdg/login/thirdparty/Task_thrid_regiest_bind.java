package com.midebex.cjdg.login.thirdparty;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.midebex.cjdg.login.re.RegisterActivity;

/**
 * Binds a new account to the third-party sign-in it was registered from. Parameters: activity,
 * handler, openId, platform, user name, password; the handler gets RegisterActivity's
 * REGIEST_SUCCESS, REGIEST_FAILD or BAD_NET.
 */
public class Task_thrid_regiest_bind extends AsyncTask<Object, Void, Integer> {

	Handler handler;

	@Override
	protected Integer doInBackground(Object... params) {
		handler = (Handler) params[1];
		return HTTP_ThirdParty.thridPartyRegister((Activity) params[0], (String) params[2],
				(String) params[3], (String) params[4], (String) params[5]);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (result == 102) {
			handler.sendEmptyMessage(RegisterActivity.REGIEST_SUCCESS);
		} else if (result == 101) {
			handler.sendEmptyMessage(RegisterActivity.REGIEST_FAILD);
		} else {
			handler.sendEmptyMessage(RegisterActivity.BAD_NET);
		}
	}
}
