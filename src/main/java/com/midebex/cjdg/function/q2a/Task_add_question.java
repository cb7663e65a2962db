/*
 * Sends the given question through HTTP_Q2A.addQuestion off the main thread, then hands the
 * Boolean result to the activity's onAddQuBack on the main thread.
 */
package com.midebex.cjdg.function.q2a;

import android.os.AsyncTask;

public class Task_add_question extends AsyncTask<Void, Void, Boolean> {
	
		Activity_ask_question act;
		Question question;
		
		public Task_add_question(Activity_ask_question act,Question question) {
			this.act = act;
			this.question = question;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			return HTTP_Q2A.addQuestion(act, question);
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			act.onAddQuBack(result);
		}

}
