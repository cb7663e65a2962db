/*
 * Pairs a key string with a value string, both fixed at construction since no setters exist.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two pairs with the same key and value are still
 * unequal.
 */
public class NameValuePair implements Serializable {
    private String key;
    private String value;

    /**
     * Either argument may be null; it is stored as given.
     */
    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
