package com.midebex.cjdg.live.liveroom.roomutil.commondef;

import java.util.ArrayList;
import java.util.List;

/** A live room: its id, name and description, its screen orientation, state and the anchors pushing in it. */
public class RoomInfo {
	public String roomID;
	public String roomName;
	/** The room's description (the live title). */
	public String roomInfo;
	public String roomCreator;
	/** 1: portrait, otherwise landscape. */
	public int hvScreen;
	/** 1 while the anchor is live. */
	public int liveStatus;
	public List<AnchorInfo> pushers = new ArrayList<>();
}
