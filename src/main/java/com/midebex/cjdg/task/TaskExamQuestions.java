/*
 * Loads an exam's questions through HttpTask.exam_questions in the background and passes the
 * ExamInfo to ActivityExamInfo.onExamBack.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ExamInfo;

public class TaskExamQuestions extends AsyncTask<Void, Void, ExamInfo> {

    String version = "1.0";
    ActivityExamInfo act;
    String examId;

    public TaskExamQuestions(ActivityExamInfo act, String examId) {
        super();
        this.act = act;
        this.examId = examId;
    }

    @Override
    protected ExamInfo doInBackground(Void... params) {
        return HttpTask.exam_questions(examId, version);
    }

    @Override
    protected void onPostExecute(ExamInfo result) {
        super.onPostExecute(result);
        // Shares onExamBack with TaskExamine, so the activity receives the ExamInfo from either
        // task the same way.
        act.onExamBack(result);
    }
}
