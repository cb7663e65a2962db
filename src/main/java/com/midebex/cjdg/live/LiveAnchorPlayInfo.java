package com.midebex.cjdg.live;

/**
 * What the server answers when an anchor starts a live broadcast: the broadcast's id.
 */
public class LiveAnchorPlayInfo {
    private String broadcastId;

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }
}
