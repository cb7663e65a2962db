package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

/**
 * Sends a like of a shown entry (the Gson form of the entry) off the UI thread; the screen updates the like count
 * at once. Only PkShow1v1Fragment takes the result (submitLikeBack), which stops its loader.
 */
public class TaskSubmitShowLikeData extends BaseAsycTask<Void, Void, Boolean> {

	private final String json;
	private BaseFragment bf;

	public TaskSubmitShowLikeData(BaseActivity bc, String json) {
		this.json = json;
	}

	public TaskSubmitShowLikeData(BaseFragment bf, String json) {
		this.bf = bf;
		this.json = json;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.submitShowLikedata(json);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (bf instanceof PkShow1v1Fragment) {
			((PkShow1v1Fragment) bf).submitLikeBack(result);
		}
	}
}
