/*
 * Runs the anchor side of a live room: initView takes the shared MLVBLiveRoom, attaches a listener
 * and starts a task whose login info comes back through onLoginInfoReturn. That method fills in
 * the current user's name and ID and logs in, and only a successful login leads to initLiveRoom,
 * which starts the camera preview into vider_view and creates a room. Text typed in the input
 * dialog, opened by the send button, goes out as a room text message. onDestroy detaches the
 * listener and logs out, so the room object keeps none of this screen's callbacks.
 */
package com.midebex.cjdg.live;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.live.liveroom.roomutil.widget.TextMsgInputDialog;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLiveRoomChat extends BaseActivity {


    /**
     * Each annotated field is bound to the view with that id; where click is given, taps on that
     * view are sent to onClick.
     */
    @ViewInject(id = R.id.rc_beauty_chose)
    WrapRecyclerView rc_beauty_chose;


    @ViewInject(id = R.id.beauty_detail_setting)
    FrameLayout beauty_detail_setting;

    @ViewInject(id = R.id.live_proceed,click = "onClick")
    TextView live_proceed;

    @ViewInject(id = R.id.live_return_page,click = "onClick")
    ImageView live_return_page;

    @ViewInject(id = R.id.live_cancle,click = "onClick")
    ImageView live_cancle;

    @ViewInject(id = R.id.live_setting,click = "onClick")
    ImageView live_setting;

    @ViewInject(id = R.id.camera_change,click = "onClick")
    ImageView camera_change;
    @ViewInject(id = R.id.flash_toggle,click = "onClick")
    ImageView flash_toggle;
    @ViewInject(id = R.id.voice_toggle,click = "onClick")
    ImageView voice_toggle;
    @ViewInject(id = R.id.beauty_switch,click = "onClick")
    ImageView beauty_switch;
    @ViewInject(id = R.id.danmu_switch,click = "onClick")
    ImageView danmu_switch;
    @ViewInject(id = R.id.share_button,click = "onClick")
    ImageView share_button;
    @ViewInject(id = R.id.pusher_tx_cloud_view)
    TXCloudVideoView vider_view;

    @ViewInject(id = R.id.start_anchor,click = "onClick")
    TextView start_anchor;

    @ViewInject(id = R.id.live_stop,click = "onClick")
    TextView live_stop;

    @ViewInject(id = R.id.bt_send,click = "onClick")
    Button bt_send;

    /**
     * Shared room object, set in initView; login, preview, room creation, messages and the logout
     * in onDestroy all go through it, so initView must run before any of them.
     */
    private MLVBLiveRoom liveRoom;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_anchor_room_details);
    }

    @Override
    public void initView() {
        setTitle("直播间");
        // The listener is attached before the login task starts, so room events that follow the
        // login reach MLVBLiveRoomListener.
        liveRoom = MLVBLiveRoom.sharedInstance(this);
        liveRoom.setListener(new MLVBLiveRoomListener());
        new TaskGetUserLoginInfo(this).start();

        // One dialog is built per screen and reused on every tap of the send button; of its
        // callback arguments only the message text is passed on, to sendMessage.
        mTextMsgInputDialog = new TextMsgInputDialog(this,
                R.style.InputDialog);
        mTextMsgInputDialog
                .setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {

                    @Override
                    public void onTextSend(String msg, boolean tanmuOpen) {
                        sendMessage(msg);
                    }
                });

    }

    /**
     * Null until initView runs, so showInputMsgDialog relies on initView having been called first.
     */
    private TextMsgInputDialog mTextMsgInputDialog;

    @Override
    public void onClick(View v) {
        // Only the send button has a case here; taps on the other bound views reach this switch
        // and change nothing.
        switch (v.getId()){
            case R.id.bt_send:
                showInputMsgDialog();
                break;

        }
    }

    private void showInputMsgDialog() {
        // Before each show the dialog is stretched to the display's width, and the soft keyboard
        // is asked to be visible so typing can start at once.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow()
                .getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    public void onLoginInfoReturn(LoginInfo loginInfo) {
        // A result that arrives after the screen is gone is dropped, so nothing starts after
        // leaving. A null result starts the task again, with no limit on how many times.
        if (isDestroyed()) {
            return;
        }
        if (loginInfo == null) {
            new TaskGetUserLoginInfo(this).start();
            return;
        }
        // Name and user ID come from the logged-in app user; the avatar is the fixed text avatar,
        // not a picture address.
        loginInfo.setUserName(UserManager.getUser().getName());
        loginInfo.setUserAvatar("avatar");

        loginInfo.setUserID(UserManager.getUser().getTXIMuserId());
        // initLiveRoom runs only after a successful login. A login error is shown, and no preview
        // and no room are created.
        liveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, final String errInfo) {
                ToastUtil.toast(ActivityLiveRoomChat.this, "直播间登录失败  " + errInfo);
            }

            @Override
            public void onSuccess() {
                initLiveRoom();
            }
        });
    }

    /**
     * 初始化大房间
     */
    private void initLiveRoom(){
        // roomName is the user's name; roomID stays unset until the success callback fills it.
        final RoomInfo roomInfo = new RoomInfo();
        roomInfo.roomName=UserManager.getUser().getName();

        // Preview starts before the room is created, which is why the failure path below stops it:
        // otherwise the camera would keep running with no room. The local microphone is left
        // unmuted.
        liveRoom.startLocalPreview(true,vider_view);
        liveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        liveRoom.muteLocalAudio(false);

        liveRoom.createRoom(roomInfo, roomInfo.roomInfo, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(final int errCode, final String errInfo) {
                Log.i("devlog12","直播间创建失败  "+errCode+"    "+errInfo);
                ToastUtil.toast(ActivityLiveRoomChat.this, "直播间创建失败  " + errInfo);
                liveRoom.stopLocalPreview();
            }

            @Override
            public void onSuccess(final String roomId) {
                // The id is kept only on this local RoomInfo; nothing else in the screen stores
                // it.
                roomInfo.roomID=roomId;
                Log.i("devlog12","直播间创建成功");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared room keeps no listener of this screen, and its room, preview and login end.
        liveRoom.setListener(null);
        liveRoom.logout(null);
    }

    /**
     * 发送房间文字消息
     */
    private void sendMessage(String content){
        // Both outcomes are only logged; the user sees no result of a send.
        liveRoom.sendRoomTextMsg(content, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(final int errCode, final String errInfo) {
                Log.i("devlog12","消息发送失败");
            }

            @Override
            public void onSuccess() {
               Log.i("devlog12","消息发送成功");

            }
        });
    }

    /**
     * Every callback here is empty, so room events, including incoming text messages, audience
     * changes and room destruction, cause no change on this screen.
     */
    public class MLVBLiveRoomListener implements IMLVBLiveRoomListener{

        @Override
        public void onError(int errCode, String errInfo, Bundle extraInfo) {

        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

        }

        @Override
        public void onDebugLog(String log) {

        }

        @Override
        public void onRoomDestroy(String roomId) {

        }


        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {

        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {

        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {


        }

        @Override
        public void onKickoutJoinAnchor() {

        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchorInfo) {


        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchorInfo) {

        }

        @Override
        public void onAudienceEnter(AudienceInfo audienceInfo) {


        }

        @Override
        public void onAudienceExit(AudienceInfo audienceInfo) {

        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {

        }
    }


}
