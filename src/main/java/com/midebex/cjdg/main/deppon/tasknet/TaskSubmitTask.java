/*
 * Submits one task by id: doInBackground sends the id from the constructor through
 * HttpDeppon.submit_task and returns its BaseDepponInfo-wrapped String, while the constructor
 * gives the callback to the base task with null as the second argument.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

public class TaskSubmitTask extends BaseDepponAsycTask<String> {

    @Override
    protected BaseDepponInfo<String> doInBackground(Void... params) {
        return HttpDeppon.submit_task(taskId);
    }

    public TaskSubmitTask(String taskId, DataCallBackDeppon<String> lessonUrlDataDataCallBack) {
        super(lessonUrlDataDataCallBack, null);
        this.taskId = taskId;
    }

    private String taskId;

}
