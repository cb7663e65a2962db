/*
 * Posts a feedback form for a task through HttpTask.addGameTaskFeedDetail in the background, then
 * reports success or failure to the ActivityFeedback that started it.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.FeedbackShowInfo;

public class TaskAddGameTaskFeedDetail extends BaseAsycTask<Void, Void, Boolean> {

    String newTaskId;
    ActivityFeedback act;
    FeedbackShowInfo info;

    public TaskAddGameTaskFeedDetail(ActivityFeedback act, FeedbackShowInfo info,
                                     String newTaskId) {
        super();
        this.act = act;
        this.info = info;
        this.newTaskId = newTaskId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpTask.addGameTaskFeedDetail(info, newTaskId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Called on the main thread with the server's Boolean, so the activity can update its
        // views directly.
        act.onSubmitBack(result);
    }

}
