/*
 * Requests performance details for a default player in the background and passes the resulting
 * OwnTermDetailsBean to an ActivityMyTermDetails host via headInfoReturn.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskGetDefaultPkTermPerformance extends BaseAsycTask<Void, Void, OwnTermDetailsBean> {

	private BaseActivity bf;
	private String defaultPlayerId;

	public TaskGetDefaultPkTermPerformance(BaseActivity bf, String defaultPlayerId) {
		this.bf = bf;
		this.defaultPlayerId = defaultPlayerId;
	}

	@Override
	protected OwnTermDetailsBean doInBackground(Void... params) {
		return HttpPkRequest1.getDefaultTermPerformance(defaultPlayerId);
	}

	@Override
	protected void onPostExecute(OwnTermDetailsBean result) {
		super.onPostExecute(result);
		// With a null host or any other activity type the request still runs but its result is
		// discarded.
		if (bf != null && bf instanceof ActivityMyTermDetails) {
			((ActivityMyTermDetails) bf).headInfoReturn(result);
		}
	}
}
