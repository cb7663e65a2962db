/*
 * Queries one page of teachers for a path, level, checkpoint and student, filtered by flag, in the
 * background. The list then goes to ActivityChooseTeachers.onListBack together with needRefresh.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskUserTeacherQuery extends BaseAsycTask<Void, Void, List<TeacherInfo>> {

	ActivityChooseTeachers act;
	String pathId;
	String levelId;
	String ckId;
	String studentId;
	String page;
	String row;
	String flag;
	/**
	 * Used as the second argument of onListBack, the same position where the other list tasks pass
	 * needClear.
	 */
	boolean needRefresh;

	public TaskUserTeacherQuery(ActivityChooseTeachers act, String pathId, String levelId, String ckId,
			String studentId, String page, String row, String flag, boolean needRefresh) {
		this.act = act;
		this.pathId = pathId;
		this.levelId = levelId;
		this.ckId = ckId;
		this.studentId = studentId;
		this.page = page;
		this.row = row;
		this.flag = flag;
		this.needRefresh = needRefresh;
	}

	@Override
	protected List<TeacherInfo> doInBackground(Void... params) {
		// page and row are passed as strings, as in TaskTaskTeachingList, and flag goes last.
		return HttpJourey.user_teacher_query(pathId, levelId, ckId, studentId, page, row, flag);
	}

	@Override
	protected void onPostExecute(List<TeacherInfo> result) {
		super.onPostExecute(result);
		act.onListBack(result, needRefresh);
	}

}
