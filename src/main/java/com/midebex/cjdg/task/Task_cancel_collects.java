/*
 * Deletes a favorite in the background, using the id, activity and target type given to the
 * constructor. The Boolean result is sent to getData only on a VideoTaskActivity or
 * ActivityCourseArticle; for any other activity the result is dropped.
 */
package com.midebex.cjdg.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.collect.HTTP_collect;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;

public class Task_cancel_collects extends AsyncTask<Object, Void, Boolean> {

	Activity act;
	long id;
	String targetType;
	
	public Task_cancel_collects(Activity myTask_activity,long id,String targetType){
		this.id=id;
		this.act=myTask_activity;
		this.targetType=targetType;
	}
	
	@Override
	protected Boolean doInBackground(Object... params) {
		
		// The execute params are ignored; everything comes from the constructor fields.
		return HTTP_collect.delFavoriteById(id,act,targetType);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if(act instanceof VideoTaskActivity){
			((VideoTaskActivity)act).getData(result);
		}else if(act instanceof ActivityCourseArticle){
			((ActivityCourseArticle)act).getData(result);
		}
	}

}
