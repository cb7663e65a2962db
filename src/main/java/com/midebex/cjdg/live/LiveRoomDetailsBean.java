package com.midebex.cjdg.live;

/**
 * The body of the "anchor starts live" request: the room, its live status and its stream addresses.
 */
public class LiveRoomDetailsBean implements java.io.Serializable {
    private String roomId;
    private String liveStatus;
    private String pullUrl;
    private String pushUrl;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}
