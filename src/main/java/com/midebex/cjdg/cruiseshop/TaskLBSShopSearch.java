/*
 * Searches shops by location, one page at a time: getResult passes the page number and
 * LocationInfo set beforehand to HttpCruiseShop.getLBSshoplist.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.LocationInfo;

public class TaskLBSShopSearch extends BaseTask {

	private int page;
	private LocationInfo locationInfo;

	public void setPage(int page) {
		this.page = page;
	}

	public void setLocationInfo(LocationInfo locationInfo) {
		this.locationInfo = locationInfo;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getLBSshoplist(page, locationInfo);
	}

}
