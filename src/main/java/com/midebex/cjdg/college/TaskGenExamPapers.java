/*
 * Fetches the questions of an exam paper off the main thread with HttpCollege.genExamPapers and
 * hands the list to the ActivityExam's onResultBack.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.info.QuestionInfo;

import java.util.List;

public class TaskGenExamPapers extends AsyncTask<Void, Void, List<QuestionInfo>> {
    ActivityExam act;
    String exam_id;
    String question_sn;
    String rows;

    /**
     * question_sn and rows are stored as strings and passed to the request unchanged.
     */
    public TaskGenExamPapers(ActivityExam act, String exam_id, String question_sn, String rows) {
        super();
        this.act = act;
        this.exam_id = exam_id;
        this.question_sn = question_sn;
        this.rows = rows;
    }

    @Override
    protected List<QuestionInfo> doInBackground(Void... params) {

        return HttpCollege.genExamPapers(exam_id, question_sn, rows);
    }

    @Override
    protected void onPostExecute(List<QuestionInfo> result) {
        super.onPostExecute(result);

        // Runs on the main thread, so the activity can update its views directly with the list.
        act.onResultBack(result);
    }
}
