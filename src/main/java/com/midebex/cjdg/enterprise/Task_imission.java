/*
 * Sends an audit request off the main thread, with params ordered as activity, Integer user id,
 * String task id and Integer type, then passes the Integer result of managerAuditUserLeave to the
 * activity's getRetain on the UI thread.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

public class Task_imission extends AsyncTask<Object, Void, Integer> {
    int userId;

    String taskId;

    Enterpise_Activity_stay act;

    int type;

    String paw;

    @Override protected Integer doInBackground(Object... params) {
        act = (Enterpise_Activity_stay)params[0];
        userId = (Integer)params[1];
        taskId = (String)params[2];
        type = (Integer)params[3];
        return HTTP_Enterprise.managerAuditUserLeave(act, userId, taskId, type);
    }

    @Override protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        act.getRetain(result);
    }
}
