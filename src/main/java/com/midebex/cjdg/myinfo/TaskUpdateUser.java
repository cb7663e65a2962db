package com.midebex.cjdg.myinfo;

import android.os.AsyncTask;

import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.task.HttpTask;
import com.midebex.cjdg.util.UtileUse;

public class TaskUpdateUser extends AsyncTask<Void, Void, Boolean> {
	ActivityMyInfoEdit act;
	UserInfoEdit info;
	String taskId;

	public TaskUpdateUser(ActivityMyInfoEdit act, UserInfoEdit info, String taskId) {
		this.act = act;
		this.info = info;
		this.taskId = taskId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// With a task id, the video call runs only if the update succeeded, and its result is returned.
		if (UtileUse.notEmpty(taskId)) {
			if (!HttpMyInfo.updateUser(info)) {
				return false;
			}
			return HttpTask.addGameTaskVideo(taskId);
		} else {
			return HttpMyInfo.updateUser(info);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onEditBack(result);
	}
}
