/*
 * Fetches version information in the background and routes it to the screen that asked for it.
 * With the Activity constructor, HttpMain supplies the data and onPostExecute dispatches by the
 * screen's type. With the no-argument constructor, execute's arguments give the caller and an
 * index: 1 means MainActivity and 2 means Activity_settings.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.main.HttpMain;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.setting.ActivitySetting;
import com.midebex.cjdg.setting.Activity_settings;

public class Task_versin_update extends AsyncTask<Object, Void, VersionUpdating> {
	// 后台异步处理
	MainActivity act;
	Activity_settings acts;
	int index = 0;
	/** The screen given to the constructor: the version comes from HttpMain and goes to its onVersionInfoBack. */
	Activity screen;

	public Task_versin_update() {
	}

	public Task_versin_update(Activity screen) {
		this.screen = screen;
	}

	public void start() {
		// Runs on the thread-pool executor, so this task can run alongside other AsyncTasks
		// instead of waiting in the default serial queue.
		executeOnExecutor(THREAD_POOL_EXECUTOR);
	}

	@Override
	protected VersionUpdating doInBackground(Object... params) {
		if (screen != null) {
			return HttpMain.getVersionInfo();
		}
		// Arguments are positional: params[0] is the caller and params[1] is an Integer index, 1
		// or 2.
		index = (int) params[1];
		if (index == 1) {
			act = (MainActivity) params[0];
		} else if (index == 2) {
			acts = (Activity_settings) params[0];
		}
		return HTTP_Login.getVersionInfo(acts);
	}

	@Override
	protected void onPostExecute(VersionUpdating result) {
		super.onPostExecute(result);
		if (screen instanceof MainActivity) {
			((MainActivity) screen).onVersionInfoBack(result);
		} else if (screen instanceof ActivityLogin) {
			((ActivityLogin) screen).onVersionInfoBack(result);
		} else if (screen instanceof ActivitySetting) {
			((ActivitySetting) screen).onVersionInfoBack(result);
		} else if (index == 1) {
			// The index branches are reached only when no screen was given, which matches how
			// doInBackground chose its data source.
			act.onVersionInfoBack(result);
		} else if (index == 2) {
			acts.app_update(result);
		}
	}

}
