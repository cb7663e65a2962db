package com.midebex.cjdg;

import android.os.Bundle;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.countly.CountlyUtils;
import com.midebex.cjdg.view.swipeback.BGASwipeBackHelper;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import net.tsz.afinal.FinalActivity;

/**
 * Root of the app's screens: registers the screen for the app's foreground/background calls,
 * keeps the swipe-back helper, reports the page and its videos to Countly and joins string
 * resources.
 */
public abstract class MyActivity extends FinalActivity {

	/** Set in onCreate when isRightScrollBack() allows swiping the screen away. */
	public BGASwipeBackHelper mSwipeBackHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (isRightScrollBack()) {
			mSwipeBackHelper = new BGASwipeBackHelper(this);
			mSwipeBackHelper.setSwipeBackEnable(true);
			mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
		}
		super.onCreate(savedInstanceState);
		if (CjdgApplacation.getApplication() != null) {
			CjdgApplacation.getApplication().regestAppLife(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		CountlyUtils.sendArticleEvent(CountlyUtils.EVENTNAME.ENTER, getClass().getName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		CountlyUtils.sendArticleEvent(CountlyUtils.EVENTNAME.EXIT, getClass().getName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (CjdgApplacation.getApplication() != null) {
			CjdgApplacation.getApplication().unRegestAppLife(this);
		}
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
