/*
 * Wraps a list of ExhibitDisplayTaskDataBean items. The field is package-private, so code in this
 * package can reach it without going through the accessors.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ExhibitDisplayTaskBean implements Serializable {


    List<ExhibitDisplayTaskDataBean> list;

    public List<ExhibitDisplayTaskDataBean> getList() {
        return list;
    }

    public void setList(List<ExhibitDisplayTaskDataBean> list) {
        this.list = list;
    }
}
