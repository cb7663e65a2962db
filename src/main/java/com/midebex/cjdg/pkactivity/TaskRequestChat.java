/*
 * Submits one chat message for a PK detail on a background thread and reports the Boolean outcome
 * to the ActivityInteractivDetails that started it.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

public class TaskRequestChat extends AsyncTask<Void, Void, Boolean> {
    private ActivityInteractivDetails pif;
    private String pkId;
    private String playerId;
    private String detailId;
    private String message;
    private String appId;
    private String createTime;

    public TaskRequestChat(ActivityInteractivDetails pif, String pkId, String playerId, String detailId, String message, String appId, String createTime) {
        this.pif = pif;
        this.pkId = pkId;
        this.playerId = playerId;
        this.detailId = detailId;
        this.message = message;
        this.appId = appId;
        this.createTime = createTime;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The six strings are forwarded unchanged, in constructor order.
        return HttpPkRequest1.submitChat(pkId, playerId, detailId, message, appId, createTime);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Called with no null check, so pif must be non-null when the task is built.
        pif.ondataResult(result);
    }
}
