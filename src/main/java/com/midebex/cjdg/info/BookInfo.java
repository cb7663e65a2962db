/*
 * Serializable record of one book: cover image, name, id, chapter count, status, score, error
 * count, new flag and privilege, with plain getters and setters throughout. The snake_case fields
 * keep those names in their accessors, such as getBook_name.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class BookInfo implements Serializable {
    private String img;
    private String book_name;
    private int chapterNum;
    private String book_id;
    /**
     * status and score are Strings, so numeric use needs parsing by callers; chapterNum and
     * error_num are ints.
     */
    private String status;
    private String score;
    private int error_num;
    private String newFlag;
    private String privilege;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }
}
