/*
 * Fetches a field list of the given type in the background and delivers the resulting map to
 * whichever of three screens started it.
 */
package com.midebex.cjdg.myinfo;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.ActivitySelectStoresAndPosts;
import com.midebex.cjdg.setting.ActivitySafe;

import java.util.Map;

public class TaskFieldlist extends BaseAsycTask<Void, Void, Map<String, String>> {
	String type;
	BaseActivity act;

	public TaskFieldlist(String type, BaseActivity act) {
		this.type = type;
		this.act = act;
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		return HttpMyInfo.fieldlist(type);
	}

	@Override
	protected void onPostExecute(Map<String, String> map) {
		super.onPostExecute(map);
		// Dispatch goes by the activity's runtime type because each screen has its own
		// onLimitListBack. An activity of any other type gets nothing, and the result is dropped.
		if (act instanceof ActivitySafe) {
			((ActivitySafe) act).onLimitListBack(map);
		} else if (act instanceof ActivityMyInfoEdit) {
			((ActivityMyInfoEdit) act).onLimitListBack(map);
		} else if (act instanceof ActivitySelectStoresAndPosts) {
			((ActivitySelectStoresAndPosts) act).onLimitListBack(map);
		}
	}
}
