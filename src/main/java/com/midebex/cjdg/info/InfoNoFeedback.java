/*
 * Holds a person's profile: name, nickname, login name, head picture, phone, QQ number, ability
 * level, organisation, and shop name, address and phone, plus an int system user id. Each value
 * passes through its own accessor with no checks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoNoFeedback implements Serializable {
    private String headPic;
    private String name;
    private String shopName;
    private String loginName;
    private String tel;
    private String abilityLevel;
    private String belongOrgName;
    private String nickName;
    /**
     * Kept as a String, so leading zeros and any non-digit text are stored as given.
     */
    private String qq;
    private String shopAddress;
    private String shopTel;
    /**
     * The only field that is not a String; it is an int that starts at 0.
     */
    private int sysUserId;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAbilityLevel(String abilityLevel) {
        this.abilityLevel = abilityLevel;
    }

    public void setBelongOrgName(String belongOrgName) {
        this.belongOrgName = belongOrgName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }
}
