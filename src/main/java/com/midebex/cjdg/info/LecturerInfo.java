/*
 * Gives a short lecturer summary of name, honor description and level, all kept as Strings. The
 * fields are unchecked and null until set, and nothing here notifies observers of changes.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LecturerInfo implements Serializable {
    private String lecturerName;
    private String honorDes;
    private String level;

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getHonorDes() {
        return honorDes;
    }

    public void setHonorDes(String honorDes) {
        this.honorDes = honorDes;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
