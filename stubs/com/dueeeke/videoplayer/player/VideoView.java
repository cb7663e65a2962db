// Stand-in for the dueeeke video player library: a plain view that takes a URL and reports its play
// state to its controller and listeners. No frames are decoded (the decoder is a device): once
// started, a set URL is reported prepared and playing; positions come from seekTo.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {
    public static final int SCREEN_SCALE_DEFAULT = 0;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    /** When true, playback on a mobile network needs no confirmation. */
    public static boolean IS_PLAY_ON_MOBILE_NETWORK = false;

    protected P mMediaPlayer;
    protected PlayerFactory<P> mPlayerFactory;
    protected RenderViewFactory mRenderViewFactory;
    protected View mRenderView;
    protected BaseVideoController mVideoController;
    protected String mUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected long mCurrentPosition;
    protected boolean mIsFullScreen;
    protected boolean mLooping;
    protected float mSpeed = 1f;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
        mCurrentPosition = 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() == null) {
                addView(controller);
            }
        }
    }

    /**
     * Only the stored flag changes here, so an engine that start() has already made keeps its old
     * looping flag; the library also passes the new value to a running engine.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** Subclasses return true to hold playback back (for example on a mobile network). */
    protected boolean checkNetwork() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (checkNetwork()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        if (mMediaPlayer == null) {
            PlayerFactory<P> factory = mPlayerFactory != null ? mPlayerFactory
                    : (PlayerFactory<P>) VideoViewManager.getConfig().getPlayerFactory();
            mMediaPlayer = factory.createPlayer(getContext());
            mMediaPlayer.looping = mLooping;
            mMediaPlayer.speed = mSpeed;
        }
        if (mRenderViewFactory != null && mRenderView == null) {
            mRenderView = mRenderViewFactory.createRenderView(getContext());
            if (mRenderView != null) {
                addView(mRenderView, 0);
            }
        }
        setPlayState(STATE_PREPARING);
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        mCurrentPlayState = STATE_IDLE;
        start();
    }

    /**
     * Here the engine reference is only dropped and the render view removed; the library also
     * releases the engine itself.
     */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        mMediaPlayer = null;
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED;
    }

    /** Nothing is decoded, so the length is unknown: 0. */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Only the stored position moves, clamped at 0 (seekTo(-500) keeps 0), and getCurrentPosition
     * returns it; the library passes the seek on to the engine.
     */
    public void seekTo(long position) {
        mCurrentPosition = Math.max(0, position);
    }

    /**
     * Always 0 in this stub; the library asks the engine for its buffered share.
     */
    public int getBufferedPercentage() {
        return 0;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.speed = speed;
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Only the flag and the state change happen here; the library also moves the view into the
     * activity's window and hides the system bars.
     */
    public void startFullScreen() {
        if (!mIsFullScreen) {
            mIsFullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    /** True when the press was used to leave full screen. */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.clear();
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
