package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.college.ActivityCollege;
import com.midebex.cjdg.college.FragmentCollege;
import com.midebex.cjdg.dynamic.FragmentDynamic;
import com.midebex.cjdg.main.deppon.FragmentDynamicDeppon;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TaskGetModeUnReadMessage extends
		BaseAsycTask<Void, Void, Map<String, Object>> {

	WeakReference<BaseFragment> weakFra;
	WeakReference<BaseActivity> weakAct;
	String moduleId;

	public TaskGetModeUnReadMessage(BaseFragment fragment) {
		weakFra = new WeakReference<BaseFragment>(fragment);
	}

	public TaskGetModeUnReadMessage(BaseActivity activity) {
		weakAct = new WeakReference<BaseActivity>(activity);
	}

	public TaskGetModeUnReadMessage(BaseFragment fragment, String moduleId) {
		weakFra = new WeakReference<BaseFragment>(fragment);
		this.moduleId = moduleId;
	}

	public TaskGetModeUnReadMessage(BaseActivity activity, String moduleId) {
		this.moduleId = moduleId;
		weakAct = new WeakReference<BaseActivity>(activity);
	}

	@Override
	protected Map<String, Object> doInBackground(Void... voids) {
		return HttpMain.getModeUnReadMessage(moduleId == null ? "" : moduleId);
	}

	protected void onPostExecute(Map<String, Object> result) {

		if (weakFra != null && weakFra.get() != null) {
			if (weakFra.get() instanceof FragmentDynamic) {
				((FragmentDynamic) weakFra.get()).getSingleModuleUnReadNum(result);
			} else if (weakFra.get() instanceof FragmentActivitys) {
				((FragmentActivitys) weakFra.get()).getSingleModuleUnReadNum(result);
			} else if (weakFra.get() instanceof FragmentNewActive) {
				((FragmentNewActive) weakFra.get()).getSingleModuleUnReadNum(result);
			} else if (weakFra.get() instanceof FragmentActive) {
				((FragmentActive) weakFra.get()).getSingleModuleUnReadNum(result);
			} else if (weakFra.get() instanceof FragmentHomePage) {
				((FragmentHomePage) weakFra.get()).getAllModuleUnReadNum(result);
			} else if (weakFra.get() instanceof FragmentCollege) {
				((FragmentCollege) weakFra.get()).getSingleModuleUnReadNum(result);
			} else if (weakFra.get() instanceof FragmentDynamicDeppon) {
				((FragmentDynamicDeppon) weakFra.get()).getSingleModuleUnReadNum(result);
			}

		} else if (weakAct != null && weakAct.get() != null) {
			if (weakAct.get() instanceof ActivityCollege) {
				((ActivityCollege) weakAct.get()).getSingleModuleUnReadNum(result);
			} else if (weakAct.get() instanceof ActivityMoreLimit) {
				((ActivityMoreLimit) weakAct.get()).getAllModuleUnReadNum(result);
			}else if(weakAct.get() instanceof ActivityMoreLimitAppV6){
				((ActivityMoreLimitAppV6)weakAct.get()).getAllModuleUnReadNum(result);
			}

		}

	}

}
