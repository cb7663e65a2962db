/*
 * Describes one lecturer as a head picture, a user id and a display name, all kept as plain
 * Strings. Each setter stores its value as given, with no checks, and each getter returns null
 * until it is set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureRewardUserBean implements Serializable {
    private String  headPic;
    private String  lecturerUserId;
    private String  lecturerName;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLecturerUserId() {
        return lecturerUserId;
    }

    public void setLecturerUserId(String lecturerUserId) {
        this.lecturerUserId = lecturerUserId;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }
}
