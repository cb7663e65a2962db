/*
 * Related product entry whose name, code and fab id are read-only, plus a ProductPic list that can
 * be read and replaced.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductRelationBean implements Serializable {
    private List<ProductPic> pics;
    private String name;
    private String code;
    private String fabId;

    public List<ProductPic> getPics() {
        return pics;
    }

    public void setPics(List<ProductPic> pics) {
        this.pics = pics;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFabId() {
        return fabId;
    }
}
