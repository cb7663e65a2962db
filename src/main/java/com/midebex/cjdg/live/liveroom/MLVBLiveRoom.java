package com.midebex.cjdg.live.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.CreateRoomCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.EnterRoomCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.ExitRoomCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.GetRoomListCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.JoinAnchorCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.LoginCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.PlayCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.QuitAnchorCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.QuitRoomPKCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.RequestJoinAnchorCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.RequestRoomPKCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.SendRoomCustomMsgCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener.SendRoomTextMsgCallback;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * The live room of this device: the signed-in user, the room it created or entered, its camera
 * pusher (preview, mute, camera, torch, beauty) and the room's messages. There is no live-room
 * service here (Tencent's room, IM and CDN services can't be had): requests about this device's
 * own room succeed locally, nothing arrives from other users, and requests that need another
 * user (remote streams, linked mic, PK) fail with NO_SERVICE.
 */
public class MLVBLiveRoom {

	/** Error code: the request needs the live-room service. */
	public static final int NO_SERVICE = -1;
	/** Error code: not signed in or not in a room. */
	public static final int NOT_READY = -2;

	private static MLVBLiveRoom instance;

	private final Context context;
	private IMLVBLiveRoomListener listener;
	private TXLivePusher pusher;
	private LoginInfo loginInfo;
	private RoomInfo room;
	private boolean muted;
	private Bitmap cameraMuteImage;
	private int beautyStyle, beautyLevel, whiteningLevel, ruddyLevel;

	private MLVBLiveRoom(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized MLVBLiveRoom sharedInstance(Context context) {
		if (instance == null) {
			instance = new MLVBLiveRoom(context);
		}
		return instance;
	}

	public void setListener(IMLVBLiveRoomListener listener) {
		this.listener = listener;
	}

	public TXLivePusher getmTXLivePusher() {
		if (pusher == null) {
			pusher = new TXLivePusher(context);
		}
		return pusher;
	}

	// ---- signing in ----

	public void login(LoginInfo info, LoginCallback callback) {
		if (info == null || info.getUserID() == null || info.getUserID().length() == 0) {
			callback.onError(NOT_READY, "no user to sign in");
			return;
		}
		loginInfo = info;
		callback.onSuccess();
	}

	public void logout() {
		logout(null);
	}

	/** Leaves room (or the current room) and signs out. */
	public void logout(RoomInfo roomInfo) {
		exitRoom(null);
		loginInfo = null;
	}

	// ---- rooms ----

	/** Creates the room (its id is the given one, else the user's id) and enters it as its anchor. */
	public void createRoom(RoomInfo roomInfo, String info, CreateRoomCallback callback) {
		if (loginInfo == null) {
			callback.onError(NOT_READY, "not signed in");
			return;
		}
		room = roomInfo != null ? roomInfo : new RoomInfo();
		if (room.roomID == null || room.roomID.length() == 0) {
			room.roomID = loginInfo.getUserID();
		}
		room.roomInfo = info;
		room.roomCreator = loginInfo.getUserID();
		room.pushers.clear();
		room.pushers.add(new AnchorInfo(loginInfo.getUserID(), loginInfo.getUserName(), loginInfo.getUserAvatar(), null));
		callback.onSuccess(room.roomID);
	}

	/** Enters a room as a viewer; its stream needs the service, so view stays empty. */
	public void enterRoom(String roomID, TXCloudVideoView view, EnterRoomCallback callback) {
		if (loginInfo == null) {
			callback.onError(NOT_READY, "not signed in");
			return;
		}
		room = new RoomInfo();
		room.roomID = roomID;
		// Answered on the main thread afterwards, as the room service's reply would be.
		new Handler(Looper.getMainLooper()).post(callback::onSuccess);
	}

	/** The same; the fourth value is not used (a viewer gets no stream without the service). */
	public void enterRoom(String roomID, TXCloudVideoView view, EnterRoomCallback callback, int hvScreen) {
		enterRoom(roomID, view, callback);
	}

	public void exitRoom(ExitRoomCallback callback) {
		if (pusher != null) {
			pusher.stopPusher();
			pusher.stopCameraPreview(true);
		}
		room = null;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** The rooms this device knows of: the one it is in. */
	public void getRoomList(int index, int count, GetRoomListCallback callback) {
		ArrayList<RoomInfo> list = new ArrayList<>();
		if (room != null && index == 0 && count > 0) {
			list.add(room);
		}
		callback.onSuccess(list);
	}

	// ---- messages ----

	public void sendRoomTextMsg(String message, SendRoomTextMsgCallback callback) {
		if (room == null || loginInfo == null) {
			callback.onError(NOT_READY, "not in a room");
			return;
		}
		callback.onSuccess();
	}

	public void sendRoomCustomMsg(String cmd, String message, SendRoomCustomMsgCallback callback) {
		if (room == null || loginInfo == null) {
			callback.onError(NOT_READY, "not in a room");
			return;
		}
		callback.onSuccess();
	}

	// ---- the camera ----

	public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
		getmTXLivePusher().startCameraPreview(view);
		if (!frontCamera) {
			getmTXLivePusher().switchCamera();
		}
	}

	public void stopLocalPreview() {
		if (pusher != null) {
			pusher.stopCameraPreview(true);
		}
	}

	public void switchCamera() {
		getmTXLivePusher().switchCamera();
	}

	public boolean enableTorch(boolean enable) {
		return getmTXLivePusher().turnOnFlashLight(enable);
	}

	public void muteLocalAudio(boolean mute) {
		muted = mute;
		getmTXLivePusher().setMute(mute);
	}

	/** The picture viewers see while the camera is paused. */
	public void setCameraMuteImage(Bitmap bitmap) {
		cameraMuteImage = bitmap;
	}

	public void setBeautyStyle(int style, int beauty, int whitening, int ruddy) {
		beautyStyle = style;
		beautyLevel = beauty;
		whiteningLevel = whitening;
		ruddyLevel = ruddy;
		getmTXLivePusher().getBeautyManager().setBeautyStyle(style);
		getmTXLivePusher().getBeautyManager().setBeautyLevel(beauty);
		getmTXLivePusher().getBeautyManager().setWhitenessLevel(whitening);
		getmTXLivePusher().getBeautyManager().setRuddyLevel(ruddy);
	}

	/** hvScreen 1: portrait, otherwise the picture is turned for landscape. */
	public void setPushAndPreOr(int hvScreen) {
		getmTXLivePusher().setRenderRotation(hvScreen == 1 ? 0 : 90);
	}

	/** Background music is not played, so there is none to pause. */
	public void pauseBGM() {
	}

	// ---- other users' streams, linked mic and PK: these need the service ----

	public void startRemoteView(AnchorInfo anchor, TXCloudVideoView view, PlayCallback callback) {
		callback.onError(NO_SERVICE, "no live-room service");
	}

	public void stopRemoteView(AnchorInfo anchor) {
	}

	public void requestJoinAnchor(String reason, RequestJoinAnchorCallback callback) {
		callback.onError(NO_SERVICE, "no live-room service");
	}

	public void joinAnchor(JoinAnchorCallback callback) {
		callback.onError(NO_SERVICE, "no live-room service");
	}

	public void quitJoinAnchor(QuitAnchorCallback callback) {
		callback.onSuccess();
	}

	public void responseJoinAnchor(String userID, boolean agree, String reason) {
	}

	public void kickoutJoinAnchor(String userID) {
		if (room != null) {
			for (int i = room.pushers.size() - 1; i >= 0; i--) {
				if (room.pushers.get(i).userID != null && room.pushers.get(i).userID.equals(userID)) {
					room.pushers.remove(i);
				}
			}
		}
	}

	public void requestRoomPK(String userID, RequestRoomPKCallback callback) {
		callback.onError(NO_SERVICE, "no live-room service");
	}

	public void responseRoomPK(String userID, boolean agree, String reason) {
	}

	public void quitRoomPK(QuitRoomPKCallback callback) {
		callback.onSuccess();
	}
}
