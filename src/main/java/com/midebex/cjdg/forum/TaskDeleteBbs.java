/*
 * Deletes a forum entry by activityId in the background via HttpForum.deleteBbs and reports the
 * Boolean outcome to the screen that built the task. The first constructor targets
 * ActivityForumDetail; the second keeps a plain Activity and a list position.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseAsycTask;

public class TaskDeleteBbs extends BaseAsycTask<Void, Void, Boolean> {

    String activityId;
    ActivityForumDetail act;

    public TaskDeleteBbs(String activityId, ActivityForumDetail act) {
        this.activityId = activityId;
        this.act = act;
    }

    /** The older forum screens (Forum_activity, Froum_detail_activity) hear back through delBack. */
    android.app.Activity oldAct;
    /**
     * List position of the deleted entry, given back only to Forum_activity.delBack; it stays zero
     * with the first constructor.
     */
    int pos;

    public TaskDeleteBbs(android.app.Activity oldAct, String activityId, int pos) {
        this.oldAct = oldAct;
        this.activityId = activityId;
        this.pos = pos;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean result = HttpForum.deleteBbs(activityId);
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // act wins when set; otherwise the runtime type picks the callback, and other types get
        // none. A null result reaches onDelBbsBack as is but becomes false for the delBack calls.
        if (act != null) {
            act.onDelBbsBack(result);
        } else if (oldAct instanceof Forum_activity) {
            ((Forum_activity) oldAct).delBack(result != null && result, pos);
        } else if (oldAct instanceof Froum_detail_activity) {
            ((Froum_detail_activity) oldAct).delBack(result != null && result);
        }
    }

}
