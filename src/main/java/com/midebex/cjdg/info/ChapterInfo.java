/*
 * Serializable record of one chapter: type, status, id, name, exam id, error count, new flag and
 * score, stored as given.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ChapterInfo implements Serializable {
    private int type;
    /**
     * status is an int here but a String in BookInfo, so the two cannot be compared directly.
     */
    private int status;
    private String id;
    private String name;
    private String exam_id;
    private int error_num;
    private String newFlag;
    private String score;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getError_num() {
        return error_num;
    }

    public void setError_num(int error_num) {
        this.error_num = error_num;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    /**
     * score has a setter but no getter in this class.
     */
    public void setScore(String score) {
        this.score = score;
    }
}
