package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseAsycTask;

/**
 * Deletes the post with activityId and passes the Boolean to the activity unchecked.
 */
public class TaskDeleteBbs extends BaseAsycTask<Void, Void, Boolean> {

    String activityId;
    ActivityForumDetail act;

    public TaskDeleteBbs(String activityId, ActivityForumDetail act) {
        this.activityId = activityId;
        this.act = act;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean result = HttpForum.deleteBbs(activityId);
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        act.onDelBbsBack(result);
    }

}
