/*
 * Posts a ranking deletion built from the JSON string off the main thread, then passes the Boolean
 * outcome to the PkFragment given to the constructor.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskDeleteRanking extends BaseAsycTask<Void, Void, Boolean> {

	private String			json;
	private BaseFragment	bf;

	public TaskDeleteRanking(String json, BaseFragment bf) {
		this.json = json;
		this.bf = bf;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.deleteRanking(json);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		((PkFragment) bf).deleteRanking(result);
	}

}
