/*
 * Serializable pair of a category code and its parameter value, both strings and only stored; any
 * parsing of the value is up to callers.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoLimitMain implements Serializable {
    private String cateCode;
    private String paramValue;

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
