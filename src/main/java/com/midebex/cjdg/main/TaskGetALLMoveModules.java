/*
 * Loads the full module list from HttpMain.getALLMoveModules and returns it to whichever of three
 * module screens started the task. The activity is held through a weak reference, and the list
 * goes to the onListBack of the first type that matches.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.deppon.ActivityMoreLimitDeppon;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetALLMoveModules extends BaseAsycTask<Void, Void, List<ModuleInfo>> {

	public TaskGetALLMoveModules(MyActivity activity) {
		weak = new WeakReference<MyActivity>(activity);
	}

	private WeakReference<MyActivity> weak;

	@Override
	protected List<ModuleInfo> doInBackground(Void... params) {
		return HttpMain.getALLMoveModules();
	}

	@Override
	protected void onPostExecute(List<ModuleInfo> result) {
		super.onPostExecute(result);
		// Types are checked in the order ActivityMoreLimit, ActivityMoreLimitAppV6,
		// ActivityMoreLimitDeppon; any other activity, or one already collected, ignores the
		// result.
		if (weak.get() != null && weak.get() instanceof ActivityMoreLimit) {
			((ActivityMoreLimit) weak.get()).onListBack(result);
		}else if (weak.get() != null && weak.get() instanceof ActivityMoreLimitAppV6) {
			((ActivityMoreLimitAppV6) weak.get()).onListBack(result);
		} else if (weak.get() != null && weak.get() instanceof ActivityMoreLimitDeppon) {
			((ActivityMoreLimitDeppon) weak.get()).onListBack(result);
		}
	}

}
