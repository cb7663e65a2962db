/*
 * Fetches the top comment's details for a course comment screen and hands the single
 * InfoCourseComment to ActivityCourseCommonDetails as header data. Unlike most sibling tasks, it
 * extends AsyncTask directly.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.main.HttpMain;

class TaskGetCourseCommentTopDetail extends AsyncTask<Void, Void, InfoCourseComment> {

	BaseActivity bct;
	int page;
	int row;
	String type;
	String targetId;
	String targetParentId;

	public TaskGetCourseCommentTopDetail(BaseActivity activityCourseCommonDetails, int page, int row, String type, String targetId, String targetParentId) {
		this.page = page;
		this.row = row;
		this.type = type;
		this.targetId = targetId;
		this.targetParentId = targetParentId;

		bct = activityCourseCommonDetails;

	}

	@Override
	protected InfoCourseComment doInBackground(Void... params) {
		InfoCourseComment result = null;

		result = HttpMain.getCourseCommontTopDetails( page, row, type, targetId, targetParentId);

		return result;
	}

	/**
	 * The activity is cast without a type check, so the constructor must be given an
	 * ActivityCourseCommonDetails, or this throws ClassCastException.
	 */
	@Override
	protected void onPostExecute(InfoCourseComment result) {
		super.onPostExecute(result);

		((ActivityCourseCommonDetails) bct).getHeadData(result);

	}

}
