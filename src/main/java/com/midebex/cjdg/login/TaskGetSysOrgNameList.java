/*
 * Loads one page of stores for the given orgName in the background and passes the list with
 * needClear to ActivityChoseStore.onListBack.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoStore;

import java.util.List;

/**门店列表
 */
public class TaskGetSysOrgNameList extends
		AsyncTask<Void, Void, List<InfoStore>> {
	ActivityChoseStore act;
	String page;
	String rows;
	/**
	 * Passed unchanged to HTTPLogin.getSysOrgNameList along with the string page and rows values.
	 */
	String orgName;
	boolean needClear;

	public TaskGetSysOrgNameList(ActivityChoseStore act, String page,
			String rows, String orgName, boolean needClear) {
		this.page = page;
		this.rows = rows;
		this.orgName = orgName;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoStore> doInBackground(Void... params) {
		return HTTPLogin.getSysOrgNameList(page, rows, orgName);
	}

	@Override
	protected void onPostExecute(List<InfoStore> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);

	}

}
