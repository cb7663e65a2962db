/*
 * Fetches a user's result for a path, checkpoint and level and routes it to the activity that
 * started the task. The caller is typed as BaseActivity, so the callback target is picked by
 * runtime type in onPostExecute.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.TeachingResulteInfo;

public class TaskCheckpontUserResult extends
        BaseAsycTask<Void, Void, TeachingResulteInfo> {

    BaseActivity act;

    String userId;

    String pathId;

    String checkpointId;

    String levelId;

    public TaskCheckpontUserResult(BaseActivity act, String userId, String pathId, String checkpointId, String levelId) {
        super();
        this.act = act;
        this.userId = userId;
        this.pathId = pathId;
        this.checkpointId = checkpointId;
        this.levelId = levelId;
    }

    @Override
    protected TeachingResulteInfo doInBackground(Void... params) {
        return HttpJourey.checkpont_user_result(userId, pathId, checkpointId,
                levelId);

    }

    @Override
    protected void onPostExecute(TeachingResulteInfo result) {
        super.onPostExecute(result);
        // Only ActivityExamResult and ActivityPersonalDetails receive onInfoBack; if the task was
        // started from any other activity, the result is silently ignored.
        if (act instanceof ActivityExamResult) {
            ((ActivityExamResult) act).onInfoBack(result);
        } else if (act instanceof ActivityPersonalDetails) {
            ((ActivityPersonalDetails) act).onInfoBack(result);
        }
    }

}
