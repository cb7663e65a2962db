/*
 * Requests one page of checkpoint score ranks and delivers it to ActivityExamResult together with
 * the needClear flag chosen at construction.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyRanks;

public class TaskCheckpontScoreRanks extends
		BaseAsycTask<Void, Void, InfoJouneyRanks> {

	ActivityExamResult act;

	String checkpointId;

	int page;

	int rows;
	
	/**
	 * Not sent with the request; it only travels to onListBack1, so the handler receives the
	 * caller's flag alongside the page it belongs to.
	 */
	boolean needClear;

	public TaskCheckpontScoreRanks(ActivityExamResult act, String checkpointId,
			int page, int rows, boolean needClear) {
		super();
		this.act = act;
		this.checkpointId = checkpointId;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected InfoJouneyRanks doInBackground(Void... params) {

		return HttpJourey.checkpont_score_ranks(checkpointId, page, rows);
	}

	@Override
	protected void onPostExecute(InfoJouneyRanks result) {
		super.onPostExecute(result);
		act.onListBack1(result, needClear);
	}

}
