package com.midebex.cjdg.live.liveroom.ui.fragment;

import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;

/**
 * Hands the levels chosen on the beauty panel to the live room's pusher.
 */
public class LiveRoomBeautyKit {

    private final MLVBLiveRoom liveRoom;

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setBeautyStyle(int style, int beauty, int whitening, int ruddy) {
        if (liveRoom != null) {
            liveRoom.setBeautyStyle(style, beauty, whitening, ruddy);
        }
    }
}
