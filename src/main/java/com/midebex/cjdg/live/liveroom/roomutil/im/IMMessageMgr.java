package com.midebex.cjdg.live.liveroom.roomutil.im;

/**
 * The instant-message channel of a live room. Room messages go through MLVBLiveRoom
 * (sendRoomTextMsg / sendRoomCustomMsg); the anchor screen only keeps a field of this type.
 */
public class IMMessageMgr {
}
