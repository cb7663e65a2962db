/*
 * Drives the anchor's pre-live and live screen: it starts camera preview on the shared
 * MLVBLiveRoom, fetches login info through TaskGetUserLoginInfo, logs in, and on the start tap
 * creates a room and swaps LiveRoomChatFragmentLandscape into the fragment container. Room events
 * arrive on the inner listener and go to that fragment only while it is the container's fragment
 * and visible. Login must succeed before a room can be created: isLoginSuccess gates the start
 * tap, and a failed createRoom clears it again. Camera, torch, beauty and orientation controls act
 * on the same room object and keep their own flags (isPreCamera, isTurnOnFlash, hvScreen). Back
 * and the return button exit the room, log out and finish, unless the chat fragment takes the back
 * press.
 */
package com.midebex.cjdg.live.liveroom.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.live.TaskGetUserLoginInfo;
import com.midebex.cjdg.live.beauty.BeautyPanel;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.live.liveroom.roomutil.misc.AndroidPermissions;
import com.midebex.cjdg.live.liveroom.ui.LiveRoomActivityInterface;
import com.midebex.cjdg.util.LiveRoomListInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.jetbrains.annotations.NotNull;

/**
 * Implements LiveRoomActivityInterface so fragments in the container can reach the room object,
 * the user id and the global log view.
 */
public class LiveRoomActivity extends BaseActivity implements LiveRoomActivityInterface {

    private static final String TAG = "LiveRoomActivity";
    /**
     * Created while the activity is constructed, so its posts run on the main thread. Log and
     * visibility updates go through it so room callbacks can call them from any thread.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Views are bound by ViewInject. Those declared with click = "onClick" route their taps to
     * onClick below.
     */
    @ViewInject(id = R.id.beauty_switch, click = "onClick")
    ImageView beauty_switch;
    @ViewInject(id = R.id.camera_change, click = "onClick")
    ImageView camera_change;
    @ViewInject(id = R.id.flash_toggle, click = "onClick")
    ImageView flash_toggle;
    @ViewInject(id = R.id.live_return_page, click = "onClick")
    ImageView live_return_page;
    @ViewInject(id = R.id.start_share_liveroom, click = "onClick")
    LinearLayout start_share_liveroom;
    @ViewInject(id = R.id.live_init_setting)
    LinearLayout live_init_setting;
    @ViewInject(id = R.id.start_anchor, click = "onClick")
    TextView start_anchor;
    @ViewInject(id = R.id.layoutFaceBeauty)
    BeautyPanel mBeautyPanelView;
    @ViewInject(id = R.id.liveroom_global_log_container)
    private ScrollView globalLogTextviewContainer;
    @ViewInject(id = R.id.liveroom_global_log_textview)
    private TextView globalLogTextview;
    @ViewInject(id = R.id.video_view_full_screen)
    TXCloudVideoView video_view_full_screen;
    @ViewInject(id = R.id.rtmproom_fragment_container)
    FrameLayout rtmproom_fragment_container;
    @ViewInject(id = R.id.root_view)
    ConstraintLayout root_view;
    @ViewInject(click = "onClick", id = R.id.rtmproom__screen_switch)
    Button rtmproom__screen_switch;
    /**
     * Room title and id from the launching intent's "name" and "roomId" extras. roomInfo.roomID
     * starts from roomId and is overwritten with the id that createRoom returns.
     */
    private String roomId, name;
    private MLVBLiveRoom liveRoom;
    private String userName;
    private String userId;
    private String userAvatar = "avatar";
    /**
     * Room description sent to createRoom and handed to the chat fragment. hvScreen is copied into
     * it only just before creation.
     */
    private RoomInfo roomInfo;
    /**
     * Parcelable from the intent's "info" extra. It supplies the share dialog's name, description,
     * cover and link, and is passed to the chat fragment.
     */
    private LiveRoomListInfo info;
    /**
     * Orientation flag set by the screen switch: 1 means portrait and 0 landscape. The value goes
     * to setPushAndPreOr, into roomInfo at creation, and to the fragment.
     */
    private int hvScreen = 1;

    @Override
    public void setContent() {
        setTheme(R.style.BeautyTheme);
        setContentView(R.layout.activity_live_room);
    }

    @Override
    public void initView() {
        // The spinner stays up until login succeeds or fails, or until the null-info retries in
        // onLoginInfoReturn run out.
        loading_views.load(true);
        // Starts the login-info fetch. onLoginInfoReturn restarts this same task when it receives
        // null info.
        new TaskGetUserLoginInfo(this).start();
        this.name = getIntent().getStringExtra("name");
        this.roomId = getIntent().getStringExtra("roomId");
        this.info = getIntent().getParcelableExtra("info");
        // The shared instance gets the application context, not this activity. The listener set
        // next is cleared again in onDestroy.
        liveRoom = MLVBLiveRoom.sharedInstance(this.getApplicationContext());
        liveRoom.setListener(new MLVBLiveRoomListener());
        // Preview starts at once, before login or room creation, on the full-screen view.
        // isPreCamera is still false at this point.
        liveRoom.startLocalPreview(isPreCamera, video_view_full_screen);  //开启摄像预览
        this.userId = UserManager.getUser().getSysUserId();
        this.roomInfo = new RoomInfo();
        this.roomInfo.roomInfo = name;
        this.roomInfo.roomID = roomId;
        this.roomInfo.liveStatus = 1;
        // The beauty panel gets a kit built on the same room object that runs the preview.
        LiveRoomBeautyKit beautyKit = new LiveRoomBeautyKit(this.liveRoom);
        mBeautyPanelView.setProxy(beautyKit);
        // Any touch on the root view closes the beauty panel and shows share and start again,
        // undoing openBeauty. Returning false lets the root view's own touch handling still run.
        root_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                start_share_liveroom.setVisibility(View.VISIBLE);
                start_anchor.setVisibility(View.VISIBLE);
                mBeautyPanelView.setVisibility(View.INVISIBLE);
                return false;
            }
        });
        // Permissions are asked for only after preview has already been started.
        requestPermissions();
    }

    /**
     * Collects only those of the four permissions not yet granted and asks for them in one request
     * with code 100. When all four are already granted, nothing is requested and
     * onRequestPermissionsResult does not run.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionList.size() != 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the shared room object so later room events no longer reach
        // a destroyed activity.
        liveRoom.setListener(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * If the chat fragment fills the container, it decides what back does. Otherwise, for example
     * before replaceFragment has run, back leaves the room and finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
        if (fragment instanceof LiveRoomChatFragmentLandscape) {
            ((LiveRoomChatFragmentLandscape) fragment).onBackPressed();
        } else {
            logOutLiveRoom();
        }
    }

    /**
     * Issues exitRoom, then logs out with roomInfo and finishes without waiting for the exit
     * callback, whose two branches do nothing.
     */
    private void logOutLiveRoom() {
        //退房
        liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });
        //注销登录
        liveRoom.logout(roomInfo);
        finish();
    }


    /**
     * The request code is not checked. The permissions and grant results are judged by
     * AndroidPermissions, built with the same four permissions that requestPermissions asks for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndroidPermissions permission = new AndroidPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission.areAllRequiredPermissionsGranted(permissions, grantResults)) {
            onPermissionGranted();
        } else {
            onPermissionDisable();
        }
    }

    /**
     * Shows a notice asking the user to enable recording and camera access in settings. Its OK
     * button finishes the activity.
     */
    public void onPermissionDisable() {
        new AlertDialog.Builder(this, R.style.RtmpRoomDialogTheme)
                .setMessage("需要录音和摄像头权限，请到【设置】【应用】打开")
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .show();
    }

    public void onPermissionGranted() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_share_liveroom:
                // Share name, description, cover and link all come from the intent's info. Forum
                // sharing is turned off for this dialog.
                ShareDialog dialog = new ShareDialog(this);
                dialog.shareDataConfig(info.getRoomName(), info.getRoomDesc(), info.getCoverPic(), info.getShareUrl());
                dialog.setCanShareForum(false);
                dialog.show();
                break;
            case R.id.flash_toggle:
                switchFlash();
                break;
            case R.id.camera_change:
                switchCamera();
                break;
            case R.id.beauty_switch:
                openBeauty();
                break;
            case R.id.start_anchor:
                // Room creation needs a successful login. isLoginSuccess is set by the login
                // callback and cleared if createRoom fails, so a tap after a failed create only
                // shows the toast.
                if (isLoginSuccess) {
                    loading_views.load(true);
                    createRoom();
                } else {
                    ToastUtil.toast(this, "登陆失败,请稍后重试");
                }
                break;
            case R.id.live_return_page:
                onBackPressed();
                break;
            // Toggles hvScreen between 1 and 0. Starting from 1, the first tap gives 0 and
            // landscape, and the next gives 1 and portrait; each new value is also given to
            // setPushAndPreOr.
            case R.id.rtmproom__screen_switch:
                if (hvScreen == 0) {
                    hvScreen = 1;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    liveRoom.setPushAndPreOr(hvScreen);
                } else {
                    hvScreen = 0;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    liveRoom.setPushAndPreOr(hvScreen);
                }
                break;
        }
    }

    private void createRoom() {
        // hvScreen is copied into roomInfo only here, so orientation taps after creation do not
        // change the stored room info.
        this.roomInfo.hvScreen = hvScreen;
        liveRoom.createRoom(this.roomInfo, name, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onSuccess(String roomId) {
                loading_views.stop();
                // Replaces the intent's room id with the id from the callback, so the fragment
                // receives the created room's id.
                roomInfo.roomID = roomId;
                isTurnOnFlash = false;
                // The chat fragment is installed first; openLivePlaySuccess then hides the
                // pre-live controls.
                replaceFragment();
                openLivePlaySuccess();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                loading_views.stop();
                isLoginSuccess = false;
            }
        });
    }

    /**
     * Flips with each switchCamera call and starts false, the value that startLocalPreview also
     * receives. While it is true, switchFlash returns at once.
     */
    public boolean isPreCamera = false;
    /**
     * Torch state this screen last asked for. switchFlash inverts it after each enableTorch call.
     */
    public boolean isTurnOnFlash = false;

    /**
     * Flips the camera and isPreCamera together. On entering the isPreCamera state, the torch flag
     * is cleared and the icon set to off, because switchFlash then ignores taps.
     */
    private void switchCamera() {
        liveRoom.switchCamera();
        isPreCamera = !isPreCamera;
        if (isPreCamera) {
            isTurnOnFlash = false;
            flash_toggle.setImageResource(R.drawable.live_flash_clase);
        }
    }


    /**
     * Counts null login-info results; starts at 1.
     */
    private int tryNum = 1;
    private boolean isLoginSuccess = false;

    /**
     * A null result is retried after 3000 ms while tryNum is below 3. With three nulls in a row
     * (tryNum 1, 2, then 3), two retries run and the third null only stops the spinner. A non-null
     * result gets the current user's name, avatar and IM user id before login.
     */
    public void onLoginInfoReturn(LoginInfo loginInfo) {
        if (loginInfo == null) {
            if (tryNum < 3) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new TaskGetUserLoginInfo(LiveRoomActivity.this).start();
                    }
                }, 3000);
            } else {
                loading_views.stop();
            }
            // Incremented after the comparison, so the check sees the count from before this
            // result.
            ++tryNum;
            return;
        }
        loginInfo.setUserName(UserManager.getUser().getName());
        loginInfo.setUserAvatar(UserManager.getUser().getHeadPic());
        loginInfo.setAppid(loginInfo.getAppid());
        loginInfo.setUsersig(loginInfo.getUsersig());
        loginInfo.setUserID(UserManager.getUser().getTXIMuserId());
        // The callback only stops the spinner and sets isLoginSuccess. Room creation still waits
        // for the user's start tap.
        liveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                loading_views.stop();
                isLoginSuccess = false;
            }

            @Override
            public void onSuccess() {
                loading_views.stop();
                isLoginSuccess = true;
            }
        });
    }

    /**
     * Swaps the chat fragment into the container, passing roomInfo, the intent's info and
     * hvScreen. commit is asynchronous, so findFragmentById may not see the new fragment right
     * after this returns.
     */
    public void replaceFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rtmproom_fragment_container, LiveRoomChatFragmentLandscape.newInstance(this.roomInfo, info, this.hvScreen));
        transaction.commit();
    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

    /**
     * Receives events from the shared room object and forwards most of them to the chat fragment.
     * An event is forwarded only when that fragment is the container's fragment and is visible;
     * otherwise it is dropped. Audience exits and warnings are ignored.
     */
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {
        @Override
        public void onError(int errCode, String errInfo, Bundle extraInfo) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onError(errCode, errInfo, extraInfo);
            }
        }

        @Override
        public void onDebugLog(String line) {
            // Debug lines go to the on-screen log as a plain argument, not as its format.
            printGlobalLog("%s", line);
        }

        @Override
        public void onRoomDestroy(String roomId) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onRoomDestroy(roomId);
            }
        }

        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onAnchorEnter(anchorInfo);
            }
        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onAnchorExit(anchorInfo);
            }
        }

        @Override
        public void onAudienceEnter(AudienceInfo audienceInfo) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onAudienceEnter(audienceInfo);
            }
        }

        @Override
        public void onAudienceExit(AudienceInfo audienceInfo) {

        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onRequestJoinAnchor(anchorInfo, reason);
            }
        }

        @Override
        public void onKickoutJoinAnchor() {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onKickoutJoinAnchor();
            }
        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchorInfo) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onRequestRoomPK(anchorInfo);
            }
        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchorInfo) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onQuitRoomPK(anchorInfo);
            }
        }

        @Override
        public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onRecvRoomTextMsg(roomId, userId, userName, userAvatar, message);
            }
        }

        @Override
        public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragmentLandscape && fragment.isVisible()) {
                ((LiveRoomChatFragmentLandscape) fragment).onRecvRoomCustomMsg(roomId, userId, userName, userAvatar, cmd, message);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

        }
    }

    /**
     * Hides the start button, share entry and initial settings once the room exists.
     */
    public void openLivePlaySuccess() {
        start_anchor.setVisibility(View.GONE);
        start_share_liveroom.setVisibility(View.GONE);
        live_init_setting.setVisibility(View.GONE);
    }

    @Override
    public MLVBLiveRoom getLiveRoom() {
        return liveRoom;
    }

    @Override
    public String getSelfUserID() {
        return userId;
    }

    @Override
    public String getSelfUserName() {
        return userName;
    }

    @Override
    public void showGlobalLog(final boolean show) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    globalLogTextviewContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void printGlobalLog(final String format, final Object... args) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    String time = simpleDateFormat.format(new Date());
                    final String log = String.format("[%s] %s\n", time, String.format(format, args));

                    globalLogTextview.append(log);
                    // Scrolls to the end only while the log is shown; a hidden log keeps appending
                    // without scrolling.
                    if (globalLogTextviewContainer.getVisibility() != View.GONE) {
                        globalLogTextviewContainer.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
        }
    }

    /**
     * Toggles the beauty panel between VISIBLE and INVISIBLE and hides share and start while it is
     * open. The second and third lines read the visibility just set, so they must follow the
     * first.
     */
    private void openBeauty() {
        mBeautyPanelView.setVisibility(mBeautyPanelView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        start_share_liveroom.setVisibility(mBeautyPanelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        start_anchor.setVisibility(mBeautyPanelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing while isPreCamera is true. Otherwise it asks for the opposite of isTurnOnFlash,
     * shows the matching icon, then flips the flag: from false, the torch is enabled, the open
     * icon is shown and the flag becomes true.
     */
    private void switchFlash() {
        if (isPreCamera) {
            return;
        }
        liveRoom.enableTorch(isTurnOnFlash ? false : true);

        if (!isTurnOnFlash)
            flash_toggle.setImageResource(R.drawable.live_flash_open);
        else flash_toggle.setImageResource(R.drawable.live_flash_clase);

        // Flipped last because the two steps above read the old value.
        isTurnOnFlash = !isTurnOnFlash;
    }
}
