package com.midebex.cjdg;

import android.content.ServiceConnection;
import android.os.Bundle;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.IActivityScrollBack;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.countly.CountlyUtils;
import com.midebex.cjdg.view.swipeback.BGASwipeBackHelper;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import net.tsz.afinal.FinalActivity;

/**
 * Root of the app's screens: registers the screen for the app's foreground/background calls,
 * keeps the swipe-back helper and the time the screen has been in front, reports its videos to
 * Countly and joins string resources.
 */
public abstract class MyActivity extends FinalActivity implements IActivityScrollBack {

	/** Set in onCreate when isRightScrollBack() allows swiping the screen away. */
	public BGASwipeBackHelper mSwipeBackHelper;

	/** The connection the app update service is bound with (TurnUtile.undateVersion). */
	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
		}

		@Override
		public void onServiceDisconnected(android.content.ComponentName name) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isRightScrollBack()) {
			mSwipeBackHelper = new BGASwipeBackHelper(this);
			mSwipeBackHelper.setSwipeBackEnable(true);
			mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
		}
		if (CjdgApplacation.getApplication() != null) {
			CjdgApplacation.getApplication().regestAppLife(this);
		}
	}

	/** Milliseconds on screen in earlier resume-to-pause spans, and the start of the current one (0 when paused). */
	private long stayTime, resumeTime;
	/** getRelStayTime() at the last setStay_time, less the value set then. */
	private long stayOffset;
	/** True while the screen is in front (between onResume and onPause). */
	public boolean isFront;

	@Override
	protected void onResume() {
		super.onResume();
		isFront = true;
		resumeTime = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isFront = false;
		if (resumeTime > 0) {
			stayTime += System.currentTimeMillis() - resumeTime;
			resumeTime = 0;
		}
	}

	/** Milliseconds the user has had this screen in front, the current span included. */
	public long getRelStayTime() {
		return stayTime + (resumeTime > 0 ? System.currentTimeMillis() - resumeTime : 0);
	}

	/** Milliseconds in front since the count was last set (setStay_time), else since the screen opened. */
	public long getStay_time() {
		return getRelStayTime() - stayOffset;
	}

	/** Sets the count that getStay_time and getPageDistanceTime go on from (0 after an upload). */
	public void setStay_time(long stayTime) {
		stayOffset = getRelStayTime() - stayTime;
	}

	/** Milliseconds in front since the last setStay_time. */
	public long getPageDistanceTime() {
		return getStay_time();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (CjdgApplacation.getApplication() != null) {
			CjdgApplacation.getApplication().unRegestAppLife(this);
		}
	}

	/** Runs when the screen is swiped away, before it closes: subclasses set their result here. */
	@Override
	public void executeActivityBack() {
	}

	/** Whether the screen can be swiped away to the right. */
	public boolean isRightScrollBack() {
		return true;
	}

	/** True when the screen keeps the window background of its theme. */
	public boolean isChangeBackground() {
		return false;
	}

	/** The whole app came back to the foreground. */
	public void onAppResume() {
	}

	/** The whole app went to the background. */
	public void onAppBackgound() {
	}

	/** Joins the given string resources in order. */
	public String getContent(int... args) {
		StringBuilder sb = new StringBuilder();
		for (int arg : args) {
			sb.append(getResources().getString(arg));
		}
		return sb.toString();
	}

	/** The kind of item this screen shows, sent with its Countly events. */
	public void setBusinessType(BussinessType type) {
		CountlyConfig.newInstance().setBusinessType(type);
	}

	/** The id of the item this screen shows, sent with its Countly events. */
	public void setBusinessId(String businessId) {
		CountlyConfig.newInstance().setBusinessId(businessId);
	}

	/**
	 * Reports a player's states to Countly: 0 entering (preparing), 1 playing, 3 leaving (paused,
	 * completed or failed).
	 */
	public void initCountlyVideoListern(int state, String url) {
		if (state == 0) {
			CountlyUtils.sendVideoStartEvent(CountlyUtils.EVENTVIDEONAME.ENTER, url, getClass().getName());
		} else if (state == 1) {
			CountlyUtils.sendVideoStartEvent(CountlyUtils.EVENTVIDEONAME.PLAY, url, getClass().getName());
		} else if (state == 3) {
			CountlyUtils.sendVideoStartEvent(CountlyUtils.EVENTVIDEONAME.EXIT, url, getClass().getName());
		}
	}

	/** Reports the states of a JZ player to Countly, as initCountlyVideoListern(int, String). */
	public void initCountlyVideoListern(JZVideoPlayerStandard video, final String url) {
		if (video == null) {
			return;
		}
		video.setVideoStateListen(new JZVideoPlayer.VideoStateListern() {
			@Override
			public void videoState(int state) {
				if (state == JZVideoPlayer.CURRENT_STATE_PREPARING) {
					initCountlyVideoListern(0, url);
				} else if (state == JZVideoPlayer.CURRENT_STATE_PLAYING) {
					initCountlyVideoListern(1, url);
				} else if (state == JZVideoPlayer.CURRENT_STATE_PAUSE
						|| state == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE
						|| state == JZVideoPlayer.CURRENT_STATE_ERROR) {
					initCountlyVideoListern(3, url);
				}
			}
		});
	}
}
