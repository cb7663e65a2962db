/*
 * Serializable organization entry with a name, a location text and sysOrgId, read through getters
 * only. sysOrgId has the same name and type as the field in UserManagerRequestEntity, so an org's
 * id can be copied straight across.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserManagerOrgBean implements Serializable {
    private String orgName;
    private String orgLoc;
    private String sysOrgId;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgLoc() {
        return orgLoc;
    }

    public String getSysOrgId() {
        return sysOrgId;
    }
}
