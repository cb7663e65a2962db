/*
 * Saves exam results through HttpTask.bms_exam_result_save in the background and delivers the
 * InfoExamResult to the exam screen.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoExamResult;

public class TaskBmsExamResultSave extends AsyncTask<Void, Void, InfoExamResult> {

    BaseActivity act;
    String curObject;

    public TaskBmsExamResultSave(BaseActivity act, String curObject) {
        super();
        this.act = act;
        this.curObject = curObject;
    }

    @Override
    protected InfoExamResult doInBackground(Void... params) {
        return HttpTask.bms_exam_result_save(curObject);
    }

    @Override
    protected void onPostExecute(InfoExamResult result) {
        super.onPostExecute(result);
        // Calls onExamBack1 rather than onExamBack, which keeps these results apart from those of
        // TaskAddGameTaskStatistics; activities other than the two exam screens get nothing.
        if (act instanceof ActivityTaskExam) {
            ((ActivityTaskExam) act).onExamBack1(result);
        } else if (act instanceof ActivityEaxmSingle) {
            ((ActivityEaxmSingle) act).onExamBack1(result);
        }
    }

}
