/*
 * Plain data holder for chat details with a getter and setter for each of its eight fields and no
 * other logic. The int fields start at 0 and the others at null until they are set.
 */
package com.midebex.cjdg.msg;

public class ChatDetailsInfo {

    private String defaultOpen;
    private String info;
    private String infoCode;
    private String newCode;
    private int newId;
    private int newId1;
    private String newIds;
    /**
     * Typed as Object, so any value can be stored and readers must cast what getShowUserInfo
     * returns.
     */
    private Object showUserInfo;


    public String getDefaultOpen() {
        return defaultOpen;
    }

    public void setDefaultOpen(String defaultOpen) {
        this.defaultOpen = defaultOpen;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public int getNewId() {
        return newId;
    }

    public void setNewId(int newId) {
        this.newId = newId;
    }

    public int getNewId1() {
        return newId1;
    }

    public void setNewId1(int newId1) {
        this.newId1 = newId1;
    }

    public String getNewIds() {
        return newIds;
    }

    public void setNewIds(String newIds) {
        this.newIds = newIds;
    }

    public Object getShowUserInfo() {
        return showUserInfo;
    }

    public void setShowUserInfo(Object showUserInfo) {
        this.showUserInfo = showUserInfo;
    }
}
