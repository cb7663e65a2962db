/*
 * Serializable record pairing an inviter with an invited person for a task, along with the invited
 * person's name, nickname, head picture and organisation name and two boolean flags. All fields
 * are set and read directly.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;


public class CruiseInviterBean implements Serializable{


    /**
     * relationId, inviter, taskId and invitedPerson are plain strings, and no format or uniqueness
     * is checked.
     */
    private String relationId;
    private String inviter;
    private String taskId;
    private String invitedPerson;
    /**
     * Name and nickname are kept separately, and nothing here falls back from one to the other
     * when one is missing.
     */
    private String invitedName;
    private String invitedNickName;
    private String invitedHeadPic;
    private String orgName;

    /**
     * Both flags default to false. Their accessors are isRequest/setRequest and
     * isSelect/setSelect, so bean-style tools see properties named request and select.
     */
    private boolean isRequest;
    private boolean isSelect;


    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getInvitedPerson() {
        return invitedPerson;
    }

    public void setInvitedPerson(String invitedPerson) {
        this.invitedPerson = invitedPerson;
    }

    public String getInvitedName() {
        return invitedName;
    }

    public void setInvitedName(String invitedName) {
        this.invitedName = invitedName;
    }

    public String getInvitedNickName() {
        return invitedNickName;
    }

    public void setInvitedNickName(String invitedNickName) {
        this.invitedNickName = invitedNickName;
    }

    public String getInvitedHeadPic() {
        return invitedHeadPic;
    }

    public void setInvitedHeadPic(String invitedHeadPic) {
        this.invitedHeadPic = invitedHeadPic;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
