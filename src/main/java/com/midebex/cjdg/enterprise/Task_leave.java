/*
 * Submits a leave application on a background thread, with params ordered as activity, reason and
 * password, then returns the Integer result of userLeaveApply to the activity's dateApplyfor on
 * the UI thread.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

public class Task_leave extends AsyncTask<Object, Void, Integer> {

    Enterpise_Activity_leave activity;
    String reason;
    String pwd;
    @Override protected Integer doInBackground(Object... params) {
        activity = (Enterpise_Activity_leave)params[0];
        reason = (String)params[1];
        pwd = (String)params[2];
        return HTTP_Enterprise.userLeaveApply(activity, reason, pwd);
    }

    @Override protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        activity.dateApplyfor(result);
    }
}
