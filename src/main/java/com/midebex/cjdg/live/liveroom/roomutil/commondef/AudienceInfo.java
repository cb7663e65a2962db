package com.midebex.cjdg.live.liveroom.roomutil.commondef;

/** A viewer who entered or left a live room. */
public class AudienceInfo {
	public String userID;
	public String userInfo;
}
