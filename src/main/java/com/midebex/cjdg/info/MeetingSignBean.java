/*
 * Holds one signed-in member's count, picture, name and id, all as Strings with plain getters and
 * setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingSignBean implements Serializable {
    /**
     * count is text, so adding or comparing counts requires parsing.
     */
    private String count;
    private String headPic;
    private String userName;
    private String userId;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
