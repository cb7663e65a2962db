/*
 * Fetches the other side's target for a self challenge by PK id in the background and passes the
 * PkOtherTarget to an ActivityTargetChallengeMy host.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskGetOnselOtherTarget extends BaseAsycTask<Void, Void, PkOtherTarget> {

	private BaseActivity	ba;
	private String			pkId;

	public TaskGetOnselOtherTarget(BaseActivity ba, String pkId) {
		this.ba = ba;
		this.pkId = pkId;
	}

	@Override
	protected PkOtherTarget doInBackground(Void... params) {
		return HttpPkRequest1.getOnselfChallengeOtherTarget(pkId);
	}

	@Override
	protected void onPostExecute(PkOtherTarget result) {
		super.onPostExecute(result);
		// A null host or any other activity type leaves the result unused.
		if (ba != null && ba instanceof ActivityTargetChallengeMy) {
			((ActivityTargetChallengeMy) ba).getOnselfOtherTarget(result);

		}

	}
}
