/*
 * Read-only serializable triple of id, value and field strings with no setters, so values come
 * from outside the class.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class AllFieldDataBean implements Serializable {
    private String id;
    private String value;
    private String field;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getField() {
        return field;
    }
}
