/*
 * Serializable group of AllFieldDataBean entries with an int type, getters only; fields stays null
 * unless filled from outside.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class AllFieldDataObjBean implements Serializable {
    private int type;
    private List<AllFieldDataBean> fields;

    public int getType() {
        return type;
    }

    public List<AllFieldDataBean> getFields() {
        return fields;
    }
}
