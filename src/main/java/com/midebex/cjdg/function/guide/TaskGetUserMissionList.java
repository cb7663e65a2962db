/*
 * Fetches one page of the user's task ids in the background. It passes the result, null on
 * failure, to the fragment's onIdBack together with needClear.
 */
package com.midebex.cjdg.function.guide;

import android.os.AsyncTask;

import java.util.List;

public class TaskGetUserMissionList extends AsyncTask<Object, Void, List<FeedbackDetail>>{
	
	boolean needClear;
	Fragment_guide_analysis fragment;
	@Override
	protected List<FeedbackDetail> doInBackground(Object... arg) {
		// Expected arguments, in order: the fragment, page and rows as Strings, then a Boolean
		// needClear that is forwarded unchanged.
		fragment=(Fragment_guide_analysis) arg[0];
		String page=(String) arg[1];
		String rows=(String) arg[2];
		needClear=(boolean) arg[3];
		List<FeedbackDetail> list=HTTP_feedback.getUserMissionList(page,rows,fragment.getActivity());
		return list;
	}
	
	@Override
	protected void onPostExecute(List<FeedbackDetail> result) {
		super.onPostExecute(result);
		fragment.onIdBack(result,needClear);
	}

}
