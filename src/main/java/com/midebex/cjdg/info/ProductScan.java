/*
 * Scan result that holds a type, readable by getter, and a URL that can only be set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductScan implements Serializable {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
