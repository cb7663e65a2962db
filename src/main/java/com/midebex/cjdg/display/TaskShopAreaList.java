/*
 * A BaseTask whose result is the shop area list from HttpDisplay.
 */
package com.midebex.cjdg.display;

import com.midebex.cjdg.BaseTask;

public class TaskShopAreaList extends BaseTask {

	@Override
	public Object getResult() {
		return HttpDisplay.getShopAreaList();
	}

}
