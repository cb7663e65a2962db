/*
 * Supplies the app's configuration entries, fetched from HttpMain.getAppConfigInfo with no
 * arguments, as the task's result through getResult.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.AllFieldDataObjBean;

import java.util.List;

public class TaskGetAppConfig extends BaseAppTask<Object, Integer, List<AllFieldDataObjBean>> {

	@Override
	public List<AllFieldDataObjBean> getResult() {
		return HttpMain.getAppConfigInfo();
	}
	

	

}
