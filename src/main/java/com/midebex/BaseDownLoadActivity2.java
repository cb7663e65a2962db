/*
 * Drives a download button that moves between three states for a video tied to an article, course
 * or task info object. initView or initView(View) must run first to bind download_tv,
 * icon_download and download_linear. initVideo then reads the info object's title and picture and
 * sets the button from whether the file is already local or a download is in progress. A click in
 * the start state begins the download, after which the shared callBack updates mode and both
 * widgets as progress, success or failure arrive. onDestroy swaps that callback out.
 */
package com.midebex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseDownLoadActivity;
import com.midebex.cjdg.BaseLikeActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.DownloadCallBack;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.DownLoadInfo;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.TaskArticleInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.dbutil.VideoEntity;
import com.midebex.cjdg.util.utilmanager.DownloadManagers;
import com.midebex.cjdg.view.IconTextView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.io.File;

public class BaseDownLoadActivity2 extends BaseLikeActivity {

	public final int STATE_START = 1;// 开始视频
	public final int STATE_LONGDING = STATE_START + 1;// 下载视频
	public final int STATE_COMPLATE = STATE_START + 2;// 下载完成
	/**
	 * mode gates onClick: only STATE_START begins a download, so taps while downloading or after
	 * completion do nothing here.
	 */
	public int mode = STATE_START;

	String video_url_name;
	TextView download_tv;
	DownLoadInfo down_info;
	public String videoName;
	public String videoIconUrl;
	IconTextView icon_download;

	public void initVideo(DownLoadInfo down_info, String video_url_name) {
		this.down_info = down_info;
		this.video_url_name = video_url_name;
		// Only these three info types supply a name and icon. Any other type leaves videoName and
		// videoIconUrl as they were, which is null on first use.
		if (down_info instanceof InfoArticle) {
			InfoArticle inf = (InfoArticle) down_info;
			videoName = inf.getTitle();
			videoIconUrl = inf.getPic();
		} else if (down_info instanceof CourseInfo) {
			CourseInfo inf = (CourseInfo) down_info;
			videoName = inf.getCourseName();
			videoIconUrl = inf.getCourseImg();
		} else if (down_info instanceof TaskArticleInfo) {
			TaskArticleInfo inf = (TaskArticleInfo) down_info;
			videoName = inf.getTitle();
			videoIconUrl = inf.getPic();
		}
		change_view(video_url_name);
	}

	private void change_view(String video_url_name) {
		// A finished local file takes priority over an in-progress entry. When a download is
		// already running for this name, the callback is reattached so progress reaches this
		// screen, and the icon is left unchanged.
		if (DownloadManagers.isLocalVideoExists(video_url_name, this)) {
			mode = STATE_COMPLATE;
			this.download_tv.setText(getContent(R.string.downloaded));
			icon_download.setIcon(R.string.icon_xiazaihou);
		} else {
			DownLoadInfo downCourse = DownloadManagers.getDownloadCourse(video_url_name);
			if (null != downCourse) {
				downCourse.setCallback(callBack);
				mode = STATE_LONGDING;
				this.download_tv.setText(getContent(R.string.downloading));
			} else {
				this.download_tv.setText(getContent(R.string.download));
				mode = STATE_START;
				icon_download.setIcon(R.string.icon_xiazai);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == download_linear) {
			// A missing video name shows a toast instead of downloading.
			if (!UtileUse.notEmpty(video_url_name)) {
				ToastUtil.toast(mcontext, getContent(R.string.no_video_infomation));
			} else {
				// 1为开始视频，2为下载视频，3为下载完成
				if (mode == STATE_START) {
					// 下载
					mode = STATE_LONGDING;
					// The name is appended directly to MyConst.VIDEO_PATH with no separator
					// inserted. mode was switched just before, so a second tap cannot start the
					// download again.
					String filePath = MyConst.VIDEO_PATH + video_url_name;
					downloadVideo(video_url_name, filePath);
				}
			}
		}
		// super.onClick runs for every view, the download button included.
		super.onClick(v);
	}

	/**
	 * One callback instance is shared by every download started or reattached from this screen.
	 * Its methods touch the widgets, so initView must have run first.
	 */
	DownloadCallBack callBack = new DownloadCallBack() {

		@Override
		public void onStart() {
			download_tv.setText(TextUtil.getContent(mcontext, R.string.downloading));
		}

		@Override
		public void onLoad(int current) {
			mode = STATE_LONGDING;
			// Progress replaces the icon glyph with text, e.g. 42 shows "42%". Success or failure
			// later restores an icon.
			icon_download.setText(current + "%");
			download_tv.setText(TextUtil.getContent(mcontext, R.string.downloading));
		}

		@Override
		public void onDownSuccess(File file) {
			mode = STATE_COMPLATE;
			icon_download.setIcon(R.string.icon_xiazaihou);
			download_tv.setText(TextUtil.getContent(mcontext, R.string.downloaded));
		}

		@Override
		public void onDownFailed() {
			mode = STATE_START;
			download_tv.setText(TextUtil.getContent(mcontext, R.string.download));
			icon_download.setIcon(R.string.icon_xiazai);
			ToastUtil.toast(mcontext, getContent(R.string.Failed_to_download_file));
		}
	};

	private void downloadVideo(String videoName, String filePath) {
		// Here videoName is the parameter holding the video's URL name, not the display-title
		// field. The cache entry path is the cache directory, a slash, that name and ".text", e.g.
		// abc.mp4 gives cacheDir/abc.mp4.text.
		down_info.setCallback(callBack);
		String cacheURL = CjdgApplacation.getVideoCache() + "/" + videoName + ".text";
		VideoEntity videoEntity = new VideoEntity();
		videoEntity.setContentText(this.videoName);
		videoEntity.setVedioCacehurl(cacheURL);
		videoEntity.setIconUrl(videoIconUrl);
		// The database is initialised before DownloadManagers receives the VideoEntity.
		DbUtil.initDBEvent(this, "APP_DB_1");
		DownloadManagers.downloadVideo(videoName, filePath, down_info, videoEntity);
	}

	/**
	 * Combines initVideo's field setup with the private download in one step but leaves mode and
	 * the button text unchanged. down_info must be non-null, since the instanceof checks let null
	 * through and setCallback dereferences it.
	 */
	public void downloadVideo(DownLoadInfo down_info, String videoName, String filePath) {
		this.down_info = down_info;
		this.video_url_name = videoName;
		if (down_info instanceof InfoArticle) {
			InfoArticle inf = (InfoArticle) down_info;
			this.videoName = inf.getTitle();
			videoIconUrl = inf.getPic();
		} else if (down_info instanceof CourseInfo) {
			CourseInfo inf = (CourseInfo) down_info;
			this.videoName = inf.getCourseName();
			videoIconUrl = inf.getCourseImg();
		} else if (down_info instanceof TaskArticleInfo) {
			TaskArticleInfo inf = (TaskArticleInfo) down_info;
			this.videoName = inf.getTitle();
			videoIconUrl = inf.getPic();
		}
		down_info.setCallback(callBack);
		String cacheURL = CjdgApplacation.getVideoCache() + "/" + videoName + ".text";
		VideoEntity videoEntity = new VideoEntity();
		videoEntity.setContentText(this.videoName);
		videoEntity.setVedioCacehurl(cacheURL);
		videoEntity.setIconUrl(videoIconUrl);
		DbUtil.initDBEvent(this, "APP_DB_1");
		DownloadManagers.downloadVideo(videoName, filePath, down_info, videoEntity);
	}

	@Override
	public void setContent() {
	}

	@Override
	public void initView() {
		download_tv = (TextView) findViewById(R.id.download_tv);
		icon_download = (IconTextView) findViewById(R.id.icon_download);
		download_linear = (LinearLayout) findViewById(R.id.download_linear);
		download_linear.setOnClickListener(this);
	}

	/**
	 * Performs the same bindings, looked up inside a given view rather than the activity's layout.
	 * Either way this activity becomes the click listener, and onClick matches the button by
	 * identity.
	 */
	public void initView(View v) {
		download_tv = (TextView) v.findViewById(R.id.download_tv);
		icon_download = (IconTextView) v.findViewById(R.id.icon_download);
		download_linear = (LinearLayout) v.findViewById(R.id.download_linear);
		download_linear.setOnClickListener(this);
	}

	public LinearLayout download_linear;

	/** The app's video players, each under a tag ("list", "seamless"), for the back key and lifecycle. */
	protected VideoViewManager getVideoViewManager() {
		return VideoViewManager.instance();
	}

	@Override
	protected void onDestroy() {
		// The download map outlives this screen, so its callback stops pointing at it.
		if (down_info != null) {
			down_info.setCallback(BaseDownLoadActivity.DETACHED_CALLBACK);
		}
		super.onDestroy();
	}

}
