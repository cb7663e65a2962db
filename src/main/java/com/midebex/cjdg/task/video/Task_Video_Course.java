/*
 * Sends one target's id, intro, type, title and picture through HTTP_collect.setcollect on a
 * worker thread. It then passes the Boolean result to getVieoTask on the starting activity. Only
 * VideoTaskActivity and ActivityCourseArticle receive it; for other activities the result is
 * dropped.
 */
package com.midebex.cjdg.task.video;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.collect.HTTP_collect;

public class Task_Video_Course extends AsyncTask<Object, Void, Boolean> {

	Activity act;
	private String title;

	private String targetId;
	private String targetIntro;
	private String favoritePic;
	private int targetType;

	public Task_Video_Course(Activity act, String targetId, String targetIntro, String title, String favoritePic,int targetType) {
		super();
		this.act = act;
		this.targetId = targetId;
		this.targetIntro = targetIntro;
		this.title = title;
		this.favoritePic=favoritePic;
		this.targetType=targetType;
	}

	@Override
	protected Boolean doInBackground(Object... v) {
		// Argument order differs from the constructor's: the type comes third and the title
		// fourth.
		return HTTP_collect.setcollect(targetId, targetIntro, targetType, title, favoritePic, act);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (act instanceof VideoTaskActivity)
			((VideoTaskActivity) act).getVieoTask(result);
		else if (act instanceof ActivityCourseArticle)
			((ActivityCourseArticle) act).getVieoTask(result);
	}

}
