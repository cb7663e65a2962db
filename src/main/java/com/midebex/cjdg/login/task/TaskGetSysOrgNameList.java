/*
 * Fetches a page of InfoStore entries for an orgName through HTTPLogin.getSysOrgNameList and
 * returns the list to ActivityChoseStore.onListBack with the needClear flag.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoStore;
import com.midebex.cjdg.login.ActivityChoseStore;
import com.midebex.cjdg.login.HTTPLogin;

import java.util.List;

public class TaskGetSysOrgNameList extends AsyncTask<Void, Void, List<InfoStore>> {
	ActivityChoseStore act;
	String orgName,page,rows;
	boolean needClear;
	
	/**
	 * The constructor takes page, rows, orgName in the same order that getSysOrgNameList receives
	 * them; the activity comes first and needClear last.
	 */
	public TaskGetSysOrgNameList(ActivityChoseStore act, String page, String rows, String orgName, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.orgName = orgName;
		this.act = act;
		this.needClear = needClear;
	}
	@Override
	protected List<InfoStore> doInBackground(Void... params) {
		return HTTPLogin.getSysOrgNameList(page,rows,orgName);
	}
	@Override
	protected void onPostExecute(List<InfoStore> result) {
		super.onPostExecute(result);
		act.onListBack(result,needClear);
	}
}
