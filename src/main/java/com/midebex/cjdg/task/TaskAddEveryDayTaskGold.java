/*
 * Background job that passes an app task id to HttpMain.addOnDayTaskFinish2; setAppTaskId has to
 * be called before the job runs, or a null id is sent.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.main.HttpMain;

public class TaskAddEveryDayTaskGold extends BaseTask {

    @Override
    public Object getResult() {
        return HttpMain.addOnDayTaskFinish2(appTaskId);
    }

    private String appTaskId;

    public void setAppTaskId(String appTaskId) {
        this.appTaskId = appTaskId;
    }

}
