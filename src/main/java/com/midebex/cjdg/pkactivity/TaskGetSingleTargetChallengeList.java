/*
 * Fetches a page of single-target challenges, filtered by status, through
 * HttpPkRequest1.querySingleChallengeList and delivers it with needClear to the owning activity.
 * Two activity types share the same onlistReturn callback, so this one task serves both screens.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskGetSingleTargetChallengeList extends
		BaseAsycTask<Void, Void, List<PkSingleTargetChallengeInfo>> {

	private BaseActivity ba;
	/**
	 * Sent to the server as given; this class gives its value no meaning of its own.
	 */
	private String status;
	private String pageIndex;
	private String pageSize;
	private boolean needClear;

	public TaskGetSingleTargetChallengeList(BaseActivity ba, String status, String pageIndex,
                                            String pageSize, boolean needClear) {
		this.ba = ba;
		this.status = status;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.needClear = needClear;
	}

	@Override
	protected List<PkSingleTargetChallengeInfo> doInBackground(Void... params) {
		return HttpPkRequest1.querySingleChallengeList(status, pageIndex, pageSize);
	}

	@Override
	protected void onPostExecute(
			List<PkSingleTargetChallengeInfo> result) {
		super.onPostExecute(result);
		if (ba != null) {
			// ActivitySinglePkChallenge is checked first; an activity of neither type receives
			// nothing.
			if (ba instanceof ActivitySinglePkChallenge) {
				((ActivitySinglePkChallenge) ba).onlistReturn(result, needClear);
			} else if (ba instanceof ActivityChallengeHistory) {
				((ActivityChallengeHistory) ba).onlistReturn(result,
						needClear);
			}
		}
	}
}
