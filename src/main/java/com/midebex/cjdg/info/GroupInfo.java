package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Serializable room reference made of a room id and a room name, both text with a getter and
 * setter and null until set.
 */
public class GroupInfo implements Serializable {
    private String roomId;
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
