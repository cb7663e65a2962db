/*
 * Queries the server for an integer limit tied to the bottom menu and hands it to the calling
 * activity's onLimitBack when the task completes.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskUserBottomMenuFind extends BaseAsycTask<Void, Void, Integer> {

	BaseActivity act;

	public TaskUserBottomMenuFind(BaseActivity act) {
		this.act = act;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return HttpJourey.user_bottom_menu_find();
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// Only ActivityGroupJourey and ActivityMoreJoureyNew receive the value; any other activity
		// gets no callback.
		if (act instanceof ActivityGroupJourey) {
			((ActivityGroupJourey) act).onLimitBack(result);
		} else if (act instanceof ActivityMoreJoureyNew) {
			((ActivityMoreJoureyNew) act).onLimitBack(result);
		}
	}

}
