// Stand-in for the JiaoZi video player as the app's fork of it (cn.jzvd): decoding is a device, not
// rebuilt; the served cn.jzvd:jiaozivideoplayer lacks the fork's members, so the whole called surface
// is written here.
// The standard player: a cover image (thumbImageView), a start button that plays, pauses and
// resumes, and the fork's download and cache switches.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    /** True while a player is full screen. */
    public static boolean isFullscreen;
    static boolean sShowTitleBar = true;

    public ImageView thumbImageView;
    public ImageView startButton;
    public TextView video_content;
    protected boolean showDownLoad;
    protected boolean cached;
    protected boolean changeVideoIcon;
    protected VideoSaveListener videoSaveListener;

    public JZVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video_content = new TextView(context);
        video_content.setVisibility(View.GONE);
        addView(video_content);
        startButton = new ImageView(context);
        addView(startButton);
        startButton.setOnClickListener(v -> {
            if (onVideoPlayListener != null) {
                onVideoPlayListener.onVideoClick();
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                pauseVideo();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                resumeVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                startVideo();
                if (onVideoRestartListener != null) {
                    onVideoRestartListener.onVideoRestart();
                }
            } else {
                startVideo();
            }
        });
    }

    public static void setShowTitleBar(boolean show) {
        sShowTitleBar = show;
    }

    /** Plays unless already playing. */
    public void playVideo() {
        if (currentState != CURRENT_STATE_PLAYING) {
            startVideo();
        }
    }

    @Override
    protected void setState(int state) {
        super.setState(state);
        thumbImageView.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? View.GONE : View.VISIBLE);
    }

    /** Enters (true) or leaves (false) full screen. */
    public void fullAndResize(boolean full) {
        currentScreen = full ? SCREEN_WINDOW_FULLSCREEN : SCREEN_WINDOW_NORMAL;
        isFullscreen = full;
    }

    /** The app's player: padding of the player view (left, top, bottom; the right padding is kept). */
    public void setPadding(int left, int top, int bottom) {
        setPadding(left, top, getPaddingRight(), bottom);
    }

    public void canShowDownLoad(boolean show) {
        showDownLoad = show;
    }

    /** Whether the video is already in the local cache (the cache button then shows so). */
    public void isCached(boolean cached) {
        this.cached = cached;
    }

    public void setChangeVideoIcon(boolean change) {
        changeVideoIcon = change;
    }

    public void setOnVideoSaveListener(VideoSaveListener listener) {
        videoSaveListener = listener;
    }

    /** A tap on the download button hands the video's URL on. */
    public interface VideoSaveListener {
        void onVideoStart(String videoKey);
    }
}
