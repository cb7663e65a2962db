package com.midebex.cjdg.exhibit;

/**
 * One display task as the task searches list it (for a shop: the shop's status in the task).
 */
public class DisplayTaskInfo {
    private int displayTaskId;
    private long shopId;
    private int shopTaskStatus;
    private String taskName;
    private String htmlUrl;
    private String shareUrl;

    public int getDisplayTaskId() {
        return displayTaskId;
    }

    public long getShopId() {
        return shopId;
    }

    public int getShopTaskStatus() {
        return shopTaskStatus;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
