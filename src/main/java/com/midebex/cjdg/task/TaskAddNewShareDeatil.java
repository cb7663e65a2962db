/*
 * Sends a filled share form in the background through TaskHttp.addNewShareDeatil, then on the main
 * thread stops the ActivityTaskShare loader. On success it closes the activity, shows a toast,
 * applies the energy change, flags the task list for refresh and raises the reward counter; on
 * failure it only shows a toast.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class TaskAddNewShareDeatil extends AsyncTask<Object, Void, Boolean> {

	ActivityTaskShare act;
	List<MainTaskInfo> list;
	String gameTaskId, mainTaskId;
	int type;
	int energy;

	public TaskAddNewShareDeatil(ActivityTaskShare act, List<MainTaskInfo> list, String gameTaskId, String mainTaskId,
			int type, int energy) {
		this.act = act;
		this.list = list;
		this.gameTaskId = gameTaskId;
		this.mainTaskId = mainTaskId;
		this.type = type;
		this.energy = energy;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return TaskHttp.addNewShareDeatil(act, list, gameTaskId, mainTaskId, type);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.loading_view.stop();
		if (result) {
			act.finish();
			ToastUtil.toast(act, "提交成功");
			UtileUse.changeEnergy(energy);
			// Marks the task list, rather than the course list, for refresh.
			CjdgApplacation.isTaskNeedRefesh = true;
			UserManager.reward_num++;
		} else {
			ToastUtil.toast(act, "提交失败");
		}
	}

}
