/*
 * Searches users by keyword, one page at a time, in the background, then sends the resulting
 * teacher list and needClear to one of the two teacher-choosing activities.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskUserSearch extends BaseAsycTask<Void, Void, List<TeacherInfo>> {

	BaseActivity act;
	String page;
	String rows;
	String keyword;
	boolean needClear;

	public TaskUserSearch(BaseActivity act, String keyword, String page, String rows, boolean needClear) {
		this.act = act;
		this.keyword = keyword;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<TeacherInfo> doInBackground(Void... params) {
		return HttpJourey.user_search(keyword, page, rows);
	}

	@Override
	protected void onPostExecute(List<TeacherInfo> result) {
		super.onPostExecute(result);
		// Any activity that is not ActivityChooseTeacher must be an ActivityChooseTeachers,
		// because the else branch casts without a check and a different type would throw
		// ClassCastException.
		if (act instanceof ActivityChooseTeacher)
			((ActivityChooseTeacher) act).onListBack(result, needClear);
		else
			((ActivityChooseTeachers) act).onListBack(result, needClear);
	}

}
