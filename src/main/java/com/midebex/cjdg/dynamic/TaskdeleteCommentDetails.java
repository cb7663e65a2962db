/*
 * Deletes a comment of a given level from an article in the background through
 * HttpDynamic.deleteCommon. It then passes the Boolean outcome, the level and the list position to
 * deteleComon of the owning activity.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.college.ActivityCourseCommonDetails;

public class TaskdeleteCommentDetails extends AsyncTask<Void, Void, Boolean> {

	private BaseActivity bs;
	private String articleId;
	private String commonId;
	private String level;
	/**
	 * Not sent with the request; it is carried only so the callback knows which list entry the
	 * deletion concerns.
	 */
	private int pos;

	public TaskdeleteCommentDetails(BaseActivity bs, String articleId,
			String commonId, String level, int pos) {
		super();
		this.bs = bs;
		this.articleId = articleId;
		this.commonId = commonId;
		this.level = level;
		this.pos = pos;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return HttpDynamic.deleteCommon(articleId, commonId, level);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Only the two comment-detail activity types are handled, and other owners are not
		// notified.
		if (bs instanceof ActivityCommonDetails) {
			((ActivityCommonDetails) bs).deteleComon(result, level, pos);
		} else if (bs instanceof ActivityCourseCommonDetails) {
			((ActivityCourseCommonDetails) bs).deteleComon(result, level, pos);
		}
	}

}
