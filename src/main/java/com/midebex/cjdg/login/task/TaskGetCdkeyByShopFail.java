/*
 * Fetches a page of ApplyInfo records from HTTPLogin.getCdkeyByShopFail and hands the list, with
 * needClear, to ActivityHistoryApply.onCDlistBack.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.login.ActivityHistoryApply;
import com.midebex.cjdg.login.HTTPLogin;

import java.util.List;

public class TaskGetCdkeyByShopFail extends AsyncTask<Void, Void, List<ApplyInfo>> {
	ActivityHistoryApply act;
	String page, rows;
	boolean needClear;
	int flag;
	
	/**
	 * The constructor order is page, rows, flag, needClear. getCdkeyByShopFail receives page,
	 * rows, flag unchanged, with the paging values as strings and flag as an int.
	 */
	public TaskGetCdkeyByShopFail(ActivityHistoryApply act, String page, String rows, int flag, boolean needClear) {
		super();
		this.act = act;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.flag = flag;
	}
	
	@Override
	protected List<ApplyInfo> doInBackground(Void... params) {
		return HTTPLogin.getCdkeyByShopFail(page, rows, flag);
	}
	
	@Override
	protected void onPostExecute(List<ApplyInfo> result) {
		super.onPostExecute(result);
		act.onCDlistBack(result, needClear);
	}
}
