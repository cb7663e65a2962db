/*
 * Searches questions in the background, ten per page, and passes the list with needClear to the
 * activity's updateData on the main thread. execute takes the activity, the search text, an
 * Integer page and a Boolean, in that order.
 */
package com.midebex.cjdg.function.q2a;

import android.os.AsyncTask;

import java.util.List;

public class Task_searchQuestion extends AsyncTask<Object, Void, List<Question>> {
	
		Activity_function_q2a_search_question_list activity;
		boolean needClear;
		@Override
		protected List<Question> doInBackground(Object... params) {
			 activity = (Activity_function_q2a_search_question_list) params[0];
			 String conent = (String) params[1];
			 int page = (int) params[2];
			 needClear = (boolean) params[3];
			return HTTP_Q2A.searchQuestion(activity, conent,page+"",10+"");
		}
		@Override
		protected void onPostExecute(List<Question> result) {
			super.onPostExecute(result);
			activity.updateData(result,needClear);
		}

}
