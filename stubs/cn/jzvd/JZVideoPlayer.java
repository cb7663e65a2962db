// Stand-in for the JiaoZi video player as the app's fork of it (cn.jzvd): decoding is a device, not
// rebuilt; the served cn.jzvd:jiaozivideoplayer lacks the fork's members, so the whole called surface
// is written here.
// A plain player view: setUp takes the URL and screen; starting a set URL reports preparing and then
// playing (nothing is decoded, so the duration is 0) to its listeners; the player that plays is the
// current one in JZVideoPlayerManager, and only one plays at a time.
package cn.jzvd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JZVideoPlayer extends FrameLayout {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** onEvent codes: leave full screen, leave the tiny window. */
    public static final int ON_QUIT_FULLSCREEN = 8;
    public static final int ON_QUIT_TINYSCREEN = 10;

    /** True while some player plays. */
    public static boolean isPlayingVideo;
    static boolean sIgnoreScreenSizeShowSpeed;
    static boolean sShowDownLoad;

    public int currentState = -1;
    public int currentScreen = -1;
    public String url;
    public Object[] objects;

    protected OnVideoStartListener onVideoStartListener;
    protected OnVideoPauseListener onVideoPauseListener;
    protected OnVideoResumeListener onVideoResumeListener;
    protected OnVideoRestartListener onVideoRestartListener;
    protected OnVideoStopListener onVideoStopListener;
    protected OnVideoPlayListener onVideoPlayListener;
    protected VideoStateListern videoStateListern;
    protected VideoCached videoCached;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        JZVideoPlayer first = JZVideoPlayerManager.getFirstFloor();
        JZVideoPlayer second = JZVideoPlayerManager.getSecondFloor();
        if (second != null) {
            second.onReset();
        }
        if (first != null) {
            first.onReset();
        }
        JZVideoPlayerManager.completeAll();
        JZMediaManager.instance().releaseMediaPlayer();
        isPlayingVideo = false;
    }

    /** True when a full-screen or tiny player was closed, so the press is used up. */
    public static boolean backPress() {
        JZVideoPlayer second = JZVideoPlayerManager.getSecondFloor();
        if (second != null) {
            second.onEvent(second.currentScreen == SCREEN_WINDOW_FULLSCREEN ? ON_QUIT_FULLSCREEN : ON_QUIT_TINYSCREEN);
            JZVideoPlayer first = JZVideoPlayerManager.getFirstFloor();
            if (first != null) {
                first.playOnThisJzvd();
            }
            return true;
        }
        JZVideoPlayer first = JZVideoPlayerManager.getFirstFloor();
        if (first != null && (first.currentScreen == SCREEN_WINDOW_FULLSCREEN || first.currentScreen == SCREEN_WINDOW_TINY)) {
            first.currentScreen = SCREEN_WINDOW_NORMAL;
            JZVideoPlayerStandard.isFullscreen = false;
            first.clearFloatScreen();
            return true;
        }
        return false;
    }

    public static void setIgnoreScreenSizeShowSpeed(boolean ignore) {
        sIgnoreScreenSizeShowSpeed = ignore;
    }

    public static void showDownLoad(boolean show) {
        sShowDownLoad = show;
    }

    /** Forgets that a video was started. */
    public static void closeVideoStartFlag() {
        isPlayingVideo = false;
    }

    public void setUp(String url, int screen, Object... objects) {
        if (this.url != null && this.url.equals(url) && currentState != CURRENT_STATE_NORMAL && currentState != -1) {
            return;
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        setState(CURRENT_STATE_NORMAL);
    }

    /** Starts the set URL: preparing, then playing (an empty URL is an error). */
    public void startVideo() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null && current != this) {
            releaseAllVideos();
        }
        JZVideoPlayerManager.setFirstFloor(this);
        setState(CURRENT_STATE_PREPARING);
        if (TextUtils.isEmpty(url)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        setState(CURRENT_STATE_PLAYING);
        isPlayingVideo = true;
        if (onVideoStartListener != null) {
            onVideoStartListener.onVideoStart();
        }
    }

    public void pauseVideo() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
            isPlayingVideo = false;
            if (onVideoPauseListener != null) {
                onVideoPauseListener.onVideoPause();
            }
        }
    }

    public void resumeVideo() {
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
            isPlayingVideo = true;
            if (onVideoResumeListener != null) {
                onVideoResumeListener.onVideoResume();
            }
        }
    }

    /** Back to the start state; a player that was playing or paused reports it stopped. */
    void onReset() {
        boolean active = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                || currentState == CURRENT_STATE_PREPARING;
        setState(CURRENT_STATE_NORMAL);
        if (active && onVideoStopListener != null) {
            onVideoStopListener.onVideoStop();
        }
    }

    /** Handles a user action on the player; 8 and 10 leave the full-screen and tiny windows. */
    public void onEvent(int type) {
        if (type == ON_QUIT_FULLSCREEN || type == ON_QUIT_TINYSCREEN) {
            currentScreen = SCREEN_WINDOW_NORMAL;
            JZVideoPlayerStandard.isFullscreen = false;
            JZVideoPlayerManager.setSecondFloor(null);
        }
    }

    /** Playback goes back to this (first-floor) player from the closed second one. */
    public void playOnThisJzvd() {
        JZVideoPlayerManager.setSecondFloor(null);
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN || currentScreen == SCREEN_WINDOW_TINY) {
            currentScreen = SCREEN_WINDOW_NORMAL;
        }
    }

    /** Drops the full-screen or tiny copy of this player. */
    public void clearFloatScreen() {
        JZVideoPlayerManager.setSecondFloor(null);
    }

    /** Nothing is decoded, so the length is unknown: 0. */
    public long getDuration() {
        return 0;
    }

    protected void setState(int state) {
        currentState = state;
        if (videoStateListern != null) {
            videoStateListern.videoState(state);
        }
    }

    public void setOnVideoStartListener(OnVideoStartListener listener) {
        onVideoStartListener = listener;
    }

    public void setOnVideoPauseListener(OnVideoPauseListener listener) {
        onVideoPauseListener = listener;
    }

    public void setOnVideoResumeListener(OnVideoResumeListener listener) {
        onVideoResumeListener = listener;
    }

    public void setOnVideoRestartListener(OnVideoRestartListener listener) {
        onVideoRestartListener = listener;
    }

    public void setOnVideoStopListener(OnVideoStopListener listener) {
        onVideoStopListener = listener;
    }

    public void setOnVideoPlayListener(OnVideoPlayListener listener) {
        onVideoPlayListener = listener;
    }

    public void setVideoStateListen(VideoStateListern listener) {
        videoStateListern = listener;
    }

    public void setVideoCached(VideoCached videoCached) {
        this.videoCached = videoCached;
    }

    public interface OnVideoStartListener {
        void onVideoStart();
    }

    public interface OnVideoPauseListener {
        void onVideoPause();
    }

    public interface OnVideoResumeListener {
        void onVideoResume();
    }

    public interface OnVideoRestartListener {
        void onVideoRestart();
    }

    public interface OnVideoStopListener {
        void onVideoStop();
    }

    /** A tap on the play button. */
    public interface OnVideoPlayListener {
        void onVideoClick();
    }

    /** Each state change (CURRENT_STATE_*). */
    public interface VideoStateListern {
        void videoState(int state);
    }

    /** A tap on the cache button. */
    public interface VideoCached {
        void startCached();
    }
}
