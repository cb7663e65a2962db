/*
 * Holds the rows of NewVideoDataBean items for one video list page, stored as passed.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class NewVideoListObjectBean implements Serializable {

    private List<NewVideoDataBean> rows;

    public List<NewVideoDataBean> getRows() {
        return rows;
    }

    public void setRows(List<NewVideoDataBean> rows) {
        this.rows = rows;
    }
}
