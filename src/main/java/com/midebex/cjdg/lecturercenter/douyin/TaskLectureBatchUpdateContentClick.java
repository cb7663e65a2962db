/*
 * Sends a batch of content click data, the string given at construction, with
 * HttpDouyin.lecture_batchUpdateContentClick. The reply is discarded and the task always yields
 * null.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;

public class TaskLectureBatchUpdateContentClick extends BaseAsycTask<Void, Void, Void> {

    String content;

    public TaskLectureBatchUpdateContentClick(String content) {
        this.content = content;
    }

    @Override
    protected Void doInBackground(Void... v) {
        HttpDouyin.lecture_batchUpdateContentClick(content);
        return null;
    }

}
