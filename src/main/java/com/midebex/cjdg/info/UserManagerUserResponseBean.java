/*
 * Serializable wrapper holding a list of UserManagerUserBean under dataObject; the list is null
 * until set, and the setter keeps the caller's list by reference.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class UserManagerUserResponseBean implements Serializable{
    private List<UserManagerUserBean> dataObject;

    public List<UserManagerUserBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<UserManagerUserBean> dataObject) {
        this.dataObject = dataObject;
    }
}
