package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Serializable name and value attribute with an int type code. Each of the three fields has a
 * getter and setter; attrType defaults to 0 and the two texts to null.
 */
public class InfoAttribute implements Serializable {
    private String attrName;
    private String attrValue;
    private int attrType;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public int getAttrType() {
        return attrType;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }
}
