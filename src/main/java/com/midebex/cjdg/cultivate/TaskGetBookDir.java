/*
 * Loads the chapter directory of one book on a worker thread and passes the ElementInfo list,
 * which is null if the request failed, to Activity_Treasury_List.onResultBack on the UI thread.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import java.util.List;
import com.midebex.cjdg.info.ElementInfo;

public class TaskGetBookDir extends AsyncTask<Void, Void, List<ElementInfo>> {

	Activity_Treasury_List act;
	String book_id;

	public TaskGetBookDir(Activity_Treasury_List act, String book_id) {
		this.act = act;
		this.book_id = book_id;
	}

	@Override
	protected List<ElementInfo> doInBackground(Void... params) {
		return Http_Cultivate.getBookDir(act, book_id);
	}

	@Override
	protected void onPostExecute(List<ElementInfo> result) {
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
