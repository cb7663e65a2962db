/*
 * Records one like entry: who made it (user id, name, nickname, display name, head picture), the
 * app id, the id of the relation and when it was made. Each field is read and written through its
 * own getter and setter, with no checks and no derived values.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoFaviour implements Serializable {
    private String createUser;
    private String headPic;
    private String appId;
    private String favourRelId;
    private String name;
    private String nickName;
    private String showName;
    /**
     * A long that stays 0 until setCreateTime runs, so a value of 0 may also mean the time was
     * never set.
     */
    private long createTime;

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFavourRelId() {
        return favourRelId;
    }

    public void setFavourRelId(String favourRelId) {
        this.favourRelId = favourRelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
