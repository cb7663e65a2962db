/*
 * Submits step ranking data from a map through HttpPkRequest1.submitRankingDataStep. It reports
 * the Boolean outcome to either an ActivityUploadResultStep or a FragmentAlreadyUploadNumber, and
 * each constructor sets only one of those owners.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;

import java.util.Map;

public class TaskPkDataUploadStep extends AsyncTask<Void, Void, Boolean> {

	private BaseActivity ba;
	private Map<String, Object> map;
	private BaseFragment bf;

	public TaskPkDataUploadStep(BaseActivity ba, Map<String, Object> map){
		this.ba = ba;
		this.map = map;
	}
	public TaskPkDataUploadStep(BaseFragment bf, Map<String, Object> map){
		this.bf = bf;
		this.map = map;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.submitRankingDataStep(ba , map);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The activity is checked first; the fragment branch runs only when the task was built
		// without an activity, and other owner types get no callback.
		if (ba != null) {
			if (ba instanceof ActivityUploadResultStep) {
				((ActivityUploadResultStep)ba).uploadDataReturn(result);
			}
		} else if (bf != null) {
			if (bf instanceof FragmentAlreadyUploadNumber) {
				((FragmentAlreadyUploadNumber)bf).uploadDataReturn(result);
			}
		}
	}
}
