/*
 * Holds a package-private list of ExhibitShopListBean items, stored by reference and null until
 * setList is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ExhibitShopListResponseBean implements Serializable {
    List<ExhibitShopListBean> list;

    public List<ExhibitShopListBean> getList() {
        return list;
    }

    public void setList(List<ExhibitShopListBean> list) {
        this.list = list;
    }
}
