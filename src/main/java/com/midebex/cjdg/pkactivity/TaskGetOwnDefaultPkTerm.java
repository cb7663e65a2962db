/*
 * Loads a page of PK records for a default player and type in the background and returns them,
 * with needClear, to a PkFragmentInOwnTerm host through onresultback.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskGetOwnDefaultPkTerm extends BaseAsycTask<Void, Void, List<PkBaseDataAboutOwnTerm>> {

	private BaseFragment	bf;
	private String			defaultPlayerId;
	/**
	 * Sent to getownTermPkListData alongside the player id, page and rows.
	 */
	private String			type;
	private int				page;
	private int				rows;
	private boolean			needClear;

	public TaskGetOwnDefaultPkTerm(BaseFragment bf, String defaultPlayerId, String type, int page, int rows,
			boolean needClear) {
		this.bf = bf;
		this.defaultPlayerId = defaultPlayerId;
		this.type = type;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<PkBaseDataAboutOwnTerm> doInBackground(Void... params) {
		return HttpPkRequest1.getownTermPkListData(defaultPlayerId, type, page, rows);
	}

	@Override
	protected void onPostExecute(List<PkBaseDataAboutOwnTerm> result) {
		super.onPostExecute(result);
		// Only a PkFragmentInOwnTerm receives the data; with a null or other fragment the fetched
		// page is dropped.
		if (bf != null && bf instanceof PkFragmentInOwnTerm) {
			((PkFragmentInOwnTerm) bf).onresultback(result, needClear);
		}

	}
}
