/*
 * Fetches hot data for the type set through setType and returns HttpForum.getHotData's result from
 * getResult.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;

public class TaskGetHotData extends BaseTask {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Object getResult() {
        return HttpForum.getHotData(type);
    }
}
