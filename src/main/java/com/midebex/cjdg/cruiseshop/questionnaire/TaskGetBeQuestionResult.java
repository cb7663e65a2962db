/*
 * Runs HttpQuestionAbout.getQuestionBeInvoid on a background thread and hands the list, which is
 * null on failure, together with needClear to FragmentQuestionNotInvolve.onresult on the main
 * thread.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;

import java.util.List;

class TaskGetBeQuestionResult extends AsyncTask<Void, Void, List<QuestionInvoidInfo>> {

	private BaseFragment bf;
	private boolean needClear;

	public TaskGetBeQuestionResult(BaseFragment bf, boolean needClear) {
		this.bf = bf;
		this.needClear = needClear;
	}

	@Override
	protected List<QuestionInvoidInfo> doInBackground(Void... params) {
		return HttpQuestionAbout.getQuestionBeInvoid();
	}

	@Override
	protected void onPostExecute(List<QuestionInvoidInfo> result) {
		super.onPostExecute(result);
		// Results for any other fragment type are dropped without a callback.
		if (bf instanceof FragmentQuestionNotInvolve) {
			((FragmentQuestionNotInvolve) bf).onresult(result, needClear);
		}
	}
}
