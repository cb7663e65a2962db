/*
 * Fetches one page of questions for a tag through HttpQa.getQuestionByTagId and hands the list,
 * together with needClear, to a FragmentQaList.
 */
package com.midebex.cjdg.qa;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoQustion;

import java.util.List;

public class TaskGetQuestionByTagId extends AsyncTask<Void, Void, List<InfoQustion>> {
    String tagId;
    String page;
    String rows;
    FragmentQaList fra;
    boolean needClear;

    public TaskGetQuestionByTagId(String tagId, String page, String rows, FragmentQaList fra, boolean needClear) {
        this.tagId = tagId;
        this.page = page;
        this.rows = rows;
        this.fra = fra;
        this.needClear = needClear;
    }

    @Override
    protected List<InfoQustion> doInBackground(Void... params) {
        return HttpQa.getQuestionByTagId(tagId, page, rows);
    }

    @Override
    protected void onPostExecute(List<InfoQustion> result) {
        super.onPostExecute(result);
        // fra is held strongly and used without a null check, so the constructor must be given a
        // non-null fragment.
        fra.onListBack(result, needClear);
    }
}
