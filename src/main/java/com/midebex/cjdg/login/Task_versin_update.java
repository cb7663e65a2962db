package com.midebex.cjdg.login;

import android.os.AsyncTask;

import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.setting.Activity_settings;

public class Task_versin_update extends AsyncTask<Object, Void, VersionUpdating> {
	// 后台异步处理
	MainActivity act;
	Activity_settings acts;
	int index = 0;

	@Override
	protected VersionUpdating doInBackground(Object... arg0) {
		index = (int) arg0[1];
		if (index == 1) {
			act = (MainActivity) arg0[0];
		} else if (index == 2) {
			acts = (Activity_settings) arg0[0];
		}
		return HTTP_Login.getVersionInfo(acts);
	}

	@Override
	protected void onPostExecute(VersionUpdating result) {
		super.onPostExecute(result);
		if (index == 1) {
			act.app_update(result);
		} else if (index == 2) {
			acts.app_update(result);
		}
	}

}
