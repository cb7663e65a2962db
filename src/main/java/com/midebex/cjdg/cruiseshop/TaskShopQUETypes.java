/*
 * Fetches the shop QUE type list from HttpCruiseShop.getShopQUES.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskShopQUETypes extends BaseTask {

	@Override
	public Object getResult() {
		return HttpCruiseShop.getShopQUES();
	}

}
