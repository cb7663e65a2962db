/*
 * Each field has a plain getter and setter with no checks. The caller fills only the filters it
 * needs, sets the page, and passes the object to the request method, which reads the fields back.
 */
package com.midebex.cjdg.lecturercenter;

/**
 * Filters and paging of the lecturer content list (HttpLectureCenter.getLectureContent, HttpDouyin.getLectureContent).
 * Unset String filters stay null and are not sent; rows (the page size) is 10 unless set.
 */
public class LectureCenterRequestEntity {
    private String lecrid;
    private String contId;
    private String odertype;
    private String kw;
    /**
     * Held as one string exactly as set; no joining or splitting of ids happens here.
     */
    private String tagids;
    private String type;
    /**
     * Reads 0 until set and is passed on unchanged; this class does not decide whether paging
     * starts at 0 or 1.
     */
    private int page;
    /**
     * setRows replaces the default with any value, 0 or negative included, without checking it.
     */
    private int rows = 10;

    public String getLecrid() {
        return lecrid;
    }

    public void setLecrid(String lecrid) {
        this.lecrid = lecrid;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getOdertype() {
        return odertype;
    }

    public void setOdertype(String odertype) {
        this.odertype = odertype;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public String getTagids() {
        return tagids;
    }

    public void setTagids(String tagids) {
        this.tagids = tagids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
