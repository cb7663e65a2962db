package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.ModuleInfo;

import java.util.List;
import java.util.Map;

public class TaskHasModel extends BaseAppTask<Void, Void, Map<String, List<ModuleInfo>>>{

	@Override
	public Map<String, List<ModuleInfo>> getResult() {
		return HttpMain.hasModel();
	}
	
	
}
