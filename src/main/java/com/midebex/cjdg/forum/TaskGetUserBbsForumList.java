/*
 * Loads a page of one user's forum posts via HttpForum.getUserBbsForumList and returns them with
 * needClear to ActivityOnePost.onListBack.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FourmInfo;

import java.util.List;

public class TaskGetUserBbsForumList extends
        AsyncTask<Void, Void, List<FourmInfo>> {

    String userId;
    String page;
    String rows;
    ActivityOnePost act;
    boolean needClear;

    /**
     * The constructor takes page and rows before userId, and the request uses that same order;
     * needClear only goes to the callback, and a null result is forwarded too.
     */
    public TaskGetUserBbsForumList(ActivityOnePost act, String page,
                                   String rows, String userId, boolean needClear) {
        this.userId = userId;
        this.page = page;
        this.rows = rows;
        this.act = act;
        this.needClear = needClear;
    }

    @Override
    protected List<FourmInfo> doInBackground(Void... params) {
        List<FourmInfo> result = HttpForum.getUserBbsForumList(page, rows,
                userId);
        return result;
    }

    @Override
    protected void onPostExecute(List<FourmInfo> result) {
        super.onPostExecute(result);
        act.onListBack(result, needClear);
    }

}
