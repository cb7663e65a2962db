/*
 * Loads columns for an activity id through HTTP_Dgs.GetColumn and delivers them to
 * FragmentActArticles.getColumn, the same callback Task_exp uses.
 */
package com.midebex.cjdg.opensthestory;

import android.os.AsyncTask;

import java.util.List;

public class Task_getColumn extends AsyncTask<Object, Void, List<Column>> {
	FragmentActArticles act;
	int act_id;

	@Override
	protected List<Column> doInBackground(Object... params) {
		// Expects params (FragmentActArticles, Integer); other types fail with ClassCastException.
		act = (FragmentActArticles) params[0];
		act_id = (Integer) params[1];
		return HTTP_Dgs.GetColumn(act,act_id);
	}

	@Override
	protected void onPostExecute(List<Column> result) {
		super.onPostExecute(result);
		act.getColumn(result);
	}

}
