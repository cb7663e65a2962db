/*
 * Shows one live room, either as a live stream from the live-room object the host activity
 * supplies, or, when the arguments mark it as a recording, as a chain of recorded video URLs in an
 * embedded player. newInstance packs the arguments. initView reads them, picks the playback mode,
 * and builds the three tab fragments, the danmaku helper, the reward amounts and the comment
 * input. onActivityCreated then enters the room, but only for live playback. Chat, likes, rewards,
 * joining and leaving all go out through sendCustomRoomMessage as custom messages tagged with a
 * numeric cmd, and sent or received ones are shown by addMessageItem. Room errors exit the room
 * and show a dialog that finishes the activity.
 */
package com.midebex.cjdg.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.RoomInfo;
import com.midebex.cjdg.live.liveroom.roomutil.misc.HintDialog;
import com.midebex.cjdg.live.liveroom.roomutil.widget.RoomListViewAdapter;
import com.midebex.cjdg.live.liveroom.ui.LiveRoomActivityInterface;
import com.midebex.cjdg.live.liveroom.ui.fragment.LiveRoomChatFragmentLandscape;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.pkactivity.DanmuInfo;
import com.midebex.cjdg.util.FragmentLiveDetailsDynamic;
import com.midebex.cjdg.util.FragmentLiveRoomIntroduction;
import com.midebex.cjdg.util.FragmentLiveRoomRanking;
import com.midebex.cjdg.util.KeyBoardListern;
import com.midebex.cjdg.util.LiveRoomListInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.DialogLectureLike;
import com.midebex.cjdg.view.dialog.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.tsz.afinal.annotation.view.ViewInject;

import skin.support.widget.SkinCompatToolbar;

/**
 * Its IMLVBLiveRoomListener callbacks are where room events are handled: errors, room destruction,
 * audience arrival and text and custom messages. The other callbacks are left empty.
 */
public class FragmentLiveRoomDetails extends BaseFragment implements IMLVBLiveRoomListener {

    private static final String TAG = LiveRoomChatFragmentLandscape.class.getSimpleName();
    /**
     * Host activity, cast on attach and cleared on detach; it supplies getLiveRoom, setTitle and
     * getSelfUserName. A host that does not implement LiveRoomActivityInterface makes the cast
     * throw ClassCastException.
     */
    private LiveRoomActivityInterface mActivityInterface;
    @ViewInject(id = R.id.rl_play_view)
    RelativeLayout rl_play_view;
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.like_linear_1)
    LinearLayout like_linear_1;
    /**
     * The click attribute makes the injector route taps on this view to the onClick method below,
     * matched by name.
     */
    @ViewInject(click = "onClick", id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(click = "onClick", id = R.id.btn_like)
    IconTextView btn_like;
    @ViewInject(click = "onClick", id = R.id.ic_reward)
    IconTextView btn_reward;
    @ViewInject(click = "onClick", id = R.id.share1)
    IconTextView share1;
    @ViewInject(id = cn.jzvd.R.id.title)
    SkinCompatToolbar title;
    @ViewInject(id = R.id.root_view)
    RelativeLayout root_view;
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;
    @ViewInject(click = "onClick", id = R.id.fill_and_smart)
    ImageView fill_and_smart;
    @ViewInject(click = "onClick",id = R.id.return_play)
    TextView return_play;

    /**
     * Used only for recorded playback; live video is rendered into video_view by enterRoom.
     */
    @ViewInject(id = R.id.video_choose)
    JZVideoPlayerStandard video_choose;
    @ViewInject(id = R.id.video_view)
    TXCloudVideoView video_view;
    /**
     * Bound to the same id as commen_bottom, so both fields change the visibility of the same
     * bottom bar.
     */
    @ViewInject(id = R.id.commen_bottom)
    View comment_lay;

    /**
     * Only 1 (normal portrait layout) and 0 (full screen landscape) are ever assigned. initView
     * sets 1 and fullScreenPlay flips it on each call.
     */
    private double mCurrentRenderMode;
    private String roomId;
    private RoomInfo mRoomInfo;
    private String mSelfUserID;
    private String broadcastId;
    /**
     * Last trimmed content of ed_content, refreshed by the text watcher and by the IME send
     * action.
     */
    private String comment_text;

    private Handler mHandler;
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    private LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx;
    private LiveRoomListInfo liveRoomListInfo;
    /**
     * Index of the recorded segment currently loaded in video_choose; it is advanced and reset by
     * the player state listener.
     */
    private int currentPos;
    /**
     * Tab titles, in the same order as lis_fragment: dynamic feed, introduction, ranking.
     */
    private List<String> list_name = new ArrayList<String>() {
        {
            add("动态");
            add("直播介绍");
            add("排行榜");
        }
    };
    /**
     * Filled in initView. Index 0 must stay the FragmentLiveDetailsDynamic, because addMessageItem
     * and onRecvRoomTextMsg cast it. Their size > 1 checks drop messages until the list is filled.
     */
    private List<BaseFragment> lis_fragment = new ArrayList<>();
    @ViewInject(id = R.id.danmaku_view)
    DanmakuView danmaku_view;

    @ViewInject(click = "onClick", id = R.id.rtmroom_start_danmu)
    Button rtmroom_start_danmu;

    private DanmuViewLiveSetting danmuViewSettting;
    /**
     * Preset reward amounts, turned into GoldBean entries for the reward dialog in initView.
     */
    private int[] gold_arry = new int[]{5, 10, 15, 20, 50};
    private List<DialogLectureLike.GoldBean> mGoldList = new ArrayList<>();

    List<DanmuInfo> danmuInfoList = new ArrayList<>();
    /**
     * Starts false and is toggled by the danmaku button. It sets danmaku_view's visibility and
     * also decides whether addMessageItem feeds messages to the danmaku view.
     */
    private boolean danmuOPen = false;
    @ViewInject(id = R.id.danmu_andfull)
    LinearLayout danmu_andfull;

    /**
     * Set in initView from the "roomInfo" argument; fullScreenPlay also resizes video_choose only
     * when it is true.
     */
    private boolean isRecordPlay = false;

    /**
     * Both attach overloads set mActivityInterface from the same host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivityInterface = (LiveRoomActivityInterface) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivityInterface = (LiveRoomActivityInterface) activity;
    }

    /**
     * Dispatches by view id for every view injected with click = "onClick".
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fill_and_smart:
                fullScreenPlay();                            //key：全屏播放
                break;

            case R.id.rtmroom_start_danmu:                //key：弹幕开关
                // The view's visibility and the button background follow the new value, so they
                // can't drift apart.
                danmuOPen = !danmuOPen;
                danmaku_view.setVisibility(danmuOPen ? View.VISIBLE : View.GONE);

                if (danmuOPen) {
                    rtmroom_start_danmu.setBackgroundResource(R.drawable.live_danmu_open);
                } else {
                    rtmroom_start_danmu.setBackgroundResource(R.drawable.live_danmu_close);
                }
                break;
            case R.id.send_bt:

                // comment_text is refreshed, trimmed, by the text watcher on every edit, so it
                // matches the field at the moment of the tap. Empty text is not sent.
                if (!TextUtil.isEmpty(comment_text)) {
                    // cmd 1 carries chat text. The input is cleared only when something was
                    // actually sent.
                    sendCustomRoomMessage(comment_text,1);
                    ed_content.setText("");
                }
                // The keyboard is hidden even when the text was empty and nothing was sent.
                UtileUse.hideSoftKeyboard(getActivity());
                break;
            case R.id.btn_like:
                // A like counts once: like() sets getIsLiked to 1 locally, so a second tap returns
                // here without a request. liveRoomDetailsInfoForTx must already be set by
                // onLiveDetailsResult, which initView calls.
                if (1==liveRoomDetailsInfoForTx.getIsLiked()){
                    return;
                }else {
                    like();
                }
                break;
            case R.id.ic_reward:
                showReward();
                break;

            case R.id.share1:
                // Share data comes from the "otherInfo" argument, and sharing to the forum is
                // turned off for live rooms.
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.shareDataConfig(liveRoomListInfo.getRoomName(), liveRoomListInfo.getRoomDesc(), liveRoomListInfo.getCoverPic(), liveRoomListInfo.getShareUrl());
                shareDialog.setCanShareForum(false);
                shareDialog.show();
                break;
            case R.id.return_play:
                // Replays whatever segment is loaded; after the last segment ends, the state
                // listener has already loaded segment 0 again.
                video_choose.playVideo();
                break;
        }
    }

    /**
     * Toggles on mCurrentRenderMode. From 1 it hides the toolbar and bottom bar, stretches the
     * player to fill its parent, locks to landscape and stores 0. From 0 it does the reverse and
     * stores 1.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void fullScreenPlay() {
        // Mode 0 means full screen is active, so this branch goes back to the portrait layout.
        if (mCurrentRenderMode == 0) {
            title.setVisibility(View.VISIBLE);

            commen_bottom.setVisibility(View.VISIBLE);

            fill_and_smart.setImageResource(R.drawable.fill_mode);
            mCurrentRenderMode = 1;
            // In portrait the player is fixed at 211 dp, converted to pixels for the current
            // screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewUtile.dp2px(211, getActivity()));
            rl_play_view.setLayoutParams(layoutParams);
            TextUtil.setShowStatus(getActivity(), false);
            // The recorded player needs its own resize call; the live view only follows
            // rl_play_view's new size.
            if (isRecordPlay){
                video_choose.fullAndResize(false);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mCurrentRenderMode == 1) {
            title.setVisibility(View.GONE);
            commen_bottom.setVisibility(View.GONE);
            fill_and_smart.setImageResource(R.drawable.adjust_mode);
            mCurrentRenderMode = 0;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // In this branch the landscape request is made before the new layout params are
            // applied, the reverse of the portrait branch.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rl_play_view.setLayoutParams(layoutParams);
            if (isRecordPlay){
                video_choose.fullAndResize(true);
            }
            TextUtil.setShowStatus(getActivity(), true);
        }
    }

    /**
     * Argument keys: "info" (RoomInfo) is read into mRoomInfo, "roomInfo" is read in initView and
     * onActivityCreated, and "otherInfo" is read in initView and FragmentNewInstance. Renaming a
     * key here breaks those readers.
     */
    public static Fragment newInstance(RoomInfo roomInfo, String selfUserID, LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx, LiveRoomListInfo liveRoomListInfo) {
        FragmentLiveRoomDetails fragment = new FragmentLiveRoomDetails();
        Bundle args = new Bundle();
        args.putParcelable("info", roomInfo);
        args.putString("userID", selfUserID);
        args.putParcelable("roomInfo", liveRoomDetailsInfoForTx);
        args.putParcelable("otherInfo", liveRoomListInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog offers the amounts from mGoldList. Its confirm callback hands the chosen amount
     * string to addGold, which closes the dialog only when the amount passes its checks.
     */
    private void showReward() {
        DialogLectureLike dialog_Like = new DialogLectureLike(getActivity());
        dialog_Like.setGold_num(mGoldList);
        dialog_Like.setLectureLikeListener(new DialogLectureLike.LectureLikeListener() {
            @Override
            public void onLikeSureListener(String gold_num) {
                addGold(gold_num, dialog_Like);

            }
        });
        dialog_Like.show();
    }

    private void addGold(String gold_num, Dialog dialog_Like) {
        // Long.valueOf throws NumberFormatException on a non-numeric string; the preset amounts
        // are all digits.
        long gold = Long.valueOf(gold_num);
        // The balance is checked first, then non-positive amounts. With a balance of 12, choosing
        // 15 shows the short-of-gold toast, while choosing 10 closes the picker and asks for
        // confirmation of 10.
        if (gold > UserManager.getUser().getGold()) {
            ToastUtil.toast(getActivity(), R.string.tv_text_short_of_gold_coins);
        } else if (gold < 0 || gold == 0) {
            ToastUtil.toast(getActivity(), R.string.tv_text_coins_not_0_or_less);
        } else {
            dialog_Like.dismiss();
            // The prompt is two string resources with the amount placed between them.
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), getContent(R.string.tv_text_determined_to_be_rewarded) + gold_num + getContent(R.string.tv_text_gold), true, new DialogClickImp() {
                @Override
                public void onBtClick(int type) {
                    // Only BT_CLICK rewards. Any other type closes the confirm dialog and
                    // sends nothing.
                    switch (type) {
                        case ConfirmDialog.BT_CLICK:
                            // The success toast and the room message follow only a successful
                            // reward request.
                            likeReward(gold_num);

                            break;
                    }
                }
            });
            // The left button gets the decline label; only BT_CLICK leads to a reward request.
            confirmDialog.setLeftBtnName(getContent(R.string.tv_text_not_rewarding));
            confirmDialog.show();
        }

    }

    /**
     * The like request's callback is empty, so the cmd 4 room message, the liked flag and the
     * button colour change right away, whatever the server answers.
     */
    private void like() {
        TaskLiveLike taskLiveLike = new TaskLiveLike(liveRoomDetailsInfoForTx.getBroadcastId() + "");
        taskLiveLike.setiResponseCallback(new IResponseCallback<Boolean>() {
            @Override
            public void responseCallback(int errcode, Boolean result) {

            }
        });
        taskLiveLike.startTaskPool();
        sendCustomRoomMessage("",4);
        liveRoomDetailsInfoForTx.setIsLiked(1);
        btn_like.setTextColor(getResources().getColor(R.color.user_color));


    }

    private void likeReward(String gold_num) {
        // Arguments passed: broadcast id, the broadcast's creator, two empty strings and the
        // amount string.
        TaskLiveReward taskLiveLike = new TaskLiveReward(liveRoomDetailsInfoForTx.getBroadcastId()+"",liveRoomDetailsInfoForTx.getCreateUser()+"","","",gold_num);
        taskLiveLike.setiResponseCallback(new IResponseCallback<Boolean>() {
            @Override
            public void responseCallback(int errcode, Boolean result) {
                // The answer can come after the room was left, when there is no host to send through.
                if (Boolean.TRUE.equals(result) && mActivityInterface != null) {
                    ToastUtil.toast(getActivity(), "打赏成功");
                    // cmd 6 carries the reward text; with gold_num "20" the message is " 送了20个金币".
                    sendCustomRoomMessage(" 送了"+gold_num+"个金币",6);
                }
            }
        });
        taskLiveLike.startTaskPool();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Takes the detail data that the like button and the room and broadcast ids depend on. A null
     * argument returns before touching anything, so earlier state stays.
     */
    public void onLiveDetailsResult(LiveRoomDetailsInfoForTx liveRoomDetailsInfo) {

        if (liveRoomDetailsInfo == null) return;
        comment_lay.setVisibility(View.VISIBLE);
        liveRoomDetailsInfoForTx = liveRoomDetailsInfo;
        loading_views.stop();
        // An already-liked room gets its like button coloured at load, so the state shows before
        // any tap.
        if (1 == liveRoomDetailsInfo.getIsLiked()) {
            btn_like.setTextColor(getResources().getColor(R.color.title_name_red));
        }

        // Both ids are kept as strings built by concatenating with "".
        this.roomId = liveRoomDetailsInfo.getRoomId() + "";
        this.broadcastId = liveRoomDetailsInfo.getBroadcastId() + "";
    }


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; the base fragment attaches the returned view.
        return inflater.inflate(R.layout.activity_live_room_details, null, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {

        Bundle bundle = getArguments();
        mRoomInfo = bundle.getParcelable("info");
        mSelfUserID = bundle.getString("userID");
        liveRoomListInfo = bundle.getParcelable("otherInfo");
        // Start in the normal portrait layout, so the first fullScreenPlay call switches to full
        // screen.
        mCurrentRenderMode = 1;
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String roomId = getArguments().getString("roomId");
        LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx = getArguments().getParcelable("roomInfo");
        // Recorded playback hides the comment bar and the danmaku controls and shows the embedded
        // player with its replay button. Live playback does the reverse.
        if (liveRoomDetailsInfoForTx.isRecordPlay()){
            isRecordPlay = true;

            commen_bottom.setVisibility(View.GONE);
            video_choose.setVisibility(View.VISIBLE);
            return_play.setVisibility(View.VISIBLE);
            danmu_andfull.setVisibility(View.GONE);


            List<String> recordUrls = liveRoomDetailsInfoForTx.getRecordUrl(); //获取地址

            video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);           //视屏框展示方式

            // Only the first URL is loaded up front. An empty URL list leaves the player without a
            // source, and the listener then moves between segments.
            if (recordUrls.size()>0){
                video_choose.setUp(recordUrls.get(currentPos),JZVideoPlayer.SCREEN_WINDOW_NORMAL,"");    //设置第一个地址
            }

            video_choose.setVideoStateListen(new JZVideoPlayer.VideoStateListern() {            //监听播放状态
                @Override
                public void videoState(int state) {

                    // After state 3 or 7 the next segment is loaded if one exists. With 3 URLs,
                    // currentPos goes 0→1→2. After that the replay button appears and currentPos
                    // resets to 0, with segment 0 loaded for the replay.
                    if (state == 3||state == 7) {
                        if (recordUrls.size()>currentPos+1){                               //还有下一段则继续播放

                            video_choose.setUp(recordUrls.get(++currentPos),JZVideoPlayer.SCREEN_WINDOW_NORMAL,"");    //设置下一个地址

                        }else {
                            return_play.setVisibility(View.VISIBLE);
                            currentPos = 0;
                            video_choose.setUp(recordUrls.get(currentPos),JZVideoPlayer.SCREEN_WINDOW_NORMAL,"");
                        }

                    }else if (state == 1){
                        // When the listener reports state 1, the replay button is hidden again.
                        return_play.setVisibility(View.GONE);
                    }
                }
            });

        }else {
            isRecordPlay = false;

            return_play.setVisibility(View.GONE);
            commen_bottom.setVisibility(View.VISIBLE);
            video_choose.setVisibility(View.GONE);
            danmu_andfull.setVisibility(View.VISIBLE);

        }

        onLiveDetailsResult(liveRoomDetailsInfoForTx);
        // Each tab gets the broadcast id under "borId" plus the list info, through
        // FragmentNewInstance.
        FragmentLiveDetailsDynamic fragmentLiveDetailsDynamic = (FragmentLiveDetailsDynamic) FragmentNewInstance(new FragmentLiveDetailsDynamic(), liveRoomDetailsInfoForTx.getBroadcastId());
        FragmentLiveRoomIntroduction fragmentLiveRoomIntroduction = (FragmentLiveRoomIntroduction) FragmentNewInstance(new FragmentLiveRoomIntroduction(), liveRoomDetailsInfoForTx.getBroadcastId());
        FragmentLiveRoomRanking fragmentLiveRoomRanking = (FragmentLiveRoomRanking) FragmentNewInstance(new FragmentLiveRoomRanking(), liveRoomDetailsInfoForTx.getBroadcastId());
        lis_fragment.add(fragmentLiveDetailsDynamic);
        lis_fragment.add(fragmentLiveRoomIntroduction);
        lis_fragment.add(fragmentLiveRoomRanking);


        // The danmaku helper wraps danmaku_view; addMessageItem feeds it only while danmuOPen is
        // true.
        danmuViewSettting = new DanmuViewLiveSetting(getActivity(), danmaku_view);             //弹幕的设置


        // Binds the titles and fragments to the pager and tabs using the child fragment manager,
        // so the tabs live inside this fragment.
        new FragmentPagerAdapterUtil(getChildFragmentManager(), list_name, lis_fragment).init(viewpager, tabLayout);

        // Each touch-down on the play area shows or hides the full-screen button. Returning false
        // leaves the event to other handlers.
        rl_play_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){

                    if (fill_and_smart.getVisibility()==View.VISIBLE){
                        fill_and_smart.setVisibility(View.GONE);
                    }else {
                        fill_and_smart.setVisibility(View.VISIBLE);
                    }
                }


                return false;
            }
        });
        // For example, 5 becomes a GoldBean with num "5"; the list holds the five amounts in array
        // order.
        for (int i = 0; i < gold_arry.length; i++) {
            DialogLectureLike.GoldBean goldBean = new DialogLectureLike.GoldBean();
            goldBean.setNum(gold_arry[i]+"");
            mGoldList.add(goldBean);
        }

        // When hideEditBtn fires, the like, reward and share row is swapped for the send button;
        // showEditBtn swaps it back.
        TextUtil.controlKeyboardLayout(root_view, new KeyBoardListern() {
            @Override
            public void hideEditBtn() {
                like_linear_1.setVisibility(View.GONE);
                send_bt.setVisibility(View.VISIBLE);
            }

            @Override
            public void showEditBtn() {
                like_linear_1.setVisibility(View.VISIBLE);
                send_bt.setVisibility(View.GONE);
            }
        });

        // The IME send key reads the field directly instead of relying on the watcher, then sends
        // and clears like the send button does. Returning false lets the editor's default action
        // also run.
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    comment_text = ed_content.getText().toString().trim();

                    if (!TextUtil.isEmpty(comment_text)) {

                        sendCustomRoomMessage(comment_text,1);
                        ed_content.setText("");
                    }

                }
                return false;
            }

        });

        // Keeps comment_text equal to the trimmed field after every edit, so the send button can
        // use it without reading the field.
        ed_content.addTextChangedListener(new TextWatcherExteral() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                comment_text = ed_content.getText().toString().trim();
            }
        });


    }

    /**
     * Packs "borId" and the "otherInfo" list info into a fresh bundle for a tab fragment. A null
     * fragment is returned unchanged, with no arguments set.
     */
    public BaseFragment FragmentNewInstance(BaseFragment baseFragment, int broadcastId) {
        LiveRoomListInfo liveRoomListInfo = getArguments().getParcelable("otherInfo");
        Bundle bundle = new Bundle();
        bundle.putInt("borId", broadcastId);
        bundle.putParcelable("info", liveRoomListInfo);
        if (baseFragment != null) {
            baseFragment.setArguments(bundle);
        }

        return baseFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the screen on while this window shows the room.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx = getArguments().getParcelable("roomInfo");

        // Recorded playback never enters the live room, so no room messages are sent or received
        // in that mode.
        if (!liveRoomDetailsInfoForTx.isRecordPlay())  initLiveRoom();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before onDetach, so mActivityInterface is still set here.
        mActivityInterface.getLiveRoom().stopLocalPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideNoticeToast();
        // Cleared so that late callbacks, such as the reward result, can tell the fragment has
        // been detached.
        mActivityInterface = null;
    }

    /**
     * cmd 3 is sent before exitRoom, while still in the room. backStack is called without
     * waiting for the exit result.
     */
    public void onBackPressed() {
        // When detached, no leave message or exit is attempted, but backStack still runs and
        // checks for an activity itself.
        if (mActivityInterface != null) {
            sendCustomRoomMessage("", 3);
            mActivityInterface.getLiveRoom().exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(final int errCode, final String errInfo) {
                }
            });
        }
        backStack();
    }

    /**
     * Unlike onBackPressed, cmd 3 here is sent only after the exit succeeds. The text shown is
     * desc followed by the code in brackets, for example "failed[7]".
     */
    private void errorGoBack(final String title, final int code, final String desc) {
        mActivityInterface.getLiveRoom().exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                sendCustomRoomMessage("", 3);
            }

            @Override
            public void onError(final int errCode, final String errInfo) {
            }
        });

        String message = desc + "[" + code + "]";
        SpannableStringBuilder builder;
        if (code == -5) {
            // Both offsets come from the lengths of the prefixes, so the span covers exactly the
            // guide label inside the brackets and stays right whatever length message has.
            int start = (message + " 详情请点击[").length();
            int end = (message + " 详情请点击[License 使用指南").length();
            builder = new SpannableStringBuilder(message + " 详情请点击[License 使用指南]");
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

            builder.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (code == 10036) {
            // The span here uses fixed character offsets into this fixed text, so changing the
            // text means recounting 46 and 54.
            builder = new SpannableStringBuilder("您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】");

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

            builder.setSpan(new ForegroundColorSpan(Color.BLUE), 46, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan, 46, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else{
            builder = new SpannableStringBuilder(message);
        }


        final TextView errInfoView = new TextView(getActivity());
        // LinkMovementMethod is needed for a ClickableSpan in a TextView to get taps.
        errInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        errInfoView.setText(builder);
        errInfoView.setPadding(20, 0, 20, 0);

        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(errInfoView)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the error dialog leaves the screen and finishes the activity.
                        backStack();
                    }
                })
                .show();
    }

    /**
     * Posts to the UI thread and checks getActivity again inside the runnable, because the
     * fragment may detach between posting and running. It pops the activity's platform fragment
     * back stack, commits an empty transaction, then finishes the activity.
     */
    private void backStack() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        FragmentManager fragmentManager = getActivity().getFragmentManager();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().commit();
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Moves onto the UI thread before touching views. The message goes into the dynamic tab, and
     * while danmaku is on, a second, separate TextChatMsg with the same fields goes to the danmaku
     * helper, so the two views never share an item.
     */
    private void addMessageItem(final String nickName, final String message, final RoomListViewAdapter.TextChatMsg.Aligment aligment, final String type) {
        getActivity().runOnUiThread(new Runnable() {     //接收消息
            @Override
            public void run() {
                if (lis_fragment != null && lis_fragment.size() > 1) {
                    RoomListViewAdapter.TextChatMsg msgItem = new RoomListViewAdapter.TextChatMsg();
                    msgItem.setName(nickName);
                    msgItem.setMsg(message);
                    msgItem.setCmd(type);
                    ((FragmentLiveDetailsDynamic) lis_fragment.get(0)).sendMessage(msgItem);
                    if (danmuOPen){
                        RoomListViewAdapter.TextChatMsg msgItem1 = new RoomListViewAdapter.TextChatMsg();
                        msgItem1.setName(nickName);
                        msgItem1.setMsg(message);
                        msgItem1.setCmd(type);
                        danmuViewSettting.addDanmakusss(msgItem1);

                    }
                }
            }
        });

    }


    ///////////////////////////////////////////////////////////////////////////
//                          LiveRoom 回调 （IMLVBLiveRoomListener）         //
///////////////////////////////////////////////////////////////////////////
    @Override
    public void onError(final int errorCode, final String errorMsg, final Bundle extraInfo) {
        // Any room error goes through the same exit-and-dialog path as a failed enter, with a
        // fixed title.
        errorGoBack("直播间错误", errorCode, errorMsg);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onRoomDestroy(String roomId) { //直播间解散
        // Dismissing the notice, by the button or otherwise, runs onBackPressed, which sends cmd
        // 3, exits the room and finishes the activity. A missing mRoomInfo shows the text "null"
        // in place of the room name.
        HintDialog.Builder builder = new HintDialog.Builder(getActivity());
        builder.setTittle("系统消息")
                .setContent(String.format("直播间【%s】解散了", mRoomInfo != null ? mRoomInfo.roomInfo : "null"))
                .setButtonText("返回")
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void onAnchorEnter(final AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(final AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(final AudienceInfo audienceInfo) {
        // When the room reports an audience arrival, a cmd 2 message with empty text is sent.
        sendCustomRoomMessage("", 2);
    }

    @Override
    public void onAudienceExit(final AudienceInfo audienceInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String headPic, String message) {

        // Plain text messages go only to the dynamic tab, never to the danmaku view, and are
        // dropped until the tabs exist.
        if (lis_fragment.size() > 1) {
            ((FragmentLiveDetailsDynamic) lis_fragment.get(0)).onRecvRoomTextMsg(roomId, userId, userName, headPic, message);
        }
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String headPic, String cmd, String message) {
        // Custom messages pass their cmd through as the item type, so the tab can render each cmd
        // its own way.
        addMessageItem(userName, message, RoomListViewAdapter.TextChatMsg.Aligment.LEFT, cmd);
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

    /**
     * Cancels and drops the notice toast and timer when they exist; calling it again does nothing.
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

    /**
     * The cmd is sent as a decimal string. On success the message is also added to the local list
     * under the current user's name. On failure the error text is shown in a dialog, which needs a
     * live activity.
     */
    private void sendCustomRoomMessage(String message, final int cmm) {
        mActivityInterface.getLiveRoom().sendRoomCustomMsg(cmm + "", message, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(final int errCode, final String errInfo) {
                new AlertDialog.Builder(getActivity(), R.style.RtmpRoomDialogTheme)
                        .setMessage(errInfo)
                        .setTitle("发送消息失败")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

            @Override
            public void onSuccess() {
                addMessageItem(UserManager.getUser().getName(), message, RoomListViewAdapter.TextChatMsg.Aligment.LEFT, cmm + "");
            }
        });
    }


    /**
     * Does nothing without room info from the arguments. Otherwise it sets the activity title to
     * the room name with the user's name in parentheses, then enters the room.
     */
    private void initLiveRoom() {
        if (mRoomInfo == null) {
            return;
        }

        // The handler is bound to the thread that calls initLiveRoom, here the main thread from
        // onActivityCreated.
        mHandler = new Handler();

        mActivityInterface.setTitle(mRoomInfo.roomInfo + "(" + mActivityInterface.getSelfUserName() + ")");

        video_view.setLogMargin(12, 12, 80, 60);

        startCreateRoom();
    }

    /**
     * Enters the room by mRoomInfo.roomID with video_view as the render target. A failure goes to
     * errorGoBack, and success announces this viewer with a cmd 2 message.
     */
    private void startCreateRoom() {


        mActivityInterface.getLiveRoom().enterRoom(mRoomInfo.roomID, video_view, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                errorGoBack("进入直播间错误", errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                sendCustomRoomMessage("", 2);
            }
        }, 0);

    }

}
