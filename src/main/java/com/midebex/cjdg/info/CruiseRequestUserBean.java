package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Describes a user that can be picked from a list. It keeps the name, system user id, login name,
 * nickname, head picture, organisation and a select flag. hxLoginName and orgName have getters
 * only and no setters in this class.
 */
public class CruiseRequestUserBean implements Serializable {
    private String name;
    /**
     * Starts false, so a new user counts as unselected until setSelect(true) is called.
     */
    private boolean select;
    private String sysUserId;
    /**
     * Has no setter here, so it stays null unless it is filled from outside the class's own
     * methods.
     */
    private String hxLoginName;
    private String nickName;
    private String headPic;
    private String orgName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getHxLoginName() {
        return hxLoginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getOrgName() {
        return orgName;
    }
}
