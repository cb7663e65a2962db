/*
 * Fetches one page of feedback details for the given usFlag through
 * HttpDisplay.getFeedbackUnreadList off the UI thread and passes the list to the fragment's
 * onListBack. The needRefesh flag is carried unchanged from the constructor into that callback, so
 * the fragment, not this task, acts on it.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FeedbackDetail;

import java.util.List;

public class TaskGetFeedbackUnreadList extends
		AsyncTask<Void, Void, List<FeedbackDetail>> {

	String usFlag;
	String page;
	String rows;
	boolean needRefesh;

	FragmentUnread fra;

	public TaskGetFeedbackUnreadList(String usFlag, String page, String rows,
			FragmentUnread fra, boolean needRefesh) {
		super();
		this.usFlag = usFlag;
		this.page = page;
		this.rows = rows;
		this.fra = fra;
		this.needRefesh = needRefesh;
	}

	@Override
	protected List<FeedbackDetail> doInBackground(Void... params) {
		return HttpDisplay.getFeedbackUnreadList(usFlag, page, rows);
	}

	@Override
	protected void onPostExecute(List<FeedbackDetail> result) {
		super.onPostExecute(result);
		fra.onListBack(result, needRefesh);
	}

}
