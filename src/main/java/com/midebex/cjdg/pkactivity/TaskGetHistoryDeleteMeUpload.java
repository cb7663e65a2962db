/*
 * Loads a page of deleted upload history for a PK in the background and delivers it, with
 * needClear, to the ActivityHistoryDeleteMeUpload that started it.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

class TaskGetHistoryDeleteMeUpload extends BaseAsycTask<Void, Void, List<HistoryDeleteInfo>> {

	private BaseActivity	bc;
	private String			pkid;
	/**
	 * Page and rows are ints here, passed straight to getHistoryDeleteData.
	 */
	private int				page;
	private int				rows;
	private boolean			needClear;

	public TaskGetHistoryDeleteMeUpload(BaseActivity bc, String pkid, int page, int rows, boolean needClear) {
		super();
		this.bc = bc;
		this.pkid = pkid;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<HistoryDeleteInfo> doInBackground(Void... params) {
		return HttpPkRequest1.getHistoryDeleteData(pkid, page, rows);
	}

	@Override
	protected void onPostExecute(List<HistoryDeleteInfo> result) {
		super.onPostExecute(result);

		((ActivityHistoryDeleteMeUpload) bc).deleteReturnData(result, needClear);

	}

}
