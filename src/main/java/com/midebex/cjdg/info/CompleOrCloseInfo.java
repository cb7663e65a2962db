/*
 * Holds one selectable option: the value shown, its id, and a selection flag that callers switch
 * with setSelect.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CompleOrCloseInfo implements Serializable {
    /**
     * Starts out false, so an option counts as unselected until setSelect(true) is called.
     */
    private boolean select;
    private String value;
    private String valueId;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
