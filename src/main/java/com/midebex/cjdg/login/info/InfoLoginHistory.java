/*
 * Holds one login-history record of the kind TaskAuthGetUserUnusualInfo returns in its list: the
 * creation time as text, a user id, a phone version string and two integer codes. Each field is
 * read and written through a plain getter/setter pair with no checks.
 */
package com.midebex.cjdg.login.info;

public class InfoLoginHistory {
    private	String createTime;
    /**
     * Both integer codes stay 0 until set, and nothing in this class gives their values a meaning.
     */
    private	int	systemType;
    private	String sysUserId;
    private int deviceStatus;
    private String phoneVersion;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }
}
