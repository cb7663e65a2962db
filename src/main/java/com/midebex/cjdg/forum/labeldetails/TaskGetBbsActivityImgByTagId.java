/*
 * Fetches one page of image URLs for a tag off the main thread. It then hands the list to the
 * fragment on the main thread, along with the needClear flag given at construction, so the
 * fragment can replace its list or extend it.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.AsyncTask;

import com.midebex.cjdg.forum.HttpForum;

import java.util.List;

public class TaskGetBbsActivityImgByTagId extends AsyncTask<Void, Void, List<String>> {

    String tagId;
    String page;
    String rows;

    boolean needClear;

    FragmentLableImg fra;

    public TaskGetBbsActivityImgByTagId(FragmentLableImg fra, String tagId, String page, String rows, boolean needClear) {
        super();
        this.fra = fra;
        this.tagId = tagId;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        // page and rows are passed to the request as the strings given.
        return HttpForum.getBbsActivityImgByTagId(tagId, page, rows);
    }

    @Override
    protected void onPostExecute(List<String> result) {
        super.onPostExecute(result);

        fra.onImageListBack(result, needClear);
    }

}
