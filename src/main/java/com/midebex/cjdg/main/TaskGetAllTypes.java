/*
 * Fetches task categories for a given flag through HttpMain.category and hands the list to the
 * requesting fragment's initcagote method. Four fragment types can receive it: FragmentTaskList,
 * FragmentUnFinished, FragmentTaskFinish and FragmentNewTaskList. The fragment is held weakly.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.task.FragmentTaskFinish;
import com.midebex.cjdg.task.FragmentUnFinished;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetAllTypes extends BaseAsycTask<Void, Void, List<TaskAllSortInfo>> {

	public TaskGetAllTypes(BaseFragment activity, int flag) {
		weak = new WeakReference<BaseFragment>(activity);
		// flag is passed unchanged to HttpMain.category, and its meaning is decided by that call.
		this.flag = flag;
	}

	private int flag;

	private WeakReference<BaseFragment> weak;

	@Override
	protected List<TaskAllSortInfo> doInBackground(Void... params) {
		return HttpMain.category(flag);
	}

	@Override
	protected void onPostExecute(List<TaskAllSortInfo> result) {
		super.onPostExecute(result);
		if (weak.get() != null && weak.get() != null) {
			// Branches are tested in order; a fragment of any other type, or one already
			// collected, receives nothing.
			if (weak.get() != null && weak.get() instanceof FragmentTaskList) {
				((FragmentTaskList) weak.get()).initcagote(result);
			} else if (weak.get() != null && weak.get() instanceof FragmentUnFinished) {
				((FragmentUnFinished) weak.get()).initcagote(result);
			} else if (weak.get() != null && weak.get() instanceof FragmentTaskFinish) {
				((FragmentTaskFinish) weak.get()).initcagote(result);
			} else if (weak.get() != null && weak.get() instanceof FragmentNewTaskList) {
				((FragmentNewTaskList) weak.get()).initcagote(result);
			}
		}
	}

}
