/*
 * Marks an answer as the accepted one for a question by sending the question id, answer id, target
 * user and gold value through HttpQa.addBbsTrueAnswer in the background.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetQaShowDialog;

public class TaskAddBbsTrueAnswer extends BaseAsycTask<Void, Void, Boolean> {
    private String QId;
    private String answerId;
    private String targetUser;
    private String goldSet;

    /**
     * The act argument is not stored, so no screen receives the Boolean outcome.
     */
    public TaskAddBbsTrueAnswer(String QId, String answerId, String targetUser, String goldSet, BaseActivity act) {
        this.QId = QId;
        this.answerId = answerId;
        this.targetUser = targetUser;
        this.goldSet = goldSet;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpQa.addBbsTrueAnswer(QId, answerId, targetUser, goldSet);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Starts the "ACCEPT" dialog task whatever value the request returned.
        new TaskGetQaShowDialog("ACCEPT").startTaskPool();
    }
}
