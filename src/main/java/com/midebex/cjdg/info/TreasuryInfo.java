/*
 * Serializable row that mixes book fields (id, name, status) with exam fields (id, name, status,
 * score, date) and further text values such as privilege, scope and sn. Every value except
 * firstAndLast is a String, so numbers such as score go in and come out as text.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TreasuryInfo implements Serializable {
    /**
     * The only numeric field; the int is stored as given, with no range check.
     */
    private int firstAndLast;
    private String book_id;
    private String book_name;
    private String book_status;
    private String privilege;
    private String scope;
    private String date;
    private String exam_id;
    private String name;
    private String status;
    /**
     * Score is held as text, so sorting or summing needs parsing first; as strings, "9" sorts
     * after "10".
     */
    private String score;
    private String sn;

    public int getFirstAndLast() {
        return firstAndLast;
    }

    public void setFirstAndLast(int firstAndLast) {
        this.firstAndLast = firstAndLast;
    }

    /**
     * book_id, privilege, scope and sn have setters but no getters, so callers cannot read them
     * back through this class's methods.
     */
    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSn(String sn) {
        this.sn = sn;
    }
}
