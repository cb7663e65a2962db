/*
 * Describes one store entry: an organisation name, id and location, plus two boolean flags.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoStore implements Serializable {
    private String orgName;
    private String sysOrgId;
    /**
     * Both booleans start false. myShop and check are separate flags, read with isMyShop and
     * isCheck, and setting one never changes the other.
     */
    private boolean myShop;
    private String orgLoc;
    private boolean check;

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

    public boolean isMyShop() {
        return myShop;
    }

    public void setMyShop(boolean myShop) {
        this.myShop = myShop;
    }

    public void setOrgLoc(String orgLoc) {
        this.orgLoc = orgLoc;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
