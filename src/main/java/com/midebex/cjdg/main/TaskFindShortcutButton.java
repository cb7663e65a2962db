/*
 * Calls HttpMain.findShortcutButton as the task's work, with no value returned, and then tells the
 * launching screen through onComIconBack that its shortcut icons can be refreshed.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;

import java.lang.ref.WeakReference;

public class TaskFindShortcutButton extends BaseAsycTask<String, Void, Void> {

	public TaskFindShortcutButton(MyActivity activity) {
		// The activity is held weakly, so a pending task does not keep a closed screen in memory.
		weak = new WeakReference<MyActivity>(activity);
	}

	private WeakReference<MyActivity> weak;

	@Override
	protected Void doInBackground(String... params) {
		HttpMain.findShortcutButton();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Only MainActivity and MainActivityDeppon receive the callback; any other activity, or
		// one already collected, gets nothing.
		if (weak.get() != null && weak.get() instanceof MainActivity) {
			((MainActivity) weak.get()).onComIconBack();
		} else if (weak.get() != null
				&& weak.get() instanceof MainActivityDeppon) {
			((MainActivityDeppon) weak.get()).onComIconBack();
		}
	}

}
