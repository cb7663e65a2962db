/*
 * Sends one article browsing record in the background through HttpDynamic.ariticleBrowsingHistory
 * with stay time, id and type.
 */
package com.midebex.cjdg;

import com.midebex.cjdg.dynamic.HttpDynamic;

/**
 * 上传文章历史
 */
public class LogUploadArticle extends BaseAsycTask<Object, Void, Void> {
    private String courseId;
    /**
     * Defaults to "news"; call setType before execution to report another kind.
     */
    private String type = "news";
    private long stayTime;//stayTime(时间)

    public LogUploadArticle(String id, long stayTime) {
        super();
        this.courseId = id;
        this.stayTime = stayTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected Void doInBackground(Object... params) {
        HttpDynamic.ariticleBrowsingHistory(stayTime, courseId, type);
        return null;
    }

}
