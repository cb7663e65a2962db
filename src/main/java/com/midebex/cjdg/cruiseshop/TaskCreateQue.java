/*
 * Creates a QUE record from the CruiseShopCreateQEInfo set beforehand; getResult passes that
 * field, null if never set, to HttpCruiseShop.createQUE.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.CruiseShopCreateQEInfo;

public class TaskCreateQue extends BaseTask {

	private CruiseShopCreateQEInfo cruiseShopCreateQEInfo;

	public void setCruiseShopCreateQEInfo(CruiseShopCreateQEInfo cruiseShopCreateQEInfo) {
		this.cruiseShopCreateQEInfo = cruiseShopCreateQEInfo;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.createQUE(cruiseShopCreateQEInfo);
	}

}
