/*
 * Fetches a page of members for the given shop ids through HttpPkRequest1.queryOwnTermMemberList.
 * It hands the list, with needClear, to an ActivityOwnTermMemberList owner.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

/**
 * 此类描述的是：获取自己小组成员列表
 */
public class TaskQueryOwnTermMemberList extends BaseAsycTask<Void, Void, List<OwnTermMemberBean>> {

	private String shopIds;
	/**
	 * Kept as ints, whereas most sibling tasks pass paging values as strings.
	 */
	private int page,rows;
	private boolean needClear;
	/**
	 * Unlike the other fields this one is public, so other code can read or replace the owner
	 * before the result arrives.
	 */
	public BaseActivity ba;

	public TaskQueryOwnTermMemberList(BaseActivity ba, String shopIds, int page, int rows, boolean needClear){
		this.ba = ba;
		this.shopIds = shopIds;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<OwnTermMemberBean> doInBackground(Void... params) {
		return HttpPkRequest1.queryOwnTermMemberList(shopIds, page, rows);
	}

	@Override
	protected void onPostExecute(List<OwnTermMemberBean> result) {
		super.onPostExecute(result);
		// The null check and type check together mean any other owner, or none, gets no callback.
		if (ba != null) {
			if (ba instanceof ActivityOwnTermMemberList) {
				((ActivityOwnTermMemberList) ba).onShopMemberResultReturn(result, needClear);
			}
		}
	}
}
