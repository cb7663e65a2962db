/*
 * Sends a claim for one task id through HttpDeppon.submit_task in the background step and passes
 * the response, which may be null, to the activity's onSubmitBack.
 */
package com.midebex.cjdg.main.deppon.task;

import android.annotation.SuppressLint;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.deppon.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.HttpDeppon;

public class TaskSubmitTask extends BaseAsycTask<Void, Void, BaseDepponInfo<Boolean>> {

    /**
     * Already converted to a string by submitTask.
     */
    private String taskId;

    @SuppressLint("StaticFieldLeak")
    private ActivityDepponTask act;

    public TaskSubmitTask(ActivityDepponTask act, String taskId) {
        this.taskId = taskId;
        this.act = act;
    }

    @Override
    protected BaseDepponInfo<Boolean> doInBackground(Void... params) {
        return HttpDeppon.submit_task(taskId);
    }

    @Override
    protected void onPostExecute(BaseDepponInfo<Boolean> result) {
        super.onPostExecute(result);
        // onSubmitBack stops the loading view and uses the activity's submitPos to mark the
        // claimed row.
        act.onSubmitBack(result);
    }
}
