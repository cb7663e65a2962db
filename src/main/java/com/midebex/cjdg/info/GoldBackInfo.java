package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Serializable pair of an int status and a text value, each with a getter and setter; status is 0
 * and value null until set.
 */
public class GoldBackInfo implements Serializable {
    private int status;
    private String value;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
