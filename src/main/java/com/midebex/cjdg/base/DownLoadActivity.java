/*
 * Drives one video's download button. change_view picks the state: an existing file shows success,
 * and an entry still in DownloadManagers shows progress and takes over its callback; otherwise the
 * button stays in STATE_START. A tap in STATE_START resets the ring and starts the download with
 * callBack attached, whose events move the ring and text or send the button back to start.
 * initView must run before initVideo, because change_view touches the progress views.
 */
package com.midebex.cjdg.base;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.FileEnDecryptManager;
import com.midebex.cjdg.task.view.RoundView;

import java.io.File;

public class DownLoadActivity extends MyActivity {

	RoundView progress_right;
	RelativeLayout progress_rel_right;
	TextView progress_text_right;

	DownLoadInfo down_info;
	String video_url_name;

	@Override
	public void setContent() {

	}

	public void initVideo(DownLoadInfo down_info, String video_url_name) {
		this.down_info = down_info;
		this.video_url_name = video_url_name;
		change_view(video_url_name);
	}

	/**
	 * A download still running from an earlier screen is looked up by name and re-pointed at this
	 * screen's callBack, so its progress shows here.
	 */
	public void change_view(String video_name) {
		if (DownloadManagers.isVideoExists(video_name)) {
			mode = STATE_COMPLATE;
			progress_rel_right.setBackgroundResource(R.drawable.success_icon);
		} else {
			DownLoadInfo downInfo = DownloadManagers
					.getDownloadCourse(video_name);
			if (downInfo != null) {
				mode = STATE_LONGDING;
				progress_rel_right.setBackgroundColor(Color.TRANSPARENT);
				progress_right.setVisibility(View.VISIBLE);
				progress_text_right.setVisibility(View.VISIBLE);
				downInfo.setCallback(callBack);
			}
		}
	}

	@Override
	public void initView() {
		progress_rel_right = (RelativeLayout) findViewById(R.id.progress_rel_right);
		progress_rel_right.setOnClickListener(this);
		progress_right = (RoundView) findViewById(R.id.progress_right);
		progress_text_right = (TextView) findViewById(R.id.progress_text_right);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.progress_rel_right) {
			if (video_url_name != null && video_url_name.length() > 0) {
				// In the loading or complete state a tap does nothing beyond the super call.
				if (mode == STATE_START) {
					onStarDownload();
					String url = "http://video-cdn.example/"
							+ video_url_name;
					downloadVideo(video_url_name,url);
				} 
			} else {
				ToastUtil.toast(mcontext, "\u6ca1\u6709\u89c6\u9891\u4fe1\u606f");
			}
		}
		super.onClick(v);
	}

	private void onStarDownload() {
		progress_right.setAngle(0, false);
		progress_text_right.setText("0%");
		mode = STATE_LONGDING;
		progress_rel_right.setBackgroundColor(Color.TRANSPARENT);
		progress_right.setVisibility(View.VISIBLE);
		progress_text_right.setVisibility(View.VISIBLE);
	}

	private void onStopDownload() {
		mode = STATE_START;
		progress_rel_right.setBackgroundResource(R.drawable.download_icon);
		progress_right.setVisibility(View.GONE);
		progress_text_right.setVisibility(View.GONE);
	}

	public final int STATE_START = 1;
	public final int STATE_LONGDING = 2;
	public final int STATE_COMPLATE = 3;
	public int mode = STATE_START;

	DownloadCallBack callBack = new DownloadCallBack() {
		@Override
		public void onStart() {
		}

		@Override
		public void onLoad(long count, long current) {
			// Both values scale current by count; e.g. count 200 and current 50 give an angle of
			// 90 and "25%".
			progress_right.setAngle((int) (360 * current / count), false);
			progress_text_right.setText((int) (100 * current / count) + "%");
		}

		@Override
		public void onDownSuccess(File t) {
			FileEnDecryptManager.getInstance().InitEncrypt(t.getAbsolutePath());
			mode = STATE_COMPLATE;
			ToastUtil.toast(mcontext, "\u4e0b\u8f7d\u6210\u529f");
			progress_rel_right.setBackgroundResource(R.drawable.success_icon);
			progress_right.setVisibility(View.GONE);
			progress_text_right.setVisibility(View.GONE);
		}

		@Override
		public void onDownFailed() {
			// The state ends as STATE_START through onStopDownload, so another tap starts the
			// download again.
			mode = STATE_LONGDING;
			onStopDownload();
		}
	};

	void downloadVideo(String fileName,String url){
		down_info.setCallback(callBack);
		DownloadManagers.downloadVideo(fileName,url, down_info);
	}

	// Holds no screen, so a download that outlives this screen still reaches InitEncrypt.
	private static final DownloadCallBack DETACHED_CALLBACK = new DownloadCallBack() {
		@Override
		public void onStart() {
		}

		@Override
		public void onLoad(long count, long current) {
		}

		@Override
		public void onDownSuccess(File t) {
			FileEnDecryptManager.getInstance().InitEncrypt(t.getAbsolutePath());
		}

		@Override
		public void onDownFailed() {
		}
	};

	@Override
	protected void onDestroy() {
		// Both down_info and the map entry are checked, because change_view may have attached
		// callBack to a different DownLoadInfo. The identity test leaves a callback set by another
		// screen untouched.
		if (down_info != null && down_info.getCallback() == callBack) {
			down_info.setCallback(DETACHED_CALLBACK);
		}
		if (video_url_name != null) {
			DownLoadInfo info = DownloadManagers.getDownloadCourse(video_url_name);
			if (info != null && info.getCallback() == callBack) {
				info.setCallback(DETACHED_CALLBACK);
			}
		}
		super.onDestroy();
	}
}
