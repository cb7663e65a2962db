/*
 * Holds a fan's user id, lecture id, name and picture. It has getters only and no setters or
 * constructor, so every field is null unless assigned directly.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureFansBean implements Serializable {
    private String userId;
    private String lectureId;
    private String userName;
    private String headPic;

    public String getUserId() {
        return userId;
    }

    public String getLectureId() {
        return lectureId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }
}
