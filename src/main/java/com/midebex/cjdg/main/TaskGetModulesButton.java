package com.midebex.cjdg.main;

import android.app.Activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew;
import com.midebex.cjdg.main.deppon.FragmentDepponCircleNew1;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetModulesButton extends
		BaseAsycTask<String, Void, List<ModuleInfo>> {
	private WeakReference<Activity> weakAct;
	private WeakReference<BaseFragment> weakFra;
	public TaskGetModulesButton(Activity activity) {
		weakAct = new WeakReference<Activity>(activity);
	}
	public TaskGetModulesButton(BaseFragment fragment) {
		weakFra = new WeakReference<BaseFragment>(fragment);
	}

	@Override
	protected List<ModuleInfo> doInBackground(String... params) {
		return HttpMain.getModulesButton();
	}

	@Override
	protected void onPostExecute(List<ModuleInfo> result) {
		super.onPostExecute(result);
		if (weakAct != null && weakAct.get() != null && weakAct.get() instanceof MainActivity) {
			((MainActivity) weakAct.get()).onShortcutBack(result);
		}else if(weakFra != null && weakFra.get() != null && weakFra.get() instanceof FragmentDepponCircleNew){
			((FragmentDepponCircleNew) weakFra.get()).onShortcutBack(result);
		}else if(weakFra != null && weakFra.get() != null && weakFra.get() instanceof FragmentDepponCircleNew1){
			((FragmentDepponCircleNew1) weakFra.get()).onShortcutBack(result);
		}

	}

}
