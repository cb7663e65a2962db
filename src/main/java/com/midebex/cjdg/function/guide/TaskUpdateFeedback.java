/*
 * Sends a feedback update or withdrawal off the UI thread and returns the outcome to the feedback
 * activity. doInBackground passes every stored field, plus the activity itself, to
 * HTTP_feedback.updateFeedback. onPostExecute then delivers that Boolean to activity.submitBack on
 * the UI thread.
 */
package com.midebex.cjdg.function.guide;

import android.os.AsyncTask;

/**
 * 指导反馈 反馈撤销
 */
public class TaskUpdateFeedback extends AsyncTask<Void, Void, Boolean> {
    Activity_guide_feedback_guide activity;
    String sysDetailId;
    int usFlag;
    String amendMents;
    String guidePic;
    String guideVideo;
    long targetUser;
    String isBack; // 是否是撤销
    String taskId;

    public TaskUpdateFeedback(String sysDetailId, int usFlag, String amendMents, String guidePic, String guideVideo,
            Activity_guide_feedback_guide activity, long targetUser, String isBack, String taskId) {
        this.activity = activity;
        this.sysDetailId = sysDetailId;
        this.usFlag = usFlag;
        this.amendMents = amendMents;
        this.guidePic = guidePic;
        this.guideVideo = guideVideo;
        this.targetUser = targetUser;
        this.isBack = isBack;
        this.taskId = taskId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // The whole network request runs here, and its Boolean is returned unchanged as the task's
        // result.
        return HTTP_feedback.updateFeedback(sysDetailId, usFlag, amendMents,

        guidePic, guideVideo, activity, targetUser, isBack, taskId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Runs on the UI thread, so submitBack can update views directly.
        activity.submitBack(result);
    }

}
