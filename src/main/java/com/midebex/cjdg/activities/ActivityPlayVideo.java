/*
 * Shows a full-screen video page that keeps the screen on, and hands the video to a Player. The
 * intent's "url" extra is appended to a fixed base address. That address goes to the Player
 * together with the injected surface, seek bar, progress and text views. The play button switches
 * the player's MediaPlayer between playing and paused, onPause pauses the player, and back sets
 * the player's isFinish flag before the activity closes.
 */
package com.midebex.cjdg.activities;

import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.task.video.Player;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPlayVideo extends MyActivity {
	@ViewInject(id = R.id.play_surface)
	SurfaceView play_surface;
	@ViewInject(id = R.id.play_seek)
	SeekBar play_seek;
	@ViewInject(click = "onClick", id = R.id.play_bt)
	Button play_bt;
	Player player;
	@ViewInject(id = R.id.video_long)
	TextView video_long;
	@ViewInject(id = R.id.video_loading)
	TextView video_loading;
	@ViewInject(id = R.id.progress)
	ProgressBar progress;
	LinearLayout play_view;

	@Override
	public void setContent() {
		initSystemBar();
		setContentView(R.layout.activity_video_play);
		title = "播放";
	}

	@Override
	public void initView() {
		String url = getIntent().getStringExtra("url");
		// play_view has no injection annotation, so it is looked up by id before the Player
		// receives it.
		play_view = (LinearLayout) findViewById(R.id.play_view);
		player = new Player(play_surface, play_seek, "http://cdn.example/" + url, progress, this, video_loading, video_long, play_view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (player != null) {
			player.pause();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_bt:
			// Taps are ignored until the player has a MediaPlayer and hasplay is set; the new
			// background shows the action the next tap will perform.
			if (player.mediaPlayer != null && player.hasplay) {
				if (player.mediaPlayer.isPlaying()) {
					player.mediaPlayer.pause();
					play_bt.setBackgroundResource(R.drawable.play_button);
				} else {
					player.mediaPlayer.start();
					play_bt.setBackgroundResource(R.drawable.pause_button);
				}
			}
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (player != null) {
			// The flag is raised before super.onBackPressed() finishes the activity.
			player.isFinish = true;
		}
		super.onBackPressed();
	}

	private void initSystemBar() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
