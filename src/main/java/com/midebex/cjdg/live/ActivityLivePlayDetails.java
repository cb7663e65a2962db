/*
 * Hosts the viewer screen for one live room. It reads the room ID, name and list info from the
 * launching intent, logs the current user into the live-room service, then loads the room details
 * and shows one of two fragments in a single container. The handlers form a chain: a login info
 * result triggers the service login, a successful login starts the room details task, and an empty
 * details result starts a recorded video task instead. The details object kept in a field drives
 * enter and exit records across onStop and onRestart. Room events from MLVBLiveRoom are forwarded
 * by an inner listener to whichever fragment currently fills the container.
 */
package com.midebex.cjdg.live;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.live.liveroom.ui.LiveRoomActivityInterface;
import com.midebex.cjdg.util.LiveRoomListInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Supplies the live room and the current user's ID and name to the fragments through
 * LiveRoomActivityInterface.
 */
public class ActivityLivePlayDetails extends BaseActivity implements LiveRoomActivityInterface {
    /**
     * Taken from the intent extra "roomId"; used for the details and record tasks and as the
     * roomID of the RoomInfo handed to fragments.
     */
    private String roomId;
    private String userId, userName;
    /**
     * Recomputed from each result's hvScreen field; only the value 1 selects
     * FragmentLivePlayOrScreen in replaceFragment.
     */
    private int hvScreen = 1;//0横屏  1竖屏
    private List<String> list_record = new ArrayList<>();
    @ViewInject(id = R.id.rtmproom_fragment_container)
    FrameLayout rtmproom_fragment_container;
    private String name;
    private LiveRoomListInfo info;
    private MLVBLiveRoom mLiveRoom;
    /**
     * Set only after a live details result arrives, never for a recorded replay; onStop and
     * onRestart send exit and enter records only while it is non-null.
     */
    LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_live_play);
    }

    @Override
    public boolean isRightScrollBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        roomId = getIntent().getStringExtra("roomId");
        name = getIntent().getStringExtra("name");
        // Passed unchanged to whichever fragment replaceFragment creates.
        info = getIntent().getParcelableExtra("info");
        // The loading indicator stays up until a result handler or the login error callback stops
        // it.
        loading_views.load(true);
        new TaskGetUserLoginInfo(ActivityLivePlayDetails.this).start();
        mLiveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        // The listener is installed before any login, so room events are routed to fragments from
        // the start; onDestroy removes it.
        mLiveRoom.setListener(new MLVBLiveRoomListener());
        // This system user ID is what getSelfUserID reports to fragments; the login itself uses
        // the IM user ID set in onLoginInfoReturn.
        userId = UserManager.getUser().getSysUserId();
    }

    /**
     * Handles the room details. A null result means no live details are available, so it asks for
     * a recorded video instead, with the loading indicator already stopped.
     */
    public void onLiveDetailsResult(LiveRoomDetailsInfoForTx result) {
        loading_views.stop();
        if (result == null) {
            new TaskGetPlayRecordVideo(this, roomId).start();
            return;
        }
        no_content_view.setVisibility(View.GONE);
        // For example "vertical" gives 1 and the portrait fragment; any other text, or null, gives
        // 0 and FragmentLiveRoomDetails.
        hvScreen = "vertical".equals(result.getHvScreen()) ? 1 : 0;
        replaceFragment(hvScreen, result);

        // Storing the result arms the exit and enter records of onStop and onRestart; the enter
        // record sent below opens the first of these pairs.
        liveRoomDetailsInfoForTx = result;
        new TaskRecordLoginLiveEnter(result.getRoomId() + "", result.getBroadcastId() + "").start();
    }

    /**
     * Both branches build the same RoomInfo from the intent's name and roomId rather than from the
     * details object. They differ only in which fragment class receives it, along with the details
     * and the list info.
     */
    public void replaceFragment(int hvScreen, LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx) {
        // Results can arrive after the activity is gone, and a fragment transaction must not run
        // then.
        if (isDestroyed()) {
            return;
        }
        Fragment fragment;
        if (hvScreen == 1) {
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.roomInfo = name;
            roomInfo.roomID = roomId;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = FragmentLivePlayOrScreen.newInstance(roomInfo, "", liveRoomDetailsInfoForTx, info);
            transaction.replace(R.id.rtmproom_fragment_container, fragment);
            // Allowing state loss lets the swap run even after the state has been saved, for
            // example when a result lands while the screen is in the background; such a swap may
            // not be restored later.
            transaction.commitAllowingStateLoss();
        } else {
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.roomInfo = name;
            roomInfo.roomID = roomId;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = FragmentLiveRoomDetails.newInstance(roomInfo, "", liveRoomDetailsInfoForTx, info);
            transaction.replace(R.id.rtmproom_fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void printGlobalLog(String log, Object... args) {

    }

    @Override
    public void showGlobalLog(boolean shown) {

    }

    @Override
    public void onBackPressed() {
        // Inflating against the container with attachToRoot false gives the layout its parameters
        // without adding it to the container.
        View view = LayoutInflater.from(ActivityLivePlayDetails.this).inflate(R.layout.dialog_text_cancle_sure, rtmproom_fragment_container, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_title.setText("当前正在直播,是否退出直播?");
        final Dialog dialog_Anchor_down_play = new Dialog(ActivityLivePlayDetails.this, R.style.dialogNoTitleAndCustomBack);
        dialog_Anchor_down_play.setContentView(view);
        // Not cancelable, so back presses and outside taps do nothing. Only the two buttons close
        // the dialog, and cancel leaves the viewer in the room.
        dialog_Anchor_down_play.setCancelable(false);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_Anchor_down_play.cancel();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_Anchor_down_play.cancel();
                // cmd 3 is sent while still in the room. Both outcomes finish, so the user can
                // always leave even when exiting the room fails.
                sendCustomRoomMessage("", 3);
                mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onSuccess() {
                        ActivityLivePlayDetails.this.finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ActivityLivePlayDetails.this.finish();
                    }
                });
            }
        });
        dialog_Anchor_down_play.show();
    }

    /**
     * Receives the login info. On null it stops loading and shows the empty view and a toast.
     * Otherwise the current user's name, avatar and IM user ID are written into it before logging
     * in to the room service.
     */
    public void onLoginInfoReturn(LoginInfo result) {
        if (result == null) {
            loading_views.stop();
            no_content_view.setVisibility(View.VISIBLE);
            ToastUtil.toast(this, "主播暂未开播");
            return;
        }
        result.setUserName(UserManager.getUser().getName());
        result.setUserAvatar(UserManager.getUser().getHeadPic());
        // Appid and usersig are set back to their own values, so the login uses them as returned.
        result.setAppid(result.getAppid());
        result.setUsersig(result.getUsersig());
        result.setUserID(UserManager.getUser().getTXIMuserId());
        mLiveRoom.login(result, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, final String errInfo) {
                // A failed login only removes the loading indicator; no message or empty view is
                // shown.
                loading_views.stop();
            }

            @Override
            public void onSuccess() {
                loading_views.load(true);
                // Details are requested only after login succeeds, so the fragment shown
                // afterwards works with a logged-in room instance.
                new TaskGetLiveRoomDetails(ActivityLivePlayDetails.this, roomId,"1").start();
            }
        });
    }

    @Override
    public MLVBLiveRoom getLiveRoom() {
        return mLiveRoom;
    }

    @Override
    public String getSelfUserID() {
        return userId;
    }

    @Override
    public String getSelfUserName() {
        // Read from UserManager on every call rather than cached, unlike getSelfUserID.
        return UserManager.getUser().getName();
    }

    /**
     * Routes room events to the fragment currently in the container. FragmentLivePlayOrScreen
     * receives an event only while visible; FragmentLiveRoomDetails receives it whatever its
     * visibility. With no fragment yet, or an invisible portrait fragment, the event is dropped.
     * Each forwarding method below repeats this pattern; warnings and debug logs are ignored.
     */
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {

        @Override
        public void onError(final int errorCode, final String errorMessage, final Bundle extraInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onError(errorCode, errorMessage, extraInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onError(errorCode, errorMessage, extraInfo);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        }

        @Override
        public void onDebugLog(String log) {
        }

        @Override
        public void onRoomDestroy(final String roomId) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onRoomDestroy(roomId);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onRoomDestroy(roomId);
            }
        }

        @Override
        public void onAnchorEnter(final AnchorInfo anchorInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onAnchorEnter(anchorInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onAnchorEnter(anchorInfo);
            }
        }

        @Override
        public void onAnchorExit(final AnchorInfo anchorInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onAnchorExit(anchorInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onAnchorExit(anchorInfo);
            }
        }

        @Override
        public void onAudienceEnter(final AudienceInfo audienceInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onAudienceEnter(audienceInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onAudienceEnter(audienceInfo);
            }
        }

        @Override
        public void onAudienceExit(final AudienceInfo audienceInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onAudienceExit(audienceInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onAudienceExit(audienceInfo);
            }
        }

        @Override
        public void onRequestJoinAnchor(final AnchorInfo anchorInfo, final String reason) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onRequestJoinAnchor(anchorInfo, reason);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onRequestJoinAnchor(anchorInfo, reason);
            }
        }

        @Override
        public void onKickoutJoinAnchor() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onKickoutJoinAnchor();
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onKickoutJoinAnchor();
            }
        }

        @Override
        public void onRequestRoomPK(final AnchorInfo anchorInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onRequestRoomPK(anchorInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onRequestRoomPK(anchorInfo);
            }
        }

        @Override
        public void onQuitRoomPK(final AnchorInfo anchorInfo) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onQuitRoomPK(anchorInfo);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onQuitRoomPK(anchorInfo);
            }
        }

        @Override
        public void onRecvRoomTextMsg(final String roomId, final String userId, final String userName, final String userAvatar, final String message) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onRecvRoomTextMsg(roomId, userId, userName, userAvatar, message);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onRecvRoomTextMsg(roomId, userId, userName, userAvatar, message);
            }
        }

        @Override
        public void onRecvRoomCustomMsg(final String roomId, final String userId, final String userName, final String userAvatar, final String cmd, final String message) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof FragmentLivePlayOrScreen && fragment.isVisible()) {
                ((FragmentLivePlayOrScreen) fragment).onRecvRoomCustomMsg(roomId, userId, userName, userAvatar, cmd, message);
            } else if (fragment instanceof FragmentLiveRoomDetails) {
                ((FragmentLiveRoomDetails) fragment).onRecvRoomCustomMsg(roomId, userId, userName, userAvatar, cmd, message);
            }
        }
    }

    /**
     * Receives the recorded video result. A null result means there is neither live nor recorded
     * content, so the empty view and a toast are shown. Unlike the live path, the result is not
     * stored and no enter record is sent, so onStop and onRestart send nothing for a replay.
     */
    public void onRecordReturn(LiveRoomDetailsInfoForTx result) {
        if (result == null) {
            no_content_view.setVisibility(View.VISIBLE);
            ToastUtil.toast(this, "主播暂未开播");
            return;
        }
        hvScreen = "vertical".equals(result.getHvScreen()) ? 1 : 0;
        // Marks the details as a replay before they reach the fragment, which is chosen by the
        // same orientation rule as for a live room.
        result.setRecordPlay(true);
        replaceFragment(hvScreen, result);
    }

    /**
     * Sends cmd as its decimal text with the given message. Only a failure is surfaced, as a
     * dialog showing the service's error text.
     */
    private void sendCustomRoomMessage(String message, int cmd) {
        mLiveRoom.sendRoomCustomMsg(cmd + "", message, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                new AlertDialog.Builder(ActivityLivePlayDetails.this, R.style.RtmpRoomDialogTheme).setMessage(errMsg).setTitle("发送消息失败")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Leaves the room without waiting for a result, then shows a dialog titled with exit whose
     * text depends on the error code. Its single button only closes the dialog.
     */
    public void errorGoBack(String exit, int uiErrorCode, String uiErrorMessage) {
        mLiveRoom.exitRoom(null);

        // For example, message "fail" with code -5 gives "fail[-5]".
        String msg = uiErrorMessage + "[" + uiErrorCode + "]";
        SpannableStringBuilder spannableString = null;
        if (uiErrorCode == -5) {
            // Offsets are measured on prefixes of the final text, so the span covers exactly the
            // bracketed guide text. With msg "fail[-5]" (8 chars), start is 8+7 = 15 and end is
            // 15+12 = 27, leaving the closing bracket outside.
            int start = (msg + " 详情请点击[").length();
            int end = (msg + " 详情请点击[License 使用指南").length();
            spannableString = new SpannableStringBuilder(msg + " 详情请点击[License 使用指南]");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the span opens a fixed web page in whichever app handles a view
                    // intent.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://cloud.tencent.com/document/product/454/34750");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            };

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (uiErrorCode == 10036) {
            spannableString = new SpannableStringBuilder("您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://buy.cloud.tencent.com/avc");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            };

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
            // The fixed offsets 46 and 54 only fit this fixed text; any change to the text means
            // recomputing them.
            spannableString.setSpan(colorSpan, 46, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, 46, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableStringBuilder(msg);
        }

        TextView smsgTextView = new TextView(this);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the colored
        // text is not clickable.
        smsgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        smsgTextView.setText(spannableString);
        smsgTextView.setPadding(20, 0, 20, 0);

        new AlertDialog.Builder(this)
                .setTitle(exit)
                .setView(smsgTextView)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After a live details result, each stop of the screen sends an exit record with the room
        // and broadcast IDs.
        if (liveRoomDetailsInfoForTx != null) {
            new TaskRecordLoginLiveExit(liveRoomDetailsInfoForTx.getRoomId() + "", liveRoomDetailsInfoForTx.getBroadcastId() + "").start();
        }
    }

    /**
     * Coming back from the background records a new entry, so each exit from onStop has its own.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (liveRoomDetailsInfoForTx != null) {
            new TaskRecordLoginLiveEnter(liveRoomDetailsInfoForTx.getRoomId() + "", liveRoomDetailsInfoForTx.getBroadcastId() + "").start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLiveRoom comes from sharedInstance with the application context, so it can outlive this
        // activity. Clearing the listener stops the inner class, which holds this activity, from
        // receiving further events.
        mLiveRoom.setListener(null);
    }
}
