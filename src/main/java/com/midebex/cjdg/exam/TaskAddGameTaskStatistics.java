/*
 * Submits an exam result string through Http_Exam.addGameTaskStatistics off the UI thread and
 * reports the outcome to Exam_Activity. On a non-null list it passes the list to act.getdata,
 * passes energy to UtileUse.changeEnergy and sets CjdgApplacation.isTaskNeedRefesh. On null it
 * shows a toast, and closes the activity only if needFinish is set.
 */
package com.midebex.cjdg.exam;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class TaskAddGameTaskStatistics extends
		AsyncTask<Object, Void, List<String>> {

	String obj;
	int energy;
	Exam_Activity act;
	String taskId;
	boolean needFinish;

	public TaskAddGameTaskStatistics(Exam_Activity act, String obj,
			String taskId, boolean needFinish, int energy) {
		this.act = act;
		this.obj = obj;
		this.taskId = taskId;
		this.needFinish = needFinish;
		this.energy = energy;
	}

	@Override
	protected List<String> doInBackground(Object... params) {
		return Http_Exam.addGameTaskStatistics(obj, act, taskId);
	}

	@Override
	protected void onPostExecute(List<String> result) {
		super.onPostExecute(result);
		// The loader stops whether the submission succeeded or failed.
		act.loading_view.stop();
		if (result != null) {
			act.getdata(result);
			UtileUse.changeEnergy(energy);
			CjdgApplacation.isTaskNeedRefesh = true;
		} else {
			ToastUtil.toast(act, "提交错误");
			if (needFinish) {
				act.finish();
			}

		}
	}
}
