package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

/**
 * Requests a string from HttpJourey.teaching_list for the orgId and level fields off the UI
 * thread, with no completion callback.
 */
public class TaskTeachingList extends AsyncTask<Void, Void, String> {

	String orgId;
	String level;

	@Override
	protected String doInBackground(Void... params) {
		return HttpJourey.teaching_list(orgId, level);
	}

}
