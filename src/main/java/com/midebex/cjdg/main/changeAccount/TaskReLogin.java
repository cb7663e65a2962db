package com.midebex.cjdg.main.changeAccount;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.setting.ActivityChangeIdentity;

/**
 * Logs in again as another saved account or identity and hands the server's reply to the screen
 * that asked.
 */
public class TaskReLogin extends AsyncTask<Void, Void, String> {
	private final Activity act;
	private final String account;
	private final String password;

	public TaskReLogin(Activity act, String account, String password) {
		this.act = act;
		this.account = account;
		this.password = password;
	}

	@Override
	protected String doInBackground(Void... voids) {
		return HTTPLogin.LoginUser(act, account, password, true);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (act instanceof ActivityChangeAccount) {
			((ActivityChangeAccount) act).onLogin(result);
		} else if (act instanceof ActivityChangeIdentity) {
			((ActivityChangeIdentity) act).onLogin(result);
		}
	}
}
