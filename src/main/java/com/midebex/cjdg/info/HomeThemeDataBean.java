package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * One page of HomeThemeBean items plus a totalCount. totalCount is read-only here and is not tied
 * to list.size(); the list can be replaced through setList.
 */
public class HomeThemeDataBean implements Serializable {
    private int totalCount;
    private List<HomeThemeBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<HomeThemeBean> getList() {
        return list;
    }

    public void setList(List<HomeThemeBean> list) {
        this.list = list;
    }
}
