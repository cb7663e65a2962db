/*
 * Runs one ranking request for a checkpoint off the main thread through
 * HttpJourey.checkpont_credit_ranks with the given page and row count. It then passes the result,
 * together with needClear, unchanged to act.onListBack2 on the main thread.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyRanks;

public class TaskCheckpontCreditranks extends BaseAsycTask<Void, Void, InfoJouneyRanks> {
	String checkpointId;
	int page;
	int rows;
	ActivityExamResult act;
	boolean needClear;

	public TaskCheckpontCreditranks(ActivityExamResult act, String checkpointId, int page, int row, boolean needClear) {
		super();
		this.act = act;
		this.checkpointId = checkpointId;
		this.page = page;
		this.rows = row;
		this.needClear = needClear;
	}

	@Override
	protected InfoJouneyRanks doInBackground(Void... params) {
		return HttpJourey.checkpont_credit_ranks(checkpointId, page, rows);
	}

	@Override
	protected void onPostExecute(InfoJouneyRanks entity) {
		super.onPostExecute(entity);
		act.onListBack2(entity, needClear);
	}

}
