/*
 * Posts a follow-up reply off the UI thread through HttpActivity.addBbsReply. It then passes the
 * GoldBackInfo, which is null on failure, back to the screen that started it.
 */
package com.midebex.cjdg.activity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.GoldBackInfo;

/**
 * 发表跟帖
 */
public class TaskAddBbsReply extends AsyncTask<Object, Void, GoldBackInfo> {
    String activityId, content, topicId;
    BaseActivity act;

    public TaskAddBbsReply(String activityId, String content, String topicId, BaseActivity act) {
        this.activityId = activityId;
        this.content = content;
        this.topicId = topicId;
        this.act = act;
    }

    @Override
    protected GoldBackInfo doInBackground(Object... params) {
        return HttpActivity.addBbsReply(activityId, content, topicId);
    }

    @Override
    protected void onPostExecute(GoldBackInfo goldBackInfo) {
        super.onPostExecute(goldBackInfo);
        // Only ActivityActivitiesDetails and ActivityMyComments receive the result, and any other
        // BaseActivity gets nothing. A new caller screen needs its own branch here.
        if (act instanceof ActivityActivitiesDetails)
            ((ActivityActivitiesDetails)act).addSecondCommentBack(goldBackInfo);
        else if (act instanceof ActivityMyComments)
            ((ActivityMyComments)act).addSecondCommentBack(goldBackInfo);
    }
}
