/*
 * Loads one task's feedback statistics off the main thread, then hands the result to the
 * fragment's updateView; the result is null when the fetch fails.
 */
package com.midebex.cjdg.function.guide;

import android.os.AsyncTask;

public class TaskGetFeedDetailCount extends AsyncTask<Object, Void, FeedbackTaskInfo>{

	Fragment_guide_analysis fragment;
	
	@Override
	protected FeedbackTaskInfo doInBackground(Object... arg) {
		// The arguments must be an Integer task id followed by the fragment, or the casts throw.
		int sysTaskId=(int) arg[0];
		// The fragment is kept in a field because onPostExecute, which runs after this method on
		// the UI thread, needs it.
		fragment=(Fragment_guide_analysis) arg[1];
		FeedbackTaskInfo info=HTTP_feedback.getFeedDetailCount(sysTaskId, fragment.getActivity());
		return info;
	}

	@Override
	protected void onPostExecute(FeedbackTaskInfo result) {
		super.onPostExecute(result);
		fragment.updateView(result);
	}

}
