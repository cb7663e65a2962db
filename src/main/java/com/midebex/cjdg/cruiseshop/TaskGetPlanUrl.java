/*
 * Typed task that fetches the plan URL from HttpCruiseShop, returning it as a CruiseShopPlanUrl.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.CruiseShopPlanUrl;

public class TaskGetPlanUrl extends BaseAppTask<Void, Void, CruiseShopPlanUrl> {

	@Override
	public CruiseShopPlanUrl getResult() {
		return HttpCruiseShop.getPlanUrl();
	}

}
