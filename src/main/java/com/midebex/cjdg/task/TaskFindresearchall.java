/*
 * Loads the full research record for one task id through HttpTask and hands it to the research
 * activity through its onResearchBact callback.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoResearch;

//调查反馈查看
public class TaskFindresearchall extends AsyncTask<Void, Void, InfoResearch>{
	String newTaskId;
	ActivityResearch act;
	
	public  TaskFindresearchall(ActivityResearch act,String newTaskId) {
		this.act = act;
		this.newTaskId = newTaskId;
	}

	@Override
	protected InfoResearch doInBackground(Void... params) {
		return HttpTask.findresearchall(newTaskId);
	}
	@Override
	protected void onPostExecute(InfoResearch result) {
		super.onPostExecute(result);
		// The record is passed as returned, with no check on it.
		act.onResearchBact(result);
	}
	
}
