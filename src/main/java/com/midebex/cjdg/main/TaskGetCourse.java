package com.midebex.cjdg.main;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.CourseInfo;

import java.lang.ref.WeakReference;

public class TaskGetCourse extends AsyncTask<Void, Void, CourseInfo> 
{
	/** 课件id */
	private String courseid;
	private WeakReference<Activity> weakAct;
	
	
	public TaskGetCourse(String courseid, Activity acticity){
		this.courseid = courseid;
		this.weakAct = new WeakReference<Activity>(acticity);
	}
	
	@Override
	protected CourseInfo doInBackground(Void... params) {
		return HttpMain.getCourse(courseid);
	}

	@Override
	protected void onPostExecute(CourseInfo result) {
		super.onPostExecute(result);
		// The result is delivered on the UI thread, and only to a still-live ActivityCollect.
		// Other activities ignore it.
		if(weakAct != null && weakAct.get() != null)
		{
			if(weakAct.get() instanceof ActivityCollect)
				((ActivityCollect)weakAct.get()).onCourseBack(result);
		}
	}
}
