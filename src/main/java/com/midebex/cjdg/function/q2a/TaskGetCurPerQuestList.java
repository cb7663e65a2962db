/*
 * Fetches a page of ten questions in the background and passes it, with needClear, to the
 * fragment's updataView on the main thread. execute takes the fragment, a String page and a
 * Boolean, in that order.
 */
package com.midebex.cjdg.function.q2a;

import android.os.AsyncTask;

import java.util.List;

public class TaskGetCurPerQuestList extends AsyncTask<Object, Void, List<Question>> {
	
	Fragment_function_q2a_message frament;
	String page;
	boolean needClear;

	@Override
	protected List<Question> doInBackground(Object... params) {
		frament = (Fragment_function_q2a_message) params[0];
		page = (String) params[1];
		needClear = (boolean) params[2];
		return HTTP_Q2A.getCurPerQuestList(frament.getActivity(), page, 10 + "");
	}
	
	
	@Override
	protected void onPostExecute(List<Question> result) {
		super.onPostExecute(result);
		frament.updataView(result,needClear);
	}
}
