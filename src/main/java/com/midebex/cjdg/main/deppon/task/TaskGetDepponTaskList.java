/*
 * Fetches the task list through HttpDeppon in the background step and passes the response, which
 * may be null, to the activity's onTaskListBack.
 */
package com.midebex.cjdg.main.deppon.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.deppon.BaseDepponInfoList;
import com.midebex.cjdg.main.deppon.HttpDeppon;

public class TaskGetDepponTaskList extends BaseAsycTask<Void, Void, BaseDepponInfoList<InfoDepponTask>> {

    ActivityDepponTask act;

    public TaskGetDepponTaskList(ActivityDepponTask act) {
        this.act = act;
    }

    @Override
    protected BaseDepponInfoList<InfoDepponTask> doInBackground(Void... params) {
        return HttpDeppon.getDepponTaskList();
    }

    @Override
    protected void onPostExecute(BaseDepponInfoList<InfoDepponTask> result) {
        super.onPostExecute(result);
        // The activity handles null and empty results itself, so nothing is filtered here.
        act.onTaskListBack(result);
    }
}
