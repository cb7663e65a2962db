/*
 * Serializable holder for one attribute entry. It keeps the attribute's value, id and name, plus
 * two separate int codes, attributeType and type. It also holds an add_name text that has a getter
 * but no setter. Only the value can be both set and read through these methods.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class FormworkInfo implements Serializable {
    private String attributeValue;
    private String add_name;
    private String attributeId;
    private String attributeName;
    /**
     * attributeType and type are two independent codes, and each stays 0 until it is set.
     */
    private int attributeType;
    private int type;

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getAdd_name() {
        return add_name;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
