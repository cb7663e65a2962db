/*
 * Loads the gold-coin rule through TaskSignRule and, in responseCallback, shows it in one of three
 * ways chosen by the content type. Type "2" hands the material URL to a separate web-view screen
 * and closes this one. Type "1" loads that URL in the embedded WebView. Type "0" plays the video
 * URL with Player on a black, sensor-rotated layout. Any other type, or an empty URL for the
 * chosen type, shows the no-content text. The videoURL field gates play, pause and teardown, and
 * it is set only on the video path.
 */
package com.midebex.cjdg.main;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.college.Player;
import com.midebex.cjdg.info.MainSignRuleBean;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDepponRule extends BaseActivity implements IResponseCallback {

	@ViewInject(id = R.id.rule_webView)
	WebView rule_webView;



	@ViewInject(id = R.id.video_long)
	TextView video_long;
	@ViewInject(id = R.id.video_loading)
	TextView video_loading;
	@ViewInject(id = R.id.progress)
	ProgressBar progress;
	@ViewInject(id = R.id.play_surface)
	SurfaceView play_surface;
	@ViewInject(id = R.id.playLayout)
	RelativeLayout playLayout;
	@ViewInject(id = R.id.play_view)
	LinearLayout play_view;
	@ViewInject(id = R.id.play_seek)
	SeekBar play_seek;

	@ViewInject(click = "onClick", id = R.id.play_tv)
	TextView play_tv;
	@ViewInject(click = "onClick", id = R.id.play_bt)
	Button play_bt;

	Player player;
	@ViewInject(id = R.id.role_view)
	TextView role_view;



	/**
	 * Full address of the rule video, built from MyConst.VIDEO_PATH plus the returned path, and
	 * swapped for the cached file when one exists; null means no video is shown.
	 */
	private String videoURL;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_rule);
	}

	@Override
	public void initView() {
		setTitle(R.string.gold_rule);
		loadData();
	}

	private void initWebView() {
		WebSettings ws = rule_webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setAllowFileAccess(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setDomStorageEnabled(true);
		ws.setDatabaseEnabled(true);
		ws.setAppCacheEnabled(true);

		ws.setSupportZoom(true);
		ws.setUseWideViewPort(true);
		ws.setDisplayZoomControls(false);// 隐藏缩放控件
		ws.setBuiltInZoomControls(true);// 设置内置的缩放控件
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		ws.setLoadWithOverviewMode(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			rule_webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		}

		rule_webView.requestFocus();
	}


	/**
	 * The task reports back through responseCallback because this activity registers itself as the
	 * callback.
	 */
	private void loadData(){
		TaskSignRule taskSignRule = new TaskSignRule();
		taskSignRule.setiResponseCallback(this);
		taskSignRule.execute();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A player exists only after a video rule was shown; in portrait the sizes go in as
		// (Width, Hight), and in landscape they are swapped.
		if (player != null) {
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				player.setUpVideoDimensions(Width, Hight);
			} else {
				player.setUpVideoDimensions(Hight, Width);
			}
		}

	}


	private void setVideoURL() {
		if(videoURL != null) {
			// The cache key is the text after the last slash: for example ".../rule/intro.mp4"
			// gives "intro.mp4", and a cached copy is then read from the video cache directory as
			// "intro.mp4.text".
			String key = videoURL.substring(videoURL.lastIndexOf("/") + 1, videoURL.length());
			boolean isLocalExist = DownloadManagers.isLocalVideoExists(key, this);
			if (isLocalExist) {// 判断本地存在
				videoURL = CjdgApplacation.getVideoCache() + "/" + key + ".text";
				ToastUtil.toast(mcontext, getContent(R.string.play_local_video));
			}
			player = new Player(play_surface, play_seek, videoURL, progress, this, video_loading, video_long, play_view, playLayout);
			// A double tap pauses playback.
			player.setDoubleLisener(new Player.DoubleLisener() {
				@Override
				public void onDoubleClick() {
					pause();
				}
			});
			play();
		}else {
			finish();
			ToastUtil.toast(this,getContent(R.string.video_info_error));
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_bt:
			// The button toggles only once the player reports hasplay; the play_tv label always
			// calls play.
			if (player.mediaPlayer != null && player.hasplay) {
				if (player.mediaPlayer.isPlaying()) {
					pause();
				} else {
					play();
				}
			}
			break;
		case R.id.play_tv:
			play();
			break;
		default:
			break;
		}
	}


	@Override
	public void responseCallback(int what, Object data) {
		// A null result leaves the default layout unchanged.
		if (data == null) return;
		MainSignRuleBean bean = ((MainSignRuleBean) data);
		viewDataBind(bean);
	}


	/**
	 * 视图赋值
	 */
	private void viewDataBind(MainSignRuleBean bean) {
		String contentType = bean.getContentType();
		String imgUrl = bean.getMaterialUrl();
		String videoUrl = bean.getVideoUrl();
		// Type "2" opens the material URL in a separate web-view screen under the gold-coin rule
		// title and finishes this activity, so nothing below runs.
		if ("2".equals(contentType)
				&& !TextUtils.isEmpty(imgUrl)) {
			initWebView();
			playLayout.setVisibility(View.GONE);
			TurnUtile.turnWebViewAct(ActivityDepponRule.this ,getContent(R.string.gold_coin_rule), imgUrl);
			finish();
			return;
		}
		if ("1".equals(contentType)
				&& !TextUtils.isEmpty(imgUrl)) {
			// 说明是图文介绍
			initWebView();
			// Returning true tells WebView that the app has handled the URL itself.
			rule_webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// 重写此方法表明点入网页内部链接时不调用系统浏览器
					view.loadUrl(url);
					return true;
				}
			});
			rule_webView.loadUrl(imgUrl);
			playLayout.setVisibility(View.GONE);

		} else if ("0".equals(contentType)
				&& !TextUtils.isEmpty(videoUrl)) {
			//以下为视频播放部分代码
			getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.black));
			// Lets the sensor choose the orientation so the video can also be watched in
			// landscape.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			ViewUtile.initSystemBar(ActivityDepponRule.this, true);
			// The returned path is appended to MyConst.VIDEO_PATH before setVideoURL looks for a
			// local copy.
			videoURL = MyConst.VIDEO_PATH + videoUrl;
			rule_webView.setVisibility(View.GONE);
			role_view.setVisibility(View.GONE);
			playLayout.setVisibility(View.VISIBLE);
			setVideoURL();
		}  else {
			// 说明是没有数据
			role_view.setVisibility(View.VISIBLE);
			playLayout.setVisibility(View.GONE);
			rule_webView.setVisibility(View.GONE);
		}
	}

	/**
	 * 开始
	 */
	private void play() {
		// Guarded by videoURL because it is set only on the video path, the same path that builds
		// the player.
		if (videoURL != null) {
			player.mediaPlayer.start();
			play_bt.setBackgroundResource(R.drawable.pause_icon);
			play_tv.setVisibility(View.GONE);
		}
	}

	/**
	 * 停止
	 */
	private void pause() {
		if (videoURL != null) {
			play_tv.setVisibility(View.VISIBLE);
			player.mediaPlayer.pause();
			play_bt.setBackgroundResource(R.drawable.play_icon);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the video path sets the URL and creates a player, so a non-null URL means there is
		// a player to stop.
		if (videoURL != null) {
			player.stop();
		}
	}
	@Override
	public void executeActivityBack() {
		if (player != null) {
			// Sets the player's isFinish flag before the screen goes away; onBackPressed does the
			// same.
			player.isFinish=true;
		}
	}


	@Override
	public void onBackPressed() {
		if (player != null) {
			player.isFinish=true;
		}
		super.onBackPressed();
	}
}
