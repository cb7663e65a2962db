/*
 * Submits feedback off the UI thread through TaskHttp.addGameTaskFeedback. On the UI thread it
 * then stops the activity's loading_view, toasts the outcome, and finishes the activity only on
 * success.
 */
package com.midebex.cjdg.shopercenter;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.feedback.FeedbackInfo;

import java.util.List;

public class TaskOpinion extends AsyncTask<Object, Void, Boolean> {

    OpinionActivity act;

    @Override
    protected Boolean doInBackground(Object... params) {

        // Arguments must arrive as OpinionActivity, media list, text list, type string; act is
        // kept for onPostExecute.
        act = (OpinionActivity) params[0];
        List<FeedbackInfo> list = (List<FeedbackInfo>) params[1];
        List<FeedbackInfo> lsit_text = (List<FeedbackInfo>) params[2];
        String type = (String) params[3];

        return TaskHttp.addGameTaskFeedback(act, list, lsit_text, "0", type);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        act.loading_view.stop();
        if (result) {
            ToastUtil.toast(act, "提交成功");
            act.finish();
        } else {
            ToastUtil.toast(act, "提交失败");
        }

    }

}
