/*
 * Saves a user's exercise record, including course, timing, type, a JSON payload and a criterion,
 * and reports the Boolean outcome to the activity that started it. Twelve request values are
 * captured in the constructor and forwarded in the same order, with the three numeric ones turned
 * into strings on the way.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskCkExerciseSave extends
        BaseAsycTask<Void, Void, Boolean> {

    BaseActivity act;

    String pathId;

    String checkpointId;

    String levelId;

    String userId;

    String taskDetailId;

    String courseId;

    String courseName;

    long startTime;

    long endTime;

    int type;

    String json;

    String criterion;

    public TaskCkExerciseSave(BaseActivity act, String pathId, String checkpointId, String levelId,
                              String userId, String taskDetailId,
                              String courseId, String courseName, long startTime, long endTime,
                              int type, String json, String criterion) {
        super();
        this.act = act;
        this.pathId = pathId;
        this.checkpointId = checkpointId;
        this.levelId = levelId;
        this.userId = userId;
        this.taskDetailId = taskDetailId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.json = json;
        this.criterion = criterion;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // startTime, endTime and type are converted to decimal strings by concatenation, so a
        // startTime of 1500 is sent as "1500" and a type of 3 as "3".
        return HttpJourey.ck_exercise_save(pathId, checkpointId, levelId, userId, taskDetailId, courseId, courseName,
                startTime + "", endTime + "", type + "", json, criterion);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // ActivityPraphrasedEdit and ActivityAddPraphrased each get onSubmitBack; any other caller
        // gets no callback.
        if (act instanceof ActivityPraphrasedEdit) {
            ((ActivityPraphrasedEdit) act).onSubmitBack(result);
        } else if (act instanceof ActivityAddPraphrased) {
            ((ActivityAddPraphrased) act).onSubmitBack(result);
        }
    }
}
