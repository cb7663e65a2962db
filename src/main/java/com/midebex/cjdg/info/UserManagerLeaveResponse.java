/*
 * Serializable wrapper holding a list of UserManagerLeaveBean under dataObject; the list is null
 * until set, and the setter keeps the caller's list by reference.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class UserManagerLeaveResponse implements Serializable{
    private List<UserManagerLeaveBean> dataObject;

    public List<UserManagerLeaveBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<UserManagerLeaveBean> dataObject) {
        this.dataObject = dataObject;
    }
}
