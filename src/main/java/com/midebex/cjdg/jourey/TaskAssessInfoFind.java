/*
 * Runs HttpJourey.assess_info_find for one path and checkpoint in doInBackground. onPostExecute
 * then passes the InfoAssessment result to the FragmentAssessment's onInfoBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoAssessment;

public class TaskAssessInfoFind extends
        BaseAsycTask<Void, Void, InfoAssessment> {
    /**
     * Must be non-null, since onPostExecute calls it without a check, unlike TaskCheckpointFind.
     */
    FragmentAssessment act;
    String pathId, checkpointId;

    public TaskAssessInfoFind(FragmentAssessment act, String pathId,
                              String checkpointId) {
        this.act = act;
        this.pathId = pathId;
        this.checkpointId = checkpointId;
    }

    @Override
    protected InfoAssessment doInBackground(Void... params) {
        return HttpJourey.assess_info_find(pathId, checkpointId);
    }

    @Override
    protected void onPostExecute(InfoAssessment result) {
        super.onPostExecute(result);
        act.onInfoBack(result);
    }

}
