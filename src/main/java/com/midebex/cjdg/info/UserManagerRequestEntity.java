/*
 * Serializable request parameters that combine paging (page, rows), search filters (searchName,
 * searchOrgCodeName) and leave details (leaveTime, leaveUser, leaveReason) with a sysOrgId. Each
 * is a plain field with a getter and a setter, and none is validated.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserManagerRequestEntity implements Serializable {
    /**
     * page and rows are 0 until set, and any value, including a negative one, is stored as given.
     */
    private int page;
    private int rows;
    private String searchName;
    private String searchOrgCodeName;
    /**
     * A long that defaults to 0 and is passed through with no unit conversion, whereas
     * UserManagerLeaveBean carries its leave date as a String.
     */
    private long leaveTime;
    private String leaveUser;
    private String leaveReason;
    private String sysOrgId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchOrgCodeName() {
        return searchOrgCodeName;
    }

    public void setSearchOrgCodeName(String searchOrgCodeName) {
        this.searchOrgCodeName = searchOrgCodeName;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getLeaveUser() {
        return leaveUser;
    }

    public void setLeaveUser(String leaveUser) {
        this.leaveUser = leaveUser;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getSysOrgId() {
        return sysOrgId;
    }

    public void setSysOrgId(String sysOrgId) {
        this.sysOrgId = sysOrgId;
    }
}
