/*
 * Pairs a type name with a selection flag.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterTypeBean implements Serializable {
    private String typeName;
    /**
     * select is false by default; toggling it touches only this instance.
     */
    private boolean select;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
