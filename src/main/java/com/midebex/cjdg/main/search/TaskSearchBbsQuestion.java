/*
 * Searches Q&A questions through HttpMain.taskSearchBbsQuestion for one page. The task holds its
 * owner weakly: either a FragmentQa or a BaseActivity, depending on the constructor used. The
 * result goes back to that owner's onListBack with needClear.
 */
package com.midebex.cjdg.main.search;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.main.HttpMain;
import com.midebex.cjdg.main.deppon.qa.ActivityDepponSearchQa;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskSearchBbsQuestion extends
		BaseAsycTask<Void, Void, List<InfoQustion>> {

	/**
	 * Weak references let the owner be collected while the request is running. If it has been
	 * collected by the time the result arrives, the result is dropped.
	 */
	private WeakReference<FragmentQa> weakFra;

	private boolean needClear;
	private String searchContent, page, rows;
	private WeakReference<BaseActivity> weakAct;

	public TaskSearchBbsQuestion(String searchContent, String page, String rows, FragmentQa fra, boolean needClear) {
		this.searchContent = searchContent;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.weakFra = new WeakReference<FragmentQa>(fra);
	}

	public TaskSearchBbsQuestion(String searchContent, String page, String rows, BaseActivity act, boolean needClear) {
		this.searchContent = searchContent;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.weakAct = new WeakReference<BaseActivity>(act);
	}
	
	@Override
	protected List<InfoQustion> doInBackground(Void... voids) {
		return HttpMain.taskSearchBbsQuestion(searchContent, page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoQustion> result) {
		super.onPostExecute(result);
		// The fragment is tried first. On the activity path, delivery happens only when the
		// activity is an ActivityDepponSearchQa; any other BaseActivity gets nothing.
		if (weakFra != null && weakFra.get() != null) {
			weakFra.get().onListBack(result, needClear);
		} else if (weakAct != null && weakAct.get() != null){
			if (weakAct.get() instanceof ActivityDepponSearchQa) {
				((ActivityDepponSearchQa) weakAct.get()).onListBack(result, needClear);
			}
		}
	}

}
