// Stand-in for the dueeeke video player library: the controller layer over a VideoView. It holds
// the control components, hands each a ControlWrapper and passes the player's state changes on.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    protected final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    /**
     * Nothing here sets this, so isShowing stays false, whereas in the dueeeke library show and
     * hide flip it as the controls appear and fade.
     */
    protected boolean mShowing;
    protected boolean mEnableOrientation;
    VideoView mVideoView;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mControlWrapper = new ControlWrapper(this);
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView videoView) {
        mVideoView = videoView;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** A private component gets the state changes but its view is not added to this layer. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        component.attach(mControlWrapper);
        if (!isPrivate && component.getView() != null && component.getView().getParent() == null) {
            addView(component.getView(), 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        if (component == null) {
            return;
        }
        if (component.getView() != null) {
            removeView(component.getView());
        }
        mControlComponents.remove(component);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** Hands the player's position to the components once. */
    public void updateProgress() {
        // Each call hands over the progress once, whereas the dueeeke library keeps reposting this
        // on a timer while the video plays, so here the components' progress moves only when
        // startProgress is called again.
        if (mVideoView == null) {
            return;
        }
        int duration = (int) mVideoView.getDuration();
        int position = (int) mVideoView.getCurrentPosition();
        for (IControlComponent component : mControlComponents.keySet()) {
            component.setProgress(duration, position);
        }
    }

    public boolean onBackPressed() {
        return false;
    }
}
