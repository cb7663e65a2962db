package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Describes one user who favoured something: creator, display name, name, nickname, relation id
 * and head picture. Only createUser and name can be read back here.
 */
public class FavortItem implements Serializable {
    private String createUser;
    /**
     * showName, nickName, favourRelId and headPic have setters and no getters in this class.
     */
    private String showName;
    private String name;
    private String nickName;
    private String favourRelId;
    private String headPic;

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFavourRelId(String favourRelId) {
        this.favourRelId = favourRelId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
