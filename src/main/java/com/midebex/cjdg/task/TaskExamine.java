/*
 * Fetches exam data for a task by its id through HttpTask.examine on a worker thread and gives the
 * ExamInfo to ActivityExamInfo.onExamBack.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ExamInfo;

public class TaskExamine extends AsyncTask<Void, Void, ExamInfo> {

    /**
     * Fixed request version, the same "1.0" that TaskExamQuestions sends.
     */
    String version = "1.0";
    ActivityExamInfo act;
    String newTaskId;

    public TaskExamine(ActivityExamInfo act, String newTaskId) {
        super();
        this.act = act;
        this.newTaskId = newTaskId;
    }

    @Override
    protected ExamInfo doInBackground(Void... params) {
        return HttpTask.examine(newTaskId, version);
    }

    @Override
    protected void onPostExecute(ExamInfo result) {
        super.onPostExecute(result);
        act.onExamBack(result);
    }

}
