/*
 * Fetches shop history from HttpCruiseShop, always passing the fixed value 100.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskHistoryShop extends BaseTask {

	@Override
	public Object getResult() {
		return HttpCruiseShop.getHistoryShop(100);
	}

}
