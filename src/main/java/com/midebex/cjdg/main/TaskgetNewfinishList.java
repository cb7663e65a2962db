/*
 * Runs one search of finished tasks off the main thread. When it finishes, it passes the list and
 * the clear flag back to the fragment that started it, unless that fragment has lost its activity.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

/**
 * Searches the user's finished tasks (status 2) for a text and hands the page to FragmentNewFinish.
 */
public class TaskgetNewfinishList extends BaseAsycTask<Void, Void, List<NewTaskInfo>> {
	private final FragmentNewFinish fragment;
	private final String key;
	private final int page;
	private final boolean needClear;

	public TaskgetNewfinishList(FragmentNewFinish fragment, String key, int page, boolean needClear) {
		this.fragment = fragment;
		this.key = key;
		this.page = page;
		this.needClear = needClear;
	}

	@Override
	protected List<NewTaskInfo> doInBackground(Void... voids) {
		// The page number is sent as text, so page 2 goes out as "2"; the key is passed unchanged.
		return HttpMain.findShowNewTaskList1(page + "", key, 0, 1, 0, "2", null, null);
	}

	@Override
	protected void onPostExecute(List<NewTaskInfo> result) {
		super.onPostExecute(result);
		// Skips the callback once the fragment is detached, so its views are not touched after it
		// leaves.
		if (fragment.getActivity() != null) {
			fragment.onTaskListBack(result, needClear);
		}
	}
}
