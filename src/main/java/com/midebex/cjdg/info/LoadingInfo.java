/*
 * Holds an image URL, a long timeShow value and a page URL; pageUrl can be set but has no getter
 * here.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LoadingInfo implements Serializable {
    private String imgUrl;
    /**
     * timeShow is a long that reads 0 when never set; this class sets no unit for it.
     */
    private long timeShow;
    private String pageUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(long timeShow) {
        this.timeShow = timeShow;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
