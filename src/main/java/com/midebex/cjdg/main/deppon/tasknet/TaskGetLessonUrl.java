/*
 * Fetches the lesson URL data and allows at most one request per instance at a time: start checks
 * and sets isLoading before it delegates, and onPostExecute clears the flag after the base
 * handling so a later start can run again.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.main.deppon.bean.InfoMainUrlNew;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

public class TaskGetLessonUrl extends BaseDepponAsycTask<InfoMainUrlNew> {

    public TaskGetLessonUrl(DataCallBackDeppon<InfoMainUrlNew> lessonUrlDataDataCallBack) {
        super(lessonUrlDataDataCallBack, null);
    }

    @Override
    protected BaseDepponInfo<InfoMainUrlNew> doInBackground(Void... params) {
        isLoading = true;
        return HttpDeppon.getLessonUrlNew();
    }

    public void start(Void... params) {
        if (!isLoading) {
            isLoading = true;
            super.start(params);
        }
    }

    /**
     * Volatile because doInBackground writes it on the worker thread while start reads it on the
     * caller's thread.
     */
    private volatile boolean isLoading = false;

    @Override
    protected void onPostExecute(BaseDepponInfo<InfoMainUrlNew> result) {
        super.onPostExecute(result);
        isLoading = false;
    }
}
