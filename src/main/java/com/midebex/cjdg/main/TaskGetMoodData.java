package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;

import java.util.Map;

public class TaskGetMoodData extends
		BaseAsycTask<Void, Void, Map<String, String>> {
	private ActivitySignin activitySignin;

	public TaskGetMoodData(ActivitySignin activity) {
		activitySignin = activity;
	}

	@Override
	protected Map<String, String> doInBackground(Void... voids) {
		return HttpMain.getTheDayMood();
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		super.onPostExecute(result);
		activitySignin.getMoodData(result);
	}
}
