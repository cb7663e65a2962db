/*
 * A playback control overlay for on-demand video that plugs into a ControlWrapper-driven player
 * and draws the seek bar, times, play buttons, speed menu, watermarks, download progress and cache
 * button. The player pushes state through onPlayStateChanged, onPlayerStateChanged,
 * onVisibilityChanged and setProgress, and the overlay sends user actions back through the same
 * wrapper. attach must run before any click, speed pick or state callback, because those paths
 * call mControlWrapper directly. The host page configures it through the public setters, and the
 * three listener interfaces report playback ticks, cache taps and taps on the centre play button.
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
 * 点播播放控制器
 */

public class VodControlViewOri extends FrameLayout implements IControlComponent,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by attach. Until then every path that calls it, including the speed-list callback
     * and the click handlers, would fail on null.
     */
    protected ControlWrapper mControlWrapper;

    private
    @Nullable
    ImageView mPlayButton;
    private
    @Nullable
    SeekBar mVideoProgress;
    private
    @Nullable
    TextView mTotalTime, mCurrTime;
    private
    @Nullable
    ImageView mFullScreen;
    private
    @Nullable
    LinearLayout mBottomContainer;
    private
    @Nullable
    ProgressBar mBottomProgress;
    private
    @Nullable
    ImageView btn_play_vod;

    private
    @Nullable
    TextView water_mark_top_right;
    private
    @Nullable
    TextView water_mark_center;
    private
    @Nullable
    WaterViewLayout full_water;


    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so setProgress stops moving the
     * thumb while the user drags it.
     */
    private boolean mIsDragging;
    /**
     * When true, a thin bottom progress bar stands in for the hidden bottom container. When false,
     * the thin bar is never shown by onVisibilityChanged.
     */
    private boolean mIsShowBottomProgress = true;
    /**
     * The speed last picked from the list. onPlayStateChanged pushes it back to the player on each
     * STATE_PLAYING if the two differ.
     */
    private float currentSpeed = 1.0f;
    /**
     * Parallel to speedText. initSpeed builds the list rows in this same order, so list position i
     * selects speed[i].
     */
    private float speed[] = {0.5f, 1.0f, 1.5f, 2f};
    private String speedText[] = {"0.5X", "1.0X", "1.5X", "2.0X"};
    private List<AdapterSpeedList.SpeedBean> beanList = new ArrayList<>();
    protected ListView speed_list_view;
    private View speed_layout;
    private View fl_circle_progress;
    private KbWithWordsCircleProgressBar circle_progress;

    private View btn_download;
    private View btn_cached;
    private IconTextView iv_cached;
    private TextView tv_cached;
    private View video_con;
    /**
     * Source for downloadVideoFile. It must be set through setFileUrl before the download button
     * is tapped.
     */
    private String fileUrl;
    /**
     * Set true only on STATE_PLAYING and false on pause, idle or completion. setProgress uses it
     * to decide whether to fire onVideoPlayingListener.
     */
    private boolean isPlaying;

    /**
     * Created lazily on the first download tap and then reused for later downloads.
     */
    private DownloadUtil mDownloadUtil;
    private View btn_speed;
    private TextView tv_count_timer;

    private OnVideoPlayingListener onVideoPlayingListener;
    private OnVideoCacheListener onVideoCacheListener;
    /**
     * Set only by the two-argument constructor. With the AttributeSet constructors it stays null,
     * so the centre button skips the callback and runs only the network check.
     */
    private OnClickNetChangeListener onClickNetChangeListener;

    public void setOnVideoPlayingListener(OnVideoPlayingListener onVideoPlayingListener) {
        this.onVideoPlayingListener = onVideoPlayingListener;
    }

    public void setOnVideoCacheListener(OnVideoCacheListener onVideoCacheListener) {
        this.onVideoCacheListener = onVideoCacheListener;
    }

    public interface OnVideoPlayingListener {
        void onVideoPlaying();
    }

    public interface OnVideoCacheListener {
        void onCache();
    }

    public interface OnClickNetChangeListener {
        void onClick();
    }

    /**
     * Layout-inflation constructor, which delegates with a default style of 0.
     */
    public VodControlViewOri(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlViewOri(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden. onPlayStateChanged shows it when STATE_PLAYING arrives.
        this.setVisibility(GONE);

        // Calls the overridable getLayoutId during construction, so a subclass override runs
        // before that subclass's own fields are initialised.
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
        // Download progress is shown in the circular overlay; see downloadVideoFile.
        btn_download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideoFile();
            }
        });
        // The button is disabled before onCache is called, so a second tap cannot start a second
        // cache. If no listener is set, the tap does nothing and the button stays enabled.
        // isCacheVideo or isBtnCacheVideo(true) re-enables it.
        btn_cached.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoCacheListener != null) {
                    isBtnCacheVideo(false);
                    onVideoCacheListener.onCache();
                }
            }
        });
        initSpeed();
        btn_speed = findViewById(R.id.btn_speed);
        // Toggles the speed menu open and closed.
        btn_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speed_layout.getVisibility() == GONE) {
                    speed_layout.setVisibility(View.VISIBLE);
                } else {
                    speed_layout.setVisibility(View.GONE);
                }
            }
        });
        // The adapter shares beanList, which initSpeed has already filled, so it must be built
        // after initSpeed.
        AdapterSpeedList bean = new AdapterSpeedList(getContext(), beanList);
        speed_list_view.setAdapter(bean);
        bean.setiSpeedSelectCallback(new AdapterSpeedList.ISpeedSelectCallback() {
            @Override
            public void speedSelect(int position) {
                btn_speed.setVisibility(View.VISIBLE);
                speed_layout.setVisibility(View.GONE);

                currentSpeed = speed[position];
                mControlWrapper.setSpeed(speed[position]);
                ToastUtil.toast(getContext(), "已为您开启" + speed[position] + "倍速播放");
            }
        });
        // On API 22 and below the seek bar height is switched to wrap_content. It only changes the
        // LayoutParams object, before the first layout.
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        showPlaySpeed();
        bottomContainerMargin();
    }

    /**
     * Programmatic constructor that repeats the XML constructor's setup and also stores the
     * centre-button listener.
     */
    public VodControlViewOri(@NonNull Context context, OnClickNetChangeListener clickNetChangeListener) {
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
        btn_download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideoFile();
            }
        });
        btn_cached.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoCacheListener != null) {
                    isBtnCacheVideo(false);
                    onVideoCacheListener.onCache();
                }
            }
        });
        initSpeed();
        btn_speed = findViewById(R.id.btn_speed);
        btn_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speed_layout.getVisibility() == GONE) {
                    speed_layout.setVisibility(View.VISIBLE);
                } else {
                    speed_layout.setVisibility(View.GONE);
                }
            }
        });
        AdapterSpeedList bean = new AdapterSpeedList(getContext(), beanList);
        speed_list_view.setAdapter(bean);
        bean.setiSpeedSelectCallback(new AdapterSpeedList.ISpeedSelectCallback() {
            @Override
            public void speedSelect(int position) {
                btn_speed.setVisibility(View.VISIBLE);
                speed_layout.setVisibility(View.GONE);

                currentSpeed = speed[position];
                mControlWrapper.setSpeed(speed[position]);
                ToastUtil.toast(getContext(), "已为您开启" + speed[position] + "倍速播放");
            }
        });
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        showPlaySpeed();
        bottomContainerMargin();
        onClickNetChangeListener = clickNetChangeListener;
    }

    /**
     * Adds one row per entry of speed, labelled from speedText at the same index. Both arrays hold
     * four entries.
     */
    private void initSpeed() {
        for (int i = 0; i < speed.length; i++) {
            AdapterSpeedList.SpeedBean speedBean = new AdapterSpeedList.SpeedBean();
            speedBean.setSpeed(speedText[i]);
            beanList.add(speedBean);
        }
    }

    /**
     * The speed button is visible only on API 23 and above. onPlayerStateChanged calls this again
     * on entering full screen.
     */
    private void showPlaySpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            btn_speed.setVisibility(VISIBLE);
        } else {
            btn_speed.setVisibility(GONE);
        }
    }

    /**
     * Picks the bottom margin of the controls from the device model string. A model starting with
     * one of the listed prefixes gets 25 dp, and any other model or an empty string gets 5 dp. The
     * cast needs the container's parent to be a RelativeLayout.
     */
    private void bottomContainerMargin() {
        String systemModel = SystemUtil.getSystemModel();
        if (!TextUtils.isEmpty(systemModel) && (systemModel.startsWith("MI") || systemModel.startsWith("Mi") || systemModel.startsWith("A") || systemModel.startsWith("Note") || systemModel.startsWith("SM"))) {
            ((RelativeLayout.LayoutParams)mBottomContainer.getLayoutParams()).bottomMargin = ViewUtile.dp2px(25, getContext());
        } else {
            ((RelativeLayout.LayoutParams)mBottomContainer.getLayoutParams()).bottomMargin = ViewUtile.dp2px(5, getContext());
        }
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Shows the text in the top-right label and records position and text in the static
     * WaterConfig. Each setter overwrites those shared statics, so the last watermark setter
     * called wins.
     */
    public void setTopRightWater(String fields) {
        water_mark_top_right.setVisibility(View.VISIBLE);
        water_mark_top_right.setText(fields);
        WaterConfig.position = WaterConfig.top_right;
        WaterConfig.fields = fields;
    }

    public void setWaterCenter(String fields) {
        water_mark_center.setVisibility(View.VISIBLE);
        water_mark_center.setText(fields);
        WaterConfig.position = WaterConfig.center;
        WaterConfig.fields = fields;
    }

    /**
     * Tiles the watermark by giving the WaterViewLayout 300 copies of the same string, each
     * inflated as a 12sp TextView.
     */
    public void setFullScreenWater(String fields) {
        List<String> list = new ArrayList<>();
        WaterConfig.position = WaterConfig.full_screen;
        for (int i = 0; i < 300; i++) {
            list.add(fields);
        }
        WaterConfig.fields = fields;
        full_water.setVisibility(View.VISIBLE);
        full_water.setAdapter(new WaterTagAdapter<String>(list) {
            @Override
            public View getView(WaterView parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(VodControlViewOri.this.getContext()).inflate(R.layout.item_water_view, null);
                tv.setText(o);
                tv.setTextSize(12f);
                return tv;
            }
        });

    }

    /**
     * Starts a download of fileUrl. A finished file is handed to FileUtil.saveVideoLocal by the
     * listener given when DownloadUtil is created. Each callback hops onto the UI thread through
     * the Activity, so the context must be an Activity or the cast throws.
     */
    private void downloadVideoFile() {
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil(getContext(), new OnVideoSaveListener() {
                @Override
                public void runVideoSave(File mediaFile) {
                    FileUtil.saveVideoLocal(getContext(), mediaFile);
                }
            });
        }
        // onStart shows the circular progress, onProgress passes the value through, and onFinish
        // or onFailure hide it. A failure also toasts the error text.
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

            @Override
            public void onProgress(final int progress) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        circle_progress.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish(String localPath) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fl_circle_progress.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(final String erroInfo) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fl_circle_progress.setVisibility(View.GONE);
                        Toast.makeText(getContext(), erroInfo, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Only stores the flag. It takes effect on the next visibility or play-state change.
     */
    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Showing the controls reveals the bottom bar and centre button and hides the thin progress
     * bar. Hiding them does the reverse and fades the thin bar in over 300 ms. The same anim
     * object is started on the container in both directions.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            mBottomContainer.setVisibility(View.VISIBLE);
            btn_play_vod.setVisibility(View.VISIBLE);
            if (anim != null) {
                mBottomContainer.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(View.GONE);
            }
        } else {
            mBottomContainer.setVisibility(View.GONE);
            btn_play_vod.setVisibility(View.GONE);

            if (anim != null) {
                mBottomContainer.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mBottomProgress.setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                mBottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // When the thin bar is enabled, whether the full controls or the thin bar appear
            // depends on whether the wrapper is currently showing the controls. When it is
            // disabled, the controls are hidden.
            case VideoView.STATE_PLAYING:
                // Re-applies the speed last picked in the list whenever STATE_PLAYING is reached, so
                // the chosen speed stays in effect.
                if (mControlWrapper.getSpeed() != currentSpeed) {
                    mControlWrapper.setSpeed(currentSpeed);
                }
                isPlaying = true;

                mPlayButton.setSelected(true);

                btn_play_vod.setSelected(true);
                if (mIsShowBottomProgress) {
                    if (mControlWrapper.isShowing()) {
                        mBottomProgress.setVisibility(View.GONE);
                        mBottomContainer.setVisibility(View.VISIBLE);
                        btn_play_vod.setVisibility(View.VISIBLE);
                    } else {
                        mBottomContainer.setVisibility(View.GONE);
                        btn_play_vod.setVisibility(View.GONE);
                        mBottomProgress.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBottomContainer.setVisibility(View.GONE);
                }
                // The controller is created GONE and only becomes visible here. STATE_IDLE,
                // STATE_PLAYBACK_COMPLETED and the other listed states hide it again.
                setVisibility(VISIBLE);
                // Restarts the wrapper's periodic progress updates, which reach this view through
                // setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                btn_play_vod.setSelected(false);
                isPlaying = false;
                break;
            // While buffering, both play buttons follow the wrapper's real playing state rather
            // than a fixed value.
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                btn_play_vod.setSelected(mControlWrapper.isPlaying());
                break;
            // Hides the overlay and resets both bars, primary and secondary, to zero, so the next
            // playback starts from an empty bar.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                isPlaying = false;
                break;
            // These states hide the whole overlay without touching progress values.
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (null != activity) {
            if (mControlWrapper.hasCutout()) {
                int orientation = activity.getRequestedOrientation();
                int dp = mControlWrapper.getCutoutHeight();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    mBottomContainer.setPadding(0, 0, 0, 0);
                    mBottomProgress.setPadding(0, 0, 0, 0);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    mBottomContainer.setPadding(dp, 0, 0, 0);
                    mBottomProgress.setPadding(dp, 0, 0, 0);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    mBottomContainer.setPadding(0, 0, dp, 0);
                    mBottomProgress.setPadding(0, 0, dp, 0);
                }
            }
        }
        adjustView();
        switch (playerState) {
            // The margin updates are posted so they run later on the view's message queue. The
            // video_con top margin is 35 dp when the top-right watermark is visible and 15 dp
            // otherwise.
            case VideoView.PLAYER_NORMAL:// 正常播放器状态
                mFullScreen.setSelected(false);
                water_mark_top_right.post(new Runnable() {
                    @Override
                    public void run() {
                        ((RelativeLayout.LayoutParams)water_mark_top_right.getLayoutParams()).topMargin = ViewUtile.dp2px(15, getContext());
                    }
                });
                bottomContainerMargin();
                water_mark_top_right.post(new Runnable() {
                    @Override
                    public void run() {
                        if (water_mark_top_right.getVisibility() == View.VISIBLE) {
                            ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin = ViewUtile.dp2px(35, getContext());
                        } else {
                            ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin = ViewUtile.dp2px(15, getContext());
                        }
                    }
                });
                break;
            // Full screen removes the bottom margin and pushes the watermark and video_con down by
            // 20 dp more than in normal mode: 55 or 35 dp for video_con.
            case VideoView.PLAYER_FULL_SCREEN:// 全屏播放器状态
                mFullScreen.setSelected(true);
                ((RelativeLayout.LayoutParams)mBottomContainer.getLayoutParams()).bottomMargin = ViewUtile.dp2px(0, getContext());
                ((RelativeLayout.LayoutParams)water_mark_top_right.getLayoutParams()).topMargin = ViewUtile.dp2px(35, getContext());
                if (water_mark_top_right.getVisibility() == View.VISIBLE) {
                    ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin = ViewUtile.dp2px(55, getContext());
                } else {
                    ((RelativeLayout.LayoutParams)video_con.getLayoutParams()).topMargin = ViewUtile.dp2px(35, getContext());
                }
                showPlaySpeed();
                break;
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
                int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                mBottomProgress.setProgress(pos);
                // Fires on each progress tick while isPlaying is true, not once per playback.
                if (onVideoPlayingListener != null && isPlaying) {
                    onVideoPlayingListener.onVideoPlaying();
                }
            } else {
                mVideoProgress.setEnabled(false);
            }
            // A buffer of 95% or more fills the secondary bar to its max. Below that the percent
            // is multiplied by 10, which matches a max of 1000: 40% becomes 400.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mTotalTime != null)
            mTotalTime.setText(PlayerUtils.stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime(position));
    }


    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking behaves like hiding the controls and unlocking like showing them. No animation
        // is passed.
        onVisibilityChanged(!isLocked, null);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.fullscreen) {
            toggleFullScreen();
        } else if (i == R.id.iv_play) {
            // The bottom play button toggles playback with no network check.
            mControlWrapper.togglePlay();
        } else if (i == R.id.btn_play_vod) {
            // The listener runs on every tap, even when the check below blocks playback.
            if (onClickNetChangeListener != null) {
                onClickNetChangeListener.onClick();
            }
            // Playback toggles on Wi-Fi. It also toggles on a connected non-Wi-Fi network if fewer
            // than 30 whole minutes have passed since NetView.mobileNetTime.
            if ((!CommonUtils.isWifi(getContext()) && NetworkUtils.isConnected(getContext()) && getDistanceTime() < 30) || CommonUtils.isWifi(getContext())) {
                mControlWrapper.togglePlay();

            }
        }
    }

    /**
     * Returns whole minutes since NetView.mobileNetTime, truncated by integer division. Example:
     * 95000 ms gives 1.
     */
    public int getDistanceTime() {
        long time = System.currentTimeMillis() - NetView.mobileNetTime;
        int distanceTime = (int) (time / 60000);
        return distanceTime;
    }

    /**
     * Already in full screen, it flips the requested orientation between portrait and landscape
     * (any non-landscape orientation goes to landscape). Otherwise it requests portrait. Both
     * branches then call startFullScreen. The button's selected state comes from the orientation
     * read before the change: it is selected unless that orientation was landscape.
     */
    public void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        int activityOrientation = activity.getRequestedOrientation();
        if (mControlWrapper.isFullScreen()) {
            if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            mControlWrapper.startFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mControlWrapper.startFullScreen();
        }
        mFullScreen.setSelected(activityOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Acts only while in full screen. Landscape is first set back to portrait and then full screen
     * is left. Portrait leaves full screen directly. Any other orientation does nothing. The
     * activity is used without a null check, unlike toggleFullScreen.
     */
    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        int activityOrientation = activity.getRequestedOrientation();
        if (mControlWrapper.isFullScreen()) {
            if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mControlWrapper.stopFullScreen();
            } else if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mControlWrapper.stopFullScreen();
            }
        }
    }

    /**
     * Pads the whole overlay by the cutout height: top padding in full-screen portrait, left
     * padding in full-screen landscape, none outside full screen. Without a cutout, the padding is
     * left as it was.
     */
    private void adjustView() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (null != activity) {
            if (mControlWrapper.hasCutout()) {
                int orientation = activity.getRequestedOrientation();
                int dp = mControlWrapper.getCutoutHeight();

                if (mControlWrapper.isFullScreen()) {
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setPadding(0, dp, 0, 0);
                    } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setPadding(dp, 0, 0, 0);
                    }
                } else {
                    setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops progress updates and auto-hide, so neither moves the thumb nor hides the controls
        // during the drag.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // The product is computed in long before dividing. Example: duration 600000 ms, progress
        // 500, max 1000 gives a seek to 300000 ms.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // The drag flag is cleared only after the seek, and then progress updates and the fade-out
        // timer resume.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * Toggles playback, so a call while the video is playing pauses it.
     */
    public void playVideo() {
        mControlWrapper.togglePlay();
    }

    /**
     * Toggles only when playing. Any exception is swallowed, including the NullPointerException
     * raised when this is called before attach.
     */
    public void pause() {
        try {
            if (mControlWrapper.isPlaying()) {
                mControlWrapper.togglePlay();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes from setProgress are ignored. Only a user drag updates the
        // current-time label, as a preview, using the same long math as onStopTrackingTouch.
        if (!fromUser) {
            return;
        }

        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    /**
     * Shows or hides the cache button without changing its enabled state or label.
     */
    public void canCacheVideo(boolean isCache) {
        if (isCache) {
            btn_cached.setVisibility(VISIBLE);
        } else {
            btn_cached.setVisibility(GONE);
        }
    }

    /**
     * Switches the cache button between a disabled cached look and an enabled cacheable look by
     * changing its icon and label together.
     */
    public void isCacheVideo(boolean isCache) {
        if (isCache) {
            btn_cached.setEnabled(false);
            iv_cached.setText(R.string.video_is_cache_icon);
            tv_cached.setText("已缓存");
        } else {
            btn_cached.setEnabled(true);
            iv_cached.setText(R.string.video_cache_icon);
            tv_cached.setText("缓存");
        }
    }

    /**
     * Changes only the enabled state, leaving the icon and label untouched.
     */
    public void isBtnCacheVideo(boolean isState) {
        if (isState) {
            btn_cached.setEnabled(true);
        } else {
            btn_cached.setEnabled(false);
        }
    }

    public void canDownVideo(boolean isDown) {
        if (isDown) {
            btn_download.setVisibility(VISIBLE);
        } else {
            btn_download.setVisibility(GONE);
        }
    }

    /**
     * Overridable layout resource that the constructors inflate. A replacement layout must contain
     * every view id looked up there.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }
}
