/*
 * A BaseTask whose result is the shop list, requested with no path argument.
 */
package com.midebex.cjdg.display;

import com.midebex.cjdg.BaseTask;

public class TaskShopList extends BaseTask {

	@Override
	public Object getResult() {
		return HttpDisplay.getShopList();
	}

}
