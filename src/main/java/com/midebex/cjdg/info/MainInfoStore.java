/*
 * Holds a store's org name and id, a myShop flag, an org type, an app id and superior org fields.
 * Only orgName and sysOrgId have getters; the other five fields can be set but not read back
 * through this class.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainInfoStore implements Serializable {
    private String orgName;
    private String sysOrgId;
    /**
     * myShop is a primitive boolean, so it reads false unless setMyShop(true) is called.
     */
    private boolean myShop;
    private String orgType;
    private String appId;
    private String supOrg;
    private String supType;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSysOrgId() {
        return sysOrgId;
    }

    public void setSysOrgId(String sysOrgId) {
        this.sysOrgId = sysOrgId;
    }

    public void setMyShop(boolean myShop) {
        this.myShop = myShop;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSupOrg(String supOrg) {
        this.supOrg = supOrg;
    }

    public void setSupType(String supType) {
        this.supType = supType;
    }
}
