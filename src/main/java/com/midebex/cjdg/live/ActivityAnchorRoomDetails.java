/*
 * Runs the anchor's side of a live broadcast: camera preview, beauty panels, stream push and room
 * chat. initView builds the beauty fragments and a TXLivePusher, starts the camera preview, and
 * starts the tasks for the push, the push address and the login info. onAnchorPlayReturn stores
 * broadcastId and reveals the start button, whose click pushes to pushAddress. onLoginInfoReturn
 * logs the shared MLVBLiveRoom in, which sendMessage then uses. The stop dialog, rotation handling
 * and onDestroy all act on the same mLivePusher and mLivePushConfig, so initView must have created
 * them first.
 */
package com.midebex.cjdg.live;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.live.liveroom.roomutil.im.IMMessageMgr;
import com.midebex.cjdg.live.liveroom.roomutil.widget.TextMsgInputDialog;
import com.midebex.cjdg.util.AdapterBeauty;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 主播创建直播间页面
 **/
public class ActivityAnchorRoomDetails extends BaseActivity implements ITXLivePushListener {
    private static final String TAG = ActivityAnchorRoomDetails.class.getSimpleName();
    @ViewInject(id = R.id.beauty_detail_setting)
    FrameLayout beauty_detail_setting;
    @ViewInject(id = R.id.rc_beauty_chose)
    WrapRecyclerView rc_beauty_chose;
    @ViewInject(click = "onClick", id = R.id.live_cancle)
    ImageView live_cancle;
    @ViewInject(click = "onClick", id = R.id.live_stop)
    TextView live_stop;
    @ViewInject(click = "onClick", id = R.id.live_proceed)
    TextView live_proceed;
    @ViewInject(click = "onClick", id = R.id.live_setting)
    ImageView live_setting;
    @ViewInject(click = "onClick", id = R.id.share_button)
    ImageView share_button;//分享
    @ViewInject(click = "onClick", id = R.id.danmu_switch)
    ImageView danmu_switch;//弹幕切换
    @ViewInject(click = "onClick", id = R.id.beauty_switch)
    ImageView beauty_switch;//美颜
    @ViewInject(click = "onClick", id = R.id.camera_change)
    ImageView camera_change;//摄像头
    @ViewInject(click = "onClick", id = R.id.flash_toggle)
    ImageView flash_toggle;//闪光灯
    @ViewInject(click = "onClick", id = R.id.voice_toggle)
    ImageView voice_toggle;//声音
    @ViewInject(click = "onClick", id = R.id.start_anchor)
    TextView start_anchor;
    /**
     * Filled by initSettingTools and shown or hidden as one group by showSetting.
     */
    private List<ImageView> ImageViews = new ArrayList<>();//所有 设置选择
    private boolean isShowSetting = false;//是否显示设置
    private boolean isTurnOnFlash = false;//闪光灯
    /**
     * Flipped by switchCamera and read by switchFlash, which only works on the rear camera.
     */
    private boolean isPreCamera = true;//前置摄像头
    private boolean isOpenVoice = true;//打开声音
    private IMMessageMgr mIMMessageMgr;
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    @ViewInject(id = R.id.pusher_tx_cloud_view)
    TXCloudVideoView vider_view;
    /**
     * Labels for the beauty selector. A click on label i shows list_fragment index i, so this
     * order must match the order in initBeautyFragment: beauty, then filter.
     */
    private List<String> list = new ArrayList<String>() {{
        add("美颜");
        add("滤镜");
    }};
    private List<BaseFragment> list_fragment = new ArrayList<>();
    @ViewInject(click = "onClick", id = R.id.live_return_page)
    ImageView live_return_page;
    @ViewInject(click = "onClick", id = R.id.bt_send)
    Button bt_send;
    /**
     * The fragment now visible in beauty_detail_setting. showAndHideFragment hides it before
     * showing another.
     */
    private BaseFragment lastFragment;
    private MLVBLiveRoom liveRoom;
    /**
     * Set by onAnchorPlayReturn and sent with the stop-push task.
     */
    private String broadcastId;

    /**
     * 直播流地址
     */
    String flvUrl = "rtmp://live.example/live/test?txSecret=TX_SECRET_PLACEHOLDER&txTime=5EAAF5FF";
    private String roomId;
    /**
     * Used twice, in the start-push task in initView and in startPusher when start_anchor is
     * clicked.
     */
    private String pushAddress = "rtmp://push.example/live/test?txSecret=TX_SECRET_PLACEHOLDER&txTime=5EAAF5FF";
    private int mCurrentVideoResolution = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_anchor_room_details);
    }

    @Override
    public void initView() {
        // Must run before the list_fragment.get(0) calls below, which fail on an empty list.
        initBeautyFragment();

        // Null if the starting intent has no "roomId" extra, and the tasks below then get null.
        roomId = getIntent().getStringExtra("roomId");

        // The config is attached to the pusher before the camera preview starts.
        // setRotationForActivity later changes it and sets it again.
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(vider_view);
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setTouchFocus(true);
        rc_beauty_chose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterBeauty adapter_beauty = new AdapterBeauty(this, list);
        rc_beauty_chose.setAdapter(adapter_beauty);
        mLivePusher.setPushListener(this);
        // The loading view stays up until onAnchorPlayReturn stops it.
        loading_views.load(true);
        // Passes "1" where the stop path in showDialogStopLive passes "0".
        new TaskLiveAnchorStartPush(this, roomId, "1", flvUrl, pushAddress).start();
        new TaskGetLivePushAddress(this, roomId, 1, 2).start();

        // The clicked index goes straight to showAndHideFragment, so it must be a valid
        // list_fragment index.
        adapter_beauty.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int i) {
                showAndHideFragment(i);
            }
        });

        // The first fragment is added and shown at once, and lastFragment records it so the first
        // switch can hide it.
        getSupportFragmentManager().beginTransaction().add(R.id.beauty_detail_setting, list_fragment.get(0)).show(list_fragment.get(0)).commit();
        lastFragment = list_fragment.get(0);

        // Replaces whatever listener the shared instance had. onBackPressed and onDestroy set it
        // back to null.
        liveRoom = MLVBLiveRoom.sharedInstance(this);
        liveRoom.setListener(new MLVBLiveRoomListener());
        new TaskGetUserLoginInfo(this).start();
        // Made once and reused by showInputMsgDialog. The tanmuOpen flag is ignored and only the
        // text goes to sendMessage.
        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.InputDialog);
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                sendMessage(msg);
            }
        });
    }

    /**
     * Previews through liveRoom into the same video view and creates a room named "demo". On
     * success the returned id is written only into this local RoomInfo.
     */
    private void initLiveRoom() {
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.roomName = "demo";
        liveRoom.startLocalPreview(true, vider_view);
        liveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        liveRoom.muteLocalAudio(false);

        liveRoom.createRoom(roomInfo, roomInfo.roomInfo, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onSuccess(String s) {
                roomInfo.roomID = s;
                Log.i("demo12", "直播间创建成功");
            }

            @Override
            public void onError(int i, final String s) {
                Log.i("demo12", "直播间创建失败  " + i + "    " + s);
            }
        });
    }

    private TextMsgInputDialog mTextMsgInputDialog;

    /**
     * Widens the dialog to the full display width and asks for the soft keyboard to be visible
     * when it opens.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    /**
     * Keeps exactly one beauty fragment visible. It returns early if the asked fragment is already
     * showing, and adds a fragment only the first time. Example: beauty showing, vid 1 → hide
     * beauty, add and show filter. A later vid 0 finds beauty already added, so it just hides
     * filter and shows beauty.
     */
    private void showAndHideFragment(int vid) {
        if (lastFragment == list_fragment.get(vid)) return;
        if (list_fragment.get(vid).isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(lastFragment).show(list_fragment.get(vid)).commit();
        } else getSupportFragmentManager().beginTransaction().hide(lastFragment).
                add(R.id.beauty_detail_setting, list_fragment.get(vid)).show(list_fragment.get(vid)).commit();

        lastFragment = list_fragment.get(vid);
    }

    //设置中的所有控件
    private void initSettingTools() {
        //弹幕开关
        ImageViews.add(danmu_switch);
        //美颜开关
        ImageViews.add(beauty_switch);
        // Order does not matter, since showSetting gives every entry the same visibility.
        ImageViews.add(camera_change);
        ImageViews.add(flash_toggle);
        ImageViews.add(voice_toggle);
        ImageViews.add(share_button);
    }

    @Override
    public void onClick(View view) {
        // Reached through the click="onClick" bindings on the injected fields. Ids with no case do
        // nothing.
        switch (view.getId()) {
            //美颜
            case R.id.beauty_switch:
                // The selector and the detail panel are toggled together, keyed on the selector's
                // visibility.
                if (rc_beauty_chose.getVisibility() == View.VISIBLE) {
                    rc_beauty_chose.setVisibility(View.GONE);
                    beauty_detail_setting.setVisibility(View.GONE);
                } else {
                    rc_beauty_chose.setVisibility(View.VISIBLE);
                    beauty_detail_setting.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.live_cancle:
                showDialogStopLive();
                break;
            //摄像头切换
            case R.id.camera_change:
                switchCamera();
                break;
            //闪光灯
            case R.id.flash_toggle:
                switchFlash();
                break;
            //返回
            case R.id.live_return_page:
                onBackPressed();
                break;
            //声音
            case R.id.voice_toggle:
                switchVoice();
                break;
            case R.id.start_anchor:
                // start_anchor only becomes visible after a non-null onAnchorPlayReturn. Hiding it
                // here keeps a second click from starting the push again.
                mLivePusher.startPusher(pushAddress);
                start_anchor.setVisibility(View.GONE);
                break;
            //聊天
            case R.id.bt_send:
                showInputMsgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Only beauty and filter go into list_fragment, in the same order as the labels in list.
     */
    public void initBeautyFragment() {
        FragmentLiveBeauty beauty = new FragmentLiveBeauty();
        FragmentLiveFilter filter = new FragmentLiveFilter();
        new FragmentLiveMotion();
        new FragmentLiveMakeup();
        new FragmentLiveGesture();
        new FragmentLiveBuckleBack();
        new FragmentLiveGreenScreen();

        list_fragment.add(beauty);
        list_fragment.add(filter);
    }

    /**
     * Builds the stop confirmation as a 280×160 dp dialog. "Continue" only closes it, while "stop"
     * also ends the push and reports the stop.
     */
    private void showDialogStopLive() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_stop_live, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewUtile.dp2px(280, this);
        layoutParams.height = ViewUtile.dp2px(160, this);
        dialog.getWindow().setAttributes(layoutParams);
        // Re-injects from the dialog's layout, so live_proceed and live_stop refer to the dialog's
        // buttons. The listeners below must be set after this line.
        FinalActivity.initInjectedView(this, view);
        live_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        live_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                mLivePusher.stopPusher();
                // The stop task gets "0" and the broadcastId stored by onAnchorPlayReturn.
                new TaskLiveAnchorStopPush(ActivityAnchorRoomDetails.this, roomId, "0", broadcastId + "").start();
            }
        });
    }


    //声音
    private void switchVoice() {
        // Passes the current flag before flipping it. With voice on, setMute(true) mutes, the flag
        // becomes false and the closed icon shows. The next call unmutes.
        mLivePusher.setMute(isOpenVoice);
        isOpenVoice = !isOpenVoice;
        if (isOpenVoice) {
            voice_toggle.setImageResource(R.drawable.live_voice_open);
        } else {
            voice_toggle.setImageResource(R.drawable.live_voice_close);
        }
    }

    //摄像头切换
    private void switchCamera() {
        // Keeps isPreCamera in step with the pusher's camera on each switch.
        isPreCamera = !isPreCamera;
        mLivePusher.switchCamera();
    }

    //闪光灯
    private void switchFlash() {
        //前置摄像头  闪光灯关闭
        if (isPreCamera) return;
        // On the front camera the method has already returned, so neither the flash nor
        // isTurnOnFlash changes.
        if (!isTurnOnFlash) {
            mLivePusher.turnOnFlashLight(true);
            flash_toggle.setImageResource(R.drawable.live_flash_open);
        } else {
            mLivePusher.turnOnFlashLight(false);
            flash_toggle.setImageResource(R.drawable.live_flash_clase);
        }
        // Flipped only after the light and icon change, so both branches read the old state.
        isTurnOnFlash = !isTurnOnFlash;
    }

    //设置切换
    public void showSetting() {
        // Applies one visibility to every view in ImageViews and flips isShowSetting.
        if (isShowSetting) {
            isShowSetting = false;
            for (int i = 0; i < ImageViews.size(); i++) {
                ImageViews.get(i).setVisibility(View.GONE);
            }
        } else {
            isShowSetting = true;
            for (int i = 0; i < ImageViews.size(); i++) {
                ImageViews.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPushEvent(int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * 转屏
     */
    private void setRotationForActivity() {
        //方向,0代表正方向，1代表向右，2表示向下，3表示向左
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // The render rotation is (360 − 90·rotation) mod 360, and the home orientation swaps pairs
        // 0↔1 and 2↔3. Example: ROTATION_90 gives rotate 270 and HomeOrientation 0.
        int rotate;
        // 推流画面的 home 键方向
        int HomeOrientation;
        switch (rotation) {
            case Surface.ROTATION_0:
                rotate = 0;
                HomeOrientation = 1;
                break;
            case Surface.ROTATION_90:
                rotate = 270;
                HomeOrientation = 0;
                break;
            case Surface.ROTATION_180:
                rotate = 180;
                HomeOrientation = 3;
                break;
            case Surface.ROTATION_270:
                rotate = 90;
                HomeOrientation = 2;
                break;
            default:
                rotate = 0;
                HomeOrientation = 1;
                break;
        }
        mLivePusher.setRenderRotation(rotate);
        mLivePushConfig.setHomeOrientation(HomeOrientation);
        // While pushing, the config is set again and the preview restarted so the new home
        // orientation is used.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig); // 重新设置 config
            mLivePusher.stopCameraPreview(true); // 重启摄像头预览
            mLivePusher.startCameraPreview(vider_view);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT. Landscape
        // gives the beauty panel a 375 dp side column, and portrait a 293 dp bottom strip.
        if (newConfig.orientation == 2) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) beauty_detail_setting.getLayoutParams();
            lp.width = UtileUse.dip2px(375);
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            beauty_detail_setting.setLayoutParams(lp);
        } else if (newConfig.orientation == 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) beauty_detail_setting.getLayoutParams();
            lp.height = UtileUse.dip2px(293);
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            beauty_detail_setting.setLayoutParams(lp);
        }
        // Runs for every orientation, including ones that matched neither branch above.
        setRotationForActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the push and preview, then clears the listener before logout so no room callback
        // reaches this destroyed activity.
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        liveRoom.setListener(null);
        liveRoom.logout(null);
    }

    @Override
    public void onBackPressed() {
        // Logs out before finishing. onDestroy will later clear the listener and log out again.
        liveRoom.setListener(null);
        liveRoom.logout(null);
        super.onBackPressed();
    }

    /**
     * Hides the loading view either way. On null it shows a failure toast and start_anchor stays
     * hidden. Otherwise it saves the id as a string and shows start_anchor.
     */
    public void onAnchorPlayReturn(LiveAnchorPlayInfo info) {
        loading_views.stop();
        if (info == null) {
            ToastUtil.toast(this, "开播失败");
            return;
        }
        broadcastId = info.getBroadcastId() + "";
        start_anchor.setVisibility(View.VISIBLE);
    }

    /**
     * Creates and stores a pusher if none exists yet, so a beauty manager is always returned.
     */
    public TXBeautyManager getBeautyManager() {
        if (mLivePusher == null) mLivePusher = new TXLivePusher(this);
        return mLivePusher.getBeautyManager();
    }

    /**
     * Unlike getBeautyManager, a pusher made here is not stored in mLivePusher.
     */
    public TXLivePusher getTxLivePush() {
        if (mLivePusher == null) return new TXLivePusher(this);
        else return mLivePusher;
    }

    /**
     * On null it starts the login-info task again, so this repeats until a non-null info arrives.
     * Otherwise name and user id come from UserManager, the avatar is the literal "avatar", and
     * the room login follows.
     */
    public void onLoginInfoReturn(LoginInfo info) {
        if (info == null) {
            new TaskGetUserLoginInfo(ActivityAnchorRoomDetails.this).start();
            return;
        }
        info.setUserName(UserManager.getUser().getName());
        info.setUserAvatar("avatar");
        info.setUserID(UserManager.getUser().getTXIMuserId());
        liveRoom.login(info, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errorCode, final String errorMessage) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Sends through the room that onLoginInfoReturn logged into. The outcome is only logged.
     */
    private void sendMessage(String msg) {
        liveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int i, String s) {
                Log.i("demo12", "消息发送失败");
            }

            @Override
            public void onSuccess() {
                Log.i("demo12", "消息发送成功");
            }
        });
    }

    // 直播间回调
    public class MLVBLiveRoomListener implements IMLVBLiveRoomListener {
        @Override
        public void onError(int i, String s, Bundle bundle) {

        }

        @Override
        public void onWarning(int i, String s, Bundle bundle) {

        }

        @Override
        public void onDebugLog(String s) {

        }

        @Override
        public void onRoomDestroy(String s) {

        }

        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {

        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {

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

        @Override
        public void onKickoutJoinAnchor() {

        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, String s) {

        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchorInfo) {

        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchorInfo) {

        }
    }

}
