package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.MoodInfo;

import java.util.List;

public class TaskGetMoodBaseData extends
		BaseAsycTask<Void, Void, List<MoodInfo>> {

	ActivitySignin activitySignin;
	
	public TaskGetMoodBaseData(ActivitySignin activity) {
		activitySignin = activity;
	}

	@Override
	protected List<MoodInfo> doInBackground(Void... voids) {
		return HttpMain.getSingleMoodDescript();
	}

	@Override
	protected void onPostExecute(List<MoodInfo> result) {
		super.onPostExecute(result);
		activitySignin.getBaseMoodData(result);
	}
}
