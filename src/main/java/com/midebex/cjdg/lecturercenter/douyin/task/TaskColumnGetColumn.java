/*
 * Loads the column list in the background and gives it to the fragment that started the task. The
 * owner is held only by weak reference, so the task does not keep it alive. onPostExecute delivers
 * the list only when the fragment still exists and is a FragmentDouyinMain or a
 * FragmentDepponCircleNew1. When the task starts from an activity, it still fetches, but nothing
 * receives the result.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.lecturercenter.douyin.InfoColumns;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentDouyinMain;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew1;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskColumnGetColumn extends BaseAsycTask<Void, Void, List<InfoColumns>> {
	WeakReference<BaseActivity> weakAct;
	WeakReference<BaseFragment> weakFra;

	public TaskColumnGetColumn(BaseActivity act) {
		super();
		this.weakAct = new WeakReference<BaseActivity>(act);
	}

	public TaskColumnGetColumn(BaseFragment fra) {
		super();
		this.weakFra = new WeakReference<BaseFragment>(fra);
	}

	@Override
	protected List<InfoColumns> doInBackground(Void... params) {
		return HttpDouyin.column_getColumn();
	}

	@Override
	protected void onPostExecute(List<InfoColumns> result) {
		super.onPostExecute(result);

		// weakFra is unset when the task was started from an activity
		if (weakFra == null)
			return;
		// Any other fragment type, or one already collected, gets no callback; the result,
		// including null, reaches only these two types.
		if (weakFra.get() != null && weakFra.get() instanceof FragmentDouyinMain) {
			((FragmentDouyinMain) weakFra.get()).onHeadListBack(result);
		} else if (weakFra.get() != null && weakFra.get() instanceof FragmentDepponCircleNew1) {
			((FragmentDepponCircleNew1) weakFra.get()).onHeadListBack(result);
		}
	}

}
