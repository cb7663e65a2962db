/*
 * Loads the tag list in the background and returns it to the fragment passed as the first
 * execute() argument.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.function.q2a.Fragment_function_select_tag;
import com.midebex.cjdg.function.q2a.HTTP_Q2A;
import com.midebex.cjdg.function.q2a.Question;

import java.util.List;

public class Task_tagList extends AsyncTask<Object, Void, List<Question.Tag>> {
	Fragment_function_select_tag frg;

	@Override
	protected List<Question.Tag> doInBackground(Object... params) {
		// The fragment is kept in a field because onPostExecute runs on the UI thread and needs it
		// to deliver the list.
		frg = (Fragment_function_select_tag) params[0];
		return HTTP_Q2A.getTagList(frg.getActivity());
	}

	@Override
	protected void onPostExecute(List<Question.Tag> result) {
		super.onPostExecute(result);
		frg.onTagBack(result);
	}
}
