/*
 * Previews a local video and uploads it to Qiniu, then returns the uploaded key to the caller as
 * an activity result. A tap on upload first size-checks the file in a background task with a 500
 * MB limit. It then either uploads a file directly, or transcodes the source and uploads the
 * output, caching that output so later taps skip transcoding. startUpload uses mIsUpload to switch
 * between starting and cancelling. Watermark uploads fetch a token first and compare it against
 * mUploadRequest so that tokens arriving after a cancel are ignored.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.college.Player;
import com.midebex.cjdg.qiniushortvideo.utile.Config;
import com.midebex.cjdg.qiniushortvideo.utile.RecordSettings;
import com.midebex.cjdg.qiniushortvideo.view.CustomProgressDialog;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.RoundView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.math.BigDecimal;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频上传类
 */
public class ActivityUploadVideo extends BaseActivity implements PLUploadResultListener, PLUploadProgressListener {
	/**
	 * 视频上传封装
	 */
	private PLShortVideoUploader mVideoUploadManager;
	/**
	 * True from the moment startUpload begins an upload until the upload is cancelled or fails;
	 * the next startUpload reads it to decide whether to start or cancel.
	 */
	private boolean mIsUpload = false;
	/**
	 * Incremented whenever an upload is cancelled, so a pending token callback can tell it is stale.
	 */
	private volatile int mUploadRequest = 0;
	private String mVideoPath;
	public static final String MP4_PATH = "MP4_PATH";
	@ViewInject(id = R.id.round_progressbar)
	RoundView round_progressbar;
	@ViewInject(id = R.id.progress_rel)
	RelativeLayout progress_rel;
	@ViewInject(click = "onClick", id = R.id.upload_btn)
	private TextView mUploadBtn;
	@ViewInject(click = "onClick", id = R.id.back_press)
	TextView back_press;
	// 播放控件
	@ViewInject(id = R.id.play_surface)
	SurfaceView play_surface;
	@ViewInject(id = R.id.play_seek)
	SeekBar play_seek;
	@ViewInject(id = R.id.progress)
	ProgressBar progress;
	@ViewInject(click = "onClick", id = R.id.play_bt)
	Button play_bt;
	@ViewInject(click = "onClick", id = R.id.play_tv)
	TextView play_tv;
	@ViewInject(id = R.id.video_loading)
	TextView video_loading;
	@ViewInject(id = R.id.video_long)
	TextView video_long;
	@ViewInject(id = R.id.play_view)
	LinearLayout play_view;
	@ViewInject(id = R.id.rl_playvideo)
	RelativeLayout rl_playvideo;
	/**
	 * Used both as the request code when this screen is started and as the result code passed to
	 * setResult on success.
	 */
	public static int VIDEO_CODE = 1001;
	public static String VIDEOTAG = "VIDEO_PATH";
	private PLShortVideoTranscoder mShortVideoTranscoder;
	CustomProgressDialog mProcessingDialog;
	/**
	 * hasTranslate and translateUrl cache the transcoded output, so a later tap on the button does
	 * not transcode again.
	 */
	boolean hasTranslate = false;
	String translateUrl;
	/**
	 * 1 routes startUpload to uploadDeppon. Any other value, including the default 0 when the
	 * extra is absent, uses the generic Qiniu path.
	 */
	private int uploadTag;
	private boolean isLocal = false;
	private boolean warterMark=false;//是否上传水印视频

	/**
	 * @param act
	 * @param path
	 *            文件路径
	 */
	public static void start(Activity act, String path,boolean addWatermark) {
		// Uses startActivity, so the caller receives no result; uploadTag is not set and defaults
		// to 0.
		Intent intent = new Intent(act, ActivityUploadVideo.class);
		intent.putExtra(MP4_PATH, path);
		intent.putExtra("addWatermark", addWatermark);
		act.startActivity(intent);
	}

	public static void startForResult(Activity act, String path,boolean addWatermark) {
		Intent intent = new Intent(act, ActivityUploadVideo.class);
		intent.putExtra(MP4_PATH, path);
		intent.putExtra("addWatermark", addWatermark);
		act.startActivityForResult(intent, VIDEO_CODE);
	}

	/**
	 * 
	 * @param act
	 * @param path
	 * @Description:统一入口标签，0为通用，1为专用上传通道
	 */
	public static void startForResult(Activity act, String path, int uploadTag) {
		// Sets no addWatermark extra, so initView reads it as false and the upload carries no
		// watermark.
		Intent intent = new Intent(act, ActivityUploadVideo.class);
		intent.putExtra(MP4_PATH, path);
		intent.putExtra("uploadTag", uploadTag);
		act.startActivityForResult(intent, VIDEO_CODE);
	}

	@Override
	public void setContent() {

		// From API 21 the layout extends under the status bar. Status bar color 0 makes that bar
		// fully transparent, and the navigation bar is set to black.
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

			getWindow().setStatusBarColor(0);
			getWindow().setNavigationBarColor(Color.parseColor("#000000"));
		}
		setContentView(R.layout.activity_playback);
	}

	@Override
	public void initView() {
		// Missing extras default to 0 and false.
		uploadTag = getIntent().getIntExtra("uploadTag", 0);
		warterMark=getIntent().getBooleanExtra("addWatermark", false);
		PLUploadSetting setting = new PLUploadSetting();
		mVideoUploadManager = new PLShortVideoUploader(this, setting);
		// Progress and result callbacks from the uploader both come back to this activity.
		mVideoUploadManager.setUploadProgressListener(this);
		mVideoUploadManager.setUploadResultListener(this);
		mUploadBtn.setText(R.string.upload);
		mVideoPath = getIntent().getStringExtra(MP4_PATH);
		player = new Player(play_surface, play_seek, mVideoPath, progress, this, video_loading, video_long, play_view,
				rl_playvideo);
		// A double tap on the player pauses playback.
		player.setDoubleLisener(() -> pause());
		// Transcoding writes to Config.TRANSCODE_FILE_PATH; the path reported on success is cached
		// in translateUrl.
		mShortVideoTranscoder = new PLShortVideoTranscoder(this, mVideoPath, Config.TRANSCODE_FILE_PATH);
		mProcessingDialog = new CustomProgressDialog(this);
		// Cancelling the progress dialog cancels the running transcode.
		mProcessingDialog.setOnCancelListener(di -> mShortVideoTranscoder.cancelTranscode());
	}

	Player player;

	/**
	 * play and pause drive player.mediaPlayer and swap the button icon; the play_tv overlay is
	 * hidden while playing and shown while paused.
	 */
	void play() {
		player.mediaPlayer.start();
		play_bt.setBackgroundResource(R.drawable.pause_icon);
		play_tv.setVisibility(View.GONE);
	}

	void pause() {
		play_tv.setVisibility(View.VISIBLE);
		player.mediaPlayer.pause();
		play_bt.setBackgroundResource(R.drawable.play_icon);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (player != null) {
			player.pause();
		}
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			player.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (player != null) {
			player.isFinish = true;
		}
		super.onBackPressed();
	}

	@Override
	public void executeActivityBack() {
		if (player != null) {
			player.isFinish = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_press:
			// Calls the base back handling directly, skipping this class's onBackPressed, so
			// player.isFinish is not set on this path.
			super.onBackPressed();
			break;
		case R.id.upload_btn:
			// The same button both starts and cancels. While an upload runs, a tap still passes
			// through the size check, and startUpload then cancels.
			doTranscode();

			break;
		case R.id.play_bt:
			// Ignored until mediaPlayer exists and player.hasplay is true.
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

	/**
	 * 开始上传
	 */
	final void startUpload(String filePath) {
		if (!mIsUpload) {
			// Tag 1 hands off to uploadDeppon; this path does not touch the progress view or
			// mIsUpload.
			if (uploadTag == 1) {
				uploadDeppon();
			} else {
				if(!warterMark){
					// Without a watermark, the helper starts the upload on mVideoUploadManager,
					// whose listeners are this activity.
					QiNiuUpload.getInstance().uploadVideo(mVideoUploadManager, filePath);
				}else{
					// Snapshot of the cancel counter. If the user cancels before the token
					// arrives, the counter moves on (0 captured, 1 after cancel) and the callback
					// returns without uploading.
					final int request = mUploadRequest;
					QiNiuUpload.getInstance().getWaterMarkVideoQiNiuToken((markInfo) -> {
	                    if (request != mUploadRequest) {
	                        return;
	                    }
	                    this.markInfo = markInfo;
	                    if (markInfo == null) {
	                        // -2 marks a token failure; onUploadVideoFailed resets the UI and logs
	                        // it without a toast.
	                        onUploadVideoFailed(-2, "获取上传令牌失败");
	                        return;
	                    }
	                    // The object key is the sysUserId, then "-0", then the current millis,
	                    // then ".mp4"; user 42 gives "42-0<millis>.mp4".
	                    mVideoUploadManager.startUpload(filePath,
	                            UserManager.getUser().getSysUserId() + "-0" + System.currentTimeMillis() + ".mp4",
	                            markInfo.getToken());
	                });
				}
				
				// The UI enters the uploading state at once, even while a watermark upload still
				// waits for its token, so a tap in that window cancels it.
				progress_rel.setVisibility(View.VISIBLE);
				mUploadBtn.setText(R.string.cancel_upload);
				mIsUpload = true;
			}
		} else {
			// Bumping the counter first invalidates any pending token callback, and only then is
			// the uploader cancelled.
			mUploadRequest++;
			mVideoUploadManager.cancelUpload();
			progress_rel.setVisibility(View.GONE);
			mUploadBtn.setText(R.string.upload);
			mIsUpload = false;
		}
	}
	public void doTranscode() {
		// A new MyFileTask is built for each call because an AsyncTask instance can execute only
		// once.
		MyFileTask task = new MyFileTask();
		// A source already at this fixed path is size-checked and uploaded as is, without
		// transcoding.
		if (mVideoPath.equals("/storage/emulated/0/SuperShoper/cache/videotranscoded.mp4")) {
			task.setFileurl(mVideoPath);
			task.setOnFileSizeUploadListener(() -> {
				startUpload(mVideoPath);
			});
			task.execute();
			return;
		} else if (hasTranslate && UtileUse.notEmpty(translateUrl)) {
			task.setFileurl(translateUrl);
			task.setOnFileSizeUploadListener(() -> {
				startUpload(translateUrl);
			});
			task.execute();
			return;
		}
		
		task.setFileurl(mVideoPath);

		// Otherwise the original file is size-checked, and only a file under the limit is
		// transcoded; the size checked is the source's, not the output's.
		task.setOnFileSizeUploadListener(() -> {
			mProcessingDialog.show();
			// The source width and height are read, and the media file is released, before
			// transcoding. The output therefore keeps those dimensions and uses entry 3 of
			// RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY as its bitrate.
			PLMediaFile file = new PLMediaFile(mVideoPath);
			int videoWidth = file.getVideoWidth();
			int videoHeight = file.getVideoHeight();
			file.release();
			mShortVideoTranscoder.transcode(videoWidth, videoHeight,
					RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[3], new PLVideoSaveListener() {
						@Override
						public void onSaveVideoSuccess(String path) {
							// State and UI changes are posted to the UI thread. The output path is
							// cached before startUpload, so later taps skip transcoding.
							runOnUiThread(() -> {
								hasTranslate = true;
								translateUrl = path;
								mProcessingDialog.dismiss();
								startUpload(path);
							});

						}

						@Override
						public void onSaveVideoFailed(final int errorCode) {

							mProcessingDialog.dismiss();
							runOnUiThread(() -> {

								// Three error codes get their own message; any other code is shown
								// raw.
								switch (errorCode) {
								case 13:
									ToastUtil.toast(mcontext, "该文件没有视频信息！");
									break;
								case 14:
									ToastUtil.toast(mcontext, "源文件路径和目标路径不能相同！");
									break;
								case 15:
									ToastUtil.toast(mcontext, "手机内存不足，无法对该视频进行时光倒流！");
									break;
								default:
									ToastUtil.toast(mcontext, "视频转码失败，错误码: " + errorCode);
									break;
								}
							});
						}

						@Override
						public void onSaveVideoCanceled() {
							mProcessingDialog.dismiss();

						}

						@Override
						public void onProgressUpdate(float percentage) {
							// Converts the fraction to a whole percent: 0.42 becomes 42.
							mProcessingDialog.setProgress((int) (100 * percentage));
						}
					});
		});
		task.execute();
	}

	@Override
	public void onUploadProgress(String key, double percent) {
		// Scales the fraction to degrees: percent 0.25 draws a 90-degree arc.
		round_progressbar.setAngle((int) (percent * 360), false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait passes Width then Hight; landscape swaps them.
		if (newConfig.orientation == newConfig.ORIENTATION_PORTRAIT) {
			player.setUpVideoDimensions(Width, Hight);
		} else {
			player.setUpVideoDimensions(Hight, Width);
		}
	}

	@Override
	public void onUploadVideoSuccess(JSONObject response) {
		try {
			ToastUtil.toast(this, "文件上传成功");
			mUploadBtn.setVisibility(View.INVISIBLE);
			Intent intent = new Intent(ActivityUploadVideo.this, ActivityQiniuRecords.class);
			// markInfo is the token result stored by startUpload, and it is attached only for
			// watermark uploads.
			if(warterMark){
				intent.putExtra("markInfo", markInfo);
			}
			// When canSelectVideo is set, the intent is replaced, so markInfo is not carried in
			// that case.
			if (PhotoSelectorActivity.canSelectVideo) {//视频选择动态
				intent = new Intent(ActivityUploadVideo.this, PhotoSelectorActivity.class);
			}
			// getString throws if "key" is missing, and the catch then leaves the screen open with
			// no result set.
			intent.putExtra(VIDEOTAG, response.getString("key"));
			intent.putExtra("totalTime", player.getVideo_time_long());
			intent.putExtra("Local", mVideoPath);
			// The intent is only returned as result data and is not started.
			ActivityUploadVideo.this.setResult(VIDEO_CODE, intent);
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUploadVideoFailed(int i, String s) {
		// Posted to play_view so the UI reset runs on the UI thread. Afterwards mIsUpload is
		// false, and the next tap starts a fresh upload.
		play_view.post(() -> {
			progress_rel.setVisibility(View.GONE);
			mUploadBtn.setText(R.string.upload);
			mIsUpload = false;
			// -2 comes only from the token failure path in startUpload and is logged without a
			// toast.
			if (i != -2) {
				ToastUtil.toast(mcontext, "上传失败，error=" + s);
			}

			LogUtile.LogE("upload", "Upload failed, statusCode = " + i + " error = " + s);
		});
	}
	/**
	 * Set by the watermark token callback and forwarded as an extra on success.
	 */
	InfoWarterMark markInfo;
	/**
	 * 专用上传通道
	 */
	private void uploadDeppon() {
	}
	/**
	 * 通知父界面，文件上传回调
	 */
	public interface OnFileSizeUploadListener {
		/**
		 * Called from MyFileTask.onPostExecute on the UI thread, and only when the file is under
		 * 500 MB.
		 */
		void upload();
	}

	/**
	 * 检查文件大小，未超过500M时通知上传
	 */
	public class MyFileTask extends AsyncTask<Void, Integer, Float> {

		private String fileurl;
		public OnFileSizeUploadListener onFileSizeUploadListener;

		public void setOnFileSizeUploadListener(OnFileSizeUploadListener onFileSizeUploadListener) {
			this.onFileSizeUploadListener = onFileSizeUploadListener;
		}

		public void setFileurl(String fileurl) {
			this.fileurl = fileurl;
		}

		@Override
		protected Float doInBackground(Void... params) {

			File file = new File(fileurl);
			// File.length() returns 0 for a missing file, so such a file passes the check as 0.00.
			double size = file.length();
			// Converts bytes to MB at 2 decimals, rounded up: 1,572,864 bytes gives 1.50, and
			// 524,287,999 bytes rounds up to 500.00.
			float sizeMb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_UP)
					.floatValue();
			Log.e("上传文件大小", "" + sizeMb);
			Log.e("上传文件", "" + fileurl);
			return sizeMb;
		}

		@Override
		protected void onPostExecute(Float sizeMb) {

			super.onPostExecute(sizeMb);
			Log.e("上传文件大小", "" + sizeMb);
			// 500.00 itself is refused, so after rounding up anything above 499.99 MB is rejected
			// and the listener never runs.
			if (sizeMb >= 500) {
				ToastUtil.toast(ActivityUploadVideo.this, "上传的视频不能超过500M");
				return;
			}
			if (onFileSizeUploadListener != null) {
				onFileSizeUploadListener.upload();
			}

		}
	}

	@Override
	public boolean isSettingBottomBar() {
		return false;
	}
}
