/*
 * Shop search result with a name, a system org id and an org id; the org id is the only field with
 * no setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ShopSearchInfo implements Serializable {
    private String name;
    private String sysOrgId;
    private String orgId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSysOrgId() {
        return sysOrgId;
    }

    public void setSysOrgId(String sysOrgId) {
        this.sysOrgId = sysOrgId;
    }

    public String getOrgId() {
        return orgId;
    }
}
