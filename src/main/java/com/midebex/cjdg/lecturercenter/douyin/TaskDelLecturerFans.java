/*
 * Unfollows a lecturer in the background by calling HttpDouyin.delFans with the constructor's id
 * and null, and returns that Boolean.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;

public class TaskDelLecturerFans extends BaseAsycTask<Void, Void, Boolean> {

    String lecturerId;
    public TaskDelLecturerFans(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        return HttpDouyin.delFans(lecturerId, null);
    }

}
