/*
 * Fetches watermark information in the background through HttpDouyin.column_getWatermark and
 * passes the result to the callback when the task completes. QiNiuUpload creates a new task for
 * every watermark request, so nothing is cached between calls.
 */
package com.midebex.cjdg.util.uploadutil;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.qiniushortvideo.InfoWarterMark;

public class TaskGetWarterMarkToken extends BaseAsycTask<Void, Void, InfoWarterMark> {
    QiNiuUpload.WaterMarkTokenCallBack tokenCallBack;

    public TaskGetWarterMarkToken(QiNiuUpload.WaterMarkTokenCallBack callback) {
        this.tokenCallBack = callback;
    }

    @Override
    protected InfoWarterMark doInBackground(Void... params) {
        return HttpDouyin.column_getWatermark();
    }

    @Override
    protected void onPostExecute(InfoWarterMark token) {
        super.onPostExecute(token);
        tokenCallBack.onTokenBack(token);
    }
}
