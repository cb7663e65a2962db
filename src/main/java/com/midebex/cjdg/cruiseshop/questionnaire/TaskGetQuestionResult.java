/*
 * Runs HttpQuestionAbout.getQuestionBeenInvoid on a background thread, then passes the list (null
 * when the request or parsing failed) and the needClear flag to FragmentQuestionInvolved.onresult
 * on the main thread.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskGetQuestionResult extends AsyncTask<Void, Void, List<QuestionInvoidInfo>> {

    private BaseFragment bf;
    private boolean needClear;

    public TaskGetQuestionResult(BaseFragment bf, boolean needClear) {
        this.bf = bf;
        this.needClear = needClear;
    }

    @Override
    protected List<QuestionInvoidInfo> doInBackground(Void... params) {
        return HttpQuestionAbout.getQuestionBeenInvoid();
    }

    @Override
    protected void onPostExecute(List<QuestionInvoidInfo> result) {
        super.onPostExecute(result);
        // A task built with any other fragment type finishes without delivering its result.
        if (bf instanceof FragmentQuestionInvolved) {
            ((FragmentQuestionInvolved) bf).onresult(result, needClear);
        }
    }

}
