/*
 * Requests the book list in the background and hands the result, which is null on failure, to
 * Activity_Book_List.onResultBack on the UI thread.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import java.util.List;
import com.midebex.cjdg.info.BookInfo;

public class TaskGetBookList extends AsyncTask<Void, Void, List<BookInfo>> {

	Activity_Book_List act;

	public TaskGetBookList(Activity_Book_List act) {
		this.act = act;
	}

	@Override
	protected List<BookInfo> doInBackground(Void... params) {
		return Http_Cultivate.getBookList(act);
	}

	@Override
	protected void onPostExecute(List<BookInfo> result) {
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
