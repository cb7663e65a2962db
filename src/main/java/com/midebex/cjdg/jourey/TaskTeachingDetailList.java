/*
 * Fetches the teaching detail for a path, level, checkpoint, user and teaching id on a background
 * thread. onPostExecute then passes the result to ActivityTrainTeaching.onListBack, which shows
 * the no-content view when the result is null.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoTeachingDetail;

public class TaskTeachingDetailList extends AsyncTask<Void, Void, InfoTeachingDetail> {

	ActivityTrainTeaching act;
	String path ;
	String level;
	String checkpoint;
	String userId;
	String teachingId;
	public TaskTeachingDetailList(ActivityTrainTeaching act,String path ,String level,String checkpoint,String userId ,String teachingId) {
		this.act = act;
		this.path = path;
		this.level = level;
		this.checkpoint = checkpoint;
		this.userId = userId;
		this.teachingId = teachingId;
	}


	@Override
	protected InfoTeachingDetail doInBackground(Void... params) {
		return HttpJourey.teaching_detail_list(path, level, checkpoint, userId, teachingId);
	}

	@Override
	protected void onPostExecute(InfoTeachingDetail s) {
		super.onPostExecute(s);
		act.onListBack(s);
	}

}
