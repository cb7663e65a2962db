/*
 * Serializable form of a user's editable profile, with every field held as a String. Besides the
 * plain accessors, it has alias pairs (tel, birthDay, belongStore, gangwei_Type and post) that
 * read and write the same fields as phoneNum, birthday, storeName, postId and postName. A value
 * written under either name is seen under both, and the last write wins. Code that walks bean
 * getters sees each shared value under two property names.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserInfoEdit implements Serializable {
    private String headPic;
    /**
     * Spelled nikeName, unlike nickName in User, so mapping by property name will not pair the two
     * fields.
     */
    private String nikeName;
    private String qq;
    private String wx;
    private String name;
    private String phoneNum;
    private String gender;
    private String birthday;
    private String storeName;
    private String postId;
    private String storeId;
    /**
     * Has no counterpart field in User; it is carried only by this edit form.
     */
    private String authCode;
    private String email;
    private String userCode;
    private String entryOperationTime;
    /**
     * A String here, while User keeps orgType as an int.
     */
    private String orgType;
    private String businessTel;
    private String telType;
    private String postName;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getEntryOperationTime() {
        return entryOperationTime;
    }

    public void setEntryOperationTime(String entryOperationTime) {
        this.entryOperationTime = entryOperationTime;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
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

    /**
     * The phone number, read back by getPhoneNum().
     */
    public void setTel(String tel) {
        this.phoneNum = tel;
    }

    /**
     * Reads the same field as getPhoneNum: after setPhoneNum("1") then setTel("2"), both getters
     * return "2".
     */
    public String getTel() {
        return phoneNum;
    }

    /**
     * Same field as getBirthday; the two differ only in the capital D of the name.
     */
    public String getBirthDay() {
        return birthday;
    }

    /**
     * Writes birthday, so it overwrites whatever setBirthday stored, and setBirthday overwrites it
     * in turn.
     */
    public void setBirthDay(String birthDay) {
        this.birthday = birthDay;
    }

    /**
     * The store the user belongs to, held as storeName.
     */
    public String getBelongStore() {
        return storeName;
    }

    /**
     * Overwrites storeName only; storeId is a separate field and is left as it was, so the name
     * and the id can disagree if only one is set.
     */
    public void setBelongStore(String belongStore) {
        this.storeName = belongStore;
    }

    /**
     * The post, sent as "post": held as postId.
     */
    public String getGangwei_Type() {
        return postId;
    }

    /**
     * Writes postId, so after setPostId("p1"), getGangwei_Type() returns "p1". This differs from
     * User, where gangwei_Type is a field of its own.
     */
    public void setGangwei_Type(String gangweiType) {
        this.postId = gangweiType;
    }

    /**
     * The name of the post, as shown on the post screens: held as postName.
     */
    public String getPost() {
        return postName;
    }

    /**
     * Writes postName, so setPostName and setPost replace each other, while postId is left
     * unchanged.
     */
    public void setPost(String post) {
        this.postName = post;
    }
}
