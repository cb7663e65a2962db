/*
 * Serializable record of one application entry with a code, its QR address, organisation, post,
 * and who created or last updated it and when. Every field is stored as given, with no checks or
 * conversion between related values.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ApplyInfo implements Serializable {
    private String cdkey;
    /**
     * createTime is a long and createTimeStr a separate String; nothing here keeps them in step,
     * so callers must set both.
     */
    private long createTime;
    private String createUser;
    private String qrUrl;
    /**
     * isFail and isUse are Strings, not booleans, so callers compare their text.
     */
    private String isFail;
    private String isUse;
    private String orgName;
    private String postName;
    private long updateTime;
    private String updateUserName;
    private String updateUser;
    private String createTimeStr;
    private String updateUserLoginName;

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    /**
     * createTime, createUser, isFail and updateUser have setters but no getters in this class, so
     * their values leave the object only through serialization.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public void setIsFail(String isFail) {
        this.isFail = isFail;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getUpdateUserLoginName() {
        return updateUserLoginName;
    }

    public void setUpdateUserLoginName(String updateUserLoginName) {
        this.updateUserLoginName = updateUserLoginName;
    }
}
