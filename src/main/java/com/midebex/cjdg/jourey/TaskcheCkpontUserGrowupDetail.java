/*
 * Fetches a user's growth detail for the given path and user on a background thread through
 * HttpJourey, then passes the result to the activity's onInfoBack on the UI thread.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyUserDetail;

public class TaskcheCkpontUserGrowupDetail extends BaseAsycTask<Void, Void, InfoJouneyUserDetail> {
	ActivityMyInfoJouney act;
	String pathId, userId;

	public TaskcheCkpontUserGrowupDetail(ActivityMyInfoJouney act, String pathId, String userId) {
		this.act = act;
		this.pathId = pathId;
		this.userId = userId;
	}

	@Override
	protected InfoJouneyUserDetail doInBackground(Void... params) {
		return HttpJourey.checkpont_user_growup_detail(pathId, userId);
	}

	@Override
	protected void onPostExecute(InfoJouneyUserDetail result) {
		super.onPostExecute(result);
		act.onInfoBack(result);
	}

}
