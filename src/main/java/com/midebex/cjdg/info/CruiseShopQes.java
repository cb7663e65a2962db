package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds a readable and writable pair of type name and type id. The id is a String, so ids are
 * compared as text.
 */
public class CruiseShopQes implements Serializable {
    private String typeName;
    private String typeId;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
