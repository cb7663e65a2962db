// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
// The content for one platform: text, title, link and image.
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {
    private String mShareContent;
    private String mTitle;
    private String mTargetUrl;
    private UMImage mShareImage;

    public void setShareContent(String content) {
        mShareContent = content;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        mShareImage = image;
    }
}
