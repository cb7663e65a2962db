/*
 * Saves a challenge task's JSON for a PK id. The class defines no onPostExecute of its own, so no
 * result reaches a caller from it.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAsycTask;

public class TaskSaveChallengeTask extends BaseAsycTask<Void, Void, Void> {
    private String pkId;
    private String json;

    public TaskSaveChallengeTask(String pkId, String json) {
        super();
        this.pkId = pkId;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return HttpPkRequest1.saveOwnPkChallengeTask(pkId, json);
    }

}
