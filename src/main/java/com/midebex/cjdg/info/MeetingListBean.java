/*
 * Holds a list of MeetingBean rows, stored by reference and null until setRows is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class MeetingListBean  implements Serializable {
    private List<MeetingBean> rows;

    public List<MeetingBean> getRows() {
        return rows;
    }

    public void setRows(List<MeetingBean> rows) {
        this.rows = rows;
    }

}
