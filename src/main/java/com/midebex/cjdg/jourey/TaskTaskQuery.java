/*
 * Requests one page of teaching tasks, filtered by flag and keyword, in the background, then sends
 * the list and the needClear flag to whichever screen started the request.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.TeachingTaskInfo;

import java.util.List;

public class TaskTaskQuery extends BaseAsycTask<Void, Void, List<TeachingTaskInfo>> {

	ActivityTaskHistory act;
	BaseFragment fra;
	String flag;
	/**
	 * Passed through to onListBack so the caller knows whether to replace its list or append this
	 * page to it.
	 */
	boolean needClear;
	int rows, page;
	String keyword;

	public TaskTaskQuery(BaseFragment fra, ActivityTaskHistory act, int page, int rows, String flag, String keyword,
			boolean needClear) {
		this.fra = fra;
		this.act = act;
		this.flag = flag;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.keyword = keyword;
	}

	@Override
	protected List<TeachingTaskInfo> doInBackground(Void... params) {
		return HttpJourey.task_query(page, rows, flag, keyword);
	}

	@Override
	protected void onPostExecute(List<TeachingTaskInfo> result) {
		super.onPostExecute(result);

		// A non-null fragment takes priority. If it is neither of the two fragment types, nothing
		// is delivered, and the activity is not tried.
		if (fra != null) {
			if (fra instanceof FragmentManagerJourey)
				((FragmentManagerJourey) fra).onListBack(result, needClear);
			else if (fra instanceof FragmentManagerJoureyInto)
				((FragmentManagerJoureyInto) fra).onListBack(result, needClear);
		} else if (act != null) {
			act.onListBack(result, needClear);
		}
	}
}
