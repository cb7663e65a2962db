/*
 * Returns through getResult the configuration entries that HttpMain.getAppConfigInfo gives for the
 * type string passed to the constructor.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.AllFieldDataObjBean;

import java.util.List;

public class TaskGetAppConfigs extends BaseAppTask<Void, Void, List<AllFieldDataObjBean>> {

	@Override
	public List<AllFieldDataObjBean> getResult() {
		return HttpMain.getAppConfigInfo(type);
	}
	private String type;
	public TaskGetAppConfigs(String type){
		this.type = type;
	}
}
