/*
 * Plays a video from a URL into a SurfaceView with MediaPlayer, driving a seek bar, time labels, a
 * loading spinner and a control bar that hides after five seconds. Creating the surface loads the
 * URL, or resumes a paused player. A Timer ticking every 50 ms posts to the handler, which updates
 * the bar on the main thread; the handler also hides the controls and closes the activity on
 * failure. The seek bar listener keeps the furthest position in progress_long, which an error uses
 * to prepare the stream once more and seek back there. Vertical drags on the overlay set volume or
 * brightness, and stop() shares a lock with the timer task.
 */
package com.midebex.cjdg.college;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.qiniushortvideo.ActivityUploadVideo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class Player implements OnBufferingUpdateListener, OnCompletionListener,
        SurfaceHolder.Callback, OnTouchListener, OnClickListener {

    public interface DoubleLisener {
        void onDoubleClick();
    }

    /**
     * Set to null by stop() once released, which is why the timer task and the callbacks check it
     * before use.
     */
    public MediaPlayer mediaPlayer;
    // 进度条
    private SeekBar skbProgress;
    /** 进度条加载 */
    private ProgressBar progress;
    private TextView video_start;
    private TextView video_long;
    // 定时刷新进度
    Timer mTimer;
    /**
     * Each playUrl call replaces mTimer and this task with new ones; retry() and stop() cancel the
     * current timer before the player is reloaded or released.
     */
    TimerTask mTimerTask;
    // 显示对象
    SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    // 播放地址
    private String url;
    // 是否播放过
    public boolean hasplay = false;
    /**
     * While true, both the error listener and the failure message do nothing, so a late error
     * neither stops playback nor closes the activity.
     */
    public boolean isFinish = false;
    /** 覆盖所有View的 currentplayView */
    private View rl_playvideo;
    /** 设置通道 */
    private AudioManager mAudioManager;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float mBrightness = -1f;
    /** 触摸屏幕 */
    private GestureDetector mGestureDetector;

    /**
     * Set by pause() and cleared by rePlay() and retry(); when the surface is created again, a
     * paused player is started in place instead of being loaded from the URL again.
     */
    private boolean ispause;

    /**
     * Set when an error after some progress prepares the stream again, and cleared once it is
     * prepared; a second error before then is reported instead of retried again.
     */
    private boolean isRetry;

    /** 进度条长度 */
    int progress_long;

    /** 播放进度 */
    Handler handleProgress = new Handler() {
        // Runs on the thread that created the handler, so timer ticks and player errors reach the
        // views only through here: 3 hides the controls, 0 refreshes the position and 2 reports a
        // failed load.
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 3:
                    play_view.setVisibility(View.GONE);
                    if (activity.toolbar != null)
                        activity.toolbar.setVisibility(View.GONE);
                    break;

                case 0:
                    if (mediaPlayer != null) {
                        int posit = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();

                        // getDuration can be zero or negative while no duration is known; skipping
                        // then avoids dividing by it.
                        if (duration > 0) {
                            // Long arithmetic keeps the product from overflowing int; with max
                            // 1000, 30000 ms into a 120000 ms video gives 1000 × 30000 / 120000 =
                            // 250.
                            long pos = (long) skbProgress.getMax() * posit / duration;
                            skbProgress.setProgress((int) pos);
                            video_start.setText(UtileUse.getTime(posit));
                            video_long.setText(UtileUse.getTime(duration));

                        }
                    }
                    break;

                case 2:
                    if (!isFinish) {
                        ToastUtil.toast(
                                activity,
                                TextUtil.getContent(activity,
                                        R.string.no_pass_or_adress_invaild));
                        // Releases the player, then hands result code 110 to whatever started the
                        // activity before closing it.
                        stop();
                        activity.setResult(110);
                        activity.finish();
                    }
                    break;

                default:

                    break;
            }
        }
    };
    /** 时长 */
    private long video_time_long;
    /** 播放控制 */
    LinearLayout play_view;
    BaseActivity activity;

    /**
     * Duration in milliseconds read when the stream was prepared; stays 0 before that.
     */
    public long getVideo_time_long() {
        return video_time_long;
    }

    /**
     * Used when there is no overlay view: no gestures or tap-to-toggle are attached, and the
     * controls reappear only through showPlay_view.
     */
    public Player(SurfaceView surfaceView, SeekBar skbProgress, String url,
                  ProgressBar progress, BaseActivity activity, TextView video_start,
                  TextView video_long, LinearLayout play_view) {
        this.skbProgress = skbProgress;
        this.surfaceView = surfaceView;
        this.progress = progress;
        this.video_start = video_start;
        this.video_long = video_long;
        this.play_view = play_view;
        this.play_view.setOnClickListener(this);
        this.url = url;
        this.hasplay = false;
        this.activity = activity;

        // initView must run after the fields are set, because it reads activity, skbProgress,
        // surfaceView and rl_playvideo.
        initView();
    }

    // 多传了个 rl_playvideo
    public Player(SurfaceView surfaceView, SeekBar skbProgress, String url,
                  ProgressBar progress, BaseActivity activity, TextView video_start,
                  TextView video_long, LinearLayout play_view, View rl_playvideo) {
        this.skbProgress = skbProgress;
        this.surfaceView = surfaceView;
        this.progress = progress;
        this.video_start = video_start;
        this.video_long = video_long;
        this.play_view = play_view;
        this.play_view.setOnClickListener(this);
        this.url = url;
        this.hasplay = false;
        this.activity = activity;
        this.rl_playvideo = rl_playvideo;
        initView();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        mGestureDetector = new GestureDetector(activity, new MyGestureListener());
        // 获取系统最大音量
        mAudioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        skbProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        surfaceHolder = surfaceView.getHolder();
        // Registering the callback is what starts playback, since surfaceCreated calls playUrl.
        surfaceHolder.addCallback(this);
        // MediaPlayer output needed this type on old Android versions; newer ones set it
        // automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 点击任意区域显示/隐藏播放控制
        if (rl_playvideo != null) {
            // Both listeners sit on the same view: onTouch returns false for events the gesture
            // detector leaves alone, so a plain tap still reaches this click listener.
            rl_playvideo.setOnTouchListener(this);

            rl_playvideo.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (play_view.getVisibility() == View.VISIBLE) {
                        disPlay_view();
                    } else {
                        showPlay_view();
                    }
                }
            });
        }
        // The player exists from construction, but no data source is set until surfaceCreated
        // reaches playUrl.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(new OnErrorListener() {

            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (!isFinish) {
                    // A seek bar value above zero means playback has got somewhere, so the stream
                    // is prepared again once and resumes there. Otherwise the failure is reported.
                    if (progress_long > 0 && !isRetry) {
                        isRetry = true;
                        retry();
                    } else {
                        handleProgress.sendEmptyMessage(2);
                    }
                }

                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // onCompletion, which would finish the activity.
                return true;
            }
        });
    }

    DoubleLisener lisener;

    public void setDoubleLisener(DoubleLisener lisener) {
        this.lisener = lisener;
    }

    /** 显示播放控制，五秒后自动隐藏 */
    public void showPlay_view() {
        play_view.setVisibility(View.VISIBLE);
        if (activity.toolbar != null) {
            activity.toolbar.setVisibility(View.VISIBLE);
        }
        handleProgress.sendEmptyMessageDelayed(3, 5000);
    }

    /** 关闭操作 **/
    public void disPlay_view() {
        play_view.setVisibility(View.GONE);
        if (activity.toolbar != null) {
            activity.toolbar.setVisibility(View.GONE);
        }
        // Drops any pending auto-hide, since the bar is already hidden.
        handleProgress.removeMessages(3);
    }

    public void onClick(View v) {

        if (v == play_view) {
            // A tap on the bar itself restarts the five-second countdown instead of adding a
            // second one.
            handleProgress.removeMessages(3);
            handleProgress.sendEmptyMessageDelayed(3, 5000);
        }

    }

    /**
     * 播放视频
     */
    public void playUrl() {
        try {
            progress.setVisibility(View.VISIBLE);
            // Runs on the Timer thread, so it only posts message 0; it locks the Player like
            // stop() so it never touches a player being released, and it skips ticks while the
            // seek bar is held so the thumb is not pulled from under the finger.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (Player.this) {
                        if (mediaPlayer == null)
                            return;
                        if (mediaPlayer.isPlaying() && handleProgress != null
                                && !skbProgress.isPressed()) {
                            handleProgress.sendEmptyMessage(0);
                        }
                    }

                }
            };
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 50);

            // reset returns the player to its idle state, so setDataSource is allowed again when
            // retry() calls this after stop().
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {

                public void onPrepared(MediaPlayer mediaPlayer) {
                    // stop() may have released the player while it was preparing; then nothing is
                    // started.
                    if (Player.this.mediaPlayer == null || progress == null)
                        return;
                    setUpVideoDimensions(activity.Width, activity.Hight);
                    mediaPlayer.start();
                    video_time_long = Player.this.mediaPlayer.getDuration();

                    progress.setVisibility(View.GONE);
                    hasplay = true;
                    // A successful prepare clears isRetry, so a later error may retry once more.
                    isRetry = false;
                    handleProgress.sendEmptyMessageDelayed(3, 5000);

                    // Seeks back two steps past the furthest seek bar position reached: with max
                    // 100, progress_long 40 and a 200000 ms video, (40 + 2) × 200000 / 100 gives
                    // 84000 ms.
                    if (progress_long > 0) {
                        int posit = (int) ((long) (progress_long + 2)
                                * (Player.this.mediaPlayer.getDuration())
                                / skbProgress.getMax());

                        Player.this.mediaPlayer.seekTo(posit);
                    }
                }
            });


        } catch (Exception e) {
            // setDataSource and the other calls throw on a bad URL or a wrong player state; the
            // failure is reported through message 2.
            handleProgress.sendEmptyMessage(2);
            e.printStackTrace();
        }
    }


    public void setUpVideoDimensions(int screenWidth, int screenHeight) {
        if (mediaPlayer == null)
            return;
        float videoWidth = mediaPlayer.getVideoWidth();
        float videoHeight = mediaPlayer.getVideoHeight();
        // If the video size is still 0, the ratio is NaN and the computed side becomes 0.
        float aspectRatio = videoWidth / videoHeight;

        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        float screenRatio = (float) screenWidth / (float) screenHeight;
        // A portrait screen fits the width, any other fits the height; a 1280×720 video (ratio
        // 1.78) gets 1080×607 on a 1080×1920 screen and 1920×1080 on a 1920×1080 one.
        if (screenRatio < 1.0f) {
            lp.width = screenWidth;
            lp.height = (int) (lp.width / aspectRatio);
        } else {
            lp.height = screenHeight;
            lp.width = (int) (lp.height * aspectRatio);
        }
        surfaceView.setLayoutParams(lp);
    }

    /**
     * 暂停之后继续播放
     */

    public void rePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            ispause = false;

        }

    }

    /**
     * 无法播放的时候重新播放 可能异常
     */
    public void retry() {
        if (mediaPlayer != null) {
            // The timer is cancelled before playUrl makes a new one, so two timers never post at
            // once; the stream is prepared again from the same URL.
            mediaPlayer.stop();
            if (mTimer != null)
                mTimer.cancel();
            playUrl();
            ispause = false;
        }

    }

    /**
     * 暂停播放
     */

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            ispause = true;
        }
    }

    /**
     * 停止播放并释放播放器
     */

    public void stop() {
        // The timer is cancelled outside the lock; the task's own null check covers a tick that
        // runs after release. Once this has run the player is not recreated, so this object cannot
        // play again.
        if (mTimer != null)
            mTimer.cancel();
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    }

    /**
     * Called each time the surface is created, for instance on returning to the activity: a paused
     * player is started again, otherwise the URL is loaded from scratch.
     */
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        mediaPlayer.setDisplay(surfaceholder);
        if (ispause) {
            rePlay();
        } else {
            playUrl();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    }

    /**
     * The end of playback closes the activity, except an ActivityUploadVideo, which stays open.
     */
    public void onCompletion(MediaPlayer mp) {
        if (!(activity instanceof ActivityUploadVideo)) {
            activity.finish();
        }

    }

    public void onBufferingUpdate(MediaPlayer player, int bufferingProgress) {
        // Updates are ignored while the player is paused or before any data has arrived.
        if (bufferingProgress > 0 && mediaPlayer.isPlaying()) {
            // bufferingProgress is a percentage: with max 1000 and 45, the secondary bar goes to
            // 450.
            int progress = skbProgress.getMax() * bufferingProgress
                    / 100;
            skbProgress.setSecondaryProgress(progress);
        }
    }

    /**
     * 触摸屏幕的监听
     *
     * @param view
     * @param event
     */
    @Override
    public boolean onTouch(View view,
                           android.view.MotionEvent event) {
        // If the gesture detector consumes the event, as with a double tap, returning true skips
        // the view's own click handling.
        if (mGestureDetector.onTouchEvent(event))
            return true;

        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Lifting the finger clears the volume and brightness baselines, so the next drag
            // starts from the current level.
            case MotionEvent.ACTION_UP:
                endGesture();
                break;
        }

        // Returning false lets the view handle the event too, so a single tap still toggles the
        // controls.
        return false;
    }

    private class MyGestureListener extends SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(android.view.MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX,
                                float distanceY) {
            // Gestures do nothing until the first successful prepare.
            if (!hasplay || mediaPlayer == null)
                return false;
            float mOldX = e1.getRawX(), mOldY = e1.getRawY();
            int y = (int) e2.getRawY();
            float touchRang = Math.abs((int) e2.getRawX() - mOldX);
            // Only mostly vertical drags count, and the side of the screen where the drag began
            // picks volume on the right or brightness on the left.
            if (touchRang < Math.abs(y - mOldY)) {
                if (mOldX > activity.Width / 2.0) {
                    // The distance is taken from where the drag began, matching the per-drag
                    // baseline in the slide methods: on a 1920 px tall screen, a 640 px upward
                    // drag gives 640 / 1920 × 3 / 2 = 0.5.
                    onVolumeSlide((mOldY - y) / activity.Hight * 3 / 2);
                }
                if (mOldX < activity.Width / 2.0) {
                    onBrightnessSlide((mOldY - y) / activity.Hight * 3 / 2);
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    private void endGesture() {
        mVolume = -1;
        mBrightness = -1f;
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // -1 means no baseline yet: the first move of a drag reads the current stream volume and
        // keeps it until the finger lifts.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
        }

        // With max 15, baseline 5 and percent 0.5 the level is 12.5; it is set as 12 and shown as
        // 83%.
        float index = percent * mMaxVolume + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) index, 0);

        // Shows the raw level and the maximum, such as 12.5%15, right before the percentage toast.
        ToastUtil.toast(activity, index + "%" + mMaxVolume);

        ToastUtil.toast(
                activity,
                TextUtil.getContent(activity, R.string.sound)
                        + (int) (index * 100 / mMaxVolume) + "%");

    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {

        if (mBrightness < 0) {
            // A window brightness of zero or below, including -1 when the window follows the
            // system setting, is taken as 0.5; positive values under 0.01 are raised to 0.01.
            mBrightness = activity.getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
        }

        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();

        // With a baseline of 0.5 and percent 0.3 the result is 0.8, shown as 80%; it is kept
        // between 0.01 and 1.0.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        // Changes only this window's brightness, not the system setting.
        activity.getWindow().setAttributes(lpa);

        ToastUtil.toast(
                activity,
                TextUtil.getContent(activity, R.string.brightness)
                        + (int) (lpa.screenBrightness * 100) + "%");
    }

    /**
     * 新建内部类监听滑动值
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Seek target in milliseconds, computed while the user drags and used once the finger
         * lifts.
         */
        int progresss;

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user drags compute a target; the setProgress calls from the timer arrive with
            // fromUser false.
            if (hasplay && mediaPlayer != null && fromUser) {
                handleProgress.removeMessages(3);
                handleProgress.sendEmptyMessageDelayed(3, 5000);
                // With a 200000 ms duration, max 100 and progress 25 the target is 50000 ms; long
                // arithmetic keeps the product from overflowing int.
                progresss = (int) ((long) Player.this.mediaPlayer.getDuration() * progress
                        / seekBar.getMax());
            }
            // Every change, from the timer or the user, raises progress_long to the highest value
            // seen; a backward seek never lowers it, and the error listener and onPrepared rely on
            // it.
            if (progress_long < progress) {
                progress_long = progress;
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            if (!hasplay || mediaPlayer == null)
                return;
            // Seeking only on release avoids a seek for every step of the drag; if the bar did not
            // move, the last target computed is used, or 0 before any drag.
            Player.this.mediaPlayer.seekTo(progresss);
        }
    }
}
