/*
 * Playback control overlay for on-demand video that plugs into a ControlWrapper-based player as a
 * control component. The player reports play states, window modes and progress ticks, and this
 * view responds by showing or hiding its bottom bar, its thin progress bar and its centre play
 * button. User input flows the other way: the seek bar, the play buttons, the full-screen button
 * and the speed list call into the wrapper. attach must run before any play-state, progress or
 * speed callback, because those dereference mControlWrapper. The view also offers watermark text,
 * which is written to the static WaterConfig as well, a download button with a circular progress
 * indicator, and a cache button whose state the host sets.
 */
package com.midebex.cjdg.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.AdapterSpeedList;
import cn.jzvd.WaterConfig;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.NetworkUtils;
import com.midebex.cjdg.util.SystemUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import download.DownloadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.DownloadListener;
import listener.OnVideoSaveListener;

import view.KbWithWordsCircleProgressBar;

import waterview.WaterTagAdapter;
import waterview.WaterView;
import waterview.WaterViewLayout;

/**
 * 点播控制器
 */
public class VodControlView2 extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * List of selectable playback speeds inside speed_layout; the constructors build its adapter
     * from beanList.
     */
    protected ListView     speed_list_view;

    /**
     * Called from setProgress on every progress tick with a positive duration while isPlaying is
     * true, so it fires repeatedly during playback rather than once.
     */
    public interface OnVideoPlayingListener {
        void onVideoPlaying();
    }

    /**
     * Called when the cache button is tapped. The button is disabled first, so the host must
     * re-enable it through isBtnCacheVideo or isCacheVideo.
     */
    public interface OnVideoCacheListener {
        void onCache();
    }

    /**
     * Called on each tap of the centre play button, before the network check in onClick decides
     * whether playback toggles. Only the third constructor sets it.
     */
    public interface OnClickNetChangeListener {
        void onClick();
    }

    /**
     * Set by attach and null until then; most callbacks here dereference it without a check.
     */
    protected ControlWrapper mControlWrapper;

    private LinearLayout mBottomContainer;
    private SeekBar mVideoProgress;

    private TextView mTotalTime;
    private TextView mCurrTime;

    private ImageView           mFullScreen;
    private ImageView           mPlayButton;
    /**
     * Thin progress bar shown while the bottom bar is hidden; it receives the same progress values
     * as mVideoProgress.
     */
    private ProgressBar         mBottomProgress;
    /**
     * Centre play button; its clicks also go through the network rules in onClick.
     */
    private ImageView           btn_play_vod;
    private TextView            water_mark_top_right;
    private TextView            water_mark_center;
    private WaterViewLayout     full_water;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, setProgress
     * returns early, so player ticks don't move the thumb under the user's finger.
     */
    private boolean             mIsDragging;
    /**
     * When false, the thin bottom progress bar is never shown, and on STATE_PLAYING the bottom bar
     * is hidden.
     */
    private boolean             mIsShowBottomProgress = true;
    private OnVideoPlayingListener onVideoPlayingListener;
    private OnVideoCacheListener   onVideoCacheListener;
    /**
     * Source for downloadVideoFile; it must be set through setFileUrl before the download button
     * is used.
     */
    private String fileUrl;
    private DownloadUtil         mDownloadUtil;
    /**
     * True only after STATE_PLAYING; pause, idle and completion set it to false. It gates
     * onVideoPlayingListener in setProgress.
     */
    private boolean        isPlaying;
    /**
     * Container shown while a download runs; circle_progress inside it receives the reported
     * progress.
     */
    private View fl_circle_progress;
    private KbWithWordsCircleProgressBar circle_progress;
    private TextView                     tv_count_timer;
    private View                         btn_download;
    private View                         btn_cached;
    private IconTextView                 iv_cached;
    private TextView                     tv_cached;
    /**
     * Its top margin follows the top-right watermark's visibility in onPlayerStateChanged.
     */
    private        View      video_con;

    public void setOnVideoPlayingListener(OnVideoPlayingListener onVideoPlayingListener) {
        this.onVideoPlayingListener = onVideoPlayingListener;
    }

    public void setOnVideoCacheListener(OnVideoCacheListener onVideoCacheListener) {
        this.onVideoCacheListener = onVideoCacheListener;
    }

    /**
     * Speed chosen by the user. It is re-applied on each STATE_PLAYING whenever the wrapper
     * reports a different speed, so the choice carries over when playback starts again.
     */
    private float              currentSpeed = 1f;
    /**
     * Parallel to speedText: list position i selects speed[i]. For example, position 2 gives 1.5f
     * and the label 1.5X.
     */
    private float[]            speed        = new float[]{0.5f, 1.0f, 1.5f, 2.0f};
    private String[]           speedText    = new String[]{"0.5X", "1.0X", "1.5X", "2.0X"};
    /**
     * Filled once by initSpeed and shared with the AdapterSpeedList created in the constructor.
     */
    private List<AdapterSpeedList.SpeedBean> beanList     = new ArrayList<>();

    /**
     * Builds one bean per speedText entry in array order, so list positions line up with the speed
     * array. A second call would append duplicates; each constructor calls it once.
     */
    private void initSpeed() {
        for (int i = 0; i < speed.length; i++) {
            AdapterSpeedList.SpeedBean speedBean = new AdapterSpeedList.SpeedBean();
            speedBean.setSpeed(speedText[i]);
            beanList.add(speedBean);
        }
    }

    /**
     * The speed button is shown only on API 23 (Android 6.0) and later and hidden below that. This
     * is re-checked when entering full screen.
     */
    private void showPlaySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_speed.setVisibility(VISIBLE);
        } else {
            btn_speed.setVisibility(GONE);
        }
    }
    private View speed_layout;
    private View btn_speed;

    /**
     * The view starts hidden, and onPlayStateChanged makes it visible only on STATE_PLAYING. The
     * constructor inflates getLayoutId into this view, binds every child and wires the listeners.
     * All three constructors repeat the same steps, so a change to one must be copied to the
     * others.
     */
    public VodControlView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        speed_layout = findViewById(R.id.speed_layout);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);
        btn_play_vod = findViewById(R.id.btn_play_vod);
        btn_play_vod.setOnClickListener(this);

        water_mark_top_right = findViewById(R.id.water_mark_top_right);
        water_mark_center = findViewById(R.id.water_mark_center);
        full_water = findViewById(R.id.full_water);

        speed_list_view = findViewById(R.id.speed_list_view);

        fl_circle_progress = findViewById(R.id.fl_circle_progress);
        circle_progress = findViewById(R.id.circle_progress);
        tv_count_timer = findViewById(R.id.tv_count_timer);
        btn_download = findViewById(R.id.btn_download);
        btn_cached = findViewById(R.id.btn_cached);
        iv_cached = findViewById(R.id.iv_cached);
        tv_cached = findViewById(R.id.tv_cached);

        video_con = findViewById(R.id.video_con);

        // Each tap starts a download of fileUrl, with progress shown in the circular indicator.
        btn_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                downloadVideoFile();
            }
        });

        // With no cache listener set, the tap does nothing. Otherwise the button is disabled
        // before the listener is notified, which blocks repeat taps until the host re-enables it.
        btn_cached.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onVideoCacheListener != null) {
                    isBtnCacheVideo(false);
                    onVideoCacheListener.onCache();
                }
            }
        });

        // Must run before the adapter is built below, so the list has its four entries.
        initSpeed();
        btn_speed = findViewById(R.id.btn_speed);
        // Toggles the speed panel: GONE becomes VISIBLE, and any other state, including INVISIBLE,
        // becomes GONE.
        btn_speed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (speed_layout.getVisibility() == GONE) {
                    speed_layout.setVisibility(VISIBLE);
                } else {
                    speed_layout.setVisibility(GONE);
                }

            }
        });

        AdapterSpeedList adapterSpeedList = new AdapterSpeedList(getContext(), beanList);
        speed_list_view.setAdapter(adapterSpeedList);
        // On selection the panel closes, the speed is stored in currentSpeed and applied through
        // the wrapper, which must already be attached. For example, position 3 stores 2.0f and
        // toasts the 2.0 rate.
        adapterSpeedList.setiSpeedSelectCallback(new AdapterSpeedList.ISpeedSelectCallback() {
            @Override
            public void speedSelect(int position) {
                btn_speed.setVisibility(VISIBLE);
                speed_layout.setVisibility(GONE);
                currentSpeed = speed[position];
                mControlWrapper.setSpeed(speed[position]);
                ToastUtil.toast(getContext(), "已为您开启" + speed[position] + "倍速播放");
            }
        });

        // On API 22 and below the seek bar's layout height is switched to wrap_content; the params
        // object is changed in place before the first layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        showPlaySpeed();
        // Sets the bottom bar's initial bottom margin from the device model.
        bottomContainerMargin();
    }

    /**
     * Same setup as the three-argument constructor; onClickNetChangeListener stays null.
     */
    public VodControlView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        speed_layout = findViewById(R.id.speed_layout);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);
        btn_play_vod = findViewById(R.id.btn_play_vod);
        btn_play_vod.setOnClickListener(this);
        water_mark_top_right = findViewById(R.id.water_mark_top_right);
        water_mark_center = findViewById(R.id.water_mark_center);
        full_water = findViewById(R.id.full_water);

        speed_list_view = findViewById(R.id.speed_list_view);

        fl_circle_progress = findViewById(R.id.fl_circle_progress);
        circle_progress = findViewById(R.id.circle_progress);
        tv_count_timer = findViewById(R.id.tv_count_timer);
        btn_download = findViewById(R.id.btn_download);
        btn_cached = findViewById(R.id.btn_cached);
        iv_cached = findViewById(R.id.iv_cached);
        tv_cached = findViewById(R.id.tv_cached);

        video_con = findViewById(R.id.video_con);

        btn_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                downloadVideoFile();
            }
        });

        btn_cached.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onVideoCacheListener != null) {
                    isBtnCacheVideo(false);
                    onVideoCacheListener.onCache();
                }
            }
        });

        initSpeed();
        btn_speed = findViewById(R.id.btn_speed);
        btn_speed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (speed_layout.getVisibility() == GONE) {
                    speed_layout.setVisibility(VISIBLE);
                } else {
                    speed_layout.setVisibility(GONE);
                }

            }
        });

        AdapterSpeedList adapterSpeedList = new AdapterSpeedList(getContext(), beanList);
        speed_list_view.setAdapter(adapterSpeedList);
        adapterSpeedList.setiSpeedSelectCallback(new AdapterSpeedList.ISpeedSelectCallback() {
            @Override
            public void speedSelect(int position) {
                btn_speed.setVisibility(VISIBLE);
                speed_layout.setVisibility(GONE);
                currentSpeed = speed[position];
                mControlWrapper.setSpeed(speed[position]);
                ToastUtil.toast(getContext(), "已为您开启" + speed[position] + "倍速播放");
            }
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        showPlaySpeed();
        bottomContainerMargin();
    }

    private OnClickNetChangeListener onClickNetChangeListener;

    /**
     * Programmatic constructor with the same setup as the others, which also stores the
     * network-change listener.
     */
    public VodControlView2(@NonNull Context context, OnClickNetChangeListener onClickNetChangeListener) {
        super(context);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        speed_layout = findViewById(R.id.speed_layout);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);
        btn_play_vod = findViewById(R.id.btn_play_vod);
        btn_play_vod.setOnClickListener(this);
        water_mark_top_right = findViewById(R.id.water_mark_top_right);
        water_mark_center = findViewById(R.id.water_mark_center);
        full_water = findViewById(R.id.full_water);

        speed_list_view = findViewById(R.id.speed_list_view);

        fl_circle_progress = findViewById(R.id.fl_circle_progress);
        circle_progress = findViewById(R.id.circle_progress);
        tv_count_timer = findViewById(R.id.tv_count_timer);
        btn_download = findViewById(R.id.btn_download);
        btn_cached = findViewById(R.id.btn_cached);
        iv_cached = findViewById(R.id.iv_cached);
        tv_cached = findViewById(R.id.tv_cached);

        video_con = findViewById(R.id.video_con);

        btn_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                downloadVideoFile();
            }
        });

        btn_cached.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onVideoCacheListener != null) {
                    isBtnCacheVideo(false);
                    onVideoCacheListener.onCache();
                }
            }
        });

        initSpeed();
        btn_speed = findViewById(R.id.btn_speed);
        btn_speed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (speed_layout.getVisibility() == GONE) {
                    speed_layout.setVisibility(VISIBLE);
                } else {
                    speed_layout.setVisibility(GONE);
                }

            }
        });

        AdapterSpeedList adapterSpeedList = new AdapterSpeedList(getContext(), beanList);
        speed_list_view.setAdapter(adapterSpeedList);
        adapterSpeedList.setiSpeedSelectCallback(new AdapterSpeedList.ISpeedSelectCallback() {
            @Override
            public void speedSelect(int position) {
                btn_speed.setVisibility(VISIBLE);
                speed_layout.setVisibility(GONE);
                currentSpeed = speed[position];
                mControlWrapper.setSpeed(speed[position]);
                ToastUtil.toast(getContext(), "已为您开启" + speed[position] + "倍速播放");
            }
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        showPlaySpeed();
        bottomContainerMargin();
        // Assigned last, but it is read only on click, so its position during setup has no effect.
        this.onClickNetChangeListener = onClickNetChangeListener;
    }

    /**
     * Called from each constructor, so a subclass override runs before the subclass's own fields
     * are initialised.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }

    /**
     * Model names starting with MI, Mi, A, Note or SM get a 25dp bottom margin, and all others get
     * 5dp; a null or empty model also gets 5dp. The check is case-sensitive, so a model "mi 9"
     * gets 5dp. It runs again when leaving full screen to undo the 0dp margin set there.
     */
    private void bottomContainerMargin(){
        String systemModel = SystemUtil.getSystemModel();
        if(!TextUtils.isEmpty(systemModel) && (systemModel.startsWith("MI")
                || systemModel.startsWith("Mi")
                || systemModel.startsWith("A") || systemModel.startsWith("Note")
                || systemModel.startsWith("SM"))){
            ((RelativeLayout.LayoutParams)mBottomContainer.getLayoutParams()).bottomMargin =  ViewUtile.dp2px(25f,getContext());
        }else {
            ((RelativeLayout.LayoutParams)mBottomContainer.getLayoutParams()).bottomMargin =  ViewUtile.dp2px(5f,getContext());
        }
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Writes to the static WaterConfig as well as to the view, so the value is shared
     * process-wide, and whichever watermark setter ran last decides WaterConfig.position.
     */
    public void setTopRightWater(String field) {
        water_mark_top_right.setVisibility(VISIBLE);
        water_mark_top_right.setText(field);
        WaterConfig.position = WaterConfig.top_right;
        WaterConfig.fields = field;
    }

    /**
     * Like setTopRightWater, but for the centre label. Both labels can be visible at once, while
     * WaterConfig keeps only the latest position.
     */
    public void setWaterCenter(String field) {
        water_mark_center.setVisibility(VISIBLE);
        water_mark_center.setText(field);
        WaterConfig.position = WaterConfig.center;
        WaterConfig.fields = field;
    }

    /**
     * Tiles the text over the whole view by handing WaterViewLayout a list of 300 copies of field.
     * Each copy inflates its own 12sp TextView from item_water_view.
     */
    public void setFullScreenWater(String field) {
        List<String> datas = new ArrayList<>();
        WaterConfig.position = WaterConfig.full_screen;
        for (int i = 0; i < 300; i++) {
            datas.add(field);
        }
        WaterConfig.fields = field;
        full_water.setVisibility(VISIBLE);
        full_water.setAdapter(new WaterTagAdapter<String>(datas) {
            @Override
            public View getView(WaterView d, int position, String t) {
                TextView textView = (TextView) LayoutInflater.from(VodControlView2.this.getContext()).inflate(R.layout.item_water_view, null);
                textView.setText(t);
                textView.setTextSize(12);
                return textView;
            }
        });
    }

    /**
     * The DownloadUtil is created once and reused, and its save listener passes each file it
     * reports to FileUtil.saveVideoLocal. Every callback casts the context to Activity to get onto
     * the UI thread, so this view must be created with an Activity context.
     */
    private void downloadVideoFile() {
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil(getContext(), new OnVideoSaveListener() {

                @Override
                public void runVideoSave(File file) {
                    FileUtil.saveVideoLocal(getContext(), file);
                }
            });
        }
        mDownloadUtil.downloadFileTwo(fileUrl, new DownloadListener() {

            @Override
            public void onStart() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        fl_circle_progress.setVisibility(View.VISIBLE);
                    }
                });
            }

            // progress is passed straight to the circular bar on the UI thread, on whatever scale
            // DownloadListener reports.
            @Override
            public void onProgress(final int progress) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        circle_progress.setProgress(progress);
                    }
                });
            }

            // Hides the indicator once the download ends.
            @Override
            public void onFinish(String localPath) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        fl_circle_progress.setVisibility(View.GONE);
                    }
                });
            }

            // Hides the indicator and shows errorInfo as a short toast.
            @Override
            public void onFailure(final String errorInfo) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        fl_circle_progress.setVisibility(View.GONE);
                        Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 显示底部进度条，默认显示
     */
    public void showBottomProgress(boolean isShow) {
        // Only stores the flag; it takes effect on the next visibility or play-state change.
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Must be called before playback starts, because the speed list, the play buttons, the
        // seek bar and the state callbacks all use this reference.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Swaps the full bottom bar and centre button against the thin bottom progress bar. When
        // the controls become visible the thin bar is hidden; when they are hidden the thin bar
        // fades in over 300ms. The given anim runs on the bottom bar in both directions.
        if (isVisible) {
            mBottomContainer.setVisibility(VISIBLE);
            btn_play_vod.setVisibility(VISIBLE);
            if (anim != null) {
                mBottomContainer.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(GONE);
            }
        } else {
            mBottomContainer.setVisibility(GONE);
            btn_play_vod.setVisibility(GONE);
            if (anim != null) {
                mBottomContainer.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                mBottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only STATE_PLAYING makes the overlay visible. Error, preparing, prepared and aborted
        // starts hide it, and idle or completion also reset both bars to zero.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                this.setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                isPlaying = false;
                break;
            case VideoView.STATE_PLAYING:
                // Re-applies the chosen speed when the wrapper reports a different one, for
                // example when playback starts at 1f after 1.5f was selected.
                if (mControlWrapper.getSpeed() != currentSpeed) {
                    mControlWrapper.setSpeed(currentSpeed);
                }

                isPlaying = true;
                mPlayButton.setSelected(true);
                btn_play_vod.setSelected(true);
                // Chooses which bar to show from whether the wrapper's controls are currently
                // showing, matching what onVisibilityChanged would set.
                if (mIsShowBottomProgress) {
                    if (mControlWrapper.isShowing()) {
                        mBottomProgress.setVisibility(GONE);
                        mBottomContainer.setVisibility(VISIBLE);
                        btn_play_vod.setVisibility(VISIBLE);
                    } else {
                        mBottomContainer.setVisibility(GONE);
                        btn_play_vod.setVisibility(GONE);
                        mBottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    mBottomContainer.setVisibility(GONE);
                }
                this.setVisibility(VISIBLE);
                // Starts the wrapper's progress updates, which feed setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                btn_play_vod.setSelected(false);
                isPlaying = false;
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // While buffering, the selected state follows the wrapper's live playing flag
                // rather than the last known state.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                btn_play_vod.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Adjusts margins for each window mode, then pads the bottom bars for a display cutout.
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                mFullScreen.setSelected(false);
                // Posted, so it runs after the work already queued on the view's message queue; it
                // sets the watermark's top margin to 15dp in normal mode.
                water_mark_top_right.post(new Runnable() {

                    @Override
                    public void run() {
                        ((RelativeLayout.LayoutParams)water_mark_top_right.getLayoutParams()).topMargin =  ViewUtile.dp2px(15f,getContext());
                    }
                });
                bottomContainerMargin();
                // Also posted, so it reads the watermark's visibility when it runs: 35dp below a
                // visible watermark, else 15dp. Full screen uses 55dp and 35dp instead.
                water_mark_top_right.post(new Runnable() {

                    @Override
                    public void run() {
                        if (water_mark_top_right.getVisibility() == VISIBLE) {
                            ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin =  ViewUtile.dp2px(35f,getContext());
                        } else {
                            ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin =  ViewUtile.dp2px(15f,getContext());
                        }
                    }
                });
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // Full screen applies its margins directly rather than posting them: bottom bar
                // 0dp, watermark 35dp.
                mFullScreen.setSelected(true);
                ((RelativeLayout.LayoutParams)mBottomContainer.getLayoutParams()).bottomMargin =  ViewUtile.dp2px(0f,getContext());
                ((RelativeLayout.LayoutParams)water_mark_top_right.getLayoutParams()).topMargin =  ViewUtile.dp2px(35f,getContext());
                if (water_mark_top_right.getVisibility() == VISIBLE) {
                    ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin =  ViewUtile.dp2px(55f,getContext());
                } else {
                    ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin =  ViewUtile.dp2px(35f,getContext());
                }

                showPlaySpeed();
                break;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding applies only when the wrapper reports a cutout, and goes on the cutout's side:
        // left for landscape, right for reverse landscape, none for portrait. Other requested
        // orientations, such as sensor-based ones, leave the padding unchanged.
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mBottomContainer.setPadding(0, 0, 0, 0);
                mBottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mBottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                mBottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mBottomContainer.setPadding(0, 0, cutoutHeight, 0);
                mBottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // Maps position onto the seek bar scale as position / duration * max. For example,
                // 30000ms of 120000ms with max 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                mBottomProgress.setProgress(pos);
                if (null != onVideoPlayingListener && isPlaying) {
                    onVideoPlayingListener.onVideoPlaying();
                }
            } else {
                // A zero or negative duration disables seeking and leaves the thumb where it was.
                mVideoProgress.setEnabled(false);
            }
            // The buffered percent is multiplied by 10, so 40 becomes 400. At 95 or more, both
            // bars snap to their max so the buffer bar can reach the end.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        // The time labels update even when duration is not positive; only an active drag skips
        // them, through the early return.
        if (mTotalTime != null)
            mTotalTime.setText(PlayerUtils.stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bottom bar and centre button with no animation, and unlocking shows
        // them.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.btn_play_vod) {
            if (onClickNetChangeListener != null) {
                onClickNetChangeListener.onClick();
            }
            // Evaluated as (not Wi-Fi and connected and under 30 minutes since
            // NetView.mobileNetTime) or Wi-Fi. On Wi-Fi the tap always toggles playback. On mobile
            // data it toggles only within 30 minutes of that time; 45 minutes later the tap only
            // notifies the listener.
            if (!CommonUtils.isWifi(getContext()) && NetworkUtils.isConnected(getContext()) && getDistanceTime() < 30
                    || CommonUtils.isWifi(getContext()))
                mControlWrapper.togglePlay();
        }
    }

    public int getDistanceTime() {
        long timelineLong = System.currentTimeMillis();
        // Whole minutes since NetView.mobileNetTime, read as milliseconds: the difference is
        // divided by 60000 and truncated, so 125000ms gives 2.
        return (int) ((timelineLong - NetView.mobileNetTime) / (1000 * 60));
    }

    /**
     * 横竖屏切换
     */
    public void toggleFullScreen() {
        // Resolves the Activity behind the context and passes it to the wrapper's full-screen
        // toggle.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops progress ticks and the auto-hide timer, so the controls stay up and the thumb
        // isn't overwritten while dragging.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Converts the thumb back to milliseconds with long arithmetic, so duration * progress
        // can't overflow an int. For example, duration 120000 and progress 250 of 1000 gives
        // 30000. mIsDragging is cleared only after the seek, and then ticks and auto-hide resume.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    public void playVideo() {
        // Toggles rather than starts, so calling it while already playing pauses.
        mControlWrapper.togglePlay();
    }

    public void pause() {
        try {
            // Toggles only when playing, so it never starts playback. Any exception, such as one
            // from an unattached wrapper, is caught and dropped.
            if (mControlWrapper.isPlaying()) {
                mControlWrapper.togglePlay();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates from setProgress are ignored. During a drag only the current-time
        // label previews the target, using the same formula as onStopTrackingTouch; the actual
        // seek waits for the touch to end.
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }


    /**
     * Shows or hides the cache button; its click handler stays attached either way.
     */
    public void canCacheVideo(boolean can) {
        if (can) {
            btn_cached.setVisibility(VISIBLE);
        } else {
            btn_cached.setVisibility(GONE);
        }
    }

    public void isCacheVideo(boolean is) {
        // true puts the cache button in its done state: disabled, with the cached icon and the
        // "已缓存" label. false restores the enabled button with the cache icon and the "缓存" label.
        if (is) {
            btn_cached.setEnabled(false);
            iv_cached.setText(R.string.video_is_cache_icon);
            tv_cached.setText("已缓存");
        } else {
            btn_cached.setEnabled(true);
            iv_cached.setText(R.string.video_cache_icon);
            tv_cached.setText("缓存");
        }
    }

    public void isBtnCacheVideo(boolean is) {
        // Only toggles enabled, so the icon and label stay as isCacheVideo last set them. The
        // cache click calls this with false.
        if (is) {
            btn_cached.setEnabled(true);
        } else {
            btn_cached.setEnabled(false);
        }
    }

    public void canDownVideo(boolean can) {
        // Shows or hides the download button; its click handler stays attached either way.
        if (can) {
            btn_download.setVisibility(VISIBLE);
        } else {
            btn_download.setVisibility(GONE);
        }
    }
}
