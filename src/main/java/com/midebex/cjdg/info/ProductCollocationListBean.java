/*
 * Read-only list entry that ties a collocation id and a fab id to an image string.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductCollocationListBean implements Serializable {
    private String img;
    private String collocationId;
    private String fabId;

    public String getImg() {
        return img;
    }

    public String getCollocationId() {
        return collocationId;
    }

    public String getFabId() {
        return fabId;
    }
}
