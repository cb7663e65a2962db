/*
 * Describes one item related to a collocation by name, code, fab id and image, plus its own list
 * of ProductCollocationRelaImg pictures. Only the picture list has a setter; the other fields are
 * read through getters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductCollocationRelationBean implements Serializable {
    private String name;
    private String code;
    private String fabId;
    private String img;
    private List<ProductCollocationRelaImg> productPicList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFabId() {
        return fabId;
    }

    public String getImg() {
        return img;
    }

    public List<ProductCollocationRelaImg> getProductPicList() {
        return productPicList;
    }

    public void setProductPicList(List<ProductCollocationRelaImg> productPicList) {
        this.productPicList = productPicList;
    }
}
