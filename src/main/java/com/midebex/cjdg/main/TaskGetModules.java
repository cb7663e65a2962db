package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.shopercenter.Fragment_shoper;

import java.util.List;

public class TaskGetModules extends AsyncTask<Void, Void, List<ModuleInfo>> {
	private int type;
	private BaseFragment fra;

	public TaskGetModules(BaseFragment fragment, int type) {
		fra = fragment;
		this.type = type;
	}

	@Override
	protected List<ModuleInfo> doInBackground(Void... voids) {
		return HttpMain.getMoveModules(type + "");
	}

	@Override
	protected void onPostExecute(List<ModuleInfo> result) {
		super.onPostExecute(result);
		if (fra instanceof FragmentMainJmw) {
			((FragmentMainJmw) fra).onModelBack(result);
		} else if (fra instanceof FragmentHomePage) {
			((FragmentHomePage) fra).onModelBack(result);
		} else if (fra instanceof Fragment_shoper) {
			((Fragment_shoper) fra).updateView(result);
		}
	}
}
