/*
 * Fetches the flattened book and barrier rows off the UI thread and delivers them, or null on
 * failure, to Activity_Emigrated_List.onResultBact once the request completes.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import java.util.List;
import com.midebex.cjdg.info.TreasuryInfo;

public class TaskGetBarrierList extends AsyncTask<Void, Void, List<TreasuryInfo>> {

	Activity_Emigrated_List act; 

	public TaskGetBarrierList(Activity_Emigrated_List act) {
		this.act = act;
	}

	@Override
	protected List<TreasuryInfo> doInBackground(Void... params) {
		return Http_Cultivate.getBarrierList(act);
	}

	@Override
	protected void onPostExecute(List<TreasuryInfo> result) {
		super.onPostExecute(result);
		act.onResultBact(result);
	}
}
