/*
 * Runs HttpActivities2.activityFavour on a background thread and passes its boolean result to the
 * calling screen's refreshTwoView on the UI thread.
 */
package com.midebex.cjdg.activities;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BaseActivity;

public class TaskActivityFavour extends AsyncTask<Object, Void, Boolean>{

	BaseActivity act;
	@Override
	protected Boolean doInBackground(Object... params) {
		// params must be an activityId String followed by a BaseActivity; any other types throw
		// ClassCastException.
		String activityid=(String) params[0];
		act = (BaseActivity) params[1];
		return HttpActivities2.activityFavour(activityid,act);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if(result){
			act.refreshTwoView(true);
		}else{
			act.refreshTwoView(false);
		}
	}

}
