/*
 * Wraps a product list response: a list of ProductBean in dataObject, which a setter can replace,
 * and a read-only value string.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductResponseBean implements Serializable {
    private List<ProductBean> dataObject;
    private String value;

    public List<ProductBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ProductBean> dataObject) {
        this.dataObject = dataObject;
    }

    public String getValue() {
        return value;
    }
}
