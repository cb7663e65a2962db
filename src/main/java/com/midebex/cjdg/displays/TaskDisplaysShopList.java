/*
 * Fetches a shop list for a search: getResult returns HttpDisplays.getFeedbackshopList for the
 * search request, which must be set through setSearchRequest first.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;

public class TaskDisplaysShopList extends BaseTask {
	
	private DisplaysSearchListRequestEntity searchRequest;
	
	public void setSearchRequest(DisplaysSearchListRequestEntity searchRequest) {
		this.searchRequest = searchRequest;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.getFeedbackshopList(searchRequest);
	}
	
}
