/*
 * Shows one chapter of courses and plays or opens whichever course is selected. Video courses play
 * in a VideoView, while article and document courses open a web view. Selection runs from initView
 * through the fetched list to loadCourseInfo, then onCourseBack and playVideo. After that the
 * player's state listener drives the statistics. Watch time per course builds up in memory and in
 * a persisted map keyed by video, chapter and course ID. Once it reaches a configured percentage
 * of the duration, the course is submitted as learned. Socket pushes arrive over EventBus and are
 * queued. A countdown then shows a blocking prompt for them and reports the answer back.
 */
package com.midebex.cjdg.college;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.WaterConfig;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragmentPagerAdapter;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenStatusReceiver;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLimitMain;
import com.midebex.cjdg.info.InfoReadNum;
import com.midebex.cjdg.info.WaterConfigBean;
import com.midebex.cjdg.jpush.JpushUtile;
import com.midebex.cjdg.lecturercenter.douyin.util.Utils;
import com.midebex.cjdg.lecturercenter.douyin.util.catchs.ProxyVideoCacheManager;
import com.midebex.cjdg.main.TaskGetAppConfigs;
import com.midebex.cjdg.main.TaskWaterConfigInfo;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.socket.SockentContentBean;
import com.midebex.cjdg.socket.SocketDataBean;
import com.midebex.cjdg.socket.SocketMessageBean;
import com.midebex.cjdg.socket.SocketPushContent;
import com.midebex.cjdg.socket.SocketRequestMessage;
import com.midebex.cjdg.socket.SocketResquest;
import com.midebex.cjdg.socket.SocketUtil;
import com.midebex.cjdg.socket.TimerTaskUtil;
import com.midebex.cjdg.util.EventNetChangeMobile;
import com.midebex.cjdg.util.EventNetChangeNoNet;
import com.midebex.cjdg.util.EventNetChangeWifi;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.NetworkUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.dbutil.LocalCourseTimeBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.MyTitleView;
import com.midebex.cjdg.view.NetView;
import com.midebex.cjdg.view.PrepareView2;
import com.midebex.cjdg.view.VodControlViewOri;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

import skin.support.widget.SkinCompatToolbar;

public class ActivityCourseDetailNew1 extends BaseActivity {
    @ViewInject(id = R.id.video_play_layout)
    View video_play_layout;

    @ViewInject(id = R.id.player_container)
    FrameLayout player_container;

    private StandardVideoController mController;
    private VodControlViewOri vodControlView2;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private MyTitleView mTitleView;
    private VideoView mVideoView;
    /**
     * Makes playVideoMessage run at most once per course load. initTimerData clears it before a
     * new course is fetched.
     */
    private boolean isPushMessage;//是否推送消息

    /**
     * Set only by the config callback in hasWater() and never cleared, so once true it stays true
     * for this screen.
     */
    private boolean hasWater;//是否有水印

    @ViewInject(id = R.id.thumb)
    ImageView thumb;

    @ViewInject(id = cn.jzvd.R.id.title)
    SkinCompatToolbar toolbarNew;
    @ViewInject(id = R.id.water_mark)
    TextView water_mark;
    @ViewInject(id = R.id.titles)
    Toolbar toolbar;
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;

    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;
    @ViewInject(id = 2131298048)
    JZVideoPlayerStandard jz_video;
    @ViewInject(id = R.id.rl1)
    RelativeLayout rl1;

    /**
     * Clicks on this row and on con2 go to onClick, which opens the course material in a web view.
     */
    @ViewInject(id = R.id.article_rel, click = "onClick")
    RelativeLayout article_rel;
    @ViewInject(id = R.id.con2, click = "onClick")
    ConstraintLayout con2;

    @ViewInject(id = R.id.con1)
    ConstraintLayout con1;

    @ViewInject(id = R.id.diver1)
    View diver1;

    @ViewInject(id = R.id.start_play)
    ImageView start_play;

    @ViewInject(id = R.id.article_img)
    ImageView article_img;
    @ViewInject(id = R.id.article_doc_img)
    ImageView article_doc_img;
    @ViewInject(id = R.id.tv_name)
    TextView tv_doc_name;
    @ViewInject(id = R.id.tv_size)
    TextView tv_doc_size;
    @ViewInject(id = R.id.prepare_view)
    PrepareView2 prepare_view;//播放准备中
    /**
     * Replaced with a new instance on every playVideo call. The network event subscribers act on
     * whichever instance is current.
     */
    NetView netView;
    /**
     * Courses of the chapter, replaced as a whole by onCourseListBack. currentIndex and click_pos
     * both index into it.
     */
    List<CourseInfo> list = new ArrayList<>();
    FragmentCommentsList fragmentCommentsList;
    FragmentCourseList fragmentCourseList;
    /**
     * Index of the course whose details are loaded. It is -1 before the first load, so the first
     * selection never takes the "same course again" path.
     */
    int click_pos = -1;

    /**
     * Set in loadCourseInfo when the course being left was a video course, and cleared again on
     * playback completion.
     */
    boolean isUserStop = false;

    String chapter_id;
    /**
     * Persisted watch time per course, keyed by video + chapter_id + courseId. It is reloaded from
     * LocalCourseVideoTime on each loadCourseInfo, so it stays null until the first load.
     */
    HashMap<String, LocalCourseTimeBean> localTimeMap;
    /**
     * Stays of 1000 ms or less are not uploaded.
     */
    private long stay_invalid = 1000;//页面停留时间过短
    /**
     * 86,400,000 ms (one day). Differences at or above this are dropped; for example, a start time
     * still at 0 yields the full epoch time and is never uploaded.
     */
    private long long_invalid = 60 * 60 * 1000 * 24;//页面停留时间-多长时间不考虑
    private int paddMill = 2 * 1000;

    /**
     * Watermark text built by getWaterInfo, such as " <name> <phone>" with a leading space.
     */
    private String field;
    private long startReadTime;
    /**
     * True while a material page opened by goToWebView is being timed. uploadReadUrlTime reports
     * and clears it.
     */
    private boolean isReadCourserUrl;

    CourseInfo courseInfo;
    /**
     * videoStayTime adds up play spans across PLAYING→PAUSED/COMPLETED pairs. uploadVideoPlayTime
     * sends it and resets it to 0.
     */
    private long startVideoPlayTime, videoStayTime;//视频播放时间
    private String videoSite;

    //map中的key值
    private String progressKey;
    //记录播放位置
    public static Map<String, Long> videoProgress = new HashMap<>();
    private boolean isFirstPlay = true;
    /**
     * Percent of the video duration that counts as watched. It stays 0.0f when limit 6001 is
     * absent or unparseable, so then the first one-second check already meets the threshold.
     */
    float percentage;


    @Override
    public void setContent() {
        setInitHead(false);
        setContentView(R.layout.activity_course_details_news2);
    }

    int tag = 5;

    /**
     * The URL actually handed to the player, either the proxy URL or a local cache path. The state
     * listener passes it to initCountlyVideoListern.
     */
    private String videoUrl;

    @Override
    public void initView() {

        // Registered first so the @Subscribe methods receive socket and network events. onDestroy
        // unregisters.
        EventUtil.register(this);
        // Both config requests are asynchronous. onCourseBack applies a watermark only if their
        // results have arrived by the time a video course is set up.
        hasWater();
        getWaterInfo();
        // timerTaskUtil must exist before any socket event reaches onSocketDataResponse or
        // taskTimer.
        initTimerTask();
        // The player factory must be replaced before initPlayView creates the VideoView.
        setPlayer();
        initPlayView();

        // Registers for app background and resume callbacks; onAppResume restarts the course start
        // time. onDestroy undoes the registration.
        CjdgApplacation.getApplication().regestAppLife(this);

        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setNavigationIcon(R.drawable.title_back_icon);
        setSupportActionBar(toolbar);
        screenOnOrOff();

        // Both toolbars route back through onBackPressed, so full-screen exit, course submission
        // and local time saving all still run.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtileUse.hideSoftKeyboard(ActivityCourseDetailNew1.this);

                onBackPressed();
            }
        });
        toolbarNew.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtileUse.hideSoftKeyboard(ActivityCourseDetailNew1.this);
                onBackPressed();
            }
        });
        toolbarNew.setTitle("课程详情");
        String interface_type = getIntent().getStringExtra("interface_type");
        chapter_id = getIntent().getStringExtra("chapter_id");

        // For example, with user U and chapter C the entry for course K is stored under "<class
        // name>UCK".
        progressKey = getClass().getName() + UserManager.getUser().getSysUserId() + chapter_id;

        // Tab 0 holds the course list and tab 1 the comments. MyOnPageChangeListener loads
        // comments only when tab 1 is selected.
        tabLayout.addTab(tabLayout.newTab().setText(getContent(R.string.Introduction)));
        tabLayout.addTab(tabLayout.newTab().setText(getContent(R.string.comment)));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        fragmentCourseList = new FragmentCourseList();
        fragmentCommentsList = new FragmentCommentsList();

        adapter.addFragment(fragmentCourseList, getContent(R.string.Introduction));
        adapter.addFragment(fragmentCommentsList, getContent(R.string.comment));
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new MyOnPageChangeListener());

        tabLayout.setupWithViewPager(view_pager);

        Map<String, InfoLimitMain> limit_map = UserManager.getUser().getLimit_map();
        if (limit_map != null) {
            if (limit_map.get("6001") != null) {
                InfoLimitMain main = limit_map.get("6001");
                try {
                    // For example, "80" gives 80.0, so a 600,000 ms video needs 480,000 ms of
                    // accumulated watch time.
                    percentage = Float.parseFloat(main.getParamValue());
                } catch (Exception e) {

                }
            }
        }
        Log.e("percentage", "" + percentage);

        initVideoTimerTask();

        // The loading view stays up until onCourseBack or getDocTypeReturn stops it.
        loading_views.load(true);
        new TaskGetCourseList(this, chapter_id, interface_type).execute();

    }

    /**
     * Creates the single VideoView reused for every course. Its state listener carries all the
     * per-course timing, resume and completion logic.
     */
    private void initPlayView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PREPARING) {
                    initCountlyVideoListern(0, videoUrl);
                    isPlaying = true;
                } else if (playState == VideoView.STATE_PREPARED) {
                    isPlaying = true;
                    isFirstPlay = true;
                    Log.e("STATE_PREPARED", "STATE_PREPARED");

                    initCountlyVideoListern(0, videoUrl);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    //进行续播
                    if (videoProgress.containsKey(progressKey + courseInfo.getCourseId())) {
                        if (videoProgress.get(progressKey + courseInfo.getCourseId()) != null) {
                            if (videoProgress.get(progressKey + courseInfo.getCourseId()) > 0) {
                                if (isFirstPlay) {
                                    long progress = videoProgress.get(progressKey + courseInfo.getCourseId());
                                    mVideoView.seekTo(progress);

                                    isFirstPlay = false;
                                }
                            }
                        }
                    }

                } else if (playState == VideoView.STATE_PLAYING) {//单条课程开始统计
                    Log.e("playing", "playing");
                    startVideoPlayTime = System.currentTimeMillis();
                    initCountlyVideoListern(1, videoUrl);
                    isPlaying = true;
                    courseInfo = list.get(currentIndex);
                    courseInfo.setVideoStartTime(System.currentTimeMillis());
                    // A new Timer is created on every PLAYING state; PAUSED and COMPLETED cancel
                    // the previous one.
                    taskVideoPlaying();

                    if (!isPushMessage) {
                        // The duration is sent in whole seconds, for example 754,300 ms gives 754.
                        playVideoMessage((int) (mVideoView.getDuration() / 1000));
                        isPushMessage = true;
                    }
                    taskTimer();
                    courseInfo.setStartTime(System.currentTimeMillis());

                } else if (playState == VideoView.STATE_PAUSED) {//单条课程视频结束统计
                    initCountlyVideoListern(3, videoUrl);
                    Log.e("videopause", "videopause");
                    isPlaying = false;
                    timerTaskUtil.closeTimer();
                    timerVideoTaskUtil.closeTimer();
                    videoStayTime += System.currentTimeMillis() - startVideoPlayTime;
                    courseInfo = list.get(currentIndex);
                    long t = System.currentTimeMillis() - courseInfo.getVideoStartTime();
                    courseInfo.setVideoStayTime(courseInfo.getVideoStayTime() + t);
                    // Must follow the setVideoStayTime call, because saveLocalTimeData moves the
                    // in-memory time into localTimeMap and sets it back to 0.
                    saveLocalTimeData();

                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    long current = mVideoView.getCurrentPosition();
                    videoProgress.put(progressKey + courseInfo.getCourseId(), current);

                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {//课程播放完成
                    initCountlyVideoListern(3, videoUrl);
                    videoStayTime += System.currentTimeMillis() - startVideoPlayTime;

                    courseInfo = list.get(currentIndex);

                    uploadVideoPlayTime();
                    saveLocalTimeData();

                    isPlaying = false;
                    videoProgress.remove(progressKey + courseInfo.getCourseId());
                    timerTaskUtil.closeTimer();

                    long t = System.currentTimeMillis() - courseInfo.getVideoStartTime();

                    courseInfo.setVideoStayTime(courseInfo.getVideoStayTime() + t);
                    // Copies the course's accumulated time onto the list entry at click_pos.
                    list.get(click_pos).setVideoStayTime(courseInfo.getVideoStayTime());

                    if (isUserStop) {
                        isUserStop = false;

                    }

                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    videoProgress.put(progressKey, null);

                } else if (playState == VideoView.STATE_ERROR) {
                    isPlaying = false;
                    timerTaskUtil.closeTimer();

                    initCountlyVideoListern(3, videoUrl);
                }
            }
        });

    }

    /**
     * Runs on the Timer thread once per second while the video plays. Watched time = current span
     * + unsaved in-memory time + persisted local time. For example, with a 600,000 ms duration and
     * 80%: 300,000 persisted + 180,000 current reaches 480,000 and posts message 1 to the
     * main-thread handler.
     */
    private void taskVideoPlaying() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mVideoView.isPlaying()) {
                    long stayTime = System.currentTimeMillis() - courseInfo.getVideoStartTime();
                    long local_videoTime = stayTime + courseInfo.getVideoStayTime() + getLocalVideoTime(courseInfo
                            .getVideo() + chapter_id + courseInfo.getCourseId());
                    long totalTime = mVideoView.getDuration();

                    if (local_videoTime >= totalTime * percentage / 100) {
                        handler.sendEmptyMessage(1);

                    }

                }

            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 0, 1000);//每1000毫秒执行一次
    }

    /**
     * Uses reflection to set the private mPlayerFactory field of the shared player config to the
     * Ijk factory. Any failure is swallowed and the config stays as it was.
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
     * A second countdown helper. This file only closes it, which happens on pause.
     */
    private void initVideoTimerTask() {
        timerVideoTaskUtil = new TimerTaskUtil();
        timerVideoTaskUtil.setActivity(this);
    }

    /**
     * The callback looks only at the head of socketDataList and acts only on "popup" content. With
     * "assert" the prompt is shown once and the head is removed. With "circluate" the head stays
     * queued, so the same prompt can show again on a later callback.
     */
    private void initTimerTask() {
        timerTaskUtil = new TimerTaskUtil();
        timerTaskUtil.setActivity(this);
        timerTaskUtil.setOnTaskTimerCallback(() -> {
            if (!socketDataList.isEmpty()) {
                SocketDataBean socketDataBean = socketDataList.getFirst();
                if (socketDataBean.getMessage() != null) {
                    SocketMessageBean messageBean = socketDataBean.getMessage();
                    if (messageBean == null) {
                        return;
                    }
                    SockentContentBean contentBean = messageBean.getContent();
                    if (contentBean == null) {
                        return;
                    }
                    SocketPushContent pushContent = contentBean.getPushContent();
                    if (pushContent == null) {
                        return;
                    }

                    if (TextUtils.equals(pushContent.getContentType(), "popup")) {
                        try {
                            vodControlView2.playVideo();
                        } catch (Exception ignored) {

                        }
                        if (TextUtils.equals(contentBean.getTriggerConditions(), "assert")) {
                            showTimerDialog(pushContent.getContent(), pushContent.getCommandId());
                            socketDataList.removeFirst();
                        } else if (TextUtils.equals(contentBean.getTriggerConditions(), "circluate")) {
                            showTimerDialog(pushContent.getContent(), pushContent.getCommandId());

                        }

                    }
                }
            }
        });

    }

    /**
     * Builds the acknowledgement for a push command. The session ID is the device ID and the
     * content ID is the current course. eventTime is when the prompt appeared and createTime is
     * when it was answered. Gson serialises it and it is submitted on the "outcome" channel.
     */
    public void uploadSocketData(String createTime, String eventTime, String commandId) {
        SocketResquest socketResquest = new SocketResquest();
        socketResquest.setCreateTime(createTime);
        String deviceId = JpushUtile.getDeviceId(this);
        socketResquest.setSessionId(deviceId);
        String sysUserId = UserManager.getUser().getSysUserId();
        socketResquest.setUserId(sysUserId);
        SocketRequestMessage socketRequestMessage = new SocketRequestMessage();
        socketRequestMessage.setCommandId(commandId);
        socketRequestMessage.setEventTime(eventTime);
        socketRequestMessage.setStatus("success");
        socketRequestMessage.setConetntId(courseInfo.getCourseId());
        socketResquest.setMessage(socketRequestMessage);
        Gson gson = new Gson();
        gson.toJson(socketResquest);
        SocketUtil.INSTANCE.onSubmit("outcome", gson.toJson(socketResquest));

    }

    /**
     * eventTime is captured when the dialog is built, before any tap. The dialog cannot be
     * cancelled, so its button is the only way out, and that button always triggers
     * uploadSocketData.
     */
    private void showTimerDialog(String content, String commandId) {
        String eventTime = System.currentTimeMillis() + "";
        ConfirmDialog timerDialog = new ConfirmDialog(this, content, false, new DialogClickImp() {
            @Override
            public void onBtClick(int where) {
                vodControlView2.playVideo();
                String createTime = System.currentTimeMillis() + "";
                uploadSocketData(createTime, eventTime, commandId);
            }
        });
        timerDialog.setRightBtnName("继续观看");
        timerDialog.setCancelable(false);
        timerDialog.show();
    }

    /**
     * Requests app config group "19" and sets hasWater when any field has ID "67" and value "1".
     * The break leaves only the inner loop, but the flag stays set.
     */
    private void hasWater() {
        TaskGetAppConfigs taskGetAppConfigs = new TaskGetAppConfigs("19");
        taskGetAppConfigs.setiResponseCallback(new IResponseCallback<List<AllFieldDataObjBean>>() {
            @Override
            public void responseCallback(int state, List<AllFieldDataObjBean> info) {
                if (info != null && info.size() > 0) {
                    for (int i = 0; i < info.size(); i++) {
                        List<AllFieldDataBean> allFieldDataBeans = info.get(i).getFields();
                        if (allFieldDataBeans != null) {
                            for (int j = 0; j < allFieldDataBeans.size(); j++) {
                                AllFieldDataBean bean = allFieldDataBeans.get(j);
                                if (TextUtils.equals(bean.getId(), "67") && TextUtils.equals(bean.getValue(), "1")) {
                                    hasWater = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
        taskGetAppConfigs.startTaskPool();
    }


    /**
     * Builds the watermark text from the comma-separated field list in the config. For example,
     * "user_name,tel" gives " <name> <phone>", and unknown entries are skipped. videoSite picks
     * the placement in onCourseBack.
     */
    private void getWaterInfo() {
        TaskWaterConfigInfo taskWaterConfigInfo = new TaskWaterConfigInfo();
        taskWaterConfigInfo.setiResponseCallback(new IResponseCallback<WaterConfigBean>() {
            @Override
            public void responseCallback(int state, WaterConfigBean info) {
                if (info != null) {
                    videoSite = info.getVideoSite();
                    String file = info.getField();
                    StringBuffer sb = new StringBuffer();
                    String[] fileRow = file.split(",");
                    for (int i = 0; i < fileRow.length; i++) {
                        if (TextUtils.equals(fileRow[i], "app_id")) {
                            sb.append(" ");
                            sb.append(UserManager.getUser().getAppId());
                        } else if (TextUtils.equals(fileRow[i], "login_name")) {
                            sb.append(" ");
                            sb.append(UserManager.getUser().getLoginName());
                        } else if (TextUtils.equals(fileRow[i], "user_name")) {
                            sb.append(" ");
                            sb.append(UserManager.getUser().getName());
                        } else if (TextUtils.equals(fileRow[i], "tel")) {
                            sb.append(" ");
                            sb.append(UserManager.getUser().getPhoneNum());
                        }
                    }
                    field = sb.toString();

                }
            }
        });
        taskWaterConfigInfo.startTaskPool();
    }

    /**
     * Returns the persisted watch time in milliseconds for a key, or 0 when the map is null or
     * empty or has no entry for that key.
     */
    private long getLocalVideoTime(String id) {
        if (null == localTimeMap || localTimeMap.size() == 0) {
            return 0;
        }
        LocalCourseTimeBean local = localTimeMap.get(id);
        if (local == null) {
            return 0;
        }
        return local.getVideoStayTime();
    }


    /**
     * Called when playback enters PLAYING and after each queued socket message. It sets the
     * countdown target from the head message's gap. The countdown starts only when it is not
     * already active, so repeated calls change the target without restarting it.
     */
    private void taskTimer() {
        if (!socketDataList.isEmpty()) {

            SocketDataBean socketDataBean = socketDataList.getFirst();
            if (socketDataBean.getMessage() != null) {
                SocketMessageBean messageBean = socketDataBean.getMessage();
                if (messageBean == null) {
                    return;
                }
                SockentContentBean contentBean = messageBean.getContent();
                if (contentBean == null) {
                    return;
                }

                // The interval timer only arms for messages whose businessId matches the open
                // course. The gap is parsed as a float and truncated, e.g. "30.5" gives 30
                // seconds. An empty or null gap is taken as 0.
                if (TextUtils.equals(contentBean.getBusinessId() , courseInfo.getCourseId())) {
                    int gap = TextUtils.isEmpty(contentBean.getGap()) ? 0 : (int) Float.parseFloat(contentBean.getGap());
                    timerTaskUtil.setTargetTimer(gap);
                    if (!timerTaskUtil.isActive()) {
                        timerTaskUtil.task();
                    }
                }

            }
        }


    }

    /**
     * Resets per-course prompt state: the send-once flag, the queue and the countdown. This way a
     * newly fetched course does not inherit prompts meant for the previous one.
     */
    private void initTimerData() {
        isPushMessage = false;
        socketDataList.clear();
        timerTaskUtil.closeTimer();
        timerTaskUtil.setSeconds(0);
    }


    TimerTask mTimerTask;
    /**
     * The completion check timer. It is cancelled on pause, completion, course switch, destroy and
     * once the threshold message is handled.
     */
    Timer mTimer;
    private TimerTaskUtil timerTaskUtil;
    private TimerTaskUtil timerVideoTaskUtil;
    /**
     * FIFO queue of socket messages for the current course. onSocketDataResponse appends and the
     * countdown callback reads from the front.
     */
    private LinkedList<SocketDataBean> socketDataList = new LinkedList<>();

    /**
     * con2 uses docUrl, which stays null until getDocTypeReturn builds it. Until then goToWebView
     * opens nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == article_rel) {
            goToWebView(courseInfo, courseInfo.getMaterialUrl());
        } else if (v == con2) {
            goToWebView(courseInfo, docUrl);
        }
    }

    /**
     * A null or empty list shows a toast and closes the screen. Otherwise it replaces the list,
     * refreshes the list fragment and loads course 0 without opening it.
     */
    public void onCourseListBack(List<CourseInfo> backs) {
        if (backs != null && backs.size() > 0) {
            this.list.clear();
            this.list.addAll(backs);
            fragmentCourseList.initList();

            loadCourseInfo(0, false);

            main_content.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.toast(this, getContent(R.string.course_not_acquired));
            finish();
        }
    }

    private int currentIndex;
    private String docUrl;

    // 播放哪一个课程
    public void loadCourseInfo(int index, boolean isPlay) {
        if (mTimer != null) {
            mTimer.cancel();
        }

        // Index 0 is never checked, so the first course is always selectable. A later course with
        // status "4" is refused with a toast.
        if (index > 0 && index < list.size()) {
            if ("4".equals(list.get(index).getStatus())) {
                ToastUtil.toast(this, "课程未解锁，请先学习上一个课程");
                return;
            }
        }
        VodControlViewOri tempViewOri = vodControlView2;
        if (tempViewOri != null) {
            vodControlView2.pause();
        }
        // currentIndex starts at 0, so the first load of course 0 uploads no page stay time.
        if (index != currentIndex) {
            uploadPageStayTime();
            pageStartTime = System.currentTimeMillis();
        }
        currentIndex = index;
        localTimeMap = LocalCourseVideoTime.getLocalData(this);
        // For example, tapping the already loaded course: a non-video course reopens its material
        // URL, and a document course ("3") reopens docUrl. Both upload page and video time before
        // returning.
        if (click_pos == index) {
            if (click_pos > -1) {
                if (courseInfo != null) {
                    if (mcontext != null) {
                        if (!"0".equals(courseInfo.getContentType())) {
                            if (!"3".equals(courseInfo.getContentType()))
                                goToWebView(courseInfo, courseInfo.getMaterialUrl());
                            else
                                goToWebView(courseInfo, docUrl);

                        }
                    }

                }
            }
            uploadPageStayTime();
            pageStartTime = System.currentTimeMillis();
            JZVideoPlayerStandard.releaseAllVideos();

            uploadVideoPlayTime();
            return;
        }
        if (click_pos >= 0) {
            if ("0".equals(courseInfo.getContentType())) {
                isUserStop = true;
            } else {
                isUserStop = false;
            }
        }

        // Must run before courseInfo is reassigned below, because the upload attributes
        // videoStayTime to the course being left.
        uploadVideoPlayTime();
        click_pos = index;
        courseInfo = list.get(click_pos);

        // onCourseBack sets hasLoad, so a revisited course skips the network and is set up again
        // with isPlay true. A non-video course therefore opens its material at once.
        if (courseInfo.isHasLoad()) {
            onCourseBack(courseInfo, true);

        } else {
            initTimerData();

            loading_views.load(true);
            if (fragmentCourseList.fAdapter != null)
                fragmentCourseList.fAdapter.notifyDataSetChanged();
            // These fetch the course's comment and score counts and record a browse. Only a fresh
            // load runs them.
            new TaskGetCourseCommentNumsScorenNums(this, courseInfo.getCourseId(), isPlay).start();
            new TaskFindBrowsRecordAndSave(courseInfo.getCourseId(), "2", this).execute();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Does nothing when the URL is empty. The fourth argument is true only when download is "1"
     * and the docUrl field, not the parameter, is empty. For example, an article with download "1"
     * passes true, while a document after getDocTypeReturn passes false. It also starts the
     * reading timer that onResume reports.
     */
    private void goToWebView(CourseInfo courseInfo, String docUrl1) {
        if (!TextUtil.isEmpty(docUrl1)) {
            if (TextUtils.equals(courseInfo.getDownload(), "1")) {
                if (TextUtils.isEmpty(docUrl)) {
                    TurnUtile.turnWebViewAct(this, courseInfo.getCourseName(), docUrl1, true, getClass().getName(),
                            System.currentTimeMillis(), courseInfo.getMaterialId());
                } else {
                    TurnUtile.turnWebViewAct(this, courseInfo.getCourseName(), docUrl1, false, getClass().getName(),
                            System.currentTimeMillis(), courseInfo.getMaterialId());
                }

            } else {
                TurnUtile.turnWebViewAct(this, courseInfo.getCourseName(), docUrl1, false, getClass().getName(),
                        System.currentTimeMillis(), courseInfo.getMaterialId());

            }
            fragmentCourseList.setPlayComplete(true);
            isReadCourserUrl = true;
            startReadTime = System.currentTimeMillis();
        }

    }

    // 根据不同类型课程初始化播放器 或 直接打开详情
    public void onCourseBack(CourseInfo courseInfo_back, boolean isPlay) {
        loading_views.stop();

        if (courseInfo_back != null && mcontext != null) {
            releaseVideoView();

            courseInfo_back.setCourseId(courseInfo.getCourseId());
            courseInfo.clones(courseInfo_back);

            courseInfo.setMaterialId(courseInfo_back.getMaterialId());
            // Document courses fetch their type asynchronously. docUrl is only set once
            // getDocTypeReturn runs; it is cleared first, so an immediate open here finds it empty
            // and opens nothing.
            if ("3".equals(courseInfo_back.getContentType())) {
                docUrl = null;
                new TaskGetDocType(this, courseInfo.getMaterialId()).start();
            }

            // For non-video courses the players and video layout are hidden. Only the cover image
            // is shown, and the material opens when isPlay is true.
            if (!"0".equals(courseInfo.getContentType())) {//非视频课程
                jz_video.setVisibility(View.GONE);
                if (!"3".equals(courseInfo.getContentType())) {
                    if (isPlay) {
                        goToWebView(courseInfo, courseInfo.getMaterialUrl());
                    }
                    iconChange(2);

                } else {
                    if (isPlay)
                        goToWebView(courseInfo, docUrl);
                    iconChange(3);
                }
                video_play_layout.setVisibility(View.GONE);
                BitmapManager.loadImage(this, courseInfo.getCourseImg(), article_img);
                JZVideoPlayerStandard.releaseAllVideos();
            } else {
                iconChange(0);
                BitmapManager.loadPic(this, courseInfo.getCourseImg(), jz_video.thumbImageView);
                BitmapManager.loadPic(this, courseInfo.getCourseImg(), thumb);
                // A downloaded copy in the video cache is preferred. Otherwise the remote path
                // under VIDEO_PATH is streamed.
                if (courseInfo.getVideo() != null && DownloadManagers.isLocalVideoExists(courseInfo.getVideo(), this)) {
                    String videoPath = CjdgApplacation.getVideoCache() + "/" + courseInfo.getVideo();
                    playVideo(videoPath);

                    initCountlyVideoListern(jz_video, videoPath);
                } else {
                    playVideo(MyConst.VIDEO_PATH + courseInfo.getVideo());
                    initCountlyVideoListern(jz_video, MyConst.VIDEO_PATH + courseInfo.getVideo());
                }

                // "top_right" and "center" choose those placements. Any other videoSite value,
                // including null, uses the full-screen watermark.
                if (hasWater) {
                    if (TextUtils.equals(videoSite, "top_right")) {
                        vodControlView2.setTopRightWater(field);
                    } else if (TextUtils.equals(videoSite, "center")) {
                        vodControlView2.setWaterCenter(field);
                    } else {
                        vodControlView2.setFullScreenWater(field);
                    }
                }
            }
            courseInfo.setStartTime(System.currentTimeMillis());

            // Marks the details as loaded, so later selections of this course go straight to
            // onCourseBack.
            courseInfo.setHasLoad(true);
            fragmentCourseList.initHead();
        } else {
            ToastUtil.toast(this, getContent(R.string.course_not_acquired));
            finish();
        }
    }

    /**
     * Builds a new controller with fresh control components for each video. Components from the
     * previous controller are detached first, and prepare_view is among them because it is a
     * reused layout view.
     */
    private void playVideo(String path) {
        if (mController != null) {
            mController.removeControlComponent(vodControlView2);
            mController.removeControlComponent(netView);
            mController.removeControlComponent(prepare_view);
            mController.addControlComponent(vodControlView2);
            mController.removeControlComponent(mTitleView);
        }

        vodControlView2 = new VodControlViewOri(this, new VodControlViewOri.OnClickNetChangeListener() {
            @Override
            public void onClick() {
                netView.onViewClick();
            }
        });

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
        mController.addControlComponent(vodControlView2);
        mTitleView = new MyTitleView(this);
        mController.addControlComponent(mTitleView);
        mVideoView.setVideoController(mController);
        mController.addControlComponent(prepare_view, true);
        mTitleView.setTitle(courseInfo.getCourseName());


        // Remote paths are streamed through the caching proxy. Paths under "cache/video" are
        // played directly. If only "<path>.text" exists, it is renamed to the path first, for
        // example ".../cache/video/a.mp4.text" becomes ".../a.mp4".
        if (!path.contains("cache/video")) {
            String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(path);
            mVideoView.setUrl(proxyUrl);
            videoUrl = proxyUrl;
        } else {
            File videoFile = new File(path);
            File textFile = new File(path + ".text");
            if (!videoFile.exists() && textFile.exists()) {
                textFile.renameTo(videoFile);
            }
            videoUrl = path;
            mVideoView.setUrl(path);

        }

        // The view is detached from any previous parent before it is added at index 0, underneath
        // the container's other children.
        Utils.removeViewFormParent(mVideoView);
        player_container.addView(mVideoView, 0);

        // Registered under the "list" tag. onDestroy removes the tag only while it still refers to
        // this view.
        VideoViewManager.instance().add(mVideoView, "list");
        // Autoplay rules: on Wi-Fi it starts. On other connections it starts when netView's
        // distance time is under 30, and shows the mobile network prompt when it is over 30. At
        // exactly 30, or with no connection, nothing starts.
        if (NetworkUtils.isConnected(this)) {
            if (NetworkUtils.isWifiConnected(this)) {
                mVideoView.start();
            } else if (!NetworkUtils.isWifiConnected(this) && netView.getDistanceTime() < 30) {
                mVideoView.start();//播放视频
            } else if (NetworkUtils.isConnected(this) && !NetworkUtils.isWifiConnected(this) && netView.getDistanceTime() > 30) {

                netView.onNetChange(NetView.NETType.MOBILENet);
            }

        }
    }

    /**
     * Reports the course ID and duration in seconds with the user's access token to the WATCHVIDEO
     * endpoint.
     */
    private void playVideoMessage(int playTime) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("accessToken", UserManager.getUser().getAccessToken());
        hashMap.put("courseId", courseInfo.getCourseId());
        hashMap.put("duration", "" + playTime);
        ApiUtil.getData(MyConst.DOMAIN_API, MyConst.URI.Socket.WATCHVIDEO, hashMap, ActivityCourseDetailNew1.this,
                JsonObject.class, null);
    }


    /**
     * Updates the browse count only for a course that has been selected (click_pos >= 0).
     */
    public void onReadNumBack(InfoReadNum info) {
        if (click_pos >= 0)
            if (info != null) {
                list.get(click_pos).setBrowsNum(info.getBrowsNum());
                fragmentCourseList.initReaNum();
            }
    }

    /**
     * Moves each course's unsaved watch time into the persisted map and then zeroes it so it is
     * not counted twice. For example, 120,000 stored + 30,000 unsaved gives 150,000 stored and 0
     * in memory. It does nothing before the first loadCourseInfo has loaded the map.
     */
    private void saveLocalTimeData() {
        if (localTimeMap == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            CourseInfo bean = list.get(i);
            if (bean.getVideoStayTime() > 0) {
                LocalCourseTimeBean local = localTimeMap.get(bean.getVideo() + chapter_id + bean.getCourseId());
                if (local == null) {
                    local = new LocalCourseTimeBean();
                    local.setVideoStayTime(bean.getVideoStayTime());
                    local.setCourseId(bean.getVideo() + chapter_id + bean.getCourseId());
                } else {
                    local.setVideoStayTime(local.getVideoStayTime() + bean.getVideoStayTime());
                }
                local.setSysUserid(UserManager.getUser().getSysUserId() + bean.getVideo());
                localTimeMap.put(bean.getVideo() + chapter_id + bean.getCourseId(), local);
                bean.setVideoStayTime(0);
            }
        }
        LocalCourseVideoTime.putLocalData(this, localTimeMap);
    }

    /**
     * Reports the learning status for the current lesson ID. The handler and onBackPressed call it
     * only when the course is complete, not already status "1" and not a checkpoint.
     */
    public void submitCourse() {
        new TaskUpdateCourseLearningStatus(courseInfo.getLesson_id() + "", "3", "0").start();
    }

    /**
     * Builds the viewer URL from the document type and the URL-encoded path, then picks an icon
     * for PDF, PPT, EXCEL or DOCX. Other types keep the current icon.
     */
    public void getDocTypeReturn(DocTypeBean bean) {
        loading_views.stop();
        if (bean != null) {
            try {
                docUrl = MyConst.DOMAIN + "h5-mb-collections/fileViewer/?type=" + bean.getDocumentType()
                        + "&url=" + URLEncoder.encode(bean.getDocumentPath(), "UTF-8");
                if (TextUtils.equals("PDF", bean.getDocumentType())) {
                    article_doc_img.setBackgroundResource(R.drawable.icon_docpdf);

                } else if (TextUtils.equals("PPT", bean.getDocumentType())) {
                    article_doc_img.setBackgroundResource(R.drawable.bg_ppt_flag);

                } else if (TextUtils.equals("EXCEL", bean.getDocumentType())) {
                    article_doc_img.setBackgroundResource(R.drawable.bg_excel_flag);

                } else if (TextUtils.equals("DOCX", bean.getDocumentType())) {
                    article_doc_img.setBackgroundResource(R.drawable.bg_word_flag);

                }
                // The size is treated as kilobytes. Above 1024 it is shown in M with one decimal,
                // for example 2560 gives "2.5M". Up to 1024 it is shown as is, for example 800
                // gives "800KB".
                long total = bean.getDocumentSize();
                String size = "";
                if (total > 1024) {
                    size = TextUtil.DoubleFormat((double) total / 1024, 1) + "M";
                } else {
                    size = total + "KB";

                }

                tv_doc_size.setText(size);
                tv_doc_name.setText(bean.getDocumentName());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAppBackgound() {
        super.onAppBackgound();
    }

    /**
     * Restarts the course start time when the app returns to the foreground.
     */
    @Override
    public void onAppResume() {
        super.onAppResume();
        if (courseInfo != null) {
            courseInfo.setStartTime(System.currentTimeMillis());
        }
    }

    private long pageStartTime;

    /**
     * Restarts the page clock and reports reading time when the user comes back from a material
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
        uploadReadUrlTime();
    }

    /**
     * Queues only messages whose businessId matches the current course. taskTimer then sets the
     * target again from the head of the queue, so with several queued messages the oldest one's
     * gap wins.
     */
    @Subscribe
    public void onSocketDataResponse(SocketDataBean socketDataBean) {

        if (socketDataBean != null) {
            if (socketDataBean.getMessage() != null && socketDataBean.getMessage().getContent() != null) {
                SockentContentBean contentBean = socketDataBean.getMessage().getContent();
                String busId = contentBean.getBusinessId();
                int gap = 0;
                if (!TextUtils.isEmpty(contentBean.getGap())) {
                    gap = (int) Float.parseFloat((Objects.requireNonNull(contentBean.getGap())));
                }
                if (courseInfo != null && TextUtils.equals(busId, courseInfo.getCourseId())) {
                    socketDataList.addLast(socketDataBean);
                    timerTaskUtil.setTargetTimer(gap);
                    taskTimer();
                }
            }

        }
    }



    /**
     * True from PREPARING until PAUSED, COMPLETED or ERROR, or until releaseVideoView. onPause
     * checks it.
     */
    private boolean isPlaying;

    /**
     * Skips a completed video, so the removal done on completion is not undone. Only positive
     * positions are stored.
     */
    private void saveProgress() {
        if (courseInfo != null) {
            if (mVideoView.getCurrentPlayState() != VideoView.STATE_PLAYBACK_COMPLETED)
                if (mVideoView.getCurrentPosition() > 0) {
                    videoProgress.put(progressKey + courseInfo.getCourseId(), mVideoView.getCurrentPosition());
                }
        }
    }

    /**
     * Saves the position before releasing the player, because after release the player's position
     * can no longer be used. Timers and the socket queue are cleared so nothing fires after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScreenStatusReceiver != null) {
            unregisterReceiver(mScreenStatusReceiver);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        EventUtil.unregister(this);
        initTimerData();
        saveProgress();
        releaseVideoView();
        // Only this screen's own view comes off; another screen may hold the tag by now.
        if (VideoViewManager.instance().get("list") == mVideoView) {
            VideoViewManager.instance().remove("list");
        }
        WaterConfig.cleanWater();
        CjdgApplacation.getApplication().unRegestAppLife(this);
    }

    /**
     * The first back press only leaves full screen. After that a complete but unsubmitted course
     * is submitted, and local time is saved with exceptions swallowed so the screen still closes.
     */
    @Override
    public void onBackPressed() {
        if (mVideoView != null) {
            if (mVideoView.isFullScreen()) {
                vodControlView2.stopFullScreen();

                return;
            }
        }

        if (courseInfo != null) {
            if (courseInfo.isComplete() && !"1".equals(courseInfo.getCheckpoints()) && !"1".equals(courseInfo.getStatus())) {
                submitCourse();
            }
        }
        try {
            saveLocalTimeData();
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onNoNet(EventNetChangeNoNet netChangeNoNet) {
        if (netView != null) {
            netView.onNetChange(NetView.NETType.NONet);

        }
    }

    /**
     * Wi-Fi changes reach netView only while the screen is in front. No-network and mobile changes
     * are applied at any time.
     */
    @Subscribe
    public void onWifi(EventNetChangeWifi wifi) {
        if (netView != null) {
            if (isFront) {
                netView.onNetChange(NetView.NETType.WIFI);
            }
        }
    }

    @Subscribe
    public void onMobileNet(EventNetChangeMobile changeMobile) {
        if (netView != null) {
            netView.onNetChange(NetView.NETType.MOBILENet);

        }
    }

    /**
     * Releases the player, leaves full screen and forces portrait, so a new course or closing the
     * screen never stays in landscape.
     */
    private void releaseVideoView() {
        if (mVideoView != null) {
            isPlaying = false;
            mVideoView.release();
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
            }
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * Calls playVideo on the control view while playing, the same call the prompt callback makes.
     * It then uploads page and video time so they are not lost if the screen is not resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (vodControlView2 != null&&isPlaying) {
            vodControlView2.playVideo();
        }
        uploadPageStayTime();
        uploadVideoPlayTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void executeActivityBack() {
        onBackPressed();
    }

    /**
     * 0 shows the video area with the normal toolbar. 3 shows the document row (con1) with the
     * "course details" toolbar. Any other value shows the article row with the normal toolbar.
     */
    public void iconChange(int contentType) {
        if (contentType == 0) {//视频
            rl1.setVisibility(View.GONE);
            video_play_layout.setVisibility(View.VISIBLE);
            toolbarNew.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            rl1.setVisibility(View.VISIBLE);
            video_play_layout.setVisibility(View.GONE);
            if (contentType == 3) {
                article_rel.setVisibility(View.GONE);
                con1.setVisibility(View.VISIBLE);
                diver1.setVisibility(View.GONE);
                toolbarNew.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);

            } else {
                article_rel.setVisibility(View.VISIBLE);
                con1.setVisibility(View.GONE);
                diver1.setVisibility(View.VISIBLE);
                toolbarNew.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The comment list is loaded each time tab 1 is selected.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 1) {
                fragmentCommentsList.initCommentList();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Receives message 1 from the completion timer thread on the main thread. Setting status "1"
     * locally stops a second submit for the same course.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mTimer != null) {
                    mTimer.cancel();
                    fragmentCourseList.setPlayComplete(true);
                    if (courseInfo.isComplete()) {
                        if (!"1".equals(courseInfo.getStatus()) && (!"1".equals(courseInfo.getCheckpoints()))) {
                            courseInfo.setStatus("1");
                            fragmentCourseList.fAdapter.notifyDataSetChanged();
                            submitCourse();
                        }
                    }
                }
            }
        }
    };

    /**
     * Uploads the time since startReadTime when it is between 1 s and one day, then always clears
     * the flag. For example, 45,000 ms is sent while 800 ms is dropped.
     */
    private void uploadReadUrlTime() {
        if (isReadCourserUrl) {
            if (courseInfo != null) {
                long stayTime = System.currentTimeMillis() - startReadTime;
                if (stayTime > stay_invalid && stayTime < long_invalid) {
                    new TaskUploadVideoLog(stayTime, courseInfo.getCourseId()).start();
                }
                isReadCourserUrl = false;
                startReadTime = 0;

            }

        }
    }

    /**
     * "on" restarts the reading clock. "off" and "pause" force an upload of the time since then.
     * If startReadTime is still 0 the difference exceeds one day and is dropped.
     */
    @Subscribe
    public void uploadLog(EventLogUpload eventLogUpload) {
        if (TextUtils.equals(EventLogUpload.on, eventLogUpload.getScreenState())) {
            startReadTime = System.currentTimeMillis();
            isReadCourserUrl = true;
        } else if (TextUtils.equals(EventLogUpload.off, eventLogUpload.getScreenState())) {
            isReadCourserUrl = true;
            uploadReadUrlTime();
        } else if (TextUtils.equals(EventLogUpload.pause, eventLogUpload.getScreenState())) {
            isReadCourserUrl = true;
            uploadReadUrlTime();
        }
    }

    /**
     * On screen-on the course start time restarts. Screen-off does nothing here.
     */
    private void screenOnOrOff() {
        mScreenStatusReceiver = new ScreenStatusReceiver(this, new ScreenStatusReceiver.OnScreenOpen() {

            @Override
            public void onScreenOff() {
            }

            @Override
            public void onScreenOn() {
                if (courseInfo != null) {
                    courseInfo.setStartTime(System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Sends page stay time for the lesson. For example, 45,000 ms since pageStartTime is sent as
     * "45000", while 800 ms or more than a day is skipped.
     */
    private void uploadPageStayTime() {

        long stayTime = System.currentTimeMillis() - pageStartTime;
        if (stayTime > stay_invalid && stayTime < long_invalid) {
            if (courseInfo != null)
                new TaskEmbaAddEmbaLearningLog(courseInfo.getLesson_id() + "", "3", stayTime + "").start();
        }
    }

    /**
     * Only video courses ("0") upload. A total of 1 s or less is kept and keeps accumulating until
     * a later call exceeds the limit.
     */
    private void uploadVideoPlayTime() {
        if (courseInfo != null) {
            if ("0".equals(courseInfo.getContentType())) {
                if (videoStayTime > stay_invalid) {
                    new TaskUploadVideoLog(videoStayTime, courseInfo.getCourseId()).start();
                    videoStayTime = 0;
                }
            }
        }
    }
}
