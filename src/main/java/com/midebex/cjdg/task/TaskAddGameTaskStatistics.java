/*
 * Saves exam answers for a task through HttpTask.addGameTaskStatistics off the main thread and
 * returns the resulting InfoExamResult to the exam screen.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoExamResult;

public class TaskAddGameTaskStatistics extends AsyncTask<Void, Void, InfoExamResult> {

    BaseActivity act;
    String curObject;
    String newTaskId;

    public TaskAddGameTaskStatistics(BaseActivity act, String curObject, String newTaskId) {
        super();
        this.act = act;
        this.curObject = curObject;
        this.newTaskId = newTaskId;
    }

    @Override
    protected InfoExamResult doInBackground(Void... params) {
        return HttpTask.addGameTaskStatistics(curObject, newTaskId);
    }

    @Override
    protected void onPostExecute(InfoExamResult result) {
        super.onPostExecute(result);
        // Only ActivityTaskExam and ActivityEaxmSingle are served, through onExamBack; any other
        // activity type drops the result.
        if (act instanceof ActivityTaskExam) {
            ((ActivityTaskExam) act).onExamBack(result);
        } else if (act instanceof ActivityEaxmSingle) {
            ((ActivityEaxmSingle) act).onExamBack(result);
        }
    }

}
