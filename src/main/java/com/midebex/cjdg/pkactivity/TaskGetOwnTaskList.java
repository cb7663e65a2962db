/*
 * Fetches the own challenge task list for a PK id in the background and returns it through
 * onOwnTaskDataReturn to an ActivityCreate1V1Pk or ActivityRanking host.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.ArrayList;

public class TaskGetOwnTaskList extends BaseAsycTask<Void, Void, ArrayList<OwnChallengeTaskBean>> {

	private BaseActivity	ba;
	private String			pkId;

	public TaskGetOwnTaskList(BaseActivity ba, String pkId) {
		this.ba = ba;
		this.pkId = pkId;
	}

	@Override
	protected ArrayList<OwnChallengeTaskBean> doInBackground(Void... params) {
		return HttpPkRequest1.getOwnChallengeTaskList(pkId);
	}

	@Override
	protected void onPostExecute(ArrayList<OwnChallengeTaskBean> result) {
		super.onPostExecute(result);

		// Each host type is cast separately before its same-named callback is called; any other
		// activity is ignored.
		if (ba != null) {
			if (ba instanceof ActivityCreate1V1Pk) {
				((ActivityCreate1V1Pk) ba).onOwnTaskDataReturn(result);
			} else if (ba instanceof ActivityRanking) {
				((ActivityRanking) ba).onOwnTaskDataReturn(result);
			}
		}

	}
}
