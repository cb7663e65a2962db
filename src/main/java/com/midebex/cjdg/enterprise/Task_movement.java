/*
 * Calls TaskHttp.addGameTaskVideo on a background thread with the task id as a decimal string;
 * nothing consumes the Boolean result, because onPostExecute is not overridden.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;

public class Task_movement extends AsyncTask<Object, Void, Boolean> {
    long taskId;

    @Override protected Boolean doInBackground(Object... params) {
        // params[0] must be a boxed Long; an Integer here throws ClassCastException.
        taskId = (Long)params[0];
        boolean addGameTaskVideo = TaskHttp.addGameTaskVideo(null, taskId+"", "");
        return addGameTaskVideo;
    }

}
