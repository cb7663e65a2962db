/*
 * Holds a package-private list of ExhibitMainPageBean items; the setter keeps the given list
 * without copying it.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ExhibitMainPageResponseBean implements Serializable{
    List<ExhibitMainPageBean> list;

    public List<ExhibitMainPageBean> getList() {
        return list;
    }

    public void setList(List<ExhibitMainPageBean> list) {
        this.list = list;
    }
}
