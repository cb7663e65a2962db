/*
 * Holds one record of app id, cdkey, creator, QR link and status strings, plus two display flags.
 * The flags start as smallShow true and bigShow false, so a fresh instance has only the small flag
 * on; the setters change each flag on its own and nothing keeps them exclusive, so both can be
 * true or both false. The remaining fields are strings with plain accessors.
 */
package com.midebex.cjdg.info;

public class GetMainShopActivationInfo {

    private boolean smallShow = true;
    private boolean bigShow = false;

    public boolean isSmallShow() {
        return smallShow;
    }

    public void setSmallShow(boolean smallShow) {
        this.smallShow = smallShow;
    }

    public boolean isBigShow() {
        return bigShow;
    }

    public void setBigShow(boolean bigShow) {
        this.bigShow = bigShow;
    }

    private String appId;
    private String cdkey;
    private String createTimeStr;
    private String createUser;
    /**
     * isFail and isUse are kept as strings, so callers compare their text rather than read a
     * boolean.
     */
    private String isFail;
    private String isUse;
    private String qrUrl;
    private String userCdkeyId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getIsFail() {
        return isFail;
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

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getUserCdkeyId() {
        return userCdkeyId;
    }

    public void setUserCdkeyId(String userCdkeyId) {
        this.userCdkeyId = userCdkeyId;
    }
}
