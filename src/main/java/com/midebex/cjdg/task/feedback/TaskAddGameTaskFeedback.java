/*
 * Uploads two feedback lists for a task in the background and reports the outcome to the
 * FeedbackVoiceActivity that was passed in. The energy amount is fixed by the caller at
 * construction.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

import java.util.List;

public class TaskAddGameTaskFeedback extends AsyncTask<Object, Void, Boolean> {

	FeedbackVoiceActivity act;
	List<FeedbackInfo> list, lsit_text;
	String taskId;
	String type;
	int energy;

	public TaskAddGameTaskFeedback(FeedbackVoiceActivity act, List<FeedbackInfo> list, List<FeedbackInfo> lsit_text,
			String taskId, String type, int energy) {

		this.act = act;
		this.list = list;
		this.lsit_text = lsit_text;
		this.taskId = taskId;
		this.type = type;
		this.energy = energy;
	}

	@Override
	protected Boolean doInBackground(Object... params) {

		return TaskHttp.addGameTaskFeedback(act, list, lsit_text, taskId, type);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The loading view is stopped on both outcomes, before the toast.
		act.loading_view.stop();
		// Success marks the task list for refresh in the application object, closes the activity,
		// applies the energy amount given to the constructor and increments the user's reward
		// count. Failure only shows a toast and leaves the activity open.
		if (result) {
			ToastUtil.toast(act, "提交成功");
			CjdgApplacation.isTaskNeedRefesh = true;

			act.finish();
			UtileUse.changeEnergy(energy);
			UserManager.reward_num++;
		} else {
			ToastUtil.toast(act, "提交失败");
		}
	}
}
