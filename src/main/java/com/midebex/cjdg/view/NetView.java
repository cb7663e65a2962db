/*
 * Serves as a player overlay that shows either a no-network panel or a mobile-data prompt above
 * the video. The player reports play states through onPlayStateChanged, which records the state
 * and shows or hides the overlay. The host calls onNetChange or onViewClick, which use that
 * recorded state and the network type to pause, resume or show a panel. Both panel buttons hide
 * the overlay and replay through the ControlWrapper given to attach. The continue button also
 * stamps the static mobileNetTime, which suppresses the mobile prompt for the next 30 minutes.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.NetworkUtils;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class NetView extends LinearLayout implements IControlComponent {

    /**
     * Network types the host passes to onNetChange.
     */
    public enum NETType {
        NONet,
        WIFI,
        MOBILENet,
    }

    private ControlWrapper mControlWrapper;
    private View no_net_wifi;
    private View mobile_lay;

    /**
     * Touch-down coordinates, used to measure how far a drag has moved.
     */
    private float mDownX, mDownY;
    /**
     * Last value from onPlayStateChanged; STATE_IDLE makes onNetChange and onViewClick do nothing.
     */
    private int playState = VideoView.STATE_IDLE;

    public NetView(@NonNull Context context) {
        this(context, null);
    }

    public NetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(GONE);
        // The overlay inflates itself as its own children and starts hidden.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_error_view, this, true);
        no_net_wifi = findViewById(R.id.no_net_wifi);
        mobile_lay = findViewById(R.id.mobile_lay);
        // Retry button: hides the overlay and asks the player to replay.
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetView.this.setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });
        findViewById(R.id.con_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetView.this.setVisibility(NetView.GONE);
                mControlWrapper.replay(false);
                // Records when the user accepted mobile data, which starts the 30-minute quiet
                // period checked by getDistanceTime.
                mobileNetTime = System.currentTimeMillis();
            }
        });
        setClickable(true);
    }

    /**
     * Static, so the stamp is shared by every NetView; it stays 0 until continue is first tapped,
     * which makes the elapsed time large enough for the prompt to show.
     */
    public static long mobileNetTime;

    public NetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_error_view, this, true);
        no_net_wifi = findViewById(R.id.no_net_wifi);
        mobile_lay = findViewById(R.id.mobile_lay);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetView.this.setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });
        findViewById(R.id.con_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetView.this.setVisibility(NetView.GONE);
                mControlWrapper.replay(false);
                mobileNetTime = System.currentTimeMillis();
            }
        });
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // STATE_ERROR shows the no-network panel and STATE_IDLE hides the overlay; other states
        // only update playState.
        if (playState == VideoView.STATE_ERROR) {
            // Brought to the front so the panel covers the other control components.
            bringToFront();
            no_net_wifi.setVisibility(View.VISIBLE);
            mobile_lay.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        } else if (playState == VideoView.STATE_IDLE) {
            setVisibility(View.GONE);
        }
        this.playState = playState;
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture on touch-down so the parent does not intercept taps on the
                // overlay.
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 当手指按下的时候，通知外部不要拦截我的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - mDownX);
                float moveY = Math.abs(ev.getY() - mDownY);
                // Once the finger moves past the system touch slop on either axis, the parent is
                // allowed to take over, for example to scroll.
                if (moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // 当手指拖动值大于TouchSlop值时，认为应该进行滚动，允许外部拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Checked in order: WIFI with STATE_PAUSED resumes playback, mobile data with STATE_PLAYING
     * pauses behind the prompt, and no network with STATE_PLAYING pauses behind the no-network
     * panel.
     */
    public void onNetChange(NetView.NETType netChangeEnum) {
        if (playState == VideoView.STATE_IDLE) {
            return;
        }
        if (netChangeEnum == NetView.NETType.WIFI &&
                playState == VideoView.STATE_PAUSED) {
            setVisibility(View.GONE);
            no_net_wifi.setVisibility(View.GONE);
            mobile_lay.setVisibility(View.GONE);
            mControlWrapper.replay(false);
        } else if (playState == VideoView.STATE_PLAYING && netChangeEnum == NETType.MOBILENet) {
            // The mobile-data prompt and pause happen only if more than 30 whole minutes have
            // passed since continue was last tapped.
            if (getDistanceTime() > 30) {
                setVisibility(View.VISIBLE);
                bringToFront();
                no_net_wifi.setVisibility(View.GONE);
                mobile_lay.setVisibility(View.VISIBLE);
                mControlWrapper.pause();
            }
        } else if (netChangeEnum == NetView.NETType.NONet &&
                playState == VideoView.STATE_PLAYING) {
            bringToFront();
            mControlWrapper.pause();
            no_net_wifi.setVisibility(View.VISIBLE);
            mobile_lay.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whole minutes since mobileNetTime, truncated by integer division: 30 min 59 s gives
     * 30, which does not pass the > 30 check, while 31 minutes (1,860,000 ms) gives 31.
     */
    public int getDistanceTime() {
        long one = System.currentTimeMillis();
        long two = mobileNetTime;
        long diff;

        diff = one - two;
        long min = diff / (60 * 1000);
        return (int) min;
    }

    public void onViewClick() {
        if (playState == VideoView.STATE_IDLE) {
            return;
        }
        // On mobile data it shows the prompt once the 30-minute window has passed; with no
        // connection it shows the no-network panel; on Wi-Fi it does nothing. Unlike onNetChange,
        // it never pauses the player.
        if (!CommonUtils.isWifi(getContext()) && NetworkUtils.isConnected(getContext())) {
            if (getDistanceTime() > 30) {
                setVisibility(View.VISIBLE);
                bringToFront();
                no_net_wifi.setVisibility(View.GONE);
                mobile_lay.setVisibility(View.VISIBLE);
            }
        } else if (!NetworkUtils.isConnected(getContext())) {
            bringToFront();
            no_net_wifi.setVisibility(View.VISIBLE);
            mobile_lay.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }

    }
}
