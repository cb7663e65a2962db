/*
 * Holds one ranked lecturer's level, name, picture, course count, fan count, aggregate score, id
 * and fan flag. Counts and the score are Strings, so ordering or summing them needs parsing.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureRankBean implements Serializable {
    private String level;
    private String lecturerName;
    private String headPic;
    private String courseNum;
    private String fansNum;
    private String aggregativeIndc;
    private String lecturerId;
    /**
     * fansFlag is the only field with a setter, so it alone can be changed through this class
     * after the object is filled.
     */
    private String fansFlag;

    public String getLevel() {
        return level;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getAggregativeIndc() {
        return aggregativeIndc;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public String getFansFlag() {
        return fansFlag;
    }

    public void setFansFlag(String fansFlag) {
        this.fansFlag = fansFlag;
    }
}
