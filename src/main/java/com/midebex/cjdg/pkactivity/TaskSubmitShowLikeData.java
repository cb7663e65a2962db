package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

/**
 * Sends a like of a shown entry (the Gson form of the entry) off the UI thread; the result is not used:
 * the screen updates the like count at once.
 */
public class TaskSubmitShowLikeData extends BaseAsycTask<Void, Void, Boolean> {

	private final String json;

	public TaskSubmitShowLikeData(BaseActivity bc, String json) {
		this.json = json;
	}

	public TaskSubmitShowLikeData(BaseFragment bf, String json) {
		this.json = json;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.submitShowLikedata(json);
	}
}
