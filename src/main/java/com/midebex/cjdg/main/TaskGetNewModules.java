package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.main.deppon.FragmentHomePageDeppon61;
import com.midebex.cjdg.main.deppon.FragmentHomePageDepponNew;

import java.util.List;

public class TaskGetNewModules extends
		BaseAsycTask<Void, Void, List<ModuleInfo>> {
	private int type;
	private BaseFragment fra;

	public TaskGetNewModules(BaseFragment fragment, int type) {
		fra = fragment;
		this.type = type;
	}

	@Override
	protected List<ModuleInfo> doInBackground(Void... voids) {
		return HttpMain.getNewMoveModules(type + "");
	}

	@Override
	protected void onPostExecute(List<ModuleInfo> result) {
		super.onPostExecute(result);

		if (fra instanceof FragmentMainJmw) {
			((FragmentMainJmw) fra).onModelBack(result);
		} else if (fra instanceof FragmentHomePage) {
			((FragmentHomePage) fra).onModelBack(result);
		} else if (fra instanceof FragmentHomePageDepponNew) {
			((FragmentHomePageDepponNew) fra).onModelBack(result);
		} else if (fra instanceof FragmentHomePageDeppon61) {
			((FragmentHomePageDeppon61) fra).onModelBack(result);
		}

	}
}
