/*
 * Builds a full-size cover image and a centred play icon in code, then switches them by the play
 * state the video player reports through IControlComponent. Touches go through one
 * GestureDetector: a confirmed single tap toggles play through the ControlWrapper handed in by
 * attach, and a double tap passes its coordinates to the listener. Until attach is called, single
 * taps do nothing; until a listener is set, double taps do nothing.
 */
package com.midebex.cjdg.lecturercenter.douyin.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midebex.cjdg.R;

/**
 * The layer over a short video: its cover (R.id.iv_thumb) until it plays, a play mark while paused.
 * A tap pauses or resumes the video, a double tap goes to the OnContinuityeClickListener.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private final ImageView thumb;
    private final ImageView playMark;
    private ControlWrapper mControlWrapper;
    private OnContinuityeClickListener continuityeClickListener;
    private final GestureDetector gestureDetector;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumb = new ImageView(context);
        // The cover carries the id R.id.iv_thumb, so code that holds this view can find the cover
        // by that id and load the image into it.
        thumb.setId(R.id.iv_thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playMark = new ImageView(context);
        playMark.setImageResource(android.R.drawable.ic_media_play);
        // Hidden at first; only STATE_PAUSED shows it.
        playMark.setVisibility(GONE);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event claims the gesture; otherwise the detector
                // would not get the later events and no tap would be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (continuityeClickListener != null) {
                    continuityeClickListener.OnContinuityeClick(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setClickContinuityeListener(OnContinuityeClickListener listener) {
        this.continuityeClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first; FrameLayout's own handling runs only for events it
        // does not consume.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This layer stays visible whatever the player's controls do, so visibility, progress and lock
     * changes are ignored.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Other states, such as preparing, buffering, error or completed, leave both images as
        // they were.
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                playMark.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                playMark.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                playMark.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
