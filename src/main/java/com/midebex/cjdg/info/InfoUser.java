/*
 * Holds a user's profile as a mutable bean of mostly String fields, filled through setters and
 * read through getters with no checks or conversions. Only the fields from headPic through gender
 * have getters. The fields from wx through createTime can be set but are not read back by any
 * method here.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoUser implements Serializable {
    private String headPic;
    private String nickName;
    private String loginName;
    private String belongOrg;
    /**
     * tel, businessTel and telType are stored independently, so nothing here ties the type value
     * to either number.
     */
    private String tel;
    private String businessTel;
    private String hxLoginName;
    private String name;
    private String sysUserId;
    private String telType;
    private String postName;
    private String shopName;
    private String shopAddress;
    private String gender;
    private String wx;
    /**
     * level and friendFlag are kept as Strings, so comparing or ranking them is left to the
     * caller.
     */
    private String level;
    private String qq;
    private String friendFlag;
    /**
     * postedNum is an int and createTime a long; both read 0 until set.
     */
    private int postedNum;
    private String showName;
    private String hxPwd;
    private long createTime;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getBelongOrg() {
        return belongOrg;
    }

    public void setBelongOrg(String belongOrg) {
        this.belongOrg = belongOrg;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
    }

    public String getHxLoginName() {
        return hxLoginName;
    }

    public void setHxLoginName(String hxLoginName) {
        this.hxLoginName = hxLoginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getTelType() {
        return telType;
    }

    public void setTelType(String telType) {
        this.telType = telType;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setFriendFlag(String friendFlag) {
        this.friendFlag = friendFlag;
    }

    public void setPostedNum(int postedNum) {
        this.postedNum = postedNum;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
