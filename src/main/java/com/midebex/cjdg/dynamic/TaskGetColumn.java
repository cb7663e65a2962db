/*
 * Loads the column list for a module in the background through HttpDynamic.GetColumn and hands it
 * to onComnBack. The receiver is either an ActivityNewDymic or one of two fragment types. Owners
 * are held through weak references, and each constructor sets only one of the two.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoColumn;
import com.midebex.cjdg.main.deppon.FragmentHomePageDeppon61;
import com.midebex.cjdg.main.deppon.FragmentMainDymicDeppon;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetColumn extends BaseAsycTask<Void, Void, List<InfoColumn>> {

	private WeakReference<ActivityNewDymic> weakAct;
	private WeakReference<BaseFragment> weakFra;

	private String moduleId;

	public TaskGetColumn(ActivityNewDymic act, String moduleId) {
		super();
		weakAct = new WeakReference<ActivityNewDymic>(act);
		this.moduleId = moduleId;
	}

	public TaskGetColumn(BaseFragment act, String moduleId) {
		super();
		weakFra = new WeakReference<BaseFragment>(act);
		this.moduleId = moduleId;
	}

	@Override
	protected List<InfoColumn> doInBackground(Void... params) {
		return HttpDynamic.GetColumn(moduleId);
	}

	@Override
	protected void onPostExecute(List<InfoColumn> result) {
		super.onPostExecute(result);

		// weakAct is null when the fragment constructor was used. If the activity has been
		// collected, control falls to the fragment branch, where weakFra is null and nothing runs.
		if (weakAct != null && weakAct.get() != null) {
			weakAct.get().onComnBack(result);
		} else if (weakFra != null) {
			// A collected fragment makes get() return null, and instanceof is false for null, so
			// no callback runs.
			if (weakFra.get() instanceof FragmentMainDymicDeppon) {
				((FragmentMainDymicDeppon) weakFra.get()).onComnBack(result);
			} else if (weakFra.get() instanceof FragmentHomePageDeppon61) {
				((FragmentHomePageDeppon61) weakFra.get()).onComnBack(result);
			}
		}
	}
}
