/*
 * Fetches a user's assessment entries for one checkpoint in the background and passes the list to
 * ActivityPersonalDetails.onAssessListBack on the UI thread.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoAssesslist;

import java.util.List;

public class TaskTrainingTaskActionAssessList
		extends
		BaseAsycTask<Void, Void, List<InfoAssesslist>> {

	ActivityPersonalDetails act;
	String userId;
	String checkpointId;

	/**
	 * userId comes before checkpointId, matching the order of the HttpJourey call.
	 */
	public TaskTrainingTaskActionAssessList(ActivityPersonalDetails act,
			String userId, String checkpointId) {
		this.act = act;
		this.userId = userId;
		this.checkpointId = checkpointId;
	}

	@Override
	protected List<InfoAssesslist> doInBackground(Void... params) {
		return HttpJourey.training_task_action_assess_list(userId, checkpointId);
	}

	@Override
	protected void onPostExecute(List<InfoAssesslist> result) {
		super.onPostExecute(result);
		act.onAssessListBack(result);
	}

}
