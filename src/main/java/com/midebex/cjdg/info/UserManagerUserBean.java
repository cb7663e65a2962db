package com.midebex.cjdg.info;

import java.io.Serializable;

public class UserManagerUserBean implements Serializable {
    private String headPic;
    private String sysUserId;
    private String name;
    private String nickName;
    private String tel;
    private boolean select;
    private String gender;
    private String orgName;
    private String postName;
    private String loginName;

    public String getHeadPic() {
        return headPic;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTel() {
        return tel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getGender() {
        return gender;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPostName() {
        return postName;
    }

    public String getLoginName() {
        return loginName;
    }
}
