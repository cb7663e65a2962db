/*
 * Calls HttpTask.courseLikeOper with a course id and an optional reply id on a worker thread; it
 * defines no onPostExecute of its own.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseAsycTask;

public class TaskCourseLikeOper extends BaseAsycTask<Void, Void, Boolean> {

    String courseId, replyId;

    /**
     * Course-only form: replyId stays null and is passed as null.
     */
    public TaskCourseLikeOper(String courseId) {
        super();
        this.courseId = courseId;
    }

    public TaskCourseLikeOper(String courseId, String replyId) {
        super();
        this.courseId = courseId;
        this.replyId = replyId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpTask.courseLikeOper(courseId, replyId);
    }

}
