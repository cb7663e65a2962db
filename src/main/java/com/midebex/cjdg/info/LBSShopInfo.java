/*
 * Holds one located shop entry: org id, names, a distance string, a location string and a select
 * flag, all through plain getters and setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LBSShopInfo implements Serializable {
    private String sysOrgId;
    /**
     * select starts false and changes only through setSelect. Nothing here clears other entries,
     * so a caller that wants only one selected item in a list must do that itself.
     */
    private boolean select;
    private String name;
    private String orgName;
    /**
     * distance and orgLoc are free Strings with no unit or format enforced here.
     */
    private String distance;
    private String orgLoc;

    public String getSysOrgId() {
        return sysOrgId;
    }

    public void setSysOrgId(String sysOrgId) {
        this.sysOrgId = sysOrgId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrgLoc() {
        return orgLoc;
    }

    public void setOrgLoc(String orgLoc) {
        this.orgLoc = orgLoc;
    }
}
