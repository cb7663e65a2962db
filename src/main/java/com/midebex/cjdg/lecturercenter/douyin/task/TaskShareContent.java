/*
 * Sends the share report off the main thread and gives HttpDouyin.shareContent's Boolean as the
 * task's result.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

/**
 * Tells the server that a content item was shared.
 */
public class TaskShareContent extends BaseAsycTask<Void, Void, Boolean> {

    String contentId;

    /**
     * contentId is kept until doInBackground sends it.
     */
    public TaskShareContent(String contentId) {
        this.contentId = contentId;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        return HttpDouyin.shareContent(contentId);
    }
}
