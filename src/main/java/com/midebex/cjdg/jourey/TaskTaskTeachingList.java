/*
 * Loads one page of teachers for a path, level, checkpoint and student in the background, then
 * sends the list and needClear to ActivityChooseTeacher.onListBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskTaskTeachingList extends BaseAsycTask<Void, Void, List<TeacherInfo>> {

	ActivityChooseTeacher act;
	String pathId;
	String levelId;
	String ckId;
	String studentId;
	/**
	 * page and row stay strings and go to HttpJourey as they are, unlike the int paging in
	 * TaskTaskQuery.
	 */
	String page;
	String row;
	boolean needClear;
	/**
	 * Forwarded unchanged as the last argument of task_teaching_list.
	 */
	int type;

	public TaskTaskTeachingList(ActivityChooseTeacher act, String pathId, String levelId, String ckId, String studentId,
			String page, String row, int type, boolean needClear) {
		this.act = act;
		this.pathId = pathId;
		this.levelId = levelId;
		this.ckId = ckId;
		this.studentId = studentId;
		this.page = page;
		this.row = row;
		this.needClear = needClear;
		this.type = type;
	}

	@Override
	protected List<TeacherInfo> doInBackground(Void... params) {
		return HttpJourey.task_teaching_list(pathId, levelId, ckId, studentId, page, row, type);
	}

	@Override
	protected void onPostExecute(List<TeacherInfo> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);
	}
}
