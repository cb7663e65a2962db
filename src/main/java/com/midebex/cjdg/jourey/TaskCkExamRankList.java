/*
 * Fetches the exam rank list for one checkpoint and hands it to ActivityRanks.onListBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoRanks;

import java.util.List;

public class TaskCkExamRankList extends
		BaseAsycTask<Void, Void, List<InfoRanks>> {

	ActivityRanks act;

	String checkpointId;


	public TaskCkExamRankList(ActivityRanks act, String checkpointId) {
		super();
		this.act = act;
		this.checkpointId = checkpointId;
	}

	@Override
	protected List<InfoRanks> doInBackground(Void... params) {

		// Only the checkpoint id is sent; unlike the score-ranks task, no page or row count is
		// passed.
		return HttpJourey.ck_exam_rank_list(checkpointId);
	}

	@Override
	protected void onPostExecute(List<InfoRanks> result) {
		super.onPostExecute(result);

		act.onListBack(result);
	}
}
