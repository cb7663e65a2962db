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

    public String getShareContent() {
        return mShareContent;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public void setShareImage(UMImage image) {
        mShareImage = image;
    }

    public UMImage getShareImage() {
        return mShareImage;
    }
}
