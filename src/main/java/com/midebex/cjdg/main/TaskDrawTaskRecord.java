/*
 * Submits a task record, made of the task id and the finish count, through HttpDeppon on a
 * background thread. No onPostExecute is declared here, so the BaseDepponInfo result is handled
 * only by BaseAsycTask's own code.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

/**
 * 提交任务记录
 */
public class TaskDrawTaskRecord extends BaseAsycTask<Void, Void, BaseDepponInfo<Boolean>> {

    private String taskId;//任务id
    private String finish_count;

    public TaskDrawTaskRecord(String taskId, String finish_count) {
        this.taskId = taskId;
        this.finish_count = finish_count;
    }

    @Override
    protected BaseDepponInfo<Boolean> doInBackground(Void... voids) {
        return HttpDeppon.drawTaskRecord(taskId, finish_count);
    }
}
