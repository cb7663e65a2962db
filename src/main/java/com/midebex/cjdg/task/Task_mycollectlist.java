/*
 * Loads a page of the user's collected courses in the background with a fixed size of "10". Params
 * are the activity, a String page, a Boolean needClear and a String name filter. The list goes
 * back to getCourseInfoList.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import java.util.List;

public class Task_mycollectlist extends AsyncTask<Object, Void, List<CourseInfo>> {

	MyCoures_activity act;
	boolean needClear;
	
	@Override
	protected List<CourseInfo> doInBackground(Object... params) {
		act=(MyCoures_activity) params[0];
		String page = (String) params[1];
		needClear=(Boolean) params[2];
		 String CourseName=(String) params[3];
		 return TaskHttp.getMyCourseList(act, page, String.valueOf(10),CourseName);
	}
	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		 super.onPostExecute(result);
		 act.getCourseInfoList(result,needClear);
	}

}
