/*
 * Carries a single int totalRows count, which reads 0 until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterCommentNumInfo implements Serializable {
    private int totalRows;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
