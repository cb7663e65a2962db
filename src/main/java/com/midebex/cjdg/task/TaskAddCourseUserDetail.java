/*
 * Submits completion of a course video for a task in the background via TaskHttp.addGameTaskVideo,
 * then updates the calling screen on the main thread. It stops the loader of whichever known
 * activity started it, and on success shows a toast, flags the course list for refresh, raises the
 * reward counter, applies the energy change and closes the activity.
 */
package com.midebex.cjdg.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;

public class TaskAddCourseUserDetail extends AsyncTask<Object, Void, Boolean> {

	Activity act;
	String taskId, detailId;
	int energy;

	public TaskAddCourseUserDetail(Activity act, String taskId, String detailId, int energy) {
		this.act = act;
		this.taskId = taskId;
		this.detailId = detailId;
		this.energy = energy;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return TaskHttp.addGameTaskVideo(act, taskId, detailId);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Callers that are neither VideoTaskActivity nor ActivityCourseArticle keep their loader
		// running.
		if (act instanceof VideoTaskActivity) {
			((VideoTaskActivity) act).loading_view.stop();
		} else if (act instanceof ActivityCourseArticle) {
			((ActivityCourseArticle) act).loading_view.stop();
		}
		if (result) {
			ToastUtil.toast(act, "提交成功");
			// Sets the course refresh flag, not the task flag that the share submission sets.
			CjdgApplacation.isCourseNeedRefesh = true;
			UserManager.reward_num++;
			UtileUse.changeEnergy(energy);
			act.finish();
		} else {
			ToastUtil.toast(act, "提交失败");
		}
	}

}
