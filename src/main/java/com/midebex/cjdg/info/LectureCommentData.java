/*
 * Holds one page of comment rows together with a totalRows count.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureCommentData implements Serializable {
    /**
     * rows holds only the page returned, so rows.size() can be smaller than totalRows. Null until
     * set.
     */
    private List<LectureCenterCommentBean> rows;
    private int totalRows;

    public List<LectureCenterCommentBean> getRows() {
        return rows;
    }

    public void setRows(List<LectureCenterCommentBean> rows) {
        this.rows = rows;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
