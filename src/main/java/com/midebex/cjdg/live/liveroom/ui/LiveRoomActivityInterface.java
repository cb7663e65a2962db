/*
 * Contract a live-room screen offers to its fragments: the shared room object, own user identity,
 * on-screen log control and the title.
 */
package com.midebex.cjdg.live.liveroom.ui;

import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;

public interface LiveRoomActivityInterface {

    MLVBLiveRoom getLiveRoom();

    String getSelfUserID();

    String getSelfUserName();

    void showGlobalLog(boolean show);

    void printGlobalLog(String format, Object... args);

    void setTitle(String title);
}
