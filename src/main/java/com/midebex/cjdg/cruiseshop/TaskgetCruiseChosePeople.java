/*
 * Loads chosen-people data for a request entity in the background, then passes the result and the
 * refresh flag to the activity on the UI thread.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.CruiseRequestEntity;

class TaskgetCruiseChosePeople extends BaseAsycTask<Void, Void, Object> {
	private CruiseRequestEntity entity;
	private ActivityCruiseChosePeople ac;
	private boolean isRefresh;

	public TaskgetCruiseChosePeople(ActivityCruiseChosePeople ac, CruiseRequestEntity entity, boolean isRefresh) {
		this.entity = entity;
		this.ac = ac;
		this.isRefresh = isRefresh;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return HttpCruiseShop.getCruiseChosePeople(entity);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The refresh flag given at construction travels back unchanged with the result.
		ac.onResultReturn(result, isRefresh);
	}
}
