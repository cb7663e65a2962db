/*
 * Shows one course: a list header with the inline video player or a cover image, the title,
 * description, like and favourite buttons, then a paged comment list with a bottom bar for posting
 * comments. initView reads the course, level entry, entry type and player tag from the Intent. It
 * builds the list and header, then starts background tasks that are given this activity; the
 * public on...Back methods fill the views from the data passed to them. For inline video courses,
 * the player listeners split playback into segments summed in videoDistanceTime, and a one-second
 * timer adds time stored from earlier visits, unlocking the checkpoint button once the watched
 * share reaches percentage. On back navigation, the static hasWatch and hasBreakThrough flags
 * decide which learning and checkpoint records are sent, and onDestroy uploads this session's play
 * time and adds it to the locally stored total.
 */
package com.midebex.cjdg.college;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseDownLoadActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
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
import com.midebex.cjdg.task.ActivityBreakThrough;
import com.midebex.cjdg.task.TaskCourseLikeOper;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.VideoUploadLogUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.LocalCourseTimeBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCourseDetails extends BaseDownLoadActivity implements IKeyboardStateChangedListener {

    /**
     * Static, so any class can read or set it and its value outlives this instance; initView
     * resets it. onCourseBack sets it to true when the course has no checkpoint and to false when
     * it has one. Completion records on back navigation need it true together with hasWatch.
     */
    public static boolean hasBreakThrough = false;
    /**
     * Static flag meaning the learning requirement is met. It is set by opening the material page,
     * by the timer threshold, or by stored time in initBreak. onResume styles the checkpoint
     * button from it, and onClick refuses the checkpoint until it is true.
     */
    public static boolean hasWatch = false;
    @ViewInject(id = R.id.course_title)
    TextView course_title;
    @ViewInject(id = R.id.course_introduce)
    TextView course_introduce;
    @ViewInject(id = R.id.commen_num)
    TextView commen_num;
    @ViewInject(click = "onClick", id = R.id.send_bt)
    TextView send_bt;
    @ViewInject(id = R.id.ed_content)
    EditText ed_content;
    @ViewInject(id = R.id.commen_bottom)
    LinearLayout commen_bottom;
    @ViewInject(click = "onClick", id = R.id.collection1)
    TextView collection1;
    @ViewInject(id = R.id.share1)
    TextView share1;
    @ViewInject(id = R.id.main_content)
    RelativeLayout main_content;
    @ViewInject(click = "onClick", id = R.id.breakthrough)
    TextView breakthrough;
    @ViewInject(click = "onClick", id = R.id.like_bt1)
    TextView like_bt1;
    @ViewInject(id = R.id.like_linear)
    LinearLayout like_linear;
    @ViewInject(click = "onClick", id = R.id.video_play)
    ImageView video_play;
    @ViewInject(id = R.id.paly_bt)
    TextView paly_bt;

    @ViewInject(id = R.id.loadlay)
    RelativeLayout loadlay;
    @ViewInject(id = R.id.no_content_view)
    LinearLayout no_content_view;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;
    @ViewInject(id = R.id.read_icon)
    TextView read_icon;
    @ViewInject(id = R.id.read_num)
    TextView read_num;

    /**
     * Lives in the inflated list header, not the activity layout, so it exists only after initView
     * has inflated headView.
     */
    JZVideoPlayerStandard video_view;

    /**
     * Stored watch time per video, keyed by the course's video value and loaded once in initView.
     * Time saved by onDestroy of this instance shows up here only on a later launch.
     */
    HashMap<String, LocalCourseTimeBean> localTimeMap;

    /**
     * Starts as the Intent's course. onCourseBack replaces it with the fetched course after
     * copying some fields across.
     */
    CourseInfo c_info; // 课程详情

    /**
     * Checkpoint context for entry types "5" and "7"; when it is null, those paths send no
     * checkpoint records.
     */
    InfoLevel leInfo; // 关卡内的课程

    List<InfoCourseComment> list = new ArrayList<>();

    String comment_text;

    /**
     * Last comment page requested: initView fetches page 1, and each load-more raises this before
     * its request.
     */
    int page = 1;

    private WrapAdapter mWrapAdapter;
    /**
     * Index of the comment opened for details; onActivityResult updates or removes the row at this
     * index.
     */
    private int posItem = 0;
    /**
     * Shown comment count. It is seeded from the fetched course, then raised or lowered locally as
     * comments are added or removed.
     */
    private int tell_num;
    View headView;
    View foot_view;

    /**
     * Entry type from the Intent. "5" and "7" take the checkpoint paths on back navigation and "6"
     * sends nothing. All other types get learning logs, keyed by course id for "1" and "2" and by
     * lesson id otherwise.
     */
    String interface_type; // 进入来源类型

    /**
     * Player type, defaulting to 5 when the extra is absent; it is forwarded to the video play
     * screen and to the upload log in onDestroy.
     */
    int tag = 5;//标记播放器类型

    /**
     * Set on every start or restart, in milliseconds. 0 means no segment is running.
     */
    private long videoStartTime;//播放器开始时间

    /**
     * Sum of closed playback segments in this instance, in milliseconds; pause and stop add to it.
     * Example: a start at 10000 and a pause at 25000 add 15000.
     */
    private long videoDistanceTime;//两次开始结束播放器之间的距离

    @Override
    public void setContent() {
        setContentView(R.layout.activity_course_details);
    }

    @Override
    public void initView() {
        // Both flags are static, so they are cleared here to drop values left by an earlier course
        // screen.
        hasBreakThrough = false;
        hasWatch = false;

        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setNavigationIcon(R.drawable.title_back_icon);

        c_info = (CourseInfo) getIntent().getSerializableExtra("course");
        setBusinessId(c_info.getCourseId());

        setBusinessId(c_info.getCourseId());
        this.interface_type = getIntent().getStringExtra("interface_type");
        leInfo = (InfoLevel) getIntent().getSerializableExtra("leInfo");
        tag = getIntent().getIntExtra("tag",5);

        if (c_info != null) {

            setTitle(" ");

            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            AdapterCourseCommentList mAdapter = new AdapterCourseCommentList(mcontext, list);
            recyclerview.setAdapter(mAdapter);
            // Remembers the tapped index so onActivityResult can apply the detail screen's outcome
            // to the same row; request code 23 identifies that screen there.
            mAdapter.setItemClick(posItem -> {
                this.posItem = posItem;
                Intent intent = new Intent(this, ActivityCourseCommonDetails.class);
                intent.putExtra("fromData", list.get(posItem));
                intent.putExtra("fromTitle", c_info.getCourseName());
                intent.putExtra("articleId", c_info.getCourseId());
                startActivityForResult(intent, 23);
            });
            // Liking a comment only fires the task; the row's like count is not changed locally.
            mAdapter.setLikeClick(position -> {
                new TaskCourseLikeOper(c_info.getCourseId(), list.get(position).getCommentId()).start();
            });

            // getAdapter returns the WrapAdapter around mAdapter, and every later list change
            // notifies this object rather than mAdapter.
            mWrapAdapter = recyclerview.getAdapter();
            foot_view = recyclerview.getFootView(mcontext);

            // Each load-more bumps page first, so the first extra request asks for page 2 with
            // size 10. It passes false where the first request passed true.
            recyclerview.setLoadMoreListener(foot_view, () -> {
                page += 1;
                new TaskGetCouresComment(this, c_info.getCourseId(), "" + page, "" + 10, false).start();
            });

            headView = LayoutInflater.from(mcontext).inflate(R.layout.head_course_play, null);
            // Binds the @ViewInject fields whose views sit in the header layout rather than the
            // content view.
            FinalActivity.initInjectedView(this, headView);
            video_view = (JZVideoPlayerStandard) headView.findViewById(R.id.video_view);

            initView(headView);

            recyclerview.addHeaderView(headView);

            if (UtileUse.notEmpty(c_info.getCourseImg())) {
                BitmapManager.loadPic(this, c_info.getCourseImg(), video_play);
            }

            videoIconUrl = c_info.getCourseImg();
            videoName = c_info.getCourseName();

            // The comment bar stays hidden until onCourseBack shows it along with the fetched
            // course.
            commen_bottom.setVisibility(View.GONE);
            hasWatch = false;
            loading_views.load(false);
            ViewUtile.controlKeyboardLayout(main_content, this);

            // The required watch share is a percentage read from the user's limit entry keyed
            // "6001". If the entry is missing or not a number, percentage stays null, and neither
            // initBreak nor the timer can set hasWatch.
            Map<String, InfoLimitMain> limit_map = UserManager.getUser().getLimit_map();
            if (limit_map != null && limit_map.get("6001") != null) {
                InfoLimitMain m = limit_map.get("6001");
                try {
                    percentage = Float.parseFloat(m.getParamValue());
                } catch (Exception e) {
                }
            }

            // The comment request asks for page 1 with size 10 and passes true, unlike load-more's
            // false.
            new TaskGetCourseCommentNumsScorenNums(this, c_info.getCourseId()).start();
            //阅读浏览数
            new TaskFindBrowsRecordAndSave(c_info.getCourseId(), "2", this).start();
            //课程评论列表
            new TaskGetCouresComment(this, c_info.getCourseId(), "1", "10", true).start();
        }

        // Loaded even when c_info is null, so getLocalVideoTime always reads the map as it was at
        // launch.
        localTimeMap = LocalCourseVideoTime.getLocalData(this);

        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action posts exactly as send_bt does. Returning false leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    comment_text = ed_content.getText().toString().trim();
                    if (UtileUse.notEmpty(comment_text)) {
                        loading_views.load(true);
                        new TaskAddCourseComment(comment_text, c_info.getCourseId(), ActivityCourseDetails.this).start();
                    } else {
                        ToastUtil.toast(mcontext, TextUtil.getContent(mcontext, R.string.please_fill_in_the_comments_first));
                    }
                }
                return false;
            }
        });
    }

    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * Stays null unless initView parses the limit value; it is divided by 100, so 80 means 80
     * percent of the duration.
     */
    Float percentage; // 完成测试需要播放的时间比例

    /**
     * Unlocks the checkpoint at playback start when time stored from earlier visits already meets
     * the threshold. Example: percentage 80 and duration 300000 need at least 240000 stored.
     * Requiring localVideoTime > 0 stops a zero duration from unlocking with nothing stored.
     */
    private void initBreak() {
        long localVideoTime = getLocalVideoTime(c_info.getVideo());
        if (percentage != null && localVideoTime > 0 && localVideoTime >= video_view.getDuration() * percentage / 100) {
            hasWatch = true;
            breakthrough.setBackgroundResource(R.drawable.shap_button);
            breakthrough.setClickable(true);

        }
    }

    /**
     * Dispatches the header and bar buttons. Favourite and like change local state and colour at
     * once, without waiting for their tasks. super.onClick runs last on every path except the
     * blocked checkpoint tap, which returns early.
     */
    @Override
    public void onClick(View v) {
        if (v == collection1) {
            // getWhether 1 means favourited; flipping it locally makes the next tap take the other
            // branch.
            if (c_info.getWhether() == 0) {
                // 收藏
                new TaskSetcollect(c_info.getCourseImg(), c_info.getCourseId(), c_info.getCourseIntro(), 1, c_info.getCourseName()).start();
                c_info.setWhether(1);// 设置收藏标识
                collection1.setTextColor(getResources().getColor(R.color.user_color));
            } else {
                new TaskDelFavoriteById(c_info.getCourseId(), "1").start();
                c_info.setWhether(0);// 取消收藏
                collection1.setTextColor(getResources().getColor(R.color.base_black));
            }
        } else if (v == video_play) {
            // Opening non-video material counts as watched, and the next onResume then shows the
            // checkpoint button in its active style.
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
            if (!hasWatch) {
                ToastUtil.toast(this, "完成课程学习才能进行闯关");
                return;
            }
            Intent it = new Intent(mcontext, ActivityBreakThrough.class);
            it.putExtra("courseId", c_info.getCourseId());
            startActivity(it);
        } else if (v == like_bt1 && c_info.getIsLike() <= 0) {
            new TaskCourseLikeOper(c_info.getCourseId()).start();
            like_bt1.setTextColor(getResources().getColor(R.color.user_color));
            addSelfLike();
            c_info.setIsLike(1);
        }
        super.onClick(v);
    }

    /**
     * Adds this instance's closed-segment time to the stored total for the course's video, then
     * writes the whole map back. It rereads storage rather than using localTimeMap. Example:
     * 120000 stored plus a videoDistanceTime of 30000 gives 150000. With videoDistanceTime at 0,
     * the map is written back unchanged.
     */
    private void saveLocalTimeData() {
        if (c_info != null) {
            HashMap<String, LocalCourseTimeBean> localData = LocalCourseVideoTime.getLocalData(this);
            if (localData == null) {
                localData = new HashMap<>();
            }
            if (videoDistanceTime > 0) {
                LocalCourseTimeBean localCourseTimeBean = localData.get(c_info.getVideo());
                if (localCourseTimeBean == null) {
                    localCourseTimeBean = new LocalCourseTimeBean();
                    localCourseTimeBean.setVideoStayTime(videoDistanceTime);
                    localCourseTimeBean.setCourseId(c_info.getVideo());
                } else {
                    long stayTime = localCourseTimeBean.getVideoStayTime();
                    localCourseTimeBean.setVideoStayTime(stayTime + videoDistanceTime);
                }
                // The stored id is the user id with the video value appended directly.
                localCourseTimeBean.setSysUserid(UserManager.getUser().getSysUserId() + c_info.getVideo());
                localData.put(c_info.getVideo(), localCourseTimeBean);
            }
            LocalCourseVideoTime.putLocalData(this, localData);
        }
    }

    /**
     * Returns 0 when the map is null, empty or has no entry for the video, so callers can add the
     * result without checks.
     */
    private long getLocalVideoTime(String video) {
        if (localTimeMap != null && localTimeMap.size() != 0) {
            LocalCourseTimeBean local = localTimeMap.get(video);
            if (local == null) return 0;
            return local.getVideoStayTime();
        }
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // One second after each resume, restyles only the background from the static hasWatch, so
        // a flag set before leaving shows on return; clickability is untouched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasWatch) {
                    if (breakthrough != null) breakthrough.setBackgroundResource(R.drawable.shap_button);
                } else {
                    if (breakthrough != null) breakthrough.setBackgroundResource(R.drawable.shap_button_gray);
                }
            }
        }, 1000);
    }

    private void playVideo() {
        hasWatch = true;
        String videoPath = MyConst.VIDEO_PATH + c_info.getVideo();
        Intent intent = new Intent(mcontext, ActivityVideoPlay.class);
        intent.putExtra("course_id", c_info.getCourseId());
        intent.putExtra("video_url", videoPath);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    /**
     * Binds the inline player to the course video and splits playback into segments. Start,
     * restart and resume open a segment by stamping videoStartTime. Pause and stop close it by
     * adding the elapsed time to videoDistanceTime and zeroing the stamp. The videoStartTime > 0
     * guard keeps a stop after a pause from counting twice: a start at 1000 and a pause at 6000
     * add 5000, and a later stop adds nothing.
     */
    private void initVideoData() {
        if (c_info != null) {
            String videoPath = MyConst.VIDEO_PATH + c_info.getVideo();
            // 视频控件
            video_view.setVisibility(View.VISIBLE);
            video_view.setUp(TextUtil.getVideoUrl(videoPath), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            initCountlyVideoListern(video_view, TextUtil.getVideoUrl(videoPath));
            BitmapManager.loadPic(this, c_info.getCourseImg(), video_view.thumbImageView);

            video_view.setOnVideoStartListener(new JZVideoPlayer.OnVideoStartListener() {
                @Override
                public void onVideoStart() {
                    // Each start cancels any earlier timer, so only one checking task ticks; it
                    // runs at once and then every second.
                    initBreak();
                    if (mTimer != null) mTimer.cancel();
                    mTimerTask = new TimerTask() {

                        @Override
                        public void run() {
                            // While paused, videoStartTime is 0, so the sum below is only
                            // meaningful during playback; those ticks are skipped.
                            if(!JZVideoPlayer.isPlayingVideo){
                                return;
                            }
                            if (percentage == null) {
                                return;
                            }
                            long now=System.currentTimeMillis();
                            // Total watched is the open segment plus closed segments plus time
                            // stored from earlier visits. Example: 40000 open, 20000 closed and
                            // 180000 stored give 240000, which meets 80 percent of 300000.
                            long videoStayTime=now-videoStartTime+videoDistanceTime+getLocalVideoTime(c_info.getVideo());
                            float time = video_view.getDuration()* percentage / 100;
                            if (videoStayTime >= time) {
                                // Timer ticks run off the main thread, so view changes are left to
                                // the handler through message 1.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    };
                    videoStartTime = System.currentTimeMillis();
                    mTimer = new Timer();
                    mTimer.schedule(mTimerTask, 0, 1000);
                }
            });


            video_view.setOnVideoPauseListener(new JZVideoPlayer.OnVideoPauseListener() {
                @Override
                public void onVideoPause() {
                    if (videoStartTime > 0) {
                        videoDistanceTime += System.currentTimeMillis() - videoStartTime;
                        videoStartTime = 0;
                    }
                }
            });


            video_view.setOnVideoRestartListener(new JZVideoPlayer.OnVideoRestartListener() {
                @Override
                public void onVideoRestart() {
                    videoStartTime = System.currentTimeMillis();
                }
            });


            video_view.setOnVideoResumeListener(new JZVideoPlayer.OnVideoResumeListener() {
                @Override
                public void onVideoResume() {
                    // Playing on after a pause opens a new segment too.
                    videoStartTime = System.currentTimeMillis();
                }
            });


            video_view.setOnVideoStopListener(new JZVideoPlayer.OnVideoStopListener() {
                @Override
                public void onVideoStop() {
                    if (videoStartTime > 0) {
                        videoDistanceTime += System.currentTimeMillis() - videoStartTime;
                        videoStartTime = 0;
                    }
                }
            });
            // Playback starts right away, which fires the start listener and so initBreak and the
            // timer.
            video_view.startVideo();
        }
    }

    /**
     * A null course shows the empty view and ends loading. Otherwise the fetched course takes id,
     * intro and lesson id from the current one, plus name and image when those are blank, and then
     * replaces c_info. It fills the header and sets hasBreakThrough from checkpoints. It then
     * chooses inline video for content type "0" or a cover with a play button otherwise.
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

        if (c_info != null) {
            course_introduce.setText(c_info.getCourseDescription());
            c_info.setCourseId(this.c_info.getCourseId());
            if (!UtileUse.notEmpty(c_info.getCourseName()))
                c_info.setCourseName(this.c_info.getCourseName());
            c_info.setCourseIntro(this.c_info.getCourseIntro());
            c_info.setLesson_id(this.c_info.getLesson_id());
            commen_num.setText(c_info.getCommentNum() + TextUtil.getContent(mcontext, R.string.count_comment));
            tell_num = c_info.getCommentNum();
            if (!UtileUse.notEmpty(c_info.getCourseImg())) {
                c_info.setCourseImg(this.c_info.getCourseImg());
            } else {
                BitmapManager.loadPic(this, c_info.getCourseImg(), video_play);
            }
            this.c_info = c_info;

            initLikeAdapter(headView, this.c_info.getCourseId(), this.c_info.getLikeNum(), 4, 1);
            course_title.setText(this.c_info.getCourseName());
            course_introduce.setText(Html.fromHtml(this.c_info.getCourseDescription()));

            // With a checkpoint, hasBreakThrough starts false, so completion records wait until
            // something sets it true; without one, watching alone is enough.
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

            initVideo(this.c_info, this.c_info.getVideo());

            // Content type "0" plays inline. Other types open the material through video_play and
            // switch the count icon to the article style.
            if ("0".equals(this.c_info.getContentType())) {
                initVideoData();
            } else {
                video_play.setVisibility(View.VISIBLE);
                paly_bt.setVisibility(View.VISIBLE);
                progress_rel_right.setVisibility(View.GONE);
                loadlay.setVisibility(View.INVISIBLE);

                read_icon.setBackgroundResource(R.drawable.article_num_icon);
            }

            // Download progress is shown only for downloadable inline video; every other case
            // hides it.
            if ("1".equals(this.c_info.getDownload()) && "0".equals(this.c_info.getContentType())) {
                progress_rel_right.setVisibility(View.VISIBLE);
            } else {
                progress_rel_right.setVisibility(View.GONE);
                loadlay.setVisibility(View.INVISIBLE);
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
     * flag true replaces the list with this page and false appends to it. initRecyclerView gets
     * page size 10, matching the requests. A null list leaves the data untouched.
     */
    public void onCommentListBack(List<InfoCourseComment> list2, boolean flag) {
        recyclerview.initRecyclerView(flag, list2, 10);

        if (list2 != null) {
            if (flag)
                list.clear();
            list.addAll(list2);

            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-null id means the post succeeded. The comment is built locally from the current user
     * and comment_text and put first instead of refetching. comment_text must therefore still hold
     * the sent text when this runs.
     */
    public void onCommentBack(String id_str) {
        loading_views.stop();

        if (id_str != null) {
            ToastUtil.toast(mcontext, TextUtil.getContent(mcontext, R.string.comment_success));
            InfoCourseComment infocomment = new InfoCourseComment();
            infocomment.setCommentTime(System.currentTimeMillis());
            // Shows the nickname when set, otherwise the account name.
            if (TextUtils.isEmpty(UserManager.getUser().getNickName())) {
                infocomment.setName(ViewUtile.getName(UserManager.getUser().getName()));
            } else {
                infocomment.setName(ViewUtile.getName(UserManager.getUser().getNickName()));
            }
            infocomment.setHeadPic(UserManager.getUser().getHeadPic());
            infocomment.setUserId(UserManager.getUser().getSysUserId());
            infocomment.setCommentId(id_str);
            infocomment.setCommentContent(comment_text);// 评论内容

            list.add(0, infocomment);

            mWrapAdapter.notifyDataSetChanged();

            ed_content.setText("");
            comment_text = null;

            // Both counters rise together so onActivityResult's later decrement of tell_num
            // matches the display.
            c_info.setCommentNum(c_info.getCommentNum() + 1);
            tell_num = tell_num + 1;
            commen_num.setText(c_info.getCommentNum() + TextUtil.getContent(mcontext, R.string.count_comment));
            UtileUse.hideSoftKeyboard(this);
        }
    }

    /**
     * Sends the same records as onBackPressed but only returns on its early exits. Types other
     * than "5", "6" and "7" always get a learning log with getRelStayTime; if hasWatch and
     * hasBreakThrough also hold, the learning status is updated too and the lists are flagged for
     * refresh. Types "5" and "7" with both flags send a checkpoint assessment and a course record.
     * Type "6" sends nothing.
     */
    @Override
    public void executeActivityBack() {
        // 返回要干的事情
        if (!"7".equals(interface_type) && !"5".equals(interface_type) && !"6".equals(interface_type)) {
            String learnId = "";
            // Types "1" and "2" log against the course id; every other type uses the lesson id.
            if ("1".equals(interface_type) || "2".equals(interface_type)) {
                learnId = c_info.getCourseId() + "";
            } else {
                learnId = c_info.getLesson_id() + "";
            }
            new TaskEmbaAddEmbaLearningLog(learnId, interface_type, getRelStayTime() + "").start();
        }

        if (hasWatch && hasBreakThrough && !"7".equals(interface_type) && !"5".equals(interface_type) && !"6".equals(interface_type)) { // 完成了课程学习任务
            String learnId = "";
            if ("1".equals(interface_type) || "2".equals(interface_type)) {
                learnId = c_info.getCourseId() + "";
            } else {
                learnId = c_info.getLesson_id() + "";
            }
            new TaskUpdateCourseLearningStatus(learnId, interface_type, getRelStayTime() + "").start();
            ActivityCourseList.needRefresh = true;
            ActivityChapterList.needRefresh = true;
        } else if (hasWatch && hasBreakThrough && ("7".equals(interface_type) || "5".equals(interface_type))) { // 关卡内课程
            if (leInfo == null) return;
            if ("7".equals(interface_type)) {
                FragmentCourse.needRefresh = true;
            } else if ("5".equals(interface_type)) {
                ActivityMoreCourseList.needRefresh = true;
                FragmentCourse.needRefresh = true;
            }
            new TaskCheckpointUserCourseAssessCommit(this, leInfo.getPathId(), leInfo.getCheckpointId(), leInfo.getGrowupLevelId(), UserManager.getUser().getSysUserId(), c_info.getCourseId(), "1")
                    .start();

            new TaskUserCourseRecordSave(this, leInfo.getPathId(), leInfo.getGrowupLevelId(), leInfo.getCheckpointId(), c_info.getCourseId(), getStay_time() + "").start();

        } else if (hasWatch && ("7".equals(interface_type) || "5".equals(interface_type))) { // 关卡内课程 传云端记录
            // Watched but not past the checkpoint still records, but only for content type "1"
            // with at least 10000 ms of stay; for example, 8000 sends nothing.
            if (c_info == null || !"1".equals(c_info.getContentType())) { // 只记录内容类型为 "1" 的课程
                return;
            }
            if (getStay_time() < 1000 * 10) {
                return;
            }

            if (leInfo == null) return;
            if ("7".equals(interface_type)) {
                FragmentCourse.needRefresh = true;
            } else if ("5".equals(interface_type)) {
                FragmentCourse.needRefresh = true;
                ActivityMoreCourseList.needRefresh = true;
            }
            new TaskCheckpointUserCourseAssessCommit(this, leInfo.getPathId(), leInfo.getCheckpointId(), leInfo.getGrowupLevelId(), UserManager.getUser().getSysUserId(), c_info.getCourseId(), "1")
                    .start();

            new TaskUserCourseRecordSave(this, leInfo.getPathId(), leInfo.getGrowupLevelId(), leInfo.getCheckpointId(), c_info.getCourseId(), getStay_time() + "").start();
        }

    }

    /**
     * Mirrors executeActivityBack step for step. Every early exit there becomes
     * super.onBackPressed plus return here, so the screen closes on every path.
     */
    @Override
    public void onBackPressed() {
        if (!"7".equals(interface_type) && !"5".equals(interface_type) && !"6".equals(interface_type)) {
            String learnId = "";
            if ("1".equals(interface_type) || "2".equals(interface_type)) {
                learnId = c_info.getCourseId() + "";
            } else {
                learnId = c_info.getLesson_id() + "";
            }
            new TaskEmbaAddEmbaLearningLog(learnId, interface_type, getRelStayTime() + "").start();
        }

        if (hasWatch && hasBreakThrough && !"7".equals(interface_type) && !"5".equals(interface_type) && !"6".equals(interface_type)) { // 完成了课程学习任务
            String learnId = "";
            if ("1".equals(interface_type) || "2".equals(interface_type)) {
                learnId = c_info.getCourseId() + "";
            } else {
                learnId = c_info.getLesson_id() + "";
            }
            new TaskUpdateCourseLearningStatus(learnId, interface_type, getRelStayTime() + "").start();
            ActivityCourseList.needRefresh = true;
            ActivityChapterList.needRefresh = true;
        } else if (hasWatch && hasBreakThrough && ("7".equals(interface_type) || "5".equals(interface_type))) { // 关卡内课程
            if (leInfo == null) {
                super.onBackPressed();
                return;
            }
            if ("7".equals(interface_type)) {
                FragmentCourse.needRefresh = true;
            } else if ("5".equals(interface_type)) {
                ActivityMoreCourseList.needRefresh = true;
                FragmentCourse.needRefresh = true;
            }
            new TaskCheckpointUserCourseAssessCommit(this, leInfo.getPathId(), leInfo.getCheckpointId(), leInfo.getGrowupLevelId(), UserManager.getUser().getSysUserId(), c_info.getCourseId(), "1")
                    .start();

            new TaskUserCourseRecordSave(this, leInfo.getPathId(), leInfo.getGrowupLevelId(), leInfo.getCheckpointId(), c_info.getCourseId(), getStay_time() + "").start();

        } else if (hasWatch && ("7".equals(interface_type) || "5".equals(interface_type))) { // 关卡内课程 传云端记录
            if (c_info == null || !"1".equals(c_info.getContentType())) { // 只记录内容类型为 "1" 的课程
                super.onBackPressed();
                return;
            }
            if (getStay_time() < 1000 * 10) {
                super.onBackPressed();
                return;
            }

            if (leInfo == null) {
                super.onBackPressed();
                return;
            }
            if ("7".equals(interface_type)) {
                FragmentCourse.needRefresh = true;
            } else if ("5".equals(interface_type)) {
                FragmentCourse.needRefresh = true;
                ActivityMoreCourseList.needRefresh = true;
            }
            new TaskCheckpointUserCourseAssessCommit(this, leInfo.getPathId(), leInfo.getCheckpointId(), leInfo.getGrowupLevelId(), UserManager.getUser().getSysUserId(), c_info.getCourseId(), "1")
                    .start();

            new TaskUserCourseRecordSave(this, leInfo.getPathId(), leInfo.getGrowupLevelId(), leInfo.getCheckpointId(), c_info.getCourseId(), getStay_time() + "").start();
        }
        super.onBackPressed();
    }

    /**
     * Runs the timer's message 1 on the main thread. Cancelling the timer first stops further
     * ticks until the next playback start.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mTimer != null) mTimer.cancel();
                hasWatch = true;
                breakthrough.setBackgroundResource(R.drawable.shap_button);
                breakthrough.setClickable(true);
            }
        }
    };

    @Override
    public void onKeyboardShow() {
        hideliveView();
    }

    @Override
    public void onKeyboardHide() {
        showlikeView();
    }

    private void showlikeView() {
        like_linear.setVisibility(View.VISIBLE);
        send_bt.setVisibility(View.GONE);
        share1.setVisibility(View.GONE);
        main_content.postInvalidate();
    }

    private void hideliveView() {
        like_linear.setVisibility(View.GONE);
        send_bt.setVisibility(View.VISIBLE);
        share1.setVisibility(View.GONE);
        main_content.postInvalidate();
    }

    /**
     * The count label reads as plays for content type "0" and as reads for everything else.
     */
    public void onReadNumBack(InfoReadNum fromData) {
        if (fromData != null) {
            if ("0".equals(c_info.getContentType())) {
                read_num.setText(fromData.getBrowsNum() + getContent(R.string.times, R.string.play));
            } else {
                read_num.setText(fromData.getBrowsNum() + getContent(R.string.times, R.string.read));
            }
        }
    }

    /**
     * Result 32 removes the row at posItem and lowers tell_num. Result 33 from the comment detail
     * (request 23) adds that screen's reported replies and like to the row. Both rely on posItem
     * still pointing at the opened comment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 32) { // 0x20

            tell_num -= 1;
            commen_num.setText(tell_num + getContent(R.string.count_comment));
            list.remove(posItem);
            mWrapAdapter.notifyDataSetChanged();

        } else if (resultCode == 33 && requestCode == 23) { // 0x21
            boolean commonNum = data.getBooleanExtra("commonNum", false);
            boolean isfavour = data.getBooleanExtra("isFavour", false);
            int replayNum = data.getIntExtra("replayNum", 0);
            InfoCourseComment infoCourseComment = list.get(posItem);
            // Replies are added only when the flag is set and the count is positive; 3 new replies
            // on a row with 5 give 8.
            if (commonNum && replayNum > 0) {
                infoCourseComment.setComNum(infoCourseComment.getComNum() + replayNum);
            }
            if (isfavour) {
                infoCourseComment.setLikeNum(infoCourseComment.getLikeNum() + 1);
                infoCourseComment.setIsCheckLike(1);
            }
            list.set(posItem, infoCourseComment);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only closed segments, which are already in videoDistanceTime, are uploaded and stored. The
     * upload and the local save both use the same total.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (c_info != null && !TextUtil.isEmpty(c_info.getCourseId())) {
            if (videoDistanceTime > 0) {
                VideoUploadLogUtil videoUploadLogUtil = VideoUploadLogUtil.getInstance();

                // The video data is registered before uploadLog is called with the total play
                // time.
                videoUploadLogUtil.addVideoData(c_info.getCourseId(), tag + "", "course");

                videoUploadLogUtil.uploadLog(videoDistanceTime);

            }
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        saveLocalTimeData();
    }

}
