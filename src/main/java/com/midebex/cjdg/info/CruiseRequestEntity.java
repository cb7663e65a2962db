/*
 * Carries the parameters of a paged request: a page number, filter text, a userIds string and a
 * task id.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseRequestEntity implements Serializable {
    /**
     * Defaults to 0 when setPage is never called.
     */
    private int page;
    private String filter;
    /**
     * A single String, so more than one id has to be packed into it by the caller.
     */
    private String userIds;
    private String taskId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
