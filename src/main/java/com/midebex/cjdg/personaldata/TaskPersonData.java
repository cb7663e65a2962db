/*
 * Runs the profile update and then the task report away from the UI thread, returning one boolean
 * to PersonalData_activity.onUpdateBack.
 */
package com.midebex.cjdg.personaldata;

import android.os.AsyncTask;

import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.TaskHttp;

public class TaskPersonData extends AsyncTask<Void, Void, Boolean> {
	PersonalData_activity act;
	UserInfoEdit info;
	String taskId;

	public TaskPersonData(PersonalData_activity act, UserInfoEdit info, String taskId) {
		this.act = act;
		this.info = info;
		this.taskId = taskId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String type = Http_Personal.Edit_Profile(act, info);
		// Only "102" leads to the task report; any server message is dropped and false returned.
		if ("102".equals(type)) {
			return TaskHttp.addGameTaskVideo(act, taskId, "");
		}
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onUpdateBack(result);

	}
}
