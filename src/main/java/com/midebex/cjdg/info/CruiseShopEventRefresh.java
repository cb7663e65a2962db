package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Carries a refresh notice: a value type, a status and the name of the sending class. Only status
 * can be read back; the other two are set-only.
 */
public class CruiseShopEventRefresh implements Serializable {
    private String valueType;
    private String status;
    private String sendClassName;

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSendClassName(String sendClassName) {
        this.sendClassName = sendClassName;
    }
}
