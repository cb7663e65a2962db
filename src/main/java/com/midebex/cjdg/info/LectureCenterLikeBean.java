/*
 * Holds one liking user's picture, nick name, name and user id.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterLikeBean implements Serializable {
    private String headPic;
    private String nickName;
    private String name;
    private String sysUserId;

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

    /**
     * name has a getter but no setter, so it stays null unless something assigns the field without
     * going through a method of this class.
     */
    public String getName() {
        return name;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }
}
