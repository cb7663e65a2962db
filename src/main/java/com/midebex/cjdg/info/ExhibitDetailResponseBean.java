package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Describes an exhibit detail: an HTML URL, a score flag, a creator, a creation time and a list of
 * ExhibitDetailAreaBean items.
 */
public class ExhibitDetailResponseBean implements Serializable {
    private String htmlUrl;
    /**
     * A boolean despite the name, so it holds a yes or no rather than a value.
     */
    private boolean score;
    /**
     * The only field with a setter; the getter returns this same list object.
     */
    private List<ExhibitDetailAreaBean> feedbackList;
    private String createUser;
    private String createTime;

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public boolean isScore() {
        return score;
    }

    public List<ExhibitDetailAreaBean> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<ExhibitDetailAreaBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }
}
