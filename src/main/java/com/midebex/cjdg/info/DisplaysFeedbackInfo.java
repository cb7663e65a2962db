package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Describes an organisation's task state with a name, code, id and status. All four are read-only
 * strings with no setters.
 */
public class DisplaysFeedbackInfo implements Serializable {
    private String orgName;
    private String orgCode;
    private String taskStatus;
    private String sysOrgId;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getSysOrgId() {
        return sysOrgId;
    }
}
