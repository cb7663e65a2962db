/*
 * Submits a task's filled-in feedback detail in the background. Then, on the main thread, it stops
 * the screen's loading view and reports the result with a toast.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.TaskInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

public class TaskAddGameTaskFeedDetail extends AsyncTask<Object, Void, Boolean> {

	FeedbackShowActivity act;
	TaskInfo taskInfo;
	FeedbackShowInfo info;

	public TaskAddGameTaskFeedDetail(FeedbackShowActivity act, FeedbackShowInfo info, TaskInfo taskInfo) {

		this.act = act;
		this.info = info;
		this.taskInfo = taskInfo;
	}

	@Override
	protected Boolean doInBackground(Object... params) {

		return TaskHttp.addGameTaskFeedDetail(act, info, taskInfo.getTaskId() + "");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.loading_view.stop();
		// On success it flags the app-wide task list for refresh, applies the task's energy cost
		// through UtileUse.changeEnergy and closes the screen. On failure only a toast is shown
		// and the screen stays open.
		if (result) {
			ToastUtil.toast(act, "提交成功");
			CjdgApplacation.isTaskNeedRefesh = true;
			UtileUse.changeEnergy(taskInfo.getExpendEnergy());
			act.finish();
		} else {
			ToastUtil.toast(act, "提交失败");
		}
	}
}
