package com.midebex.cjdg.live;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.util.LiveRoomListInfo;

/**
 * The live room for a portrait stream: the same room screen as FragmentLiveRoomDetails (chat, likes,
 * rewards and the room's callbacks), with the same arguments.
 */
public class FragmentLivePlayOrScreen extends FragmentLiveRoomDetails {

	public static Fragment newInstance(RoomInfo roomInfo, String selfUserID,
			LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx, LiveRoomListInfo liveRoomListInfo) {
		Fragment fragment = new FragmentLivePlayOrScreen();
		fragment.setArguments(FragmentLiveRoomDetails
				.newInstance(roomInfo, selfUserID, liveRoomDetailsInfoForTx, liveRoomListInfo).getArguments());
		return fragment;
	}
}
