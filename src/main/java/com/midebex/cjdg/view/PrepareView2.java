package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.NetworkUtils;

/**
 * The video's "ready to play" cover: the thumbnail (id thumb) with a start button (id start_play)
 * over it. It shows while the player is idle and hides once playing starts. A tap on start tells
 * the net-change listener first, then starts the video on Wi-Fi, or on a mobile network within
 * 30 minutes of the user's consent (NetView.mobileNetTime), as the play button of VodControlViewOri.
 */
public class PrepareView2 extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private OnClickNetChangeListener onClickNetChangeListener;

    public PrepareView2(Context context) {
        this(context, null);
    }

    public PrepareView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView start = new ImageView(context);
        start.setId(R.id.start_play);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        start.setOnClickListener(this);
    }

    public interface OnClickNetChangeListener {
        void onClick();
    }

    public void setOnClickNetChangeListener(OnClickNetChangeListener onClickNetChangeListener) {
        this.onClickNetChangeListener = onClickNetChangeListener;
    }

    @Override
    public void onClick(View v) {
        if (onClickNetChangeListener != null) {
            onClickNetChangeListener.onClick();
        }
        if (mControlWrapper == null) {
            return;
        }
        boolean wifi = CommonUtils.isWifi(getContext());
        long minutes = (System.currentTimeMillis() - NetView.mobileNetTime) / 60000;
        if (wifi || (NetworkUtils.isConnected(getContext()) && minutes < 30)) {
            mControlWrapper.togglePlay();
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
        if (playState == VideoView.STATE_IDLE) {
            bringToFront();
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
