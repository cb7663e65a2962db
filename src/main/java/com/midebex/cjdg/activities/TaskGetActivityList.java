/*
 * Loads a page of activities in the background and hands the result, possibly null, to the list
 * fragment's refreshView.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import android.os.AsyncTask;

import java.util.List;

public class TaskGetActivityList extends
		AsyncTask<Object, Void, List<InfoActivities>> {

	FragmentActivitiesList fragment;
	boolean needClear;

	public TaskGetActivityList() {

	}

	@Override
	protected List<InfoActivities> doInBackground(Object... params) {
		// execute must receive exactly page, rows, the FragmentActivitiesList and a Boolean
		// needClear, in that order. The fragment and flag are stored in fields so that
		// onPostExecute, which runs afterwards, can use them.
		String page = (String) params[0];
		String rows = (String) params[1];
		fragment = (FragmentActivitiesList) params[2];
		needClear = (Boolean) params[3];

		return HttpActivities.getActivityList(page, rows, fragment.getActivity());
	}

	@Override
	protected void onPostExecute(List<InfoActivities> result) {
		super.onPostExecute(result);
		fragment.refreshView(result, needClear);
	}

}
