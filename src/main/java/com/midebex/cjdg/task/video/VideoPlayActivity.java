/*
 * Full-screen player page that picks a source from its intent, builds a Player for it and logs the
 * visit afterwards. A downloaded video is decrypted in place and played from the cache. Otherwise
 * the video_url extra is streamed directly, or a URL built by FileManager.getPublicURL from the
 * videoUrl extra. On pause, playback pauses. On destroy, the player is stopped, TaskDecrypt
 * re-encrypts the file and LogUpload posts a view log.
 */
package com.midebex.cjdg.task.video;

import com.midebex.cjdg.util.utilmanager.FileEnDecryptManager;
import android.os.AsyncTask;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 视频播放页面
public class VideoPlayActivity extends MyActivity implements View.OnClickListener {

	@ViewInject(click = "onClick", id = R.id.play_bt)
	Button play_bt;

	@ViewInject(id = R.id.play_seek)
	SeekBar play_seek;

	@ViewInject(id = R.id.video_long)
	TextView video_long;

	@ViewInject(id = R.id.progress)
	ProgressBar progress;

	@ViewInject(id = R.id.video_loading)
	TextView video_loading;

	@ViewInject(id = R.id.play_surface)
	SurfaceView play_surface;
	Player player;
	LinearLayout play_view;
	String url;

	long course_id;

	int tag;

	@Override
	public void setContent() {
		initSystemBar();
		setContentView(R.layout.activity_video_play);
		title = "播放";

	}

	@Override
	public void initView() {
		// tag and course_id only feed the view log sent on destroy; both default to 0.
		tag = getIntent().getIntExtra("tag", 0);
		course_id = getIntent().getLongExtra("course_id", 0);
		url = getIntent().getStringExtra("video_url");
		String videoUrl = (String) getIntent().getSerializableExtra("videoUrl");

		play_view = (LinearLayout) findViewById(R.id.play_view);
		if (url != null) {
			// 判断本地是否下载,存在重命名，播放
			if (DownloadManagers.isVideoExists(url)) {
				// 更换播放路径
				url = CjdgApplacation.getVideoCache() + "/" + url + ".text";
				// 解密缓存
				FileEnDecryptManager.getInstance().Initdecrypt(url);
			}
			player = new Player(play_surface, play_seek, url, progress, this, video_loading, video_long, play_view);
		} else if (videoUrl != null) {
			player = new Player(play_surface, play_seek, FileManager.getPublicURL(videoUrl, FileManager.Type.default_type), progress, this, video_loading, video_long, play_view);
		} else {
			// With no usable source the page closes and player stays null, which onPause,
			// onDestroy and onBackPressed all check for.
			finish();
			ToastUtil.toast(mcontext, "视频信息错误");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (player != null)
			player.pause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null)
			player.stop();
		// Runs even when player is null, since TaskDecrypt checks both of its fields; its own stop
		// call repeats the one above, which Player's null guard allows.
		new TaskDecrypt(url, player).execute();
		new LogUpload().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.play_bt:
			// Toggles the MediaPlayer directly, so Player's ispause flag is not updated; the new
			// background shows what the next tap will do.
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
		if (player != null)
			player.isFinish = true;
		super.onBackPressed();
	}

	// 保持屏幕常亮并全屏
	private void initSystemBar() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	class LogUpload extends AsyncTask<Object, Void, Void> {

		@Override
		protected Void doInBackground(Object... info) {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("stayTime", stay_time + ""));
			params.add(new BasicNameValuePair("targetId", course_id + ""));
			// Each page visit is logged as one click.
			params.add(new BasicNameValuePair("clicksNum", "1"));
			params.add(new BasicNameValuePair("videoType", tag + ""));
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			HttpPostUtile.GetResult(MyConst.URI.LogAll.ADDLOGVIDEO, params);
			return null;
		}

	}
}
