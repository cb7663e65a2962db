/*
 * Fetches one forum entry's details by activityId in the background via HttpForum.getBbsTopicInfo.
 * The result, null included, is delivered only when the held activity is an ActivityForumDetail;
 * any other BaseActivity receives nothing.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.FourmInfo;

public class TaskGetBbsTopicInfo extends BaseAsycTask<Void, Void, FourmInfo> {

    String activityId;
    BaseActivity act;

    public TaskGetBbsTopicInfo(String activityId, BaseActivity act) {
        this.activityId = activityId;
        this.act = act;
    }

    @Override
    protected FourmInfo doInBackground(Void... params) {
        FourmInfo result = HttpForum.getBbsTopicInfo(activityId);
        return result;
    }

    @Override
    protected void onPostExecute(FourmInfo result) {
        super.onPostExecute(result);
        if (act instanceof ActivityForumDetail) {
            ((ActivityForumDetail) act).onTopicInfoBack(result);
        }

    }
}
