/*
 * Loads a list of TreasuryInfo through HttpCollege.getBarrierList in the background and returns it
 * on the main thread to ActivityEmigratedList via onResultBact.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.info.TreasuryInfo;

import java.util.List;

public class TaskGetBarrierList extends AsyncTask<Void, Void, List<TreasuryInfo>> {
	
	ActivityEmigratedList act;
	
	public TaskGetBarrierList(ActivityEmigratedList act) {
		super();
		this.act = act;
	}

	@Override
	protected List<TreasuryInfo> doInBackground(Void... params) {

		return HttpCollege.getBarrierList();
	}

	@Override
	protected void onPostExecute(List<TreasuryInfo> result) {
		super.onPostExecute(result);
		
		// The list is passed on exactly as the request returned it.
		act.onResultBact(result);
	}
}
