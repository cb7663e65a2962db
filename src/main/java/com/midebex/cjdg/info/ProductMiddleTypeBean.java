/*
 * Read-only text and value pair, both strings, with no setters declared.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductMiddleTypeBean implements Serializable {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
