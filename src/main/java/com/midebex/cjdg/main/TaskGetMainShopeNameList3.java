/*
 * Fetches a page of entries matching keyStore from HttpMain.getSysOrgDeptList3 on a background
 * thread. It delivers them, together with needClear, to ActivityMainChoseStore.onListBack on the
 * UI thread.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.info.MainInfoStore;

import java.util.List;

class TaskGetMainShopeNameList3 extends AsyncTask<Void, Void, List<MainInfoStore>> {

	public TaskGetMainShopeNameList3(ActivityMainChoseStore amcs,
			String keyStore, int pager, boolean needClear) {
		this.keyStore = keyStore;
		this.amcs = amcs;
		this.needClear = needClear;
		this.pager = pager;
	}

	private String keyStore;
	private int pager;

	private ActivityMainChoseStore amcs;

	private boolean needClear;

	@Override
	protected List<MainInfoStore> doInBackground(Void... params) {
		return HttpMain.getSysOrgDeptList3(keyStore,pager);
	}

	@Override
	protected void onPostExecute(List<MainInfoStore> result) {
		super.onPostExecute(result);
		// amcs is used without a null check, and needClear is passed through unchanged to the
		// activity.
		amcs.onListBack(result, needClear);
	}

}
