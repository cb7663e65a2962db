/*
 * Loads course details in one of two modes, chosen by the constructor. Built with an activity, it
 * calls HttpMain.getCourse and gives the result to an ActivityCollect. Built with a Fragment_main
 * and a View_Main_Top_Video, it calls TaskHttp.getCourse and hands that CourseInfo, together with
 * the content type, to the video strip.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.task.TaskHttp;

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
	
	/** The header video strip's course (relId) of the given content type; the result goes back to the strip. */
	private View_Main_Top_Video topVideo;
	private String contentType;
	private Fragment_main fragment;
	private com.midebex.cjdg.task.CourseInfo topVideoCourse;

	public TaskGetCourse(Fragment_main fragment, int relId, View_Main_Top_Video topVideo, String contentType) {
		// relId is turned into a string here and parsed back to a long in doInBackground; for
		// example, relId 42 becomes "42" and then 42L.
		this.courseid = relId + "";
		this.fragment = fragment;
		this.topVideo = topVideo;
		this.contentType = contentType;
	}

	@Override
	protected CourseInfo doInBackground(Void... params) {
		if (topVideo != null) {
			// The result is stored in a field because the task's declared result type is the main
			// package's CourseInfo, not the task package's one.
			topVideoCourse = TaskHttp.getCourse(fragment.getActivity(), Long.parseLong(courseid));
			return null;
		}
		return HttpMain.getCourse(courseid);
	}

	@Override
	protected void onPostExecute(CourseInfo result) {
		super.onPostExecute(result);
		if (topVideo != null) {
			topVideo.getCourseInfo(topVideoCourse, contentType);
			return;
		}
		// weakAct is null when the video-strip constructor is used, so this check keeps that path
		// out.
		if(weakAct != null && weakAct.get() != null)
		{
			if(weakAct.get() instanceof ActivityCollect)
				((ActivityCollect)weakAct.get()).onCourseBack(result);
		}
	}
}
