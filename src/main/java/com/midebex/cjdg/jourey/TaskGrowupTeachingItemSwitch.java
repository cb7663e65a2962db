/*
 * Sends one item's new off value, with its checkpoint, student, level, path and item ids, to
 * HttpJourey.growup_teaching_item_switch on a background thread. With no onPostExecute the Boolean
 * result goes nowhere, and act is never called back.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskGrowupTeachingItemSwitch extends AsyncTask<Void, Void, Boolean> {

	ActivityTrainTeaching act;
	
	

	String checkpointId;
	String off;
	String studentId;
	String levelId;
	String pathId;
	String teachingItemId;

	public TaskGrowupTeachingItemSwitch(ActivityTrainTeaching act,	 String checkpointId, String off, String studentId, String levelId,
			String pathId, String teachingItemId) {
		this.act = act;

		this.checkpointId = checkpointId;
		this.off = off;
		this.studentId = studentId;
		this.levelId = levelId;
		this.pathId = pathId;
		this.teachingItemId = teachingItemId;
	}


	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.growup_teaching_item_switch(checkpointId, off, studentId, levelId, pathId, teachingItemId);
	}

}
