/*
 * Fetches the forum classification list for an int type via HttpForum.getUserInteractiontype and
 * returns it to the screen that started the task.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.ForumClassifyInfo;

import java.util.List;

public class TaskGetUserInteractiontype extends
        AsyncTask<Void, Void, List<ForumClassifyInfo>> {

    private android.app.Activity act;

    int type;

    public TaskGetUserInteractiontype(android.app.Activity act, int type) {
        this.act = act;
        this.type = type;
    }

    @Override
    protected List<ForumClassifyInfo> doInBackground(Void... params) {
        List<ForumClassifyInfo> result = HttpForum.getUserInteractiontype(type);
        return result;
    }

    @Override
    protected void onPostExecute(List<ForumClassifyInfo> result) {
        super.onPostExecute(result);
        // The runtime type picks the callback: ActivityForumList and ActivitySendforumLimit
        // receive onClassifyListBack, Forum_activity receives onListBack, and any other activity
        // gets nothing. The checks run in that order, so the first match wins.
        if (act instanceof ActivityForumList) {
            ((ActivityForumList) act).onClassifyListBack(result);
        } else if (act instanceof ActivitySendforumLimit) {
            ((ActivitySendforumLimit) act).onClassifyListBack(result);
        } else if (act instanceof Forum_activity) {
            ((Forum_activity) act).onListBack(result);
        }
    }

}
