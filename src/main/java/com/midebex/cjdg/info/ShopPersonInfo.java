/*
 * Holds one shop staff member as a plain bean: the person's name, id, post and the id of the
 * organisation they belong to, plus a selection flag. Nothing here checks or derives values; every
 * getter returns exactly what its setter stored.
 */
package com.midebex.cjdg.info;

public class ShopPersonInfo {
	/**
	 * Selection state for the member, false until setCheck is called, and read through isCheck
	 * rather than a getter named after the field.
	 */
	private boolean isCheck;

    private String sysUserName; //店员姓名
    private String sysUserId; //店员id
    private String userPost; //职位
    private String belongOrgId; //店铺id
    private String postName;


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getUserPost() {
        return userPost;
    }

    public void setUserPost(String userPost) {
        this.userPost = userPost;
    }

    public String getBelongOrgId() {
        return belongOrgId;
    }

    public void setBelongOrgId(String belongOrgId) {
        this.belongOrgId = belongOrgId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
