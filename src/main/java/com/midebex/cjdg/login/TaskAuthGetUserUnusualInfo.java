/*
 * Loads one page of login history records in the background and passes the list, with the
 * needClear flag, to ActivityHistoryLogin.onListBack on the main thread.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.info.InfoLoginHistory;

import java.util.List;

/**
 * 
 * @Description: 历史登录记录
 */

public class TaskAuthGetUserUnusualInfo extends
		BaseAsycTask<Void, Void, List<InfoLoginHistory>> {
	ActivityHistoryLogin act;
	int page;
	int rows;
	// 是否清除数据
	boolean needClear;

	public TaskAuthGetUserUnusualInfo(ActivityHistoryLogin act, int page,
			int rows, boolean needClear) {
		this.act = act;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoLoginHistory> doInBackground(Void... params) {
		return HTTPLogin.auth_getUserUnusualInfo(page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoLoginHistory> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);
	}

}
