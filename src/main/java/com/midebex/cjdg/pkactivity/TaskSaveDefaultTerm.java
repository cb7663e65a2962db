/*
 * Saves a default term from JSON on a background thread and passes the returned
 * CreateDefaultTermInfo to the ActivityEditTerm on the UI thread.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

class TaskSaveDefaultTerm extends AsyncTask<Void, Void, CreateDefaultTermInfo> {
    private ActivityEditTerm ac;
    private String json;

    public TaskSaveDefaultTerm(ActivityEditTerm ac, String json) {
        this.ac = ac;
        this.json = json;
    }

    @Override
    protected CreateDefaultTermInfo doInBackground(Void... params) {
        return HttpPkRequest1.saveDefaultTerm(json);
    }

    protected void onPostExecute(CreateDefaultTermInfo result) {
        super.onPostExecute(result);
        // Called unchecked, so ac must be non-null.
        ac.saveResult(result);
    }
}
