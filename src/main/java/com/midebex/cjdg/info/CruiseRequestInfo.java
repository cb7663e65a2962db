/*
 * Describes one person in a request: name, nickname, head picture, organisation, post name, a
 * head-post value and an outsider marker. Every field except headPost can be read back.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseRequestInfo implements Serializable {
    private String name;
    private String headPic;
    /**
     * Kept as a String rather than a boolean, so checks on it compare text values.
     */
    private String outsider;
    private String nickName;
    private String orgName;
    /**
     * Distinct from headPic; this one has a setter but no getter.
     */
    private String headPost;
    private String postName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getOutsider() {
        return outsider;
    }

    public void setOutsider(String outsider) {
        this.outsider = outsider;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setHeadPost(String headPost) {
        this.headPost = headPost;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
