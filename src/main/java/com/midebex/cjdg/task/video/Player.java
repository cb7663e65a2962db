/*
 * Plays one video URL or file path into a SurfaceView and keeps a seek bar, two time labels and a
 * control panel in step with it. Playback begins when the surface is created: playUrl prepares the
 * source asynchronously, and play starts it once prepared; a surface created again after pause
 * resumes playback instead. A one-second timer posts message 0 to the handler to refresh progress,
 * message 3 hides the control panel, and message 2 reports a failed source and closes the
 * activity. After stop, the mediaPlayer field is null and play, rePlay and pause do nothing.
 */
package com.midebex.cjdg.task.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
		SurfaceHolder.Callback {

	/**
	 * Fires mTimerTask every second from construction until stop cancels it; a cancelled Timer
	 * cannot be scheduled again, so each Player is used once.
	 */
	Timer mTimer = new Timer();
	/**
	 * Set once the source is prepared; the play button and the seek bar ignore input until then.
	 */
	public boolean hasplay = false;
	/**
	 * Set by the activity on back press, so failures that arrive while it closes show no toast and
	 * message 2 skips stopping and finishing.
	 */
	public boolean isFinish = false;

	TimerTask mTimerTask = new TimerTask() {

		@Override
		public void run() {
			// Holds the same monitor as stop, so the player cannot be released between the null
			// check and isPlaying.
			synchronized (Player.this) {
				if (mediaPlayer == null)
					return;
				// Skips updates while the user drags the bar, so the thumb is not pulled away from
				// the finger.
				if (mediaPlayer.isPlaying() && handleProgress != null && !skbProgress.isPressed())
					handleProgress.sendEmptyMessage(0);
			}
		}
	};

	Handler handleProgress = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				if (!isFinish) {
					ToastUtil.toast(activity, "不支持该视频格式或视频地址失效");
					stop();
					activity.setResult(110);
					activity.finish();
				}
				break;

			case 3:
				play_view.setVisibility(View.GONE);
				break;
			case 0:
				if (mediaPlayer != null) {
					int position = mediaPlayer.getCurrentPosition(); // 当前播放进度
					int duration = mediaPlayer.getDuration(); // 总时长
					if (duration > 0) {
						// 更新进度条
						long pos = skbProgress.getMax() * position / duration;
						skbProgress.setProgress((int) pos);
						video_start.setText(UtileUse.getTime(position));
						video_long.setText(UtileUse.getTime(duration));
					}
				}
				break;
			}
		}
	};

	private String url;
	private ProgressBar progress;
	private SeekBar skbProgress;
	SurfaceView surfaceView;
	LinearLayout play_view;
	Activity activity;
	private TextView video_start, video_long;

	public MediaPlayer mediaPlayer; // 媒体播放器
	private SurfaceHolder surfaceHolder; // 显示到屏幕控件
	private boolean ispause;

	public Player(SurfaceView surfaceView, SeekBar skbProgress, String url, ProgressBar progress, Activity activity,
			TextView video_start, TextView video_long, LinearLayout play_view) {
		this.skbProgress = skbProgress;
		this.surfaceView = surfaceView;
		this.progress = progress;
		this.video_start = video_start;
		this.video_long = video_long;
		this.play_view = play_view;
		this.url = url;
		hasplay = false;
		this.activity = activity;

		initView();
	}

	private void initView() {
		// 开始计时
		mTimer.schedule(mTimerTask, 0, 1000);

		skbProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (play_view.getVisibility() == View.VISIBLE) {
					disPlay_view();
				} else {
					showPlay_view();
				}
			}
		});
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				LogUtile.LogE("-------", what + "   " + extra);
				if (!isFinish)
					ToastUtil.toast(activity, "不支持该视频格式或视频地址失效" + what + "   " + extra);
				// Returning false makes MediaPlayer call onCompletion next, which finishes the
				// activity.
				return false;
			}
		});
	}

	public void showPlay_view() {
		play_view.setVisibility(View.VISIBLE);
		// Queues the auto-hide for five seconds later; disPlay_view cancels pending ones.
		handleProgress.sendEmptyMessageDelayed(3, 5000);
	}

	public void disPlay_view() {
		play_view.setVisibility(View.GONE);
		handleProgress.removeMessages(3);
	}

	public void playUrl() {
		progress.setVisibility(View.VISIBLE);
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();// 准备
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					if (mediaPlayer != null && progress != null) {
						play(); // 开始播放
						progress.setVisibility(View.GONE);
						hasplay = true;
						handleProgress.sendEmptyMessageDelayed(3, 5000);
					}
				}
			});
		} catch (Exception e) {
			// A bad URL or path fails here at once; message 2 then stops playback and closes the
			// activity with result code 110.
			handleProgress.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

	public void play() {
		if (mediaPlayer == null)
			return;
		int video_with = mediaPlayer.getVideoWidth();
		int video_height = mediaPlayer.getVideoHeight();
		// A source reporting zero width or height is prepared but not started here.
		if (video_height != 0 && video_with != 0) {
			mediaPlayer.start();
		}
	}

	public void rePlay() {
		if (mediaPlayer == null)
			return;
		mediaPlayer.start();
		ispause = false;
	}

	public void pause() {
		if (mediaPlayer == null)
			return;
		mediaPlayer.pause();
		ispause = true;
	}

	public void stop() {
		if (mTimer != null)
			mTimer.cancel();
		// The timer is cancelled first, and the release happens under the monitor the timer task
		// locks, so no tick uses a released player.
		synchronized (this) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mediaPlayer.setDisplay(holder);
		// ispause is set only by pause, so the first surface loads the URL and a surface recreated
		// after onPause resumes the existing playback.
		if (ispause)
			rePlay();
		else
			playUrl();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Reached both on normal end and after an error that the error listener does not handle.
		activity.finish();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
	}

	class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
		int progress;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (hasplay && mediaPlayer != null)
				this.progress = progress * mediaPlayer.getDuration() / seekBar.getMax();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Seeks once, on release, to the value last stored by onProgressChanged, rather than
			// on every change.
			if (hasplay && mediaPlayer != null)
				mediaPlayer.seekTo(progress);
		}
	}

}
