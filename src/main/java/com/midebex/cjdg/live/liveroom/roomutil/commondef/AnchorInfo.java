package com.midebex.cjdg.live.liveroom.roomutil.commondef;

/** A user who pushes a stream in a live room: the anchor, a linked-mic guest or a PK rival. */
public class AnchorInfo {
	public String userID;
	public String userName;
	public String userAvatar;
	public String accelerateURL;

	public AnchorInfo() {
	}

	public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
		this.userID = userID;
		this.userName = userName;
		this.userAvatar = userAvatar;
		this.accelerateURL = accelerateURL;
	}
}
