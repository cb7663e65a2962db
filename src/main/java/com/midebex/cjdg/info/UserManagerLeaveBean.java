/*
 * Serializable record of a user who has left: names, post, gender, organization, leave reason and
 * leave date, all as text and read through getters only. leaveDateStr is a String, so this class
 * does no date parsing.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserManagerLeaveBean implements Serializable {
    private String name;
    private String postName;
    private String nickName;
    private String leaveReason;
    private String leaveDateStr;
    private String loginName;
    private String gender;
    private String orgName;

    public String getName() {
        return name;
    }

    public String getPostName() {
        return postName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getLeaveDateStr() {
        return leaveDateStr;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getGender() {
        return gender;
    }

    public String getOrgName() {
        return orgName;
    }
}
