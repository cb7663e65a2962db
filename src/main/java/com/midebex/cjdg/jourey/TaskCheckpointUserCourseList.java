/*
 * Loads a course list for a path, checkpoint and user and returns it to whichever of two
 * activities started the task. The caller is held as a plain BaseActivity, so the callback target
 * is chosen by runtime type once the request finishes.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoMoreCourse;

public class TaskCheckpointUserCourseList extends
        BaseAsycTask<Void, Void, InfoMoreCourse> {

    BaseActivity act;

    String pathId;

    String checkpointId;

    String userId;

    public TaskCheckpointUserCourseList(BaseActivity act, String pathId, String checkpointId, String userId) {
        super();
        this.act = act;
        this.pathId = pathId;
        this.checkpointId = checkpointId;
        this.userId = userId;
    }

    @Override
    protected InfoMoreCourse doInBackground(Void... params) {
        return HttpJourey.checkpoint_user_course_list(pathId, checkpointId,
                userId);
    }

    @Override
    protected void onPostExecute(InfoMoreCourse result) {
        super.onPostExecute(result);
        // Both activity types expose onlistBack with the same argument; an activity of any other
        // type gets no callback and the result is dropped.
        if (act instanceof ActivityMoreCourseList) {
            ((ActivityMoreCourseList) act).onlistBack(result);
        } else if (act instanceof ActivityStudyPlan) {
            ((ActivityStudyPlan) act).onlistBack(result);
        }
    }

}
