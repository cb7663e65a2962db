/*
 * Loads the new-column list for an activity id and passes it to FragmentActArticles.getColumn.
 */
package com.midebex.cjdg.opensthestory;

import android.os.AsyncTask;

import java.util.List;

public class Task_exp extends AsyncTask<Object,Void, List<Column>>{
	int act_id;
	FragmentActArticles act;
	
	
	@Override
	protected List<Column> doInBackground(Object... params) {
		// params must be (FragmentActArticles, Integer activity id); the fragment is kept here for
		// the callback.
		act = (FragmentActArticles) params[0];
		act_id=(Integer) params[1];
		return HTTP_Dgs.getNewColumnLists(act, act_id);
	}
	
	
	@Override
	protected void onPostExecute(List<Column> result) {
		super.onPostExecute(result);
		act.getColumn(result);
	}
}
