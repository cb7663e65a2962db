/*
 * Loads one page of the user's collected items, filtered by title, on a background thread. On the
 * UI thread it returns the list to ActivityCollect. The activity is held weakly.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.info.CollectInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskGetCollect extends AsyncTask<Void, Void, List<CollectInfo>> {

	public TaskGetCollect(ActivityCollect act, String page, String rows,
			String title, boolean needClear) {
		this.page = page;
		this.rows = rows;
		this.title = title;
		weak = new WeakReference<ActivityCollect>(act);
		// needClear is not used by the request; it is returned unchanged with the list to
		// onListBack.
		this.needClear = needClear;
	}

	String page;
	String rows;
	String title;

	WeakReference<ActivityCollect> weak;
	boolean needClear;

	@Override
	protected List<CollectInfo> doInBackground(Void... params) {
		return HttpMain.getCollect(page, rows, title);
	}

	@Override
	protected void onPostExecute(List<CollectInfo> result) {
		super.onPostExecute(result);
		if (weak.get() != null) {
			weak.get().onListBack(result, needClear);
		}
	}

}
