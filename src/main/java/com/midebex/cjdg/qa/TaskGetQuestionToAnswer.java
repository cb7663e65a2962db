/*
 * Fetches one page of questions through HttpQa.getQuestionToAnswer, sending page and rows as
 * strings.
 */
package com.midebex.cjdg.qa;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoQustion;

import java.util.List;

public class TaskGetQuestionToAnswer extends AsyncTask<Void, Void, List<InfoQustion>> {


    String page;
    String rows;
    FragmentQaList fra;
    boolean needClear;

    public TaskGetQuestionToAnswer(String page, String rows, FragmentQaList fra, boolean needClear) {
        this.page = page;
        this.rows = rows;
        this.fra = fra;
        this.needClear = needClear;
    }

    @Override
    protected List<InfoQustion> doInBackground(Void... params) {
        return HttpQa.getQuestionToAnswer(page, rows);
    }

    @Override
    protected void onPostExecute(List<InfoQustion> result) {
        super.onPostExecute(result);
        // fra is held strongly and called without a null check, so the constructor must be given a
        // non-null FragmentQaList.
        fra.onListBack(result, needClear);
    }
}
