/*
 * Sends a course assessment commit for a path, checkpoint, level, user and course with a flag
 * through HttpJourey, with a Boolean result. It defines no onPostExecute of its own.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskCheckpointUserCourseAssessCommit extends
        BaseAsycTask<Void, Void, Boolean> {
    BaseActivity act;
    String pathId, checkpointId, levelId, userId, courseId, flag;

    public TaskCheckpointUserCourseAssessCommit(BaseActivity act,
                                                String pathId, String checkpointId, String levelId, String userId,
                                                String courseId, String flag) {
        this.act = act;
        this.pathId = pathId;
        this.checkpointId = checkpointId;
        this.userId = userId;
        this.levelId = levelId;
        this.courseId = courseId;
        this.flag = flag;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Arguments follow constructor order: pathId, checkpointId, levelId, userId, courseId,
        // flag. Swapping two of these strings compiles but sends the wrong ids.
        return HttpJourey.checkpoint_user_course_assess_commit(pathId, checkpointId, levelId, userId, courseId, flag);
    }
}
