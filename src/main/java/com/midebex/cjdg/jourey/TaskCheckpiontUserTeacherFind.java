/*
 * Fetches the teacher list for a student at one checkpoint of a path in doInBackground.
 * onPostExecute then hands the list to ActivityConfirmTeacher.onListBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskCheckpiontUserTeacherFind extends
        BaseAsycTask<Void, Void, List<TeacherInfo>> {
    ActivityConfirmTeacher act;
    String student, checkpointId, pathId;

    public TaskCheckpiontUserTeacherFind(ActivityConfirmTeacher act,
                                         String student, String checkpointId, String pathId) {
        this.act = act;
        this.student = student;
        this.checkpointId = checkpointId;
        this.pathId = pathId;
    }

    @Override
    protected List<TeacherInfo> doInBackground(Void... params) {
        // Arguments go in constructor order: student, checkpointId, pathId.
        return HttpJourey.checkpiont_user_teacher_find(student, checkpointId, pathId);
    }

    @Override
    protected void onPostExecute(List<TeacherInfo> result) {
        super.onPostExecute(result);
        // Called without a null check, so act must be set.
        act.onListBack(result);
    }
}
