/*
 * Submits an exam's answers off the main thread via HttpCollege.commitExam and passes the
 * resulting ExamResultInfo to the ActivityExam's onCommitBack.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ExamResultInfo;

/**
 * 交卷
 * */
public class TaskCommitExam extends AsyncTask<Void, Void, ExamResultInfo> {
    ActivityExam act;
    String exam_id;
    /**
     * Carries the answers sent with the exam id; begintime and endtime are passed through as
     * given.
     */
    String json;
    String answer_list;
    String begintime, endtime;

    public TaskCommitExam(ActivityExam act, String exam_id, String json, String begintime, String endtime) {
        super();
        this.act = act;
        this.exam_id = exam_id;
        this.json = json;
        this.begintime = begintime;
        this.endtime = endtime;
    }

    @Override
    protected ExamResultInfo doInBackground(Void... params) {
        return HttpCollege.commitExam(exam_id, json, begintime, endtime);
    }

    @Override
    protected void onPostExecute(ExamResultInfo result) {
        super.onPostExecute(result);
        // The result goes to the activity exactly as the request returned it.
        act.onCommitBack(result);
    }
}
