package com.midebex.cjdg.live;

/**
 * The body of the push-address request: the room, landscape or portrait (hvScreen) and the bitrate level.
 */
public class RoomPushStreamInfo implements java.io.Serializable {
    private String roomId;
    private int hvScreen;
    private int kbpsValue;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getHvScreen() {
        return hvScreen;
    }

    public void setHvScreen(int hvScreen) {
        this.hvScreen = hvScreen;
    }

    public int getKbpsValue() {
        return kbpsValue;
    }

    public void setKbpsValue(int kbpsValue) {
        this.kbpsValue = kbpsValue;
    }
}
