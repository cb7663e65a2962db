/*
 * Declares the room-event listener that MLVBLiveRoom keeps through setListener, and one nested
 * callback type for each request. Most request callbacks pair onError with a code and message
 * against onSuccess; the join and PK requests instead end in accept, reject with a reason,
 * time-out or error. MLVBLiveRoom stores the listener but calls none of its methods.
 */
package com.midebex.cjdg.live.liveroom;

import android.os.Bundle;

import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;

import java.util.ArrayList;

/** What happens in the live room MLVBLiveRoom is in, and the results of its requests. */
public interface IMLVBLiveRoomListener {

	void onError(int errCode, String errMsg, Bundle extraInfo);

	void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

	void onDebugLog(String log);

	void onRoomDestroy(String roomID);

	void onAnchorEnter(AnchorInfo anchorInfo);

	void onAnchorExit(AnchorInfo anchorInfo);

	void onAudienceEnter(AudienceInfo audienceInfo);

	void onAudienceExit(AudienceInfo audienceInfo);

	void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

	void onKickoutJoinAnchor();

	void onRequestRoomPK(AnchorInfo anchorInfo);

	void onQuitRoomPK(AnchorInfo anchorInfo);

	void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

	void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

	/**
	 * MLVBLiveRoom.login calls onError with NOT_READY when the info or its user id is null or
	 * empty, and otherwise calls onSuccess directly on the caller's thread.
	 */
	interface LoginCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	interface CreateRoomCallback {
		void onError(int errCode, String errInfo);

		/**
		 * roomID is the given room's id, or the signed-in user's id when that is null or empty.
		 */
		void onSuccess(String roomID);
	}

	/**
	 * MLVBLiveRoom.enterRoom posts onSuccess to the main thread instead of calling it directly.
	 */
	interface EnterRoomCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	interface ExitRoomCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	interface GetRoomListCallback {
		void onError(int errCode, String errInfo);

		void onSuccess(ArrayList<RoomInfo> roomInfoList);
	}

	interface SendRoomTextMsgCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	interface SendRoomCustomMsgCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	/**
	 * MLVBLiveRoom.requestJoinAnchor always ends in onError with NO_SERVICE, so accept, reject and
	 * time-out are not reached from it.
	 */
	interface RequestJoinAnchorCallback {
		void onAccept();

		void onReject(String reason);

		void onTimeOut();

		void onError(int errCode, String errInfo);
	}

	interface JoinAnchorCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	interface QuitAnchorCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	/**
	 * As with joining, MLVBLiveRoom.requestRoomPK answers only with onError and NO_SERVICE.
	 */
	interface RequestRoomPKCallback {
		void onAccept(AnchorInfo anchorInfo);

		void onReject(String reason);

		void onTimeOut();

		void onError(int errCode, String errInfo);
	}

	interface QuitRoomPKCallback {
		void onError(int errCode, String errInfo);

		void onSuccess();
	}

	/**
	 * MLVBLiveRoom.startRemoteView calls only onError with NO_SERVICE, so onBegin and onEvent are
	 * not reached from it.
	 */
	interface PlayCallback {
		void onBegin();

		void onError(int errCode, String errInfo);

		void onEvent(int event, Bundle param);
	}
}
