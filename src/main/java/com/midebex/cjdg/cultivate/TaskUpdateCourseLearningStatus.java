/*
 * Sends a course's learning record (course id, content type and stay time) through
 * Http_Cultivate.updateCourseLearningStatus on a background thread. It then passes the Boolean
 * result back on the UI thread to the owning activity's onSubmitBack.
 */
package com.midebex.cjdg.cultivate;

import android.app.Activity;
import android.os.AsyncTask;

public class TaskUpdateCourseLearningStatus extends AsyncTask<Void, Void, Boolean> {

	String course_id;//视频id
	String interface_type;//1 视频，2图文
	String stay_time;// 停留时间
	
	Activity act;

	public TaskUpdateCourseLearningStatus(Activity act, String course_id ,String interface_type, String stay_time ) {
		super();
		this.act = act;
		this.course_id = course_id;
		this.interface_type = interface_type;
		this.stay_time = stay_time;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return Http_Cultivate.updateCourseLearningStatus(act, course_id, interface_type, stay_time);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Only Activity_Video and Activity_Course_Article receive the result; any other activity
		// gets no callback at all.
		if (act instanceof Activity_Video) {
			((Activity_Video) act).onSubmitBack(result);
		} else if (act instanceof Activity_Course_Article) {
			((Activity_Course_Article) act).onSubmitBack(result);
		}
	}
}
