package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.ModuleInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetModulesMy extends
		BaseAsycTask<Void, Void, List<ModuleInfo>> {
	private WeakReference<BaseFragment> weakFra;

	public TaskGetModulesMy(BaseFragment fragment) {
		weakFra = new WeakReference<BaseFragment>(fragment);
	}

	@Override
	protected List<ModuleInfo> doInBackground(Void... voids) {
		return HttpMain.getMoveModules("2");
	}

	@Override
	protected void onPostExecute(List<ModuleInfo> result) {
		super.onPostExecute(result);
		if(weakFra != null && weakFra.get() != null){
			if (weakFra.get() instanceof FragmentMy) {
				((FragmentMy) weakFra.get()).onModelBack(result);
			}else if(weakFra.get() instanceof FragmentNewMy){
				((FragmentNewMy) weakFra.get()).onModelBack(result);
			}else if (weakFra.get() instanceof FragmentNewV6Mine) {
				((FragmentNewV6Mine) weakFra.get()).onModelBack(result);
			}else if(weakFra.get() instanceof FragmentDepponNewV6Mine){
				((FragmentDepponNewV6Mine) weakFra.get()).onModelBack(result);
			}
		}
	}
}
