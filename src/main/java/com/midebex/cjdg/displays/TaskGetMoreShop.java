/*
 * Fetches more shops for a task: getResult returns HttpDisplays.getShopFeedbackByTask for the
 * search request, which must be set through setDisplayrequest first.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;

public class TaskGetMoreShop extends BaseTask {
	


	DisplaysSearchListRequestEntity displayrequest;
	public void setDisplayrequest(DisplaysSearchListRequestEntity displayrequest) {
		this.displayrequest = displayrequest;
	}


	@Override
	public Object getResult() {
		return HttpDisplays.getShopFeedbackByTask(displayrequest);
	}
	
}
