/*
 * Runs a course detail screen that loads a course, shows it as a video, a material link or a web
 * page, and lists its comments with paging, posting and likes. Watch time is tracked across play,
 * pause and completion, added to time stored from earlier visits, and unlocks the breakthrough
 * button once it reaches the allowed share of the video's length. Server callbacks (onCourseBack,
 * onCommentListBack, onCommentBack, onReadNumBack) fill the screen after initView starts the
 * loading tasks. Socket pushes for this course are queued and shown as timed dialogs during
 * playback. On leaving, progress, watch time and a checkpoint record are saved or sent.
 */
package com.midebex.cjdg.college;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.BaseDownLoadActivity2;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.InfoLimitMain;
import com.midebex.cjdg.info.InfoReadNum;
import com.midebex.cjdg.jourey.ActivityMoreCourseList;
import com.midebex.cjdg.jourey.FragmentCourse;
import com.midebex.cjdg.jourey.TaskCheckpointUserCourseAssessCommit;
import com.midebex.cjdg.jourey.TaskUserCourseRecordSave;
import com.midebex.cjdg.jpush.JpushUtile;
import com.midebex.cjdg.lecturercenter.douyin.util.Utils;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.ProxyVideoCacheManager;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.socket.SockentContentBean;
import com.midebex.cjdg.socket.SocketDataBean;
import com.midebex.cjdg.socket.SocketMessageBean;
import com.midebex.cjdg.socket.SocketPushContent;
import com.midebex.cjdg.socket.SocketRequestMessage;
import com.midebex.cjdg.socket.SocketResquest;
import com.midebex.cjdg.socket.SocketUtil;
import com.midebex.cjdg.socket.TimerTaskUtil;
import com.midebex.cjdg.task.ActivityBreakThrough;
import com.midebex.cjdg.task.TaskCourseLikeOper;
import com.midebex.cjdg.util.EventNetChangeMobile;
import com.midebex.cjdg.util.EventNetChangeNoNet;
import com.midebex.cjdg.util.EventNetChangeWifi;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.NetworkUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.VideoUploadLogUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.LocalCourseTimeBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.NetView;
import com.midebex.cjdg.view.PrepareView2;
import com.midebex.cjdg.view.VodControlView2;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityCourseDetailsGroup extends BaseDownLoadActivity2 implements IKeyboardStateChangedListener {
    @ViewInject(id = R.id.no_content_view)
    LinearLayout no_content_view;
    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;
    CourseInfo c_info;
    @ViewInject(click = "onClick", id = R.id.video_play)
    ImageView video_play;
    @ViewInject(id = R.id.paly_bt)
    TextView paly_bt;
    @ViewInject(click = "onClick", id = R.id.collection1)
    TextView collection1;
    @ViewInject(id = R.id.course_title)
    TextView course_title;
    @ViewInject(id = R.id.course_introduce)
    TextView course_introduce;
    @ViewInject(id = R.id.commen_num)
    TextView commen_num;
    @ViewInject(id = R.id.read_num)
    TextView read_num;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(click = "onClick", id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;
    View foot_view;
    View headView;
    String comment_text;
    @ViewInject(id = R.id.read_icon)
    TextView read_icon;
    @ViewInject(id = R.id.play_rel)
    RelativeLayout play_rel;
    @ViewInject(id = R.id.like_linear)
    LinearLayout like_linear;
    @ViewInject(id = R.id.base_webview)
    BaseWebview base_webview;
    @ViewInject(click = "onClick", id = R.id.like_bt1)
    TextView like_bt1;
    @ViewInject(id = R.id.share1)
    TextView share1;
    @ViewInject(click = "onClick", id = R.id.breakthrough)
    TextView breakthrough;
    /**
     * Static, so it outlives this screen; initView resets it to false, and onCourseBack sets it
     * true only for courses without checkpoints. subState needs it true before sending a record.
     */
    public static boolean hasBreakThrough;
    /**
     * Static flag that the course counts as watched; it gates the breakthrough button and
     * subState. It is set by the unlock handler, initBreak, opening the material, or loading a
     * web-page course.
     */
    public static boolean hasWatch = false;
    private VideoView mVideoView;
    private StandardVideoController mController;
    private TitleView mTitleView;
    /**
     * Key into videoProgress, built in initPlayView from the class name plus the course name, so
     * two courses with the same name share one saved position.
     */
    private String progressKey = "";
    /**
     * Lets the saved position be applied by one seek only; it stays true until a stored position
     * is found.
     */
    private boolean isFirstPlay = true;
    /**
     * Milliseconds watched in this visit, summed over finished segments; it is logged and added to
     * local storage in onDestroy.
     */
    private long videoDistanceTime;
    /**
     * Start time of the current playing segment; zero means no segment has started, so pause and
     * completion add nothing.
     */
    private long videoStartTime;
    /**
     * True once a pause has already added the current segment, so completion or stop does not add
     * the same time again.
     */
    private boolean isPause = false;
    private ImageView thumb;
    ImageView start_play;
    private VodControlView2 vodControlView2;

    FrameLayout player_container;
    PrepareView2 prepare_view;
    View video_play_layout;
    JZVideoPlayerStandard video_view;
    NetView netView;

    /**
     * Static map of last playback positions, kept for as long as the process lives.
     * releaseVideoView writes it, the playing state reads it once, and completion stores null so
     * the next visit starts from zero.
     */
    public static Map<String, Long> videoProgress = new HashMap<>();

    private WrapAdapter mWrapAdapter;

    InfoLevel leInfo;

    /**
     * Comment page number; the first page is requested as "1" in initView and each load-more adds
     * one before asking for 10 more.
     */
    int page = 1;

    /**
     * Index of the comment last opened, used by onActivityResult to update or remove that same
     * row.
     */
    private int posItem = 0;

    /**
     * Takes socket pushes from the event bus and queues only those whose business id equals this
     * course's id, then lets taskTimer arm the countdown for the head of the queue.
     */
    @Subscribe
    public void onSocketDataResponse(SocketDataBean socketResponse) {
        if (socketResponse != null) {
            if (socketResponse.getMessage() != null) {
                if (socketResponse.getMessage().getContent() != null) {
                    if (TextUtils.equals(socketResponse.getMessage().getContent().getBusinessId(), c_info.getCourseId())) {
                        socketDataList.addLast(socketResponse);
                        taskTimer();
                    }
                }
            }
        }
    }

    /**
     * FIFO of pending pushes; the head is the one the timer acts on, and only "assert" pushes are
     * removed after showing.
     */
    private LinkedList<SocketDataBean> socketDataList = new LinkedList<>();
    private TimerTaskUtil timerTaskUtil;

    /**
     * The timer callback only peeks at the head. An "assert" popup is shown and then dequeued,
     * while a "circluate" popup is shown and left at the head, so the next callback shows it
     * again.
     */
    private void initTimerTask() {
        timerTaskUtil = new TimerTaskUtil();
        timerTaskUtil.setActivity(ActivityCourseDetailsGroup.this);
        timerTaskUtil.setOnTaskTimerCallback(() -> {
            if (!socketDataList.isEmpty()) {
                SocketDataBean socketData = socketDataList.getFirst();
                if (socketData.getMessage() != null) {
                    SocketMessageBean messageBean = socketData.getMessage();
                    if (messageBean == null) return;
                    SockentContentBean content = messageBean.getContent();
                    if (content == null) return;
                    SocketPushContent pushContent = content.getPushContent();
                    if (pushContent == null) return;
                    // Pushes of any other content type leave the queue and the player untouched.
                    if (TextUtils.equals(pushContent.getContentType(), "popup")) {
                        if (TextUtils.equals(content.getTriggerConditions(), "assert")) {
                            showTimerDialog(pushContent.getContent(), pushContent.getCommandId());
                            socketDataList.removeFirst();
                        } else if (TextUtils.equals(content.getTriggerConditions(), "circluate")) {
                            showTimerDialog(pushContent.getContent(), pushContent.getCommandId());
                        }
                        // Runs for both popup kinds, after the dialog is shown.
                        vodControlView2.playVideo();
                    }
                }
            }
        });
    }

    /**
     * Makes sure the watch-video call goes out once per course load; initTimerData clears it when
     * onCourseBack runs.
     */
    private boolean isPushMessage;

    /**
     * Reports that a pushed command was answered. The session id is the device id, the status is
     * always "success", and the JSON is submitted on the "outcome" channel with the course id as
     * content id.
     */
    public void uploadSocketData(String createTime, String eventTime, String commandId) {
        SocketResquest resquest = new SocketResquest();
        resquest.setCreateTime(createTime);
        resquest.setSessionId(JpushUtile.getDeviceId(this));
        resquest.setUserId(UserManager.getUser().getSysUserId());
        SocketRequestMessage resquestMessage = new SocketRequestMessage();
        resquestMessage.setCommandId(commandId);
        resquestMessage.setEventTime(eventTime);
        resquestMessage.setStatus("success");
        resquestMessage.setConetntId(c_info.getCourseId());
        resquest.setMessage(resquestMessage);
        Gson gson = new Gson();
        gson.toJson(resquest);
        SocketUtil.INSTANCE.onSubmit("outcome", gson.toJson(resquest));
    }

    /**
     * The event time is taken when the dialog opens and the create time when its one button is
     * pressed, so the two stamps show how long the prompt stayed up. The dialog cannot be
     * cancelled, so pressing the button is the only way to resume playback and send the report.
     */
    private void showTimerDialog(String content, String commandId) {
        String eventTime = System.currentTimeMillis() + "";
        ConfirmDialog dialog = new ConfirmDialog(this, content, false, new DialogClickImp() {
            @Override
            public void onBtClick(int which) {
                vodControlView2.playVideo();
                String createTime = +System.currentTimeMillis() + "";
                uploadSocketData(createTime, eventTime, commandId);
            }
        });
        dialog.setRightBtnName("继续观看");
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Arms the countdown for the head push. The gap string is parsed as a float and cut to an int,
     * so "12.7" gives 12. A null gap throws NullPointerException. The task starts only when the
     * timer is idle, so a later push just changes the target.
     */
    private void taskTimer() {
        if (!socketDataList.isEmpty()) {
            SocketDataBean socketData = socketDataList.getFirst();
            if (socketData.getMessage() != null) {
                SocketMessageBean messageBean = socketData.getMessage();
                if (messageBean == null) return;
                SockentContentBean content = messageBean.getContent();
                if (content == null) return;
                if (TextUtils.equals(content.getBusinessId(), c_info.getCourseId())) {
                    timerTaskUtil.setTargetTimer((int) Float.parseFloat(Objects.requireNonNull(content.getGap())));
                    if (!timerTaskUtil.isActive()) {
                        timerTaskUtil.task();
                    }
                }
            }
        }
    }

    /**
     * Sends the duration in whole seconds: a 125400 ms video is sent as 125.
     */
    private void playVideoMessage(int duration) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", UserManager.getUser().getAccessToken());
        params.put("courseId", c_info.getCourseId());
        params.put("duration", duration + "");
        ApiUtil.getData(MyConst.DOMAIN_API, MyConst.URI.Socket.WATCHVIDEO, params, this, JsonObject.class, null);
    }

    /**
     * Called on each course load to clear the one-shot watch report and stop the countdown and set
     * it back to zero seconds.
     */
    private void initTimerData() {
        isPushMessage = false;
        timerTaskUtil.closeTimer();
        timerTaskUtil.setSeconds(0);
    }

    /**
     * Turns on the JZ player's speed display for every screen size before the layout is inflated.
     */
    @Override
    public void setContent() {
        JZVideoPlayerStandard.setIgnoreScreenSizeShowSpeed(true);
        setContentView(R.layout.activity_course_details2);
    }

    /**
     * Swaps the player factory inside the shared VideoViewConfig for the Ijk one through
     * reflection on its private field. Any failure is swallowed, which leaves whatever factory the
     * config already held.
     */
    private void setPlayer() {
        try {
            VideoViewConfig config = VideoViewManager.getConfig();
            Field mPlayerFactory = config.getClass().getDeclaredField("mPlayerFactory");
            mPlayerFactory.setAccessible(true);
            mPlayerFactory.set(config, IjkPlayerFactory.create());
        } catch (Exception e) {
        }
    }

    /**
     * Runs in this order: reset static flags, register for events, build the push timer and player
     * factory, then read the intent extras. If a course is present, it sets up the comment list,
     * header and loaders. The header's views must be injected before anything touches them.
     */
    @Override
    public void initView() {
        // Both flags are static, so values left by an earlier instance are cleared here.
        hasBreakThrough = false;
        hasWatch = false;
        EventUtil.register(this);
        initTimerTask();
        setPlayer();
        c_info = (CourseInfo) getIntent().getSerializableExtra("course");
        if (c_info != null) {
            setBusinessId(c_info.getCourseId());
        }
        interface_type = getIntent().getStringExtra("interface_type");
        leInfo = (InfoLevel) getIntent().getSerializableExtra("leInfo");
        // Without a "tag" extra the tag falls back to 5; it is later sent with the watch-time log.
        tag = getIntent().getIntExtra("tag", 5);

        if (c_info != null) {
            setTitle(c_info.getCourseName());
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            AdapterCourseCommentList mAdapter = new AdapterCourseCommentList(mcontext, list);
            recyclerview.setAdapter(mAdapter);
            // Opens a comment's detail screen with request code 23, which onActivityResult uses to
            // merge reply and like counts back into the row at posItem.
            mAdapter.setItemClick(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    posItem = position;
                    Intent intent = new Intent(ActivityCourseDetailsGroup.this,
                            ActivityCourseCommonDetails.class);
                    intent.putExtra("fromData", list.get(position));
                    intent.putExtra("fromTitle", c_info.getCourseName());
                    intent.putExtra("articleId", c_info.getCourseId());
                    startActivityForResult(intent, 23);
                }
            });
            // Likes a comment through the course-like task with the comment id; the row itself is
            // not changed here.
            mAdapter.setLikeClick(new LikeClick() {
                @Override
                public void onClickListener(int position) {
                    new TaskCourseLikeOper(c_info.getCourseId(), list.get(position).getCommentId()).start();
                }
            });

            mWrapAdapter = recyclerview.getAdapter();

            foot_view = recyclerview.getFootView(mcontext);

            // Each scroll to the footer asks for the next page of 10 with isFoot false, so results
            // are appended rather than replacing the list.
            recyclerview.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
                @Override
                public void onFootViewRefresh() {
                    page++;
                    new TaskGetCouresComment(ActivityCourseDetailsGroup.this, c_info.getCourseId(), page + "", "10", false).start();
                }
            });

            // The header holds the player and course details; injecting it binds its @ViewInject
            // fields on this activity before they are used below.
            headView = LayoutInflater.from(mcontext).inflate(R.layout.head_course_play2, null);
            FinalActivity.initInjectedView(this, headView);
            video_view = headView.findViewById(R.id.video_view);
            initView(headView);
            recyclerview.addHeaderView(headView);
            video_play_layout = headView.findViewById(R.id.video_play_layout);
            prepare_view = headView.findViewById(R.id.prepare_view);
            // 加载背景图
            thumb = prepare_view.findViewById(R.id.thumb);
            start_play = prepare_view.findViewById(R.id.start_play);
            player_container = headView.findViewById(R.id.player_container);
            start_play.setOnClickListener(this);
            if (UtileUse.notEmpty(c_info.getCourseImg())) {
                BitmapManager.loadPic(this, c_info.getCourseImg(), video_play);
            }
            videoIconUrl = c_info.getCourseImg();
            videoName = c_info.getCourseName();
            // The comment bar stays hidden until onCourseBack has a course to show.
            commen_bottom.setVisibility(View.GONE);
            hasWatch = false;
            loading_views.load(false);
            ViewUtile.controlKeyboardLayout(main_content, this);
            // The unlock share comes from the user's limit entry "6001". If it is missing or not a
            // number, percentage stays null, and neither the timer nor initBreak can unlock the
            // course.
            Map<String, InfoLimitMain> limit_map = UserManager.getUser().getLimit_map();
            if (limit_map != null && limit_map.get("6001") != null) {
                InfoLimitMain main = limit_map.get("6001");
                try {
                    percentage = Float.parseFloat(main.getParamValue());
                } catch (Exception e) {
                }
            }
            // Starts the comment and score counts, the browse record and the first comment page;
            // isFoot true makes the first page replace the list.
            new TaskGetCourseCommentNumsScorenNums(this, c_info.getCourseId()).start();
            //点击增加
            new TaskFindBrowsRecordAndSave(c_info.getCourseId(), "2", this).start();
            new TaskGetCouresComment(this, c_info.getCourseId(), "1", "10", true).start();
        }
        // Local watch times from earlier visits, keyed by the video value; loaded even without a
        // course so getLocalVideoTime has a map to read.
        localTimeMap = LocalCourseVideoTime.getLocalData(this);
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 4 is EditorInfo.IME_ACTION_SEND; the send key posts the trimmed text
                // exactly as send_bt does, and blank text only shows a toast.
                if (actionId == 4) {
                    comment_text = ed_content.getText().toString().trim();
                    if (UtileUse.notEmpty(comment_text)) {
                    	loading_views.load(true);
                        new TaskAddCourseComment(comment_text, c_info.getCourseId(), ActivityCourseDetailsGroup.this).start();
                    } else {
                        ToastUtil.toast(mcontext, TextUtil.getContent(mcontext, R.string.please_fill_in_the_comments_first));
                    }
                }
                // Returning false lets the default editor handling still run after the send.
                return false;
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void initPlayView() {
        // Builds a fresh VideoView for the course and chains its controller parts: network notice,
        // completion, gestures, title, playback controls, then the prepare view. It starts
        // playback only when the network allows it. Its state listener drives the watch-time
        // counting, the unlock timer and the push countdown.
        if (c_info != null) {
            // The saved position is looked up under this key when playback first reaches state 3.
            progressKey = getClass().getName() + c_info.getCourseName();
            BitmapManager.loadPic(this, c_info.getCourseImg(), thumb);
            video_play_layout.setVisibility(View.VISIBLE);
            mVideoView = new VideoView(this);
            prepare_view.setOnClickNetChangeListener(new PrepareView2.OnClickNetChangeListener() {
                @Override
                public void onClick() {
                    netView.onViewClick();
                }
            });
            mController = new StandardVideoController(this);
            netView = new NetView(this);
            mController.addControlComponent(netView);
            mController.addControlComponent(new CompleteView(this));
            mController.addControlComponent(new GestureView(this));
            mTitleView = new TitleView(this);
            mController.addControlComponent(mTitleView);
            vodControlView2 = new VodControlView2(this, new VodControlView2.OnClickNetChangeListener() {
                @Override
                public void onClick() {
                    netView.onViewClick();
                }
            });
            mController.addControlComponent(vodControlView2);
            mController.setEnableOrientation(true);
            mVideoView.setVideoController(mController);
            String videoUrl = MyConst.VIDEO_PATH + c_info.getVideo();
            // Playback goes through the proxy cache, so the player reads the proxy URL, not the
            // raw video path.
            final String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(videoUrl);
            mTitleView.setTitle(c_info.getCourseName());
            mVideoView.setUrl(proxyUrl);
            mController.addControlComponent(prepare_view, true);
            Utils.removeViewFormParent(mVideoView);
            player_container.addView(mVideoView, 0);
            // Registering under "seamless" lets onBackPressed route the back key to this player
            // and lets onDestroy remove it.
            VideoViewManager.instance().add(mVideoView, "seamless");
            //判断当前是Wifi，还是流量
            if (NetworkUtils.isConnected(this) && (NetworkUtils.isWifiConnected(this) || (!NetworkUtils.isWifiConnected(this) && netView.getDistanceTime() < 30))) {
                // On Wi-Fi, or on mobile data while the net view's distance time is under 30,
                // playback starts right away.
                mVideoView.start();
            } else if (NetworkUtils.isConnected(this) && !NetworkUtils.isWifiConnected(this) && netView.getDistanceTime() > 30) {
                netView.onNetChange(NetView.NETType.MOBILENet);
            }
            mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // State 1 only reports an event with code 0 to the analytics listener.
                    if (playState == 1) {
                        initCountlyVideoListern(0, proxyUrl);
                    } else if (playState == VideoView.STATE_PREPARED) {
                        initBreak();
                        initCountlyVideoListern(0, proxyUrl);
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                if (mVideoView.isPlaying()) {
                                    // Watched time is the current playing segment (now minus
                                    // videoStartTime), plus earlier segments of this visit
                                    // (videoDistanceTime), plus time stored from earlier visits.
                                    // The video unlocks once that sum reaches percentage of the
                                    // duration. Example: a 600000 ms video with percentage 80
                                    // needs 480000 ms; with 300000 stored and 100000 already
                                    // counted, 80000 ms more of this segment is enough. Without a
                                    // percentage from initView, no unlock happens here.
                                    if (percentage != null && (System.currentTimeMillis() - videoStartTime + videoDistanceTime + getLocalVideoTime(c_info.getVideo())) >= (mVideoView.getDuration() * percentage / 100)) {
                                        // The check runs on the Timer thread, so the unlock is
                                        // handed to handler, which changes the button on the main
                                        // thread.
                                        ActivityCourseDetailsGroup.this.handler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        };
                        mTimer = new Timer();
                        mTimer.schedule(mTimerTask, 0, 1000);
                        // The start of the first segment is stamped after the timer is scheduled,
                        // so the first tick may read a slightly earlier start.
                        videoStartTime = System.currentTimeMillis();
                        isPause = false;
                    } else if (playState == 3) {
                        initCountlyVideoListern(1, proxyUrl);
                        if (!isPushMessage) {
                            playVideoMessage((int) (mVideoView.getDuration() / 1000));
                            isPushMessage = true;
                        }
                        taskTimer();
                        if (isFirstPlay) {
                            if (videoProgress.get(progressKey) != null) {
                                isFirstPlay = false;
                                mVideoView.seekTo(videoProgress.get(progressKey));
                            }
                        }
                        videoStartTime = System.currentTimeMillis();
                        isPause = false;
                    } else if (playState == VideoView.STATE_PAUSED) {
                        initCountlyVideoListern(3, proxyUrl);
                        timerTaskUtil.closeTimer();
                        if (videoStartTime > 0) {
                            videoDistanceTime += System.currentTimeMillis() - videoStartTime;
                            isPause = true;
                        }
                    } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        initCountlyVideoListern(3, proxyUrl);
                        timerTaskUtil.closeTimer();
                        if (videoStartTime > 0 && !isPause)
                            videoDistanceTime += System.currentTimeMillis() - videoStartTime;
                        // A null position means the next visit starts from the beginning, since
                        // the seek only runs when a value is found.
                        videoProgress.put(progressKey, null);
                    } else if (playState == -1) {
                        timerTaskUtil.closeTimer();
                        initCountlyVideoListern(3, proxyUrl);
                    }
                }
            });
        }
    }

    /**
     * Unlocks from stored time alone. A 600000 ms video with percentage 80 needs 480000 ms, so a
     * stored 500000 unlocks at prepare, while 0 stored never does.
     */
    private void initBreak() {
        long local = getLocalVideoTime(c_info.getVideo());
        //判断当前本地视频时长
        if ((local > 0) && percentage != null && (local >= (mVideoView.getDuration() * percentage / 100))) {
            hasWatch = true;
            breakthrough.setBackgroundResource(R.drawable.shap_button);
            breakthrough.setClickable(true);
        }
    }

    /**
     * Each branch is picked by comparing the view reference, and super.onClick runs afterwards for
     * every view.
     */
    @Override
    public void onClick(View v) {
        if (v == collection1) {
            // Whether 0 means not collected: the first tap adds a collection and sets it to 1, and
            // the next tap deletes it and sets it back to 0. The colour follows the local flag
            // without waiting for a server reply.
            if (c_info.getWhether() == 0) {
                new TaskSetcollect(c_info.getCourseImg(), c_info.getCourseId(),
                        c_info.getCourseIntro(), 1, c_info.getCourseName()).start();
                c_info.setWhether(1);
                collection1.setTextColor(getResources().getColor(R.color.user_color));
            } else {
                new TaskDelFavoriteById(c_info.getCourseId(), "1").start();
                c_info.setWhether(0);
                collection1.setTextColor(getResources().getColor(R.color.base_black));
            }
        } else if (v == video_play) {
            // Opening the material counts as watched at once; the download flag is true only for
            // the string "1".
            hasWatch = true;
            TurnUtile.turnWebViewAct(this, c_info.getCourseName(), c_info.getMaterialUrl(), "1".equals(c_info.getDownload()));
        } else if (v == send_bt) {
            comment_text = ed_content.getText().toString().trim();
            if (UtileUse.notEmpty(comment_text)) {
            	loading_views.load(true);
                new TaskAddCourseComment(comment_text, c_info.getCourseId(), this).start();
            } else {
                ToastUtil.toast(mcontext, TextUtil.getContent(mcontext, R.string.please_fill_in_the_comments_first));
            }
        } else if (v == breakthrough) {
            // Without hasWatch the tap only shows a toast and does not go on to the breakthrough
            // screen.
            if (!hasWatch) {
                ToastUtil.toast(this, "完成课程学习才能进行闯关");
                return;
            }
            Intent intent = new Intent(mcontext, ActivityBreakThrough.class);
            intent.putExtra("courseId", c_info.getCourseId());
            startActivity(intent);
        } else if (v == like_bt1) {
            // Liking is one way: once isLike is above 0, further taps do nothing, and there is no
            // unlike here.
            if (c_info.getIsLike() <= 0) {
                new TaskCourseLikeOper(c_info.getCourseId()).start();
                like_bt1.setTextColor(getResources().getColor(R.color.user_color));
                addSelfLike();
                c_info.setIsLike(1);
            }
        } else if (v == start_play) {

        }
        super.onClick(v);
    }


    /**
     * One second after resuming, the breakthrough background is repainted from the current
     * hasWatch value. The null check covers the view not yet being bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasWatch) {
                    if (breakthrough != null) {
                        breakthrough.setBackgroundResource(R.drawable.shap_button);
                    }
                } else {
                    if (breakthrough != null) {
                        breakthrough.setBackgroundResource(R.drawable.shap_button_gray);
                    }
                }
            }
        }, 1000);
    }

    //底部评论条数
    private int tell_num;

    /**
     * Receives the loaded course. A null result shows the empty view and stops. Otherwise the
     * server copy takes over from the intent copy after some fields are merged, and the screen is
     * set up by content type.
     */
    public void onCourseBack(CourseInfo c_info) {
        if (c_info == null) {
            loading_views.stop();
            main_content.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
            return;
        }
        main_content.setVisibility(View.VISIBLE);
        no_content_view.setVisibility(View.GONE);
        headView.setVisibility(View.VISIBLE);
        commen_bottom.setVisibility(View.VISIBLE);
        // A reload clears the one-shot watch report and the push timer so they run again for this
        // course.
        initTimerData();
        if (c_info != null) {
            course_introduce.setText(c_info.getCourseDescription());
            // Id, intro and lesson id always come from the intent copy. Name and image are taken
            // from it only when the server left them empty, so non-empty server values win.
            c_info.setCourseId(this.c_info.getCourseId());
            if (!UtileUse.notEmpty(c_info.getCourseName())) {
                c_info.setCourseName(this.c_info.getCourseName());
            }
            c_info.setCourseIntro(this.c_info.getCourseIntro());
            c_info.setLesson_id(this.c_info.getLesson_id());
            commen_num.setText(c_info.getCommentNum() + TextUtil.getContent(mcontext, R.string.count_comment));
            tell_num = c_info.getCommentNum();
            if (!UtileUse.notEmpty(c_info.getCourseImg())) {
                c_info.setCourseImg(this.c_info.getCourseImg());
            } else {
                BitmapManager.loadPic(this, c_info.getCourseImg(), video_play);
            }
            // From here on this.c_info is the merged server object, and every later read uses it.
            this.c_info = c_info;
            initLikeAdapter(headView, this.c_info.getCourseId(), this.c_info.getLikeNum(), 4, 1);
            course_title.setText(this.c_info.getCourseName());

            course_introduce.setText(Html.fromHtml(this.c_info.getCourseDescription()));
            // A checkpoints value of "1" shows the breakthrough button and holds hasBreakThrough
            // false. Any other value hides it and sets the flag true, so subState can send without
            // a breakthrough.
            if ("1".equals(this.c_info.getCheckpoints())) {
                breakthrough.setVisibility(View.VISIBLE);
                hasBreakThrough = false;
            } else {
                breakthrough.setVisibility(View.GONE);
                hasBreakThrough = true;
            }
            if (this.c_info.getWhether() == 1) {
                collection1.setTextColor(getResources().getColor(R.color.user_color));
            } else {
                collection1.setTextColor(getResources().getColor(R.color.base_black));
            }
            // Content type "0" builds the player and lets the JZ view trigger a download of the
            // video path when caching starts. Type "2" shows the material button. Any other type
            // loads the material URL in the web view and counts as watched at once.
            if ("0".equals(this.c_info.getContentType())) {// 视频
                initPlayView();
                final String url = MyConst.VIDEO_PATH + this.c_info.getVideo();
                video_view.setVisibility(View.VISIBLE);
                video_view.isCached(true);
                video_view.setVideoCached(new JZVideoPlayer.VideoCached() {
                    @Override
                    public void startCached() {
                        downloadVideo(ActivityCourseDetailsGroup.this.c_info, ActivityCourseDetailsGroup.this.c_info.getVideo(), url);
                    }
                });
            } else if ("2".equals(this.c_info.getContentType())) {
                video_play.setVisibility(View.VISIBLE);
                paly_bt.setVisibility(View.VISIBLE);
                read_icon.setBackgroundResource(R.drawable.article_num_icon);
            } else {// 图文
                base_webview.setVisibility(View.VISIBLE);
                base_webview.loadUrl(this.c_info.getMaterialUrl());
                play_rel.setVisibility(View.GONE);
                hasWatch = true;
                breakthrough.setBackgroundResource(R.drawable.shap_button);
                breakthrough.setClickable(true);
            }
            // Download is offered only when the download flag is "1" and the course is a video;
            // all other cases hide it.
            if ("1".equals(this.c_info.getDownload()) && "0".equals(this.c_info.getContentType())) {//只有视频显示下载
                download_linear.setVisibility(View.VISIBLE);
            } else {
                download_linear.setVisibility(View.GONE);
            }
            if (this.c_info.getIsLike() > 0) {
                like_bt1.setTextColor(getResources().getColor(R.color.user_color));
            } else {
                like_bt1.setTextColor(getResources().getColor(R.color.base_black));
            }
        }
        loading_views.stop();
    }

    /**
     * Backing list shared with the comment adapter. It is changed only in place and never
     * replaced, so the adapter keeps seeing it.
     */
    List<InfoCourseComment> list = new ArrayList<>();

    /**
     * isFoot true means a first page, which replaces the list; false appends the next page.
     * initRecyclerView gets the page and a size of 10 before the null check. The list stays
     * unchanged when the page is null.
     */
    public void onCommentListBack(List<InfoCourseComment> listTemp, boolean isFoot) {
        recyclerview.initRecyclerView(isFoot, listTemp, 10);
        if (listTemp != null) {
            if (isFoot == true) {
                list.clear();
            }
            list.addAll(listTemp);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after a post. A null id only stops the loading view. Otherwise a local copy of the
     * comment is put at the top with the current user's nickname, or their name when the nickname
     * is empty, and both comment counters go up by one.
     */
    public void onCommentBack(String comment_id) {
    	loading_views.stop();
        if (comment_id != null) {
            ToastUtil.toast(mcontext, TextUtil.getContent(mcontext, R.string.comment_success));
            InfoCourseComment comment = new InfoCourseComment();
            comment.setCommentTime(System.currentTimeMillis());
            if (TextUtils.isEmpty(UserManager.getUser().getNickName())) {
                comment.setName(ViewUtile.getName(UserManager.getUser().getName()));
            } else {
                comment.setName(ViewUtile.getName(UserManager.getUser().getNickName()));
            }
            comment.setHeadPic(UserManager.getUser().getHeadPic());
            comment.setUserId(UserManager.getUser().getSysUserId());
            comment.setCommentId(comment_id);
            comment.setCommentContent(comment_text);
            list.add(0, comment);
            mWrapAdapter.notifyDataSetChanged();
            ed_content.setText("");
            // Cleared so a later post reads fresh text from the input.
            comment_text = null;

            c_info.setCommentNum(c_info.getCommentNum() + 1);
            tell_num++;
            commen_num.setText(c_info.getCommentNum() + TextUtil.getContent(mcontext, R.string.count_comment));
            UtileUse.hideSoftKeyboard(this);
        }
    }

    /**
     * Sends the same checkpoint record as the back key does.
     */
    @Override
    public void executeActivityBack() {
        subState();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back key first, for both tags, before the activity closes.
        // subState runs only for presses the player does not consume.
        if (getVideoViewManager().onBackPress("list")) {
            return;
        }
        if (getVideoViewManager().onBackPress("seamless")) {
            return;
        }
        subState();
        super.onBackPressed();
    }

    String interface_type;

    /**
     * The record goes out only when the course is watched, hasBreakThrough is true, interface_type
     * is "7" or "5" and leInfo exists. It sets refresh flags on the course lists and starts two
     * tasks: an assessment commit with "1" and a record save with the stay time in milliseconds.
     */
    public void subState() {
        if (hasWatch && hasBreakThrough && ("7".equals(interface_type) || "5".equals(interface_type))) {
            if (leInfo == null) {
                return;
            }
            FragmentCourse.needRefresh = true;
            ActivityMoreCourseList.needRefresh = true;
            FragmentCourse.needRefresh = true;
            new TaskCheckpointUserCourseAssessCommit(this, leInfo.getPathId(), leInfo.getCheckpointId(), leInfo.getGrowupLevelId(), UserManager.getUser().getSysUserId(), c_info.getCourseId(), "1").start();

            new TaskUserCourseRecordSave(this, leInfo.getPathId(), leInfo.getGrowupLevelId(), leInfo.getCheckpointId(), c_info.getCourseId(), getStay_time() + "").start();
        } else if (hasWatch && hasBreakThrough && ("7".equals(interface_type) || "5".equals(interface_type))) {
            if (c_info != null && "1".equals(c_info.getContentType()) && getStay_time() >= 10 * 1000) {
                if (leInfo == null) {
                    return;
                }
                FragmentCourse.needRefresh = true;
                ActivityMoreCourseList.needRefresh = true;
                new TaskCheckpointUserCourseAssessCommit(this, leInfo.getPathId(), leInfo.getCheckpointId(), leInfo.getGrowupLevelId(), UserManager.getUser().getSysUserId(), c_info.getCourseId(), "1").start();

                new TaskUserCourseRecordSave(this, leInfo.getPathId(), leInfo.getGrowupLevelId(), leInfo.getCheckpointId(), c_info.getCourseId(), getStay_time() + "").start();
            }
        }
    }

    /**
     * While the keyboard is up the like area gives way to the send button; it comes back when the
     * keyboard hides.
     */
    @Override
    public void onKeyboardShow() {

        hideliveView();
    }

    @Override
    public void onKeyboardHide() {
        showlikeView();
    }

    /**
     * 隐藏点赞，显示发送键
     */
    private void hideliveView() {
        // share1 is hidden in both keyboard states.
        like_linear.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
        share1.setVisibility(View.GONE);
        main_content.postInvalidate();
    }

    /**
     * 显示点赞，隐藏发送键
     */
    private void showlikeView() {
        like_linear.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
        share1.setVisibility(View.GONE);
        main_content.postInvalidate();
    }

    /**
     * The count label ends in "play" for video courses and "read" for all others. A null result
     * leaves the label as it was.
     */
    public void onReadNumBack(InfoReadNum read_num) {
        if (read_num != null) {
            if ("0".equals(c_info.getContentType())) {// 视频
                this.read_num.setText(read_num.getBrowsNum() + getContent(R.string.times, R.string.play));
            } else {// 图文
                this.read_num.setText(read_num.getBrowsNum() + getContent(R.string.times, R.string.read));
            }
        }
    }

    /**
     * The comment detail screen returns a result code. 32 removes the row at posItem and lowers
     * the shown count, while 33 from request 23 merges its changes into that row. Any other code
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 32) {
            tell_num--;
            commen_num.setText(tell_num + getContent(R.string.count_comment));
            list.remove(posItem);
            mWrapAdapter.notifyDataSetChanged();
        } else if (resultCode == 33) {
            if (requestCode == 23) {// 话题评论赞数返回
                // Replies are added only when the flag is set and the count is positive. A like
                // adds exactly one and marks the row as liked.
                boolean is_change = data.getBooleanExtra("commonNum", false);
                boolean is_change_prise = data.getBooleanExtra("isFavour", false);
                int reply_num = data.getIntExtra("replayNum", 0);
                InfoCourseComment comment = list.get(posItem);
                if (is_change && reply_num > 0) {
                    comment.setComNum(comment.getComNum() + reply_num);// 评论数增加
                }
                if (is_change_prise) {
                    comment.setLikeNum(comment.getLikeNum() + 1);// 赞数加1
                    comment.setIsCheckLike(1);
                }
                list.set(posItem, comment); // 需要更新的数据
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Saves the current position under progressKey unless playback finished, then releases the
     * player. It leaves full screen and returns the activity to portrait so the closing screen is
     * not left rotated.
     */
    private void releaseVideoView() {
        if (mVideoView != null) {
            if (c_info != null && mVideoView.getCurrentPlayState() != VideoView.STATE_PLAYBACK_COMPLETED) {
                videoProgress.put(progressKey, mVideoView.getCurrentPosition());
            }
            mVideoView.release();
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
            }
            if (ActivityCourseDetailsGroup.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ActivityCourseDetailsGroup.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Pausing goes through the control view so its own state follows; this is skipped when the
     * player was never built.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (vodControlView2 != null) {
            vodControlView2.pause();
        }
    }

    /**
     * Only one unlock timer runs at a time: each start cancels the previous one, and onDestroy or
     * the unlock message cancels it.
     */
    Timer mTimer;

    TimerTask mTimerTask;

    /**
     * Unregisters, releases the player and removes its tag, then uploads this visit's watch time
     * when it is above zero and cancels the unlock timer. saveLocalTimeData comes last so it
     * stores the final videoDistanceTime.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        releaseVideoView();
        // Only this screen's own view comes off; another screen may hold the tag by now.
        if (VideoViewManager.instance().get("seamless") == mVideoView) {
            VideoViewManager.instance().remove("seamless");
        }
        if (this.c_info != null && !TextUtil.isEmpty(c_info.getCourseId()) && videoDistanceTime > 0) {
            VideoUploadLogUtil videoUploadLogUtil = VideoUploadLogUtil.getInstance();
            videoUploadLogUtil.addVideoData(c_info.getCourseId(), this.tag + "", "course");
            videoUploadLogUtil.uploadLog(videoDistanceTime);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        saveLocalTimeData();
    }

    /**
     * Sent with the watch-time log; initView overwrites it from the intent, defaulting to 5.
     */
    int tag = 5;

    /**
     * Message 1 comes from the unlock timers. It stops the timer, marks the course watched and
     * enables the breakthrough button on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                hasWatch = true;
                breakthrough.setBackgroundResource(R.drawable.shap_button);
                breakthrough.setClickable(true);
            }
        }
    };
    /**
     * Stored watch times loaded once in initView; it is not reread during the visit, so time saved
     * on destroy only shows up next time.
     */
    HashMap<String, LocalCourseTimeBean> localTimeMap;

    /**
     * Returns 0 when there is no map, the map is empty or the video has no entry; otherwise it
     * returns the stored milliseconds.
     */
    private long getLocalVideoTime(String videoUrl) {
        if (localTimeMap == null || localTimeMap.size() == 0) {
            return 0;
        }
        LocalCourseTimeBean localVideoBean = localTimeMap.get(videoUrl);
        if (localVideoBean == null) {
            return 0;
        } else {
            return (localVideoBean.getVideoStayTime());
        }
    }

    //保存本地视频时间
    private void saveLocalTimeData() {
        // Reads the stored map fresh rather than using localTimeMap, so it adds to what is stored
        // now. A stored 300000 plus 120000 from this visit is saved as 420000.
        if (this.c_info == null) {
            return;
        }
        HashMap<String, LocalCourseTimeBean> localTimeMap = LocalCourseVideoTime.getLocalData(this);
        if (localTimeMap == null) {
            localTimeMap = new HashMap<>();
        }
        // With nothing watched, the map is still written back, unchanged apart from being created
        // empty when none existed.
        if (videoDistanceTime > 0) {
            LocalCourseTimeBean localVideoBean = localTimeMap.get(c_info.getVideo());
            if (localVideoBean == null) {
                localVideoBean = new LocalCourseTimeBean();
                localVideoBean.setVideoStayTime(videoDistanceTime);
                localVideoBean.setCourseId(c_info.getVideo());
            } else {
                localVideoBean.setVideoStayTime(localVideoBean.getVideoStayTime() + videoDistanceTime);
            }
            // The entry is tagged with the user id joined to the video value, and the map stays
            // keyed by the video value alone.
            localVideoBean.setSysUserid(UserManager.getUser().getSysUserId() + c_info.getVideo());
            localTimeMap.put(c_info.getVideo(), localVideoBean);
        }
        LocalCourseVideoTime.putLocalData(this, localTimeMap);
    }

    /**
     * Percent of the video duration needed to unlock; null until initView reads a number from the
     * limit map.
     */
    Float percentage;

    /**
     * Sets up the JZ player for the course video with the same accounting as the VideoView path:
     * start stamps a segment and arms the 1000 ms unlock check, pause adds the segment, restart
     * stamps a new one, and stop adds it unless already paused.
     */
    private void initVideoData() {
        if (this.c_info != null) {
            final String url = MyConst.VIDEO_PATH + this.c_info.getVideo();
            video_view.setUp(TextUtil.getVideoUrl(url), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            initCountlyVideoListern(video_view, TextUtil.getVideoUrl(url));
            BitmapManager.loadPic(ActivityCourseDetailsGroup.this, this.c_info.getCourseImg(), video_view.thumbImageView);
            video_view.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                @Override
                public void onVideoStart() {
                    initBreak();
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (JZVideoPlayer.isPlayingVideo) {
                                // Same unlock sum as the VideoView timer, but using JZ's global
                                // playing flag and the JZ view's duration.
                                if (percentage != null && (System.currentTimeMillis() - videoStartTime + videoDistanceTime + getLocalVideoTime(c_info.getVideo())) >= (video_view.getDuration() * percentage / 100)) {
                                    ActivityCourseDetailsGroup.this.handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    };
                    videoStartTime = System.currentTimeMillis();
                    mTimer = new Timer();
                    mTimer.schedule(mTimerTask, 0, 1000);
                    isPause = false;
                }
            });
            video_view.setOnVideoPauseListener(new JZVideoPlayer.OnVideoPauseListener() {
                @Override
                public void onVideoPause() {
                    if (videoStartTime > 0) {
                        videoDistanceTime += System.currentTimeMillis() - videoStartTime;
                        isPause = true;
                    }
                }
            });
            // Restart only stamps a new start; the time before it was already added by the pause.
            video_view.setOnVideoRestartListener(new JZVideoPlayer.OnVideoRestartListener() {
                @Override
                public void onVideoRestart() {
                    videoStartTime = System.currentTimeMillis();
                    isPause = false;
                }
            });
            video_view.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                @Override
                public void onVideoStop() {
                    if (videoStartTime > 0 && !isPause)
                        videoDistanceTime += System.currentTimeMillis() - videoStartTime;
                }
            });
            // Playback begins as soon as the listeners are set, so the start listener fires for
            // this run.
            video_view.startVideo();
        }
    }

    /**
     * netView exists only after initPlayView; before that, network events are ignored.
     */
    @Subscribe
    public void onNoNet(EventNetChangeNoNet event) {
        if (netView != null) {
            netView.onNetChange(NetView.NETType.NONet);
        }
    }

    /**
     * Wi-Fi changes are shown only while isFront is true, while no-network and mobile changes are
     * shown whenever netView exists.
     */
    @Subscribe
    public void onWifi(EventNetChangeWifi event) {
        if (netView != null && isFront)
            netView.onNetChange(NetView.NETType.WIFI);
    }

    @Subscribe
    public void onMobileNet(EventNetChangeMobile event) {
        if (netView != null)
            netView.onNetChange(NetView.NETType.MOBILENet);
    }

}
