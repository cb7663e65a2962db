package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one feedback entry: the parameter it answers, picture path and URL, video URL,
 * uploaded images, usFlag, amendments, date, author and organisation. It also holds a required
 * marker and a showBack value. Several fields can be set but not read back.
 */
public class FeedbackShowInfoItem implements Serializable {
    /**
     * paramId and id are longs with setters and no getters in this class.
     */
    private long paramId;
    private String paramName;
    /**
     * pic_path and pic_url are separate fields, each set and read on its own; neither setter
     * touches the other.
     */
    private String pic_path;
    private String pic_url;
    private String videoUrl;
    /**
     * The getter returns this list object itself, or null until setList is called.
     */
    private List<InfoUploadImg> list;
    private long id;
    private int usFlag;
    private String amendMents;
    /**
     * A long that defaults to 0; no unit is fixed here.
     */
    private long feedbackDate;
    private String userName;
    private String orgName;
    /**
     * A String, not a boolean, so it is tested by comparing text.
     */
    private String isRequired;
    private int showBack;

    public void setParamId(long paramId) {
        this.paramId = paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<InfoUploadImg> getList() {
        return list;
    }

    public void setList(List<InfoUploadImg> list) {
        this.list = list;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUsFlag() {
        return usFlag;
    }

    public void setUsFlag(int usFlag) {
        this.usFlag = usFlag;
    }

    public void setAmendMents(String amendMents) {
        this.amendMents = amendMents;
    }

    public void setFeedbackDate(long feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Returns the raw int despite the is prefix, so callers compare it with numbers; showBack has
     * no setter here and defaults to 0.
     */
    public int isShowBack() {
        return showBack;
    }
}
