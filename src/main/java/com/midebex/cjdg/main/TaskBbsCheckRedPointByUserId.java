/*
 * Fetches red-point info for the current user in the background and hands the result to the screen
 * that started the task. Each constructor stores either an Activity or a BaseFragment, and only
 * through a WeakReference, so a pending request does not keep a closed screen alive. If the screen
 * has been collected by then, the result is dropped.
 */
package com.midebex.cjdg.main;

import android.app.Activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.RedPointInfo;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;

import java.lang.ref.WeakReference;

public class TaskBbsCheckRedPointByUserId extends BaseAsycTask<Void, Void, RedPointInfo> {

	private WeakReference<Activity> weakAct;
	private WeakReference<BaseFragment> weakFra;

	public TaskBbsCheckRedPointByUserId(Activity act) {
		this.weakAct = new WeakReference<>(act);
	}

	public TaskBbsCheckRedPointByUserId(BaseFragment fra) {
		this.weakFra = new WeakReference<>(fra);
	}

	@Override
	protected RedPointInfo doInBackground(Void... voids) {
		return HttpMain.bbsCheckRedPointByUserId();
	}

	@Override
	protected void onPostExecute(RedPointInfo redPointInfo) {
		super.onPostExecute(redPointInfo);
		// Only the four listed activity types receive the result; any other Activity gets nothing.
		if (weakAct != null && weakAct.get() != null) {
			if (weakAct.get() instanceof MainActivity) {
				((MainActivity) weakAct.get()).onRedPointback(redPointInfo);
			} else if (weakAct.get() instanceof MainActivityDeppon) {
				((MainActivityDeppon) weakAct.get()).onRedPointback(redPointInfo);
			} else if (weakAct.get() instanceof ActivityMoreLimit) {
				((ActivityMoreLimit) weakAct.get()).onRedPointback(redPointInfo);
			} else if (weakAct.get() instanceof ActivityMoreLimitAppV6) {
				((ActivityMoreLimitAppV6) weakAct.get()).onRedPointback(redPointInfo);
			}
		} else {
			// Reached only when no live Activity is held; among fragments, only FragmentMainJmw
			// receives the result.
			if (weakFra != null && weakFra.get() != null) {
				if (weakFra.get() instanceof FragmentMainJmw) {
					((FragmentMainJmw) weakFra.get()).onRedPointback(redPointInfo);
				}
			}
		}
	}
}
