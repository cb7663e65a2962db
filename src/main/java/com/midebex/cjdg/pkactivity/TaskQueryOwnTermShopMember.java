/*
 * Fetches one page of shop members that match a search text and player id. It then hands the list
 * and the needClear flag to an ActivityOwnTermShopMember; any other activity gets nothing.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskQueryOwnTermShopMember extends
		BaseAsycTask<Void, Void, List<OwnShopMemberBean>> {
	private BaseActivity ba;
	private String searchText;
	private int page;
	private int rows;
	private boolean needClear;
	private String defaultPlayerId;

	public TaskQueryOwnTermShopMember(BaseActivity ba, String searchText,
			String defaultPlayerId,int page, int rows, boolean needClear) {
		this.ba = ba;
		this.searchText = searchText;
		this.defaultPlayerId=defaultPlayerId;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	/**
	 * page and rows are sent as decimal strings, so page 2 with rows 20 becomes "2" and "20".
	 */
	protected List<OwnShopMemberBean> doInBackground(Void... params) {
		return HttpPkRequest1.queryOwnTermShopMember(searchText,defaultPlayerId, "" + page,
				"" + rows);
	}

	protected void onPostExecute(List<OwnShopMemberBean> result) {
		if (ba != null && ba instanceof ActivityOwnTermShopMember) {
			((ActivityOwnTermShopMember) ba).onShopMemberResultReturn(result,
					needClear);
		}
	}

}
