/*
 * Carries the detail of one collocation: image, name, description text, a share flag kept as a
 * string and a list of related ProductCollocationRelationBean items, which is the only field with
 * a setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductCollocationDetailObj implements Serializable {
    private String img;
    private String name;
    private String describle;
    private String isShare;
    private List<ProductCollocationRelationBean> ttFabList;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDescrible() {
        return describle;
    }

    public String getIsShare() {
        return isShare;
    }

    public List<ProductCollocationRelationBean> getTtFabList() {
        return ttFabList;
    }

    public void setTtFabList(List<ProductCollocationRelationBean> ttFabList) {
        this.ttFabList = ttFabList;
    }
}
