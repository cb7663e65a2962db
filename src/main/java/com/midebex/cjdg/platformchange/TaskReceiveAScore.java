/*
 * Task that claims one score by its log id in doInBackground. It returns nothing, and its
 * onPostExecute only calls the superclass, so no result reaches the activity.
 */
package com.midebex.cjdg.platformchange;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskReceiveAScore extends BaseAsycTask<Void,Void,Void> {
    private BaseActivity activity;
    private String logId;

    public TaskReceiveAScore(BaseActivity activity,String logId) {
        this.activity = activity;
        this.logId = logId;
        }
    @Override
    protected Void doInBackground(Void... params) {
        return HttpPlatform.receiveOneScore(logId);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
