/*
 * Submits a video task through HttpTask.addGameTaskVideo in the background and reports the outcome
 * to the calling screen.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.view.webview.ActivityWebShow;

public class TaskAddGameTaskVideo extends AsyncTask<Void, Void, Boolean> {

    String taskId;
    BaseActivity act;

    public TaskAddGameTaskVideo(BaseActivity act, String taskId) {
        super();
        this.taskId = taskId;
        this.act = act;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpTask.addGameTaskVideo(taskId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Dispatches by runtime type: course detail and web view screens get onSubmitBack, and any
        // other screen gets nothing.
        if (act instanceof ActivityTaskCourseDetails) {
            ((ActivityTaskCourseDetails) act).onSubmitBack(result);
        } else if (act instanceof ActivityWebShow) {
            ((ActivityWebShow) act).onSubmitBack(result);
        }
    }

}
