/*
 * Holds a list of DisplayShopInfo entries behind a plain getter and setter.
 */
package com.midebex.cjdg.exhibit;

import java.util.List;

public class DisplayShopBean {

    private List<DisplayShopInfo> list;

    public List<DisplayShopInfo> getList() {
        return list;
    }

    public void setList(List<DisplayShopInfo> list) {
        this.list = list;
    }
}
