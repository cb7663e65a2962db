/*
 * Sends a competition entry for a task through HttpTask.addCompete off the main thread and passes
 * the true or false outcome to the ActivityResearch screen that started it.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

public class TaskAddCompete extends AsyncTask<Void, Void, Boolean> {

    ActivityResearch act;
    String curObject;
    String newTaskId;

    public TaskAddCompete(ActivityResearch act, String curObject, String newTaskId) {
        super();
        this.act = act;
        this.curObject = curObject;
        this.newTaskId = newTaskId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpTask.addCompete(curObject, newTaskId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Runs on the main thread, so the activity can update its views directly.
        act.onSubmitBack(result);
    }

}
