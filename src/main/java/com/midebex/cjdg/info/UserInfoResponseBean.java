/*
 * Serializable wrapper around a single String value, which callers read through getValue.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserInfoResponseBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
