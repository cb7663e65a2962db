/*
 * Serializable wrapper holding a list of UserManagerOrgBean under dataObject; the list is null
 * until set, and the setter keeps the caller's list by reference.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class UserManagerOrgResponseBean implements Serializable{
    private List<UserManagerOrgBean> dataObject;

    public List<UserManagerOrgBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<UserManagerOrgBean> dataObject) {
        this.dataObject = dataObject;
    }
}
