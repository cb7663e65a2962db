/*
 * Submits an article task through HttpTask.addGameTaskAtricle on a worker thread and hands the
 * outcome to whichever screen started it.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.ActivityTaskShare;

public class TaskAddGameTaskAtricle extends BaseAsycTask<Void, Void, Boolean> {

    String taskId;

    private ActivityTaskArticle activityTaskArticle;

    /**
     * Article screen route: the result goes to activityTaskArticle.
     */
    public TaskAddGameTaskAtricle(ActivityTaskArticle activityTaskArticle, String newTaskId) {
        super();
        this.activityTaskArticle = activityTaskArticle;
        this.taskId = newTaskId;
    }

    private Object bc;

    /**
     * Generic route: the activity is kept untyped and matched by type when the result arrives.
     */
    public TaskAddGameTaskAtricle(BaseActivity bc, String newTaskId) {
        super();
        this.taskId = newTaskId;
        this.bc = bc;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpTask.addGameTaskAtricle(taskId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // The article screen takes priority when it is set. Otherwise only ActivityTaskShare and
        // ActivityTaskMaterialShare get the result, and any other activity gets nothing.
        if (activityTaskArticle != null) {
            activityTaskArticle.onSubmitBack(result);
        } else if (bc != null) {
            if (bc instanceof ActivityTaskShare) {
                ((ActivityTaskShare) bc).onSubmitBack(result);
            } else if (bc instanceof ActivityTaskMaterialShare) {
                ((ActivityTaskMaterialShare) bc).onSubmitBack(result);
            }
        }
    }

}
