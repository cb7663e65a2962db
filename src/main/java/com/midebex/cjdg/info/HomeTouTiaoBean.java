package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Read-only serializable home headline entry. It holds a main type, related id, activity type,
 * title, intro, material and share urls, a logo, a video, a main name and a content type, all as
 * text. With no setters, each getter returns null unless the field is filled from outside these
 * methods.
 */
public class HomeTouTiaoBean implements Serializable {
    private String mainType;
    private String relId;
    private String activityType;
    private String mainTitle;
    private String intro;
    private String materialUrl;
    private String shareUrl;
    private String actLogo;
    private String mainVideo;
    private String mainName;
    /**
     * contentType is text here, while InfoArticle keeps a field of the same name as an int. Values
     * from the two must be converted before they are compared.
     */
    private String contentType;

    public String getMainType() {
        return mainType;
    }

    public String getRelId() {
        return relId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getIntro() {
        return intro;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getActLogo() {
        return actLogo;
    }

    public String getMainVideo() {
        return mainVideo;
    }

    public String getMainName() {
        return mainName;
    }

    public String getContentType() {
        return contentType;
    }
}
