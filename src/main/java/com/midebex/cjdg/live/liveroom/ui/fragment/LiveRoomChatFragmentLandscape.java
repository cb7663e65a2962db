/*
 * Runs a live room screen: it inflates one of two layouts from the room's orientation field,
 * starts the local camera preview and pushing through the activity's live room object, and reacts
 * to room events delivered through the listener interface. Three slot views show remote co-host
 * streams; applyVideoView and recycleVideoView hand them out and take them back by user ID, while
 * mPusherList records which co-hosts are present. Link-mic and PK share a set of pending and
 * active flags, so each kind of session turns the other away while one is in progress. Chat
 * messages, sent or received, pass through addMessageItem on the UI thread. The settings grid
 * drives the torch, pause and resume, and room renaming.
 */
package com.midebex.cjdg.live.liveroom.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.live.AdapterLiveFilter;
import com.midebex.cjdg.live.DanmuViewLiveSetting;
import com.midebex.cjdg.live.LiveBeautyLever;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.live.liveroom.roomutil.widget.RoomListViewAdapter;
import com.midebex.cjdg.live.liveroom.roomutil.widget.SwipeAnimationController;
import com.midebex.cjdg.live.liveroom.roomutil.widget.TextMsgInputDialog;
import com.midebex.cjdg.live.liveroom.ui.LiveRoomActivityInterface;
import com.midebex.cjdg.pkactivity.DanmuInfo;
import com.midebex.cjdg.util.LiveRoomListInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The host must implement LiveRoomActivityInterface, because onAttach casts the context to it.
 * Many handlers also cast getActivity() to LiveRoomActivity to reach the beauty panel and the
 * camera and torch flags, so both casts must succeed on the same activity.
 */
public class LiveRoomChatFragmentLandscape extends BaseFragment implements IMLVBLiveRoomListener {
    private static final String TAG = LiveRoomChatFragmentLandscape.class.getSimpleName();
    /**
     * Passed as the parent when dialog layouts are inflated, so their layout params resolve;
     * attachToRoot is false, so the inflated views are not added to it.
     */
    @ViewInject(id = R.id.root_view)
    ConstraintLayout root_view;
    /**
     * 视频流播放控件列表
     */
    @ViewInject(id = R.id.video_player1)
    TXCloudVideoView video_player1;
    /**
     * The numbered player, kick button, loading background and loading image fields are grouped by
     * suffix into one RoomVideoView each in initdata. startLinkMic takes slot 0 directly for its
     * own preview.
     */
    @ViewInject(id = R.id.video_player2)
    TXCloudVideoView video_player2;
    @ViewInject(id = R.id.video_player3)
    TXCloudVideoView video_player3;

    @ViewInject(id = R.id.loading_background1)
    FrameLayout loading_background1;
    @ViewInject(id = R.id.loading_background2)
    FrameLayout loading_background2;
    @ViewInject(id = R.id.loading_background3)
    FrameLayout loading_background3;

    @ViewInject(id = R.id.loading_imageview1)
    ImageView loading_imageview1;
    @ViewInject(id = R.id.loading_imageview2)
    ImageView loading_imageview2;
    @ViewInject(id = R.id.loading_imageview3)
    ImageView loading_imageview3;

    @ViewInject(id = R.id.btn_kick_out1)
    Button btn_kick_out1;
    @ViewInject(id = R.id.btn_kick_out2)
    Button btn_kick_out2;
    @ViewInject(id = R.id.btn_kick_out3)
    Button btn_kick_out3;

    /**
     * Target view that mSwipeAnimationController moves when the root view is swiped.
     */
    @ViewInject(id = R.id.chat_layout)
    RelativeLayout chatViewLayout;

    @ViewInject(id = R.id.chat_list_view)
    ListView mChatListView;

    /**
     * The bottom control bar. It is hidden while the settings grid or the beauty panel is open,
     * and touching the root view or the chat list shows it again.
     */
    @ViewInject(id = R.id.controller_container)
    LinearLayout mOperatorLayout;

    /**
     * The click attribute names the public onClick(View) method below, which dispatches by view
     * ID; every button declared with it ends up in that one switch.
     */
    @ViewInject(click = "onClick", id = R.id.rtmproom_mute_btn)
    Button rtmproom_mute_btn;                           //静音
    @ViewInject(click = "onClick", id = R.id.rtmproom_linkmic_btn)
    Button rtmproom_linkmic_btn;                        //连麦按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_pk_btn)
    Button rtmproom_pk_btn;                             //PK按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_flash_toggle)
    Button rtmproom_flash_toggle;                       //闪光灯按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_chat_btn)
    Button rtmproom_chat_btn;                           //聊天按钮
    @ViewInject(click = "onClick", id = R.id.rtmroom_start_danmu)
    Button rtmroom_start_danmu;                        // 弹幕 按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_live_share)
    Button rtmproom_live_share;                       //直播分享按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_camera_switcher_btn)
    Button rtmproom_camera_switcher_btn;                //切换摄像头按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_beauty_btn)
    Button rtmproom_beauty_btn;                         //美颜按钮
    @ViewInject(click = "onClick", id = R.id.rtmproom_live_close)
    Button rtmproom_live_close;                         // 关闭
    @ViewInject(click = "onClick", id = R.id.rtmproom_live_setting)
    Button rtmproom_live_setting;                               //设置
    @ViewInject(click = "onClick", id = R.id.rtmproom_log_switcher_btn)
    Button rtmproom_log_switcher_btn;                   //log开关

    @ViewInject(id = R.id.pk_btn_view)
    FrameLayout pk_btn_view;

    @ViewInject(id = R.id.beauty_btn_view)
    FrameLayout beauty_btn_view;

    @ViewInject(id = R.id.linkmic_btn_view)
    FrameLayout linkmic_btn_view;

    @ViewInject(id = R.id.camera_switch_view)
    FrameLayout camera_switch_view;
    @ViewInject(id = R.id.mute_btn_view)
    FrameLayout mute_btn_view;
    @ViewInject(id = R.id.controller_container)
    FrameLayout controller_container;
    /**
     * Visible only while danmuOPen is true; addMessageItem feeds it through danmuViewSettting.
     */
    @ViewInject(id = R.id.danmaku_view)
    DanmakuView danmaku_view;
    /**
     * The settings grid panel. The setting button opens it, and touches on the root view or the
     * chat list close it.
     */
    @ViewInject(id = R.id.rl_live_setting)
    FrameLayout rl_live_setting;
    @ViewInject(id = R.id.recycler_live_setting)
    WrapRecyclerView recycler_live_setting;
    /**
     * Wrapper returned by TextUtil.recyclerViewInitGride around the AdapterLiveFilter; the code
     * refreshes the grid through this wrapper after editing listsetting.
     */
    WrapAdapter adapter_live_setting;

    /**
     * Full-screen local preview view, looked up in the activity's layout by initLiveRoom.
     */
    private TXCloudVideoView videoView;

    private Activity mActivity;                         //fragment拥有的Activity
    private LiveRoomActivityInterface mActivityInterface;
    /**
     * Created in initLiveRoom on the main thread. Incoming join and PK requests post their checks
     * and dialogs to it, together with the 10000 ms auto-dismiss tasks.
     */
    private Handler mHandler;

    /**
     * Co-hosts currently placed in slots, with at most one entry per user ID compared ignoring
     * case. Its size enforces the three-person join limit and decides when the PK button is
     * re-enabled.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<AnchorInfo>(); // 推流者列表
    /**
     * Filled with three slots by initdata and emptied in onDestroyView; slot order decides which
     * one applyVideoView hands out first.
     */
    private List<RoomVideoView> mPlayerViews = new ArrayList<RoomVideoView>();
    /*
   * 打开/关闭log 变量
   * */
    private int mShowLogFlag = 0;

    /**
     * The four beauty values are applied in initLiveRoom and again when a link-mic preview starts;
     * no code here changes them.
     */
    private int mBeautyLevel = 5;                       //美颜级别
    private int mWhiteningLevel = 3;                    //美白级别
    private int mRuddyLevel = 2;                        //红润级别
    private int mBeautyStyle = 0;                       //美颜类型
    /**
     * Flipped by switchVoice and applied to the live room when the preview starts.
     */
    private boolean mPusherMute = false;                //本地推流静音标志位

    /**
     * Set while a join request dialog is open. It is cleared by either answer or by the 10000 ms
     * timeout, and onRequestRoomPK also checks it.
     */
    private boolean mPendingLinkMicReq = false;         //是否正在连麦请求的标志位，如果某个观众向主播发起了连麦请求，这个标志位就会置true，而后其他观众试图再次请求连麦时就会提示“主播忙”
    /**
     * Set when any co-host stream is added or this side's own join succeeds. While it is true,
     * incoming PK requests are refused.
     */
    private boolean mIsBeingLinkMic = false;            //连麦标志位

    /**
     * True only after this side's joinAnchor succeeds; lianMai reads it to choose between stopping
     * and starting.
     */
    private boolean mOnLinkMic = false;

    /**
     * Set while an outgoing PK request waits, or while an incoming PK dialog is open. startPK,
     * stopPK, the refusal path and the timeout clear it.
     */
    private boolean mPendingPKReq = false;              //PK连麦或者PK请求的标志位，可参照连麦标志位说明
    private boolean mIsBeingPK = false;                 //PK连麦标志位
    /**
     * stopPK compares the anchor it is given against this ID and returns without action on a
     * mismatch; nothing resets it when a PK ends.
     */
    private String mPKUserId = "";                      //正在PK连麦的用户ID

    /**
     * Three grid entries in a fixed order from initLiveSetting: torch at 0, pause or resume at 1,
     * rename at 2. switchFlash updates index 0 by position, while the grid click handler matches
     * entries by name.
     */
    List<LiveBeautyLever> listsetting = new ArrayList<>();
    List<DanmuInfo> danmuInfoList = new ArrayList<>();
    /**
     * isLivePause drives the pause toggle and blocks camera switching and the resume in onResume.
     * isPase (below) blocks the torch. The pause handler sets both together.
     */
    private boolean isLivePause = false;
    private boolean isPase = false;
    /**
     * Exit confirmation dialog, built on the first back press and reused on later ones.
     */
    private Dialog dialog_Anchor_down_play;
    private RoomInfo mRoomInfo;
    private String mSelfUserID;
    private RoomListViewAdapter.ChatMessageAdapter mChatMsgAdapter;
    private ArrayList<RoomListViewAdapter.TextChatMsg> mChatMsgList;
    private SwipeAnimationController mSwipeAnimationController;
    private TextMsgInputDialog mTextMsgInputDialog;

    private Button mBtnLinkMic, mBtnPK;

    /**
     * Argument keys. The first newInstance writes the room, user ID and create flag; the second
     * writes the room, list info and orientation value. setView reads the room, user ID and info,
     * and initLiveRoom reads the orientation value.
     */
    private static final String EXTRA_ROOM_INFO = "roomInfo";
    private static final String EXTRA_USER_ID = "userID";
    private static final String EXTRA_CREATE_ROOM = "createRoom";
    private static final String EXTRA_CREATE_ROOM_INFO = "info";
    private static final String EXTRA_HV_SCREEN = "hvScreen";

    /**
     * The notice toast and its timer together form a repeating notice: the timer shows the same
     * Toast every 3000 ms until hideNoticeToast cancels both and clears them.
     */
    private Toast mNoticeToast;
    private Timer mNoticeTimer;
    /**
     * Set when a PK is accepted in either direction. The PK button passes it to stopPK, and stopPK
     * sets it to null when it finishes.
     */
    private AnchorInfo mPKAnchorInfo;   //用于PK的主播
    /**
     * Supplied only by the second newInstance; the share button reads the room name, description,
     * cover and share URL from it.
     */
    private LiveRoomListInfo info;
    private DanmuViewLiveSetting danmuViewSettting;
    private boolean danmuOPen;

    /**
     * Stores the room, this user's ID and a create flag; nothing in this class reads the create
     * flag. No orientation value is stored, so getInt in initLiveRoom returns its default of 0.
     */
    public static LiveRoomChatFragmentLandscape newInstance(RoomInfo room, String userID, boolean createRoom) {
        LiveRoomChatFragmentLandscape fragment = new LiveRoomChatFragmentLandscape();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ROOM_INFO, room);
        args.putString(EXTRA_USER_ID, userID);
        args.putBoolean(EXTRA_CREATE_ROOM, createRoom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no user ID, so mSelfUserID stays null. The online-pusher filter then excludes nobody,
     * because equalsIgnoreCase(null) returns false.
     */
    public static LiveRoomChatFragmentLandscape newInstance(RoomInfo room, LiveRoomListInfo info,
                                                            int hvScreen) {
        LiveRoomChatFragmentLandscape fragment = new LiveRoomChatFragmentLandscape();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ROOM_INFO, room);
        args.putParcelable(EXTRA_CREATE_ROOM_INFO, info);
        args.putInt(EXTRA_HV_SCREEN, hvScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the context is not an activity implementing
        // LiveRoomActivityInterface.
        mActivity = (Activity) context;
        mActivityInterface = (LiveRoomActivityInterface) context;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mActivityInterface = (LiveRoomActivityInterface) activity;
    }

    /**
     * The room argument must be present, because its hvScreen field is read directly: value 1
     * selects fragment_live_room_chat and any other value the _port layout. Inflating with a null
     * root discards the layout root's own layout params.
     */
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        mRoomInfo = arguments.getParcelable(EXTRA_ROOM_INFO);
        mSelfUserID = arguments.getString(EXTRA_USER_ID);
        info = arguments.getParcelable(EXTRA_CREATE_ROOM_INFO);
        View view = null;
        if (mRoomInfo.hvScreen == 1) {
            view = inflater.inflate(R.layout.fragment_live_room_chat, null, false);
        } else {
            view = inflater.inflate(R.layout.fragment_live_room_chat_port, null, false);
        }
        return view;
    }

    @Override
    protected void initView(View view) {

        // Local arrays that initdata fills and then splits into RoomVideoView slots; they are not
        // kept after this method.
        TXCloudVideoView[] videoViews = new TXCloudVideoView[3];
        Button[] kickoutBtn = new Button[]{
                null, null, null
        };
        FrameLayout[] loadingBkgs = new FrameLayout[]{
                null, null, null
        };
        ImageView[] loadingAnimations = new ImageView[]{
                null, null, null
        };
        initdata(videoViews, kickoutBtn ,loadingBkgs, loadingAnimations);
        mBtnLinkMic = rtmproom_linkmic_btn;
        mBtnPK = rtmproom_pk_btn;
        danmuViewSettting = new DanmuViewLiveSetting(getActivity(), danmaku_view);
        mTextMsgInputDialog = new TextMsgInputDialog(mActivity, R.style.InputDialog);
        // The dialog's danmu flag is ignored. Typed text is sent as a custom message, and the
        // local echo goes through sendCustomRoomMessage's success path with the same cmd.
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                sendCustomRoomMessage(msg, "1"); // 1 说明是文字信息
            }
        });

        mChatMsgList = new ArrayList<>();
        mChatMsgAdapter = new RoomListViewAdapter.ChatMessageAdapter(mActivity, mChatMsgList);
        mChatListView.setAdapter(mChatMsgAdapter);
        // Touching the chat list restores the control bar and closes the settings grid, beauty
        // panel and online list. Returning false lets the list still scroll.
        mChatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mOperatorLayout.setVisibility(View.VISIBLE);
                rl_live_setting.setVisibility(View.GONE);
                ((LiveRoomActivity) getActivity()).mBeautyPanelView.setVisibility(View.INVISIBLE);
                showOnlinePushers(false);
                return false;
            }
        });

        mSwipeAnimationController = new SwipeAnimationController(mActivity);
        mSwipeAnimationController.setAnimationView(chatViewLayout);
        // Applies the same reset on the root view, then hands the event to the swipe controller,
        // whose result decides whether the touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                mOperatorLayout.setVisibility(View.VISIBLE);
                ((LiveRoomActivity) getActivity()).mBeautyPanelView.setVisibility(View.INVISIBLE);
                rl_live_setting.setVisibility(View.GONE);
                showOnlinePushers(false);
                return mSwipeAnimationController.processEvent(motionEvent);
            }
        });

        // The global log view lives in the activity's layout, so this lookup needs that view to
        // exist there when initView runs.
        mActivity.findViewById(R.id.liveroom_global_log_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOperatorLayout.setVisibility(View.VISIBLE);
                ((LiveRoomActivity) getActivity()).mBeautyPanelView.setVisibility(View.INVISIBLE);
                showOnlinePushers(false);
            }
        });
        // listsetting must be filled before the adapter is built on it. The click handler below
        // finds the tapped entry's role by comparing its name with string resources, not by
        // position.
        initLiveSetting();
        final AdapterLiveFilter adapter = new AdapterLiveFilter(getActivity(), listsetting);
        adapter_live_setting = TextUtil.recyclerViewInitGride(recycler_live_setting, adapter, getActivity(), 3);
        adapter.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                LiveBeautyLever info = listsetting.get(pos);
                // Torch branch. It does nothing with the front camera or while paused. The icons
                // are chosen from the state before the toggle, and the activity flag is flipped
                // afterwards. Example: with isTurnOnFlash false, enableTorch(true) runs, the open
                // icons are set, and the flag becomes true.
                if (getResources().getString(R.string.flash_light).equals(info.getName())) {
                    if (mActivityInterface != null) {
                        if (((LiveRoomActivity) getActivity()).isPreCamera || isPase) { //前置摄像头不能开启闪关灯 // 直播暂停不能开启
                            return;
                        }
                        mActivityInterface.getLiveRoom().enableTorch(!((LiveRoomActivity) getActivity()).isTurnOnFlash);
                        if (!((LiveRoomActivity) getActivity()).isTurnOnFlash) {
                            info.setPicResource(R.drawable.live_flash_open1);
                            rtmproom_flash_toggle.setBackgroundResource(R.drawable.live_flash_open);
                        } else {
                            info.setPicResource(R.drawable.live_flash_close1);
                            rtmproom_flash_toggle.setBackgroundResource(R.drawable.live_flash_clase);
                        }
                    }
                    ((LiveRoomActivity) getActivity()).isTurnOnFlash = !((LiveRoomActivity) getActivity()).isTurnOnFlash;
                } else if (getResources().getString(R.string.pause_live).equals(info.getName()) || getResources().getString(R.string.open_live).equals(info.getName())) {
                    if (mActivityInterface.getLiveRoom() != null && mActivityInterface.getLiveRoom().getmTXLivePusher() != null) {
                        // Pausing stops the pusher and background music, shows the pause banner,
                        // and renames the entry so that the next tap resumes.
                        if (!isLivePause) {
                            mActivityInterface.getLiveRoom().getmTXLivePusher().pausePusher();
                            mActivityInterface.getLiveRoom().getmTXLivePusher().pauseBGM();
                            info.setPicResource(R.drawable.live_room_play);
                            tv_pause_push.setVisibility(View.VISIBLE);
                            info.setName(getResources().getString(R.string.open_live));
                            isPase = true;
                        } else { //恢复直播
                            isPase = false;
                            mActivityInterface.getLiveRoom().getmTXLivePusher().resumePusher();// 恢复推流
                            mActivityInterface.getLiveRoom().getmTXLivePusher().resumeBGM();// 恢复BGM
                            info.setPicResource(R.drawable.live_room_pause);
                            tv_pause_push.setVisibility(View.GONE);
                            info.setName(getResources().getString(R.string.pause_live));
                        }
                        isLivePause = !isLivePause;
                    }
                } else if (getResources().getString(R.string.change_live_info).equals(info.getName())) { //更改直播间名字
                    showChangeRoominfo();
                }

                // Refreshes the grid after every branch so that changed icons and labels appear.
                adapter_live_setting.notifyDataSetChanged();
            }

        });
    }
    /**
     * Banner shown while pushing is paused from the settings grid.
     */
    @ViewInject(id = R.id.tv_pause_push)
    TextView tv_pause_push;
    /**
     * Dialog to rename the room. Confirming sends the field's text as it is then. The outcome
     * arrives through onroomInfoChange.
     */
    private void showChangeRoominfo() {
        // root_view only supplies layout params here; the dialog receives the inflated view as its
        // content.
        final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_room_info, root_view, false);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        final EditText ed_name = (EditText) inflate.findViewById(R.id.ed_name);
        tv_title.setText("修改直播间名字");
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(inflate);
        // Back presses and outside taps do not close the dialog; only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the EditText's current contents.
                new TaskChangeLiveRoomName(LiveRoomChatFragmentLandscape.this, mRoomInfo.roomID, ed_name.getText().toString()).start();
                // Hides the keyboard before the dialog closes; the rename task runs on its own
                // while the dialog goes away.
                UtileUse.hideSoftKeyboard(getActivity());
                dialog.cancel();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Insertion order fixes the indices: switchFlash relies on the torch entry being first.
     */
    private void initLiveSetting() {
        LiveBeautyLever flash_light = new LiveBeautyLever();
        flash_light.setName(getResources().getString(R.string.flash_light));
        flash_light.setPicResource(R.drawable.live_flash_close1);

        LiveBeautyLever pauseLever = new LiveBeautyLever();
        pauseLever.setName(getResources().getString(R.string.pause_live));
        pauseLever.setPicResource(R.drawable.live_room_pause);

        LiveBeautyLever change_live_info = new LiveBeautyLever();
        change_live_info.setName(getResources().getString(R.string.change_live_info));
        change_live_info.setPicResource(R.drawable.live_room_info_change);

        listsetting.add(flash_light);
        listsetting.add(pauseLever);
        listsetting.add(change_live_info);

    }

    /**
     * Dispatches clicks from the injected buttons by view ID. Several branches also close the
     * online-pusher list by calling showOnlinePushers(false).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtmproom_linkmic_btn:
                lianMai();
                break;
            case R.id.rtmproom_pk_btn:
                anchorPk();
                break;
            case R.id.rtmroom_start_danmu:
                // Toggles the danmu overlay and its button icon. While it is off, addMessageItem
                // adds nothing to the overlay, and messages that arrive then are not shown in it
                // later.
                danmuOPen = !danmuOPen;
                danmaku_view.setVisibility(danmuOPen ? View.VISIBLE : View.GONE);
                if (danmuOPen) {
                    rtmroom_start_danmu.setBackgroundResource(R.drawable.live_danmu_open);
                } else {
                    rtmroom_start_danmu.setBackgroundResource(R.drawable.live_danmu_close);
                }
                break;
            case R.id.rtmproom_mute_btn:
                switchVoice();
                break;
            case R.id.rtmproom_chat_btn:
                showInputMsgDialog();
                showOnlinePushers(false);
                break;
            case R.id.rtmproom_camera_switcher_btn:
                switchCamera();
                break;
            case R.id.rtmproom_beauty_btn:
                openBeauty();
                break;
            case R.id.rtmproom_log_switcher_btn:
                switchLog();
                showOnlinePushers(false);
                break;
            case R.id.rtmproom_live_share:
                ShareDialog shareDialog = new ShareDialog(getActivity());
                // Needs info from the second factory; the share dialog gets the room name,
                // description, cover picture and share URL.
                shareDialog.shareDataConfig(info.getRoomName(), info.getRoomDesc(), info.getCoverPic(), info.getShareUrl());
                shareDialog.setCanShareForum(false);
                shareDialog.show();
                break;
            case R.id.rtmproom_flash_toggle:
                switchFlash();
                break;
            case R.id.rtmproom_live_close:  //关闭直播
                onBackPressed();
                break;
            case R.id.rtmproom_live_setting:
                // Shows the settings grid and hides the control bar; the next touch on the root
                // view or chat list reverses this.
                rl_live_setting.setVisibility(View.VISIBLE);
                mOperatorLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * While a PK runs, the button ends it as the owner, using the stored anchor. Otherwise it
     * toggles the online-pusher list, where the PK target is chosen.
     */
    private void anchorPk() {
        if (mIsBeingPK) {
            stopPK(true, mPKAnchorInfo);
        } else {
            showOnlinePushers(true);
        }
    }

    /**
     * mOnLinkMic is true only after this side's own join succeeded, so a co-host entering does not
     * make this button stop a session.
     */
    private void lianMai() {
        if (mOnLinkMic) { // 正在连麦
            stopLinkMic();
        } else {
            startLinkMic();
        }
    }

    /**
     * Toggles the beauty panel, then gives the control bar the opposite visibility. Example: panel
     * INVISIBLE becomes VISIBLE, so the bar becomes INVISIBLE.
     */
    private void openBeauty() {
        ((LiveRoomActivity) getActivity()).mBeautyPanelView.setVisibility(
                ((LiveRoomActivity) getActivity()).mBeautyPanelView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        mOperatorLayout.setVisibility(((LiveRoomActivity) getActivity()).mBeautyPanelView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        showOnlinePushers(false);
    }

    /**
     * Refused while paused. After the switch the activity's front-camera flag is flipped. Moving
     * to the front camera also marks the torch off and resets the bar icon, because the torch
     * toggles refuse to work with the front camera.
     */
    private void switchCamera() {
        if (mActivityInterface != null) {
            if (isLivePause) {
                ToastUtil.toast(getActivity(), "直播暂停,此操作不允许");
                return;
            }
            mActivityInterface.getLiveRoom().switchCamera();
            ((LiveRoomActivity) getActivity()).isPreCamera = !((LiveRoomActivity) getActivity()).isPreCamera;
            if (((LiveRoomActivity) getActivity()).isPreCamera) {
                ((LiveRoomActivity) getActivity()).isTurnOnFlash = false;
                rtmproom_flash_toggle.setBackgroundResource(R.drawable.live_flash_clase);
            }
        }
        showOnlinePushers(false);
    }

    /**
     * Flips the flag first, then tells the live room to mute or unmute and swaps the icon to match
     * the new value.
     */
    private void switchVoice() {
        mPusherMute = !mPusherMute;
        mActivityInterface.getLiveRoom().muteLocalAudio(mPusherMute);
        rtmproom_mute_btn.setBackgroundResource(mPusherMute ? R.drawable.live_voice_close : R.drawable.live_voice_open);
        showOnlinePushers(false);
    }

    /**
     * Same torch toggle as the grid entry, but here the flag is flipped before the icons are
     * chosen, so the new state selects them. The grid's first entry is updated only when the list
     * holds more than one item.
     */
    private void switchFlash() {
        if (mActivityInterface != null) {
            if (((LiveRoomActivity) getActivity()).isPreCamera || isPase) { //前置摄像头不能开启闪关灯 // 直播暂停不能开启
                return;
            }
            mActivityInterface.getLiveRoom().enableTorch(!((LiveRoomActivity) getActivity()).isTurnOnFlash);
            ((LiveRoomActivity) getActivity()).isTurnOnFlash = !((LiveRoomActivity) getActivity()).isTurnOnFlash;
            if (((LiveRoomActivity) getActivity()).isTurnOnFlash) {
                rtmproom_flash_toggle.setBackgroundResource(R.drawable.live_flash_open);
                if (listsetting.size() > 1) {
                    listsetting.get(0).setPicResource(R.drawable.live_flash_open1);
                }
            } else {
                rtmproom_flash_toggle.setBackgroundResource(R.drawable.live_flash_clase);
                if (listsetting.size() > 1) {
                    listsetting.get(0).setPicResource(R.drawable.live_flash_close1);
                }
            }
            adapter_live_setting.notifyDataSetChanged();
        }
        showOnlinePushers(false);
    }

    /**
     * Slot i pairs the i-th player, kick button, background and image. The RoomVideoView
     * constructor hides each player and wires its kick button.
     */
    private void initdata(TXCloudVideoView[] videoViews, Button[] kickoutBtn, FrameLayout[] loadingBkgs, ImageView[] loadingAnimations) {
        videoViews[0] = video_player1;
        videoViews[1] = video_player2;
        videoViews[2] = video_player3;

        //播放点踢人控件
        kickoutBtn[0] = btn_kick_out1;
        kickoutBtn[1] = btn_kick_out2;
        kickoutBtn[2] = btn_kick_out3;

        //视频窗口背景
        loadingBkgs[0] = loading_background1;
        loadingBkgs[1] = loading_background2;
        loadingBkgs[2] = loading_background3;

        //视频窗口动画
        loadingAnimations[0] = loading_imageview1;
        loadingAnimations[1] = loading_imageview2;
        loadingAnimations[2] = loading_imageview3;

        mPlayerViews.add(new RoomVideoView(videoViews[0], kickoutBtn[0], loadingBkgs[0], loadingAnimations[0]));
        mPlayerViews.add(new RoomVideoView(videoViews[1], kickoutBtn[1], loadingBkgs[1], loadingAnimations[1]));
        mPlayerViews.add(new RoomVideoView(videoViews[2], kickoutBtn[2], loadingBkgs[2], loadingAnimations[2]));
    }

    /**
     * Without a room this returns before mHandler is created, and the request callbacks post to
     * that handler.
     */
    private void initLiveRoom() {
        if (mRoomInfo == null) {
            return;
        }
        mHandler = new Handler();
        // The full-screen view is looked up in the activity's layout; its log margins match the
        // full-screen values in adjustFullScreenVideoView.
        videoView = (TXCloudVideoView) mActivity.findViewById(R.id.video_view_full_screen);
        videoView.setLogMargin(12, 12, 80, 60);
        linkmic_btn_view.setVisibility(View.GONE); // 隐藏连麦
        //开启预览
        mActivityInterface.getLiveRoom().startLocalPreview(((LiveRoomActivity) getActivity()).isPreCamera, videoView);

        /*推流暂停时观众端显示的替代画面*/
        mActivityInterface.getLiveRoom().setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));

        //初始化美颜参数
        mActivityInterface.getLiveRoom().setBeautyStyle(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        //初始化本地静音状态
        mActivityInterface.getLiveRoom().muteLocalAudio(mPusherMute);
        // Orientation value from the arguments, or 0 when the first factory built this fragment.
        int hvScreen = getArguments().getInt(EXTRA_HV_SCREEN);
        mActivityInterface.getLiveRoom().setPushAndPreOr(hvScreen);
    }


    /**
     * Keeps the screen on for the whole live session, then starts the preview once the activity
     * exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //保持屏幕常亮
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initLiveRoom();
    }

    /**
     * Resumes pushing and music only if the user has not paused from the grid, so a manual pause
     * survives a trip to the background. This assumes the live room's pusher already exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLivePause) {
            mActivityInterface.getLiveRoom().getmTXLivePusher().resumeBGM();// 恢复BGM
            mActivityInterface.getLiveRoom().getmTXLivePusher().resumePusher();// 恢复推流
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only the background music; the pusher itself is left running.
        mActivityInterface.getLiveRoom().pauseBGM();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, applyVideoView finds no slot and returns null, so any co-host that enters
        // later is ignored.
        mPlayerViews.clear();
        mActivityInterface.getLiveRoom().stopLocalPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleVideoView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the repeating notice timer before the activity reference is dropped. The toast
        // callbacks elsewhere check mActivity before showing anything.
        hideNoticeToast();
        mActivity = null;
        mActivityInterface = null;
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Builds the exit confirmation once and shows it on each call. Confirming exits the room, logs
     * out, finishes the activity, frees the slots and pops the back stack; cancelling only
     * dismisses it.
     */
    public void onBackPressed() {
        if (dialog_Anchor_down_play == null) {// 主播结束播放
            final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_text_cancle_sure, root_view, false);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
            TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
            tv_title.setText("当前正在直播,是否退出直播?");
            dialog_Anchor_down_play = new Dialog(getActivity(), R.style.dialogNoTitleAndCustomBack);
            dialog_Anchor_down_play.setContentView(inflate);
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
                    if (mActivityInterface != null) {
                        // The exit result is only logged; the logout, finish and cleanup below run
                        // right away without waiting for it.
                        mActivityInterface.getLiveRoom().exitRoom(new ExitRoomCallback() {
                            @Override
                            public void onSuccess() {
                               Log.i("devlog","退出房间成功");
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Log.i("devlog12","退出房间失败");
                                Log.e(TAG, "exitRoom failed, errorCode = " + errCode + " errMessage = " + errMsg);
                            }
                        });
                    }
                    mActivityInterface.getLiveRoom().logout(mRoomInfo);
                    getActivity().finish();
                    recycleVideoView();
                    backStack();
                }
            });
        }
        dialog_Anchor_down_play.show();
    }

    /**
     * Exits the room before showing the dialog, then appends the code in brackets. Example: "fail"
     * with code 3 becomes "fail[3]".
     */
    private void errorGoBack(String title, int errorNo, String errMessage) {
        mActivityInterface.getLiveRoom().exitRoom(null);
        errMessage += "[" + errorNo + "]";
        SpannableStringBuilder alertText = null;
        //显示错误详情
        if (errorNo == -5) {
            // pos is the length up to the label's opening bracket and len the length just before
            // its closing bracket, so the blue clickable span covers exactly the label text.
            int pos = (errMessage + " 详情请点击[").length();
            int len = (errMessage + " 详情请点击[License 使用指南").length();

            alertText = new SpannableStringBuilder(errMessage + " 详情请点击[License 使用指南]");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://cloud.tencent.com/document/product/454/34750");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            };
            alertText.setSpan(new ForegroundColorSpan(Color.BLUE), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alertText.setSpan(clickableSpan, pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (errorNo == 10036) {
            alertText = new SpannableStringBuilder("您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】");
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
            // Fixed offsets into the fixed message above; changing that text moves the span onto
            // different characters.
            alertText.setSpan(new ForegroundColorSpan(Color.BLUE), 46, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alertText.setSpan(clickableSpan, 46, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            alertText = new SpannableStringBuilder(errMessage);
        }

        TextView message = new TextView(mActivity);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(alertText);
        message.setPadding(20, 0, 20, 0);

        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setView(message)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    // Pressing the dialog button frees every slot and pops the back stack once the
                    // room exit has been requested.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        recycleVideoView();
                        backStack();
                    }
                })
                .show();
    }

    /**
     * Runs on the UI thread and checks mActivity again inside the runnable, because onDetach may
     * clear it before the runnable runs.
     */
    private void backStack() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        FragmentManager fm = mActivity.getFragmentManager();
                        fm.popBackStack();
                        fm.beginTransaction().commit();
                    }
                }
            });
        }
    }

    /**
     * Example: flag 1 becomes 2, so the full-screen, PK and used slot views show their logs and
     * the global log hides; the next call wraps to 0 and hides all of them. Slots not in use are
     * skipped.
     */
    private void switchLog() {
        mShowLogFlag += 1;
        mShowLogFlag %= 3;
        switch (mShowLogFlag) {
            case 0:
                ((TXCloudVideoView) mActivity.findViewById(R.id.video_view_full_screen)).showLog(false);
                ((TXCloudVideoView) mActivity.findViewById(R.id.video_view_pk)).showLog(false);
                for (RoomVideoView view : mPlayerViews) {
                    if (view.isUsed) {
                        view.videoView.showLog(false);
                    }
                }
                if (mActivityInterface != null) {
                    mActivityInterface.showGlobalLog(false);
                }
                break;
            case 1:
                ((TXCloudVideoView) mActivity.findViewById(R.id.video_view_full_screen)).showLog(false);
                ((TXCloudVideoView) mActivity.findViewById(R.id.video_view_pk)).showLog(false);
                for (RoomVideoView view : mPlayerViews) {
                    if (view.isUsed) {
                        view.videoView.showLog(false);
                    }
                }
                if (mActivityInterface != null) {
                    mActivityInterface.showGlobalLog(true);
                }
                break;
            case 2:
                ((TXCloudVideoView) mActivity.findViewById(R.id.video_view_full_screen)).showLog(true);
                ((TXCloudVideoView) mActivity.findViewById(R.id.video_view_pk)).showLog(true);
                for (RoomVideoView view : mPlayerViews) {
                    if (view.isUsed) {
                        view.videoView.showLog(true);
                    }
                }
                if (mActivityInterface != null) {
                    mActivityInterface.showGlobalLog(false);
                }
                break;
        }
    }


    /**
     * Posts to the UI thread because the room callbacks that call it may run on other threads;
     * mActivity must still be set. The time is stamped as HH:mm when the message is added.
     */
    private void addMessageItem(final String sendName, final String message,
                                final RoomListViewAdapter.TextChatMsg.Aligment aligment, final String cmd) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                RoomListViewAdapter.TextChatMsg chatMsg = new RoomListViewAdapter.TextChatMsg(sendName,
                        formatter.format(new Date()), message, aligment);
                chatMsg.setCmd(cmd);
                mChatMsgList.add(chatMsg);
                mChatMsgAdapter.notifyDataSetChanged();
                // Posted so that the list has taken the new item before it selects the last row.
                mChatListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mChatListView.setSelection(mChatMsgList.size() - 1);
                    }
                });

                // 弹幕打开时同时以弹幕显示
                if (danmuOPen) {
                    // The danmu overlay receives its own TextChatMsg instance instead of the one
                    // held by the chat list.
                    RoomListViewAdapter.TextChatMsg chatMsgs = new RoomListViewAdapter.TextChatMsg(sendName,
                            formatter.format(new Date()), message, aligment);
                    chatMsgs.setCmd(cmd);
                    danmuViewSettting.addDanmakusss(chatMsgs);
                }
            }
        });
    }

    /**
     * Sends on the plain text channel; on success the echo carries this user's name and an empty
     * cmd.
     */
    private void sendMessage(final String msg) {
        mActivityInterface.getLiveRoom().sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.RtmpRoomDialogTheme);
                AlertDialog dialog = builder.setMessage(errInfo).setTitle("发送消息失败").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
            }

            @Override
            public void onSuccess() {
                addMessageItem(UserManager.getUser().getName(), msg, RoomListViewAdapter.TextChatMsg.Aligment.LEFT, "");
            }
        });
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        errorGoBack("直播间错误", errorCode, errorMsg);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onRoomDestroy(String roomID) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    /**
     * A slot is claimed before the list is updated. If all three slots belong to other users, the
     * anchor is dropped without being added to the list or kicked.
     */
    @Override
    public void onAnchorEnter(final AnchorInfo anchorInfo) {
        if (anchorInfo == null || anchorInfo.userID == null) {
            return;
        }

        // The kick is requested and no slot is assigned.
        if (mIsBeingPK) { //如果当前正在PK，不允许主播之间互相连麦
            mActivityInterface.getLiveRoom().kickoutJoinAnchor(anchorInfo.userID);
            return;
        }
        final RoomVideoView playview = applyVideoView(anchorInfo.userID);
        if (playview == null) {
            return;
        }
        // Duplicate check ignores case, so an anchor who re-enters keeps a single list entry.
        if (mPusherList != null) {
            boolean isExist = false;
            for (AnchorInfo item : mPusherList) {
                if (anchorInfo.userID.equalsIgnoreCase(item.userID)) {
                    isExist = true;
                    break;
                }
            }
            if (isExist == false) {
                mPusherList.add(anchorInfo);
            }
        }
        // The loading animation runs until the first frame arrives. A playback error removes the
        // anchor locally through onAnchorExit and then asks the room to kick them.
        playview.startLoading();
        mActivityInterface.getLiveRoom().startRemoteView(anchorInfo, playview.videoView, new PlayCallback() {
            @Override
            public void onBegin() {
                playview.stopLoading(true);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                onAnchorExit(anchorInfo);
                // 踢人下麦
                mActivityInterface.getLiveRoom().kickoutJoinAnchor(anchorInfo.userID);
            }

            @Override
            public void onEvent(int event, Bundle extraInfo) {

            }
        });
        // Any co-host present marks link-mic as busy, closes the online list and disables PK until
        // the list empties again.
        if (mPusherList != null && mPusherList.size() > 0) {
            mIsBeingLinkMic = true;
            showOnlinePushers(false);
            mBtnPK.setEnabled(false);
        }
    }

    /**
     * Removes the first matching entry and breaks straight away, so the for-each loop does not
     * advance its iterator after the list changed. Example: with two co-hosts, one exit leaves PK
     * disabled; the second exit empties the list, clears the busy flag and re-enables PK.
     */
    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
        if (mPusherList != null) {
            for (AnchorInfo item : mPusherList) {
                if (anchorInfo.userID.equalsIgnoreCase(item.userID)) {
                    mPusherList.remove(item);
                    break;
                }
            }
        }
        mActivityInterface.getLiveRoom().stopRemoteView(anchorInfo);
        recycleVideoView(anchorInfo.userID);
        if (mPusherList != null && mPusherList.size() == 0) {
            mIsBeingLinkMic = false;
            mBtnPK.setEnabled(true);
        }
    }

    /**
     * The dialog is built here, but the checks and display run on mHandler so that the flags are
     * read on the main thread. Refusal order: PK pending or active, another join pending, then
     * three co-hosts already present.
     */
    @Override
    public void onRequestJoinAnchor(final AnchorInfo anchor, final String reason) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage(anchor.userName + "向您发起连麦请求")
                .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivityInterface.getLiveRoom().responseJoinAnchor(anchor.userID, true, "");
                        dialog.dismiss();
                        mPendingLinkMicReq = false;
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivityInterface.getLiveRoom().responseJoinAnchor(anchor.userID, false, "主播拒绝了您的连麦请求");
                        dialog.dismiss();
                        mPendingLinkMicReq = false;
                    }
                });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPendingPKReq || mIsBeingPK) {
                    mActivityInterface.getLiveRoom().responseJoinAnchor(anchor.userID, false, "请稍后，主播正在处理其它人的PK请求");
                    return;
                }

                if (mPendingLinkMicReq) {
                    mActivityInterface.getLiveRoom().responseJoinAnchor(anchor.userID, false, "请稍后，主播正在处理其它人的连麦请求");
                    return;
                }

                if (mPusherList.size() >= 3) {
                    mActivityInterface.getLiveRoom().responseJoinAnchor(anchor.userID, false, "主播端连麦人数超过最大限制");
                    return;
                }

                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // Set only after the dialog is shown. If nobody answers within 10000 ms, the
                // dialog is dismissed and the flag cleared, and no response is sent to the
                // requester.
                mPendingLinkMicReq = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            mPendingLinkMicReq = false;
                        }
                    }
                }, 10000);
            }
        });
    }

    @Override
    public void onKickoutJoinAnchor() {
        // The room removed this side from the link-mic, so the local state and preview are torn
        // down the same way as a voluntary stop.
        stopLinkMic();
    }

    @Override
    public void onRequestRoomPK(final AnchorInfo anchor) {

        // Accepting stores the anchor, answers yes and starts the PK; startPK then clears the
        // pending flag.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage(anchor.userName + "向您发起PK请求")
                .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPKAnchorInfo = anchor;
                        mActivityInterface.getLiveRoom().responseRoomPK(anchor.userID, true, "");
                        startPK(anchor);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mActivityInterface.getLiveRoom().responseRoomPK(anchor.userID, false, "主播拒绝了您的PK请求");
                        mPendingPKReq = false;
                    }
                });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on mHandler: a pending or active link-mic refuses first, then a pending
                // or active PK.
                if (mPendingLinkMicReq || mIsBeingLinkMic) {
                    mActivityInterface.getLiveRoom().responseRoomPK(anchor.userID, false, "请稍后，主播正在处理其它人的连麦请求");
                    return;
                }

                if (mPendingPKReq || mIsBeingPK) {
                    mActivityInterface.getLiveRoom().responseRoomPK(anchor.userID, false, "请稍后，主播正在处理其它人的PK请求");
                    return;
                }

                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // After 10000 ms the dialog is dismissed and the pending flag cleared, whether or
                // not it was answered; an accepted request has already cleared the flag in
                // startPK.
                mPendingPKReq = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        mPendingPKReq = false;
                    }
                }, 10000);
            }
        });
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchor) {
        // isPKOwner is false because the other side ended the PK, so no quit request is sent back;
        // stopPK ignores anchors other than the current partner.
        stopPK(false, anchor);
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String textMsg) {
        // Plain text messages are added with cmd "1", the same cmd this side uses for its own
        // typed messages.
        addMessageItem(userName, textMsg, RoomListViewAdapter.TextChatMsg.Aligment.LEFT, "1");
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        // The sender's cmd is stored on the chat item unchanged, so the adapter can tell message
        // kinds apart.
        addMessageItem(userName, message, RoomListViewAdapter.TextChatMsg.Aligment.LEFT, cmd);

    }

    /**
     * The button stays disabled until an outcome arrives, and every outcome hides the notice,
     * which otherwise repeats every 3000 ms.
     */
    private void startLinkMic() {
        mBtnLinkMic.setEnabled(false);
        showNoticeToast("等待主播接受......");
        mActivityInterface.getLiveRoom().requestJoinAnchor("", new RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                hideNoticeToast();
                Toast.makeText(mActivity, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                // Takes slot 0 directly instead of through applyVideoView, marking it with this
                // user's ID so that stopLinkMic can free it again by that ID.
                final RoomVideoView view = mPlayerViews.get(0);
                view.setUsed(true);
                view.userID = mSelfUserID;
                //开启预览
                mActivityInterface.getLiveRoom().startLocalPreview(false, view.videoView);
                //设置美颜参数
                mActivityInterface.getLiveRoom().setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
                mActivityInterface.getLiveRoom().setBeautyStyle(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                //加入连麦
                mActivityInterface.getLiveRoom().joinAnchor(new JoinAnchorCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        // A failed join runs the full stop path, which also sends a quit request,
                        // so the local state matches a session that never started.
                        stopLinkMic();//失败重置页面状态
                        mBtnLinkMic.setEnabled(true);
                        if (mActivity != null) {
                            Toast.makeText(mActivity, "连麦失败：" + errInfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // The button becomes a stop button, and lianMai will now call stopLinkMic.
                        mBtnLinkMic.setEnabled(true);
                        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_stop);
                        mIsBeingLinkMic = true;
                        mOnLinkMic = true;
                    }
                });
            }

            @Override
            public void onReject(String reason) {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                if (mActivity != null) {
                    Toast.makeText(mActivity, reason, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                if (mActivity != null) {
                    Toast.makeText(mActivity, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
            }
        });
    }

    /**
     * Clears both flags, frees the slot held under this user's ID and stops the local preview. The
     * quit result is ignored.
     */
    private void stopLinkMic() {
        mIsBeingLinkMic = false;
        mOnLinkMic = false;

        mBtnLinkMic.setEnabled(true);
        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_start);
        recycleVideoView(mSelfUserID);
        mActivityInterface.getLiveRoom().stopLocalPreview();

        mActivityInterface.getLiveRoom().quitJoinAnchor(new QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Passing true toggles: if the list is already visible it is hidden instead. Passing false
     * always hides it. The room list is fetched only when the list is being shown.
     */
    private void showOnlinePushers(boolean toogle) {
        final RelativeLayout relativeLayout = (RelativeLayout) mActivity.findViewById(R.id.online_pushers_layout);
        if (toogle && relativeLayout.getVisibility() == View.VISIBLE) {
            toogle = false;
        }
        relativeLayout.setVisibility(toogle ? View.VISIBLE : View.GONE);
        if (!toogle) {
            return;
        }
        // offset 起始
        // count  总数
        mActivityInterface.getLiveRoom().getRoomList(0, 1000, new GetRoomListCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Toast.makeText(getActivity(), "获取在线主播列表失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ArrayList<RoomInfo> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                final List<AnchorInfo> pusherList = new ArrayList<AnchorInfo>();
                for (RoomInfo room : list) {
                    // Only rooms with exactly one pusher, who is not this user, become PK
                    // candidates; rooms already in link-mic or PK are skipped.
                    if (room.pushers.size() == 1) {
                        AnchorInfo pusher = room.pushers.get(0);
                        if (!pusher.userID.equalsIgnoreCase(mSelfUserID)) {
                            pusherList.add(pusher); // 房间只有一个主播且不是自己时 加入到一个List里面
                        }
                    }
                }

                List<String> nameList = new ArrayList<String>();
                for (AnchorInfo pusher : pusherList) {
                    nameList.add(pusher.userName);
                }
                OnlinePusherListViewAdapter adapter = new OnlinePusherListViewAdapter();
                adapter.setDataList(pusherList);
                ListView onlineListView = (ListView) mActivity.findViewById(R.id.online_pushers_list_view);
                onlineListView.setAdapter(adapter);
                onlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, final int pos, long id) {
                        relativeLayout.setVisibility(View.GONE);
                        // Bounds check against the list captured for this adapter before the PK
                        // request is sent.
                        if (pos < pusherList.size()) {
                            sendPKRequest(pusherList.get(pos).userID);
                        }
                    }
                });
            }
        });
    }

    /**
     * Marks a PK as pending and disables the button until the callback answers. Reject, timeout
     * and error all end in handlePKResponse, which clears the flag, re-enables the button and
     * shows the reason.
     */
    private void sendPKRequest(String userID) {
        mPendingPKReq = true;
        mBtnPK.setEnabled(false);
        showNoticeToast("PK请求已发出，等待对方接受......");
        mActivityInterface.getLiveRoom().requestRoomPK(userID, new RequestRoomPKCallback() {
            @Override
            public void onAccept(AnchorInfo anchor) {
                // The accepted anchor is stored so that the PK button can stop this session later.
                mPKAnchorInfo = anchor;
                mPendingPKReq = false;
                mBtnPK.setEnabled(true);
                hideNoticeToast();
                if (mActivity != null) {
                    Toast.makeText(mActivity, "对方接受了您的PK请求，开始PK", Toast.LENGTH_SHORT).show();
                }
                startPK(anchor);
            }

            @Override
            public void onReject(String reason) {
                handlePKResponse(reason);
            }

            @Override
            public void onTimeOut() {
                handlePKResponse("PK请求超时，对方没有做出回应");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                handlePKResponse(errInfo);
            }

            private void handlePKResponse(String notice) {
                mPendingPKReq = false;
                mBtnPK.setEnabled(true);
                hideNoticeToast();
                if (mActivity != null) {
                    Toast.makeText(mActivity, notice, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Moves into the active PK state, records the partner ID for stopPK's guard, switches the
     * button to stop, shrinks the local view to make room, and shows loading until the partner's
     * first frame arrives.
     */
    private void startPK(final AnchorInfo anchor) {
        mPendingPKReq = false;
        mIsBeingPK = true;
        mPKUserId = anchor.userID;
        mBtnPK.setEnabled(true);
        mBtnPK.setBackgroundResource(R.drawable.pk_stop);
        showOnlinePushers(false);

        adjustFullScreenVideoView(false);
        showPKLoadingAnimation(true);

        TXCloudVideoView pkVideoView = (TXCloudVideoView) mActivity.findViewById(R.id.video_view_pk);
        pkVideoView.setLogMargin(12, 12, 35, 12);
        mActivityInterface.getLiveRoom().startRemoteView(anchor, pkVideoView, new PlayCallback() {
            @Override
            public void onBegin() {
                showPKLoadingAnimation(false);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                // A playback error ends the PK as owner, so a quit request is sent.
                stopPK(true, anchor);
            }

            @Override
            public void onEvent(int event, Bundle extraInfo) {

            }
        });
    }

    /**
     * isPKOwner is true when this side ends the PK (button or playback error), which sends the
     * quit request; it is false when the partner quit. Both paths restore the full-screen view and
     * stop the remote stream.
     */
    private void stopPK(boolean isPKOwner, AnchorInfo anchor) {
        if (!mPKUserId.equals(anchor.userID)) {
            return;
        }
        mPendingPKReq = false;
        mIsBeingPK = false;

        mBtnPK.setEnabled(true);
        mBtnPK.setBackgroundResource(R.drawable.pk_start);

        adjustFullScreenVideoView(true);
        showPKLoadingAnimation(false);

        mActivityInterface.getLiveRoom().stopRemoteView(anchor);
        if (isPKOwner) {
            mActivityInterface.getLiveRoom().quitRoomPK(new QuitRoomPKCallback() {
                @Override
                public void onError(int errCode, String errInfo) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
        mPKAnchorInfo = null;
    }

    /**
     * Switches the local view's frame between full screen and the split PK layout by editing its
     * ConstraintLayout params; -1 is ConstraintLayout.LayoutParams.UNSET. The log margins are
     * changed to fit each size.
     */
    private void adjustFullScreenVideoView(boolean fullScrenn) {

        FrameLayout frameLayout = (FrameLayout) mActivity.findViewById(R.id.frame_layout_push);
        TXCloudVideoView videoView = (TXCloudVideoView) mActivity.findViewById(R.id.video_view_full_screen);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        if (fullScrenn) {
            params.rightToLeft = -1;
            params.bottomToTop = -1;
            // Copies the top constraint's target into the right and bottom constraints, so the
            // frame stretches to whatever its top is pinned to.
            params.rightToRight = params.topToTop;
            params.bottomToBottom = params.rightToRight;
            videoView.setLogMargin(12, 12, 80, 60);
        } else {
            // Split layout: the right edge is pinned to the vertical guideline and the bottom to
            // the horizontal one, leaving room for the PK view.
            params.rightToLeft = R.id.guideline_v;
            params.bottomToTop = R.id.guideline_h;
            params.rightToRight = -1;
            params.bottomToBottom = -1;
            videoView.setLogMargin(12, 12, 35, 12);
        }
        frameLayout.setLayoutParams(params);

    }

    private void showPKLoadingAnimation(boolean isVisible) {

        FrameLayout loadingBkg = (FrameLayout) mActivity.findViewById(R.id.loading_background_pk);
        ImageView loadingAnim = (ImageView) mActivity.findViewById(R.id.loading_imageview_pk);

        loadingBkg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        loadingAnim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The drawable is set on every call so that getDrawable returns an AnimationDrawable for
        // the cast; the resource has to be an animation list.
        loadingAnim.setImageResource(R.drawable.linkmic_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnim.getDrawable();
        if (isVisible) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    /**
     * Reuses the existing Toast and Timer but schedules a new repeating task, delay 0 and period
     * 3000 ms, each time. Two calls without hideNoticeToast in between leave two tasks running on
     * the same timer.
     */
    private void showNoticeToast(final String notice) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(mActivity, notice, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(notice);
        final Toast noticeToast = mNoticeToast;
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                noticeToast.show();
            }
        }, 0, 3000);
    }

    /**
     * A cancelled Timer cannot accept new tasks, so it is set to null here and showNoticeToast
     * creates a fresh one next time.
     */
    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    private void showInputMsgDialog() {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow().getAttributes();
        // Stretches the input dialog to the full display width and asks for the soft keyboard to
        // open with it.
        lp.width = display.getWidth();              //设置宽度
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);    //可取消
        mTextMsgInputDialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    /**
     * Shows online pushers by name. setDataList must be called before the adapter is attached,
     * because getCount reads the list.
     */
    private class OnlinePusherListViewAdapter extends BaseAdapter {

        private List<AnchorInfo> dataList;

        public void setDataList(List<AnchorInfo> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row layout passed in and inflates a new one only when there is none.
            LinearLayout linearLayout = (LinearLayout) convertView;
            if (linearLayout == null) {
                LayoutInflater inflater = LayoutInflater.from(mActivity.getApplicationContext());
                linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_liveroom_online_pusher, null);
            }
            final AnchorInfo anchor = this.dataList.get(position);
            TextView textView = (TextView) linearLayout.findViewById(R.id.user_name_textview);
            textView.setText(anchor.userName);
            return linearLayout;
        }
    }

    /**
     * 每个VideoView代表一个连麦位置
     **/
    private class RoomVideoView {
        FrameLayout loadingBkg;
        TXCloudVideoView videoView;
        ImageView loadingImg;
        boolean isUsed;
        String userID;
        Button kickButton;

        public RoomVideoView(TXCloudVideoView v, Button k, FrameLayout bkg, ImageView img) {
            videoView = v;
            videoView.setVisibility(View.GONE);
            loadingBkg = bkg;
            loadingImg = img;
            isUsed = false;
            kickButton = k;
            // Hides the kick button, removes the matching co-host locally through onAnchorExit,
            // which frees this slot, and then asks the room to kick them. If the slot has no
            // owner, only the button is hidden.
            kickButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    kickButton.setVisibility(View.INVISIBLE);
                    String userID = RoomVideoView.this.userID;
                    if (userID != null) {
                        for (AnchorInfo anchorInfo : mPusherList) {
                            if (userID.equalsIgnoreCase(anchorInfo.userID)) {
                                onAnchorExit(anchorInfo);
                                break;
                            }
                        }
                        mActivityInterface.getLiveRoom().kickoutJoinAnchor(userID);
                    }
                }
            });
        }

        /**
         * Hides the kick button while loading and starts the frame animation; the drawable is set
         * first so the cast succeeds.
         */
        public void startLoading() {
            kickButton.setVisibility(View.INVISIBLE);
            loadingBkg.setVisibility(View.VISIBLE);
            loadingImg.setVisibility(View.VISIBLE);
            loadingImg.setImageResource(R.drawable.linkmic_loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getDrawable();
            animationDrawable.start();
        }

        /**
         * A successful start shows the kick button; a failure removes it. The null check covers an
         * image whose drawable was never set.
         */
        public void stopLoading(boolean playSucced) {
            kickButton.setVisibility(playSucced ? View.VISIBLE : View.GONE);
            loadingBkg.setVisibility(View.GONE);
            loadingImg.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }

        /**
         * Same as stopLoading(false).
         */
        public void stopLoading() {
            kickButton.setVisibility(View.GONE);
            loadingBkg.setVisibility(View.GONE);
            loadingImg.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }

        /**
         * Releasing a slot hides its player and also stops any loading animation and hides the
         * kick button.
         */
        private void setUsed(boolean used) {
            videoView.setVisibility(used ? View.VISIBLE : View.GONE);
            if (!used) {
                stopLoading(false);
            }
            isUsed = used;
        }
    }

    /**
     * 申请一个VideoView
     */
    public synchronized RoomVideoView applyVideoView(String userID) {
        if (userID == null) {
            return null;
        }
        for (RoomVideoView view : mPlayerViews) {
            if (!view.isUsed) {
                view.setUsed(true);
                view.userID = userID;
                return view;
            } else if (view.userID != null && view.userID.equals(userID)) {
                view.setUsed(true);
                return view;
            }
        }
        return null;
    }


    /**
     * 回收一个VideoView
     */
    public synchronized void recycleVideoView(String userID) {
        for (RoomVideoView view : mPlayerViews) {
            if (view.userID != null && view.userID.equals(userID)) {
                view.userID = null;
                view.setUsed(false);
            }
        }
    }

    /**
     * 回收所有的VideoView
     */
    public synchronized void recycleVideoView() {
        for (RoomVideoView view : mPlayerViews) {
            view.userID = null;
            view.setUsed(false);
        }
    }

    // 修改直播间名称的结果
    public void onroomInfoChange(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtil.toast(getActivity(), "修改成功");
        }
    }

    private void sendCustomRoomMessage(final String msg, final String cmd) {
        // Error shows a dialog with the server's message; success echoes the message locally with
        // this user's name and the same cmd.
        mActivityInterface.getLiveRoom().sendRoomCustomMsg("" + cmd, msg, new SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.RtmpRoomDialogTheme);
                AlertDialog dialog = builder.setMessage(errInfo).setTitle("发送消息失败").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
            }

            @Override
            public void onSuccess() {
                addMessageItem(UserManager.getUser().getName(), msg, RoomListViewAdapter.TextChatMsg.Aligment.LEFT, cmd);
            }
        });
    }
}
