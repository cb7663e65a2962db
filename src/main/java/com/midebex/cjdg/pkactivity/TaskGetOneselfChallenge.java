/*
 * Loads a page of self-challenge tasks in the background and routes the list, with needClear, to
 * the host that built the task. Activity1v1Challenge, PkRankingOnselfChallenge and
 * FragmentPkTargetChallenge hosts receive it; other hosts get nothing.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.ArrayList;

public class TaskGetOneselfChallenge extends BaseAsycTask<Void, Void, ArrayList<PkOneSelfChallengeTaskInfo>> {

	private BaseActivity	ba;
	private BaseFragment	bf;
	private String			id;
	private int				pageNum;
	private boolean			needClear;
	/**
	 * Defaults to 1; only the five-argument constructor overrides it, so the activity and
	 * four-argument fragment constructors always request part type 1.
	 */
	private int partType = 1;

	public TaskGetOneselfChallenge(BaseActivity ba, String id, int pageNum, boolean needClear) {
		this.ba = ba;
		this.id = id;
		this.pageNum = pageNum;
		this.needClear = needClear;
	}

	public TaskGetOneselfChallenge(BaseFragment bf, String id, int pageNum, boolean needClear) {
		this.bf = bf;
		this.id = id;
		this.pageNum = pageNum;
		this.needClear = needClear;
	}
	public TaskGetOneselfChallenge(BaseFragment bf, String id, int pageNum, boolean needClear, int partType) {
		this.bf = bf;
		this.id = id;
		this.pageNum = pageNum;
		this.needClear = needClear;
		this.partType=partType;
	}
	@Override
	protected ArrayList<PkOneSelfChallengeTaskInfo> doInBackground(Void... params) {
		return HttpPkRequest1.getOneSelfChallengeTask(id, pageNum, partType);
	}

	@Override
	protected void onPostExecute(ArrayList<PkOneSelfChallengeTaskInfo> result) {
		super.onPostExecute(result);

		if (ba != null && ba instanceof Activity1v1Challenge) {
			((Activity1v1Challenge) ba).getOneSelfChallengeTaskList(result, needClear);

		}
		// Tested with a separate if rather than else, but since each constructor sets only one
		// host, at most one branch delivers.
		if (bf != null) {
			if (bf instanceof PkRankingOnselfChallenge) {
				((PkRankingOnselfChallenge) bf).getOneSelfChallengeTaskList(result, needClear);
			} else if (bf instanceof FragmentPkTargetChallenge) {
				((FragmentPkTargetChallenge) bf).getOneSelfChallengeTaskList(result, needClear);
			}
		}

	}
}
