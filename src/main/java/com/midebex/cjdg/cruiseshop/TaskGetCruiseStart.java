/*
 * Returns HttpCruiseShop's answer to whether cruising has started.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskGetCruiseStart extends BaseTask {

	@Override
	public Object getResult() {
		return HttpCruiseShop.isCruiseStart();
	}

}
