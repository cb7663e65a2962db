/*
 * Plain AsyncTask, not BaseAsycTask. It calls HttpJourey.checkpoint_begin for a path, level and
 * checkpoint in doInBackground, and onPostExecute passes the returned string to
 * ActivityStartGroup.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskCheckpointBegin extends AsyncTask<Void, Void, String> {
    ActivityStartGroup act;
    String pathId, levelId, checkpointId;

    public TaskCheckpointBegin(ActivityStartGroup act, String pathId, String levelId, String checkpointId) {
        this.act = act;
        this.pathId = pathId;
        this.levelId = levelId;
        this.checkpointId = checkpointId;
    }

    @Override
    protected String doInBackground(Void... params) {
        // The order pathId, levelId, checkpointId must match checkpoint_begin. Swapping two of
        // these strings still compiles.
        return HttpJourey.checkpoint_begin(pathId, levelId, checkpointId);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        act.onSubmitBack(result);
    }

}
