/*
 * Loads, in the background, one page of the users who have not sent feedback for a task. It then
 * calls updataView on the activity with that list, null on failure, and needClear.
 */
package com.midebex.cjdg.function.guide;

import com.midebex.cjdg.info.InfoNoFeedback;
import android.os.AsyncTask;

import java.util.List;

public class TaskGetUserNotTaskFeedDetail extends AsyncTask<Object, Void, List<InfoNoFeedback>>{

	Activity_guide_unread_list act;
	boolean needClear;
	@Override
	protected List<InfoNoFeedback> doInBackground(Object... arg) {
		// The argument order is activity, task id, needClear, page, rows, which differs from the
		// order getUserNotTaskFeedDetail takes them in. Each value must have the matching boxed
		// type, or its cast throws.
		act=(Activity_guide_unread_list) arg[0];
		int sysTaskId=(int) arg[1];
		needClear=(boolean) arg[2];
		int page=(int) arg[3];
		int rows=(int) arg[4];
		
		List<InfoNoFeedback> list=HTTP_feedback.getUserNotTaskFeedDetail(page, rows, sysTaskId,act);
		
		return list;
	}
	@Override
	protected void onPostExecute(List<InfoNoFeedback> result) {
		super.onPostExecute(result);
		act.updataView(result, needClear);
	}
	
	
}
