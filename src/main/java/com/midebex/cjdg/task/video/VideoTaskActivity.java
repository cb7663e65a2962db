/*
 * Shows one course and lets the user play, download or favorite its video. initView reads a
 * CourseInfo from the launching Intent, fills the header views, then starts TaskGetCourseComment;
 * onCommentBack merges the fetched details into that same object. onCommentBack also sets `mode`
 * from whether the video file already exists locally or a download is already running. The shared
 * `callBack` moves the round progress view through loading to complete or back to start. The
 * static flags canSubmit and needScoreRefresh are read in onResume, so state set before leaving
 * the screen takes effect when the user returns.
 */
package com.midebex.cjdg.task.video;

import com.midebex.cjdg.util.utilmanager.FileEnDecryptManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.DownLoadInfo;
import com.midebex.cjdg.base.DownloadCallBack;
import com.midebex.cjdg.base.DownloadManagers;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.coursemigrated.Emigrated_activity;
import com.midebex.cjdg.coursemigrated.EvaluateDetails_activity;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.TaskAddCourseUserDetail;
import com.midebex.cjdg.task.Task_cancel_collects;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.RoundView;
import com.midebex.cjdg.task.view.StarView;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.tool.NetWorkHelper;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

public class VideoTaskActivity extends MyActivity {

	@ViewInject(id = R.id.loading_view)
	public View_Loading loading_view;

	@ViewInject(id = R.id.course_img)
	ImageView course_img;

	@ViewInject(id = R.id.play_title)
	TextView play_title;

	@ViewInject(id = R.id.play_time)
	TextView play_time;

	@ViewInject(id = R.id.play_reward)
	TextView play_reward;

	@ViewInject(id = R.id.play_power)
	TextView play_power;

	@ViewInject(id = R.id.topic_num)
	TextView topic_num;

	@ViewInject(id = R.id.starview)
	StarView starview;

	@ViewInject(id = R.id.topic_linear, click = "onClick")
	LinearLayout topic_linear;

	@ViewInject(id = R.id.play_rel, click = "onClick")
	RelativeLayout play_rel;

	@ViewInject(id = R.id.pass, click = "onClick")
	RelativeLayout pass;

	@ViewInject(id = R.id.web_introduction)
	BaseWebview web_introduction;

	CourseInfo courseInfo;

	@ViewInject(id = R.id.progress_rel_right, click = "onClick")
	RelativeLayout progress_rel_right;

	@ViewInject(id = R.id.progress_right)
	RoundView progress_right;

	@ViewInject(id = R.id.progress_text_right)
	TextView progress_text_right;

	@ViewInject(id = R.id.im_shoucang, click = "onClick")
	ImageView im_shoucang;

	@ViewInject(id = R.id.topass)
	TextView topass;

	final int STATE_START = 1;

	final int STATE_LONGDING = 2;

	final int STATE_COMPLATE = 3;

	/**
	 * Download state of the video: STATE_START allows a new download, STATE_LONGDING means one is
	 * running, and STATE_COMPLATE means the local file is played instead of streaming.
	 */
	int mode = STATE_START;

	private boolean notOther = false;

	/**
	 * Set by playVideo when the course has a test; onResume then shows the pass button.
	 */
	private boolean canEmig = false;

	private boolean isShouchang = false;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_video_task);
		title = "课程";
	}

	@Override
	public void initView() {

		// Clears the static flag so a value left by an earlier course screen cannot make onResume
		// call showRight here.
		canSubmit = false;

		// Without an "info" extra, the views stay unfilled and no details are fetched.
		courseInfo = (CourseInfo) getIntent().getSerializableExtra("info");
		notOther = getIntent().getBooleanExtra("notOther", false);
		if (courseInfo != null) {

			BitmapManager.getFinalBitmap(mcontext).display(course_img,
					FileManager.getPublicURL(courseInfo.getCourseImg(), FileManager.Type.img_w500));
			play_title.setText(courseInfo.getCourseName());
			if (courseInfo.getCreateTime() != null)
				play_time.setText(courseInfo.getCreateTime().toString());
			else
				play_time.setText("");
			if (courseInfo.getCreateName() != null) {
				play_time.append("   来自" + courseInfo.getCreateName());
			}
			// Any value other than "1", including null, hides the download button.
			if (!"1".equals(courseInfo.getDownload()))
				progress_rel_right.setVisibility(View.GONE);

			play_reward.setText("奖励：" + courseInfo.getRewardsGold());
			play_power.setText("消耗：" + courseInfo.getExpendEnergy() + "能量");
			pass.setVisibility(View.GONE);

		}

		if (courseInfo != null) {
			loading_view.load();
			new TaskGetCourseComment(this, courseInfo.getCourseId() + "").execute();
		}
	}

	/**
	 * Copies selected fields from the fetched result onto the held courseInfo rather than
	 * replacing it, so the image, reward and energy taken from the Intent are kept. A null result
	 * only stops the loading view.
	 */
	public void onCommentBack(CourseInfo result) {
		loading_view.stop();
		if (result != null) {
			// 评论人数
			int commentnum = result.getCommentNum();
			courseInfo.setCommentNum(commentnum);

			courseInfo.setPinion_Score(result.getPinion_Score());
			courseInfo.setCheckpoints(result.getCheckpoints());
			courseInfo.setVideo(result.getVideo());
			courseInfo.setCourseIntro(result.getCourseIntro());
			courseInfo.setCreateName(result.getCreateName());
			courseInfo.setWhether(result.getWhether());
			courseInfo.setCourseDescription(result.getCourseDescription());
			web_introduction.loadText("简介：" + courseInfo.getCourseDescription());
			topic_num.setText(commentnum + "");
			showIma(courseInfo.getPinion_Score());

			if (courseInfo.getWhether() == 1) {
				isShouchang = true;
				im_shoucang.setBackgroundResource(R.drawable.hou);
			} else {
				isShouchang = false;
				im_shoucang.setBackgroundResource(R.drawable.qian);
			}

			// A finished local file wins over a running download. If neither exists, `mode` stays
			// STATE_START.
			if (DownloadManagers.isVideoExists(courseInfo.getVideo())) {
				mode = STATE_COMPLATE;
				progress_rel_right.setBackgroundResource(R.drawable.success_icon);
			} else {

				DownLoadInfo downInfo = DownloadManagers.getDownloadCourse(courseInfo.getVideo());
				if (downInfo != null) {
					mode = STATE_LONGDING;

					progress_rel_right.setBackgroundColor(0);
					progress_right.setVisibility(View.VISIBLE);
					progress_text_right.setVisibility(View.VISIBLE);

					// Reattaches this screen's callback, so a download started earlier keeps
					// updating these progress views.
					downInfo.setCallback(callBack);
				}

			}
		}
	}

	/** 显示星星 **/
	public void showIma(double d) {
		// A score of 0 or less shows "0" without calling format.
		String str;
		if (d > 0) {
			str = starview.format(d);
		} else {
			str = "0";
		}
		starview.setText(str);
		// The whole part gives the star count, and the flag marks a fraction. For example, 3.5
		// gives setNum(3, true) and 4.0 gives setNum(4, false).
		starview.setNum((int) d, d > ((int) d) ? true : false);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needScoreRefresh) {
			// The flag is cleared before reloading, so each request to refresh the score triggers
			// only one fetch.
			needScoreRefresh = false;
			loading_view.load();
			new TaskGetCourseComment(this, courseInfo.getCourseId() + "").execute();
		}
		if (canEmig) {
			pass.setVisibility(View.VISIBLE);
			topass.setBackgroundColor(getResources().getColor(R.color.common_text_color_green));
		}
		// showRight runs only when the screen was opened with notOther and a video without a test
		// has been played.
		if (notOther && canSubmit) {
			showRight();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_rel:

			if (courseInfo == null || courseInfo.getVideo() == null || courseInfo.getVideo().length() <= 0) {
				ToastUtil.toast(mcontext, "没有视频信息");
				break;
			}

			// A completed download is played by passing the bare video name, not a URL.
			if (mode == STATE_COMPLATE) {
				ToastUtil.toast(mcontext, "播放本地视频");
				playVideo(courseInfo.getVideo());
			} else {
				// On mobile data, playback waits for the dialog and runs only if the button
				// reports BT_CLICK.
				if (NetWorkHelper.isMobileConnected(mcontext)) {
					new ConfirmDialog(mcontext, "当前使用移动网络，在线播放会消耗大量流量，是否继续播放", true, new DialogClickImp() {
						@Override
						public void onBtClick(int pos) {
							if (pos == ConfirmDialog.BT_CLICK) {
								String url = "http://video-cdn.example/" + courseInfo.getVideo();
								playVideo(url);
							}
						}
					});
				} else {
					String url = "http://video-cdn.example/" + courseInfo.getVideo();
					playVideo(url);
				}

			}

			break;
		case R.id.topic_linear:

			Intent intent2 = new Intent(this, EvaluateDetails_activity.class);
			intent2.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intent2);
			break;

		case R.id.progress_rel_right:
			if (courseInfo == null || courseInfo.getVideo() == null || courseInfo.getVideo().length() <= 0) {
				ToastUtil.toast(mcontext, "没有视频信息");
				break;
			}
			if (NetWorkHelper.isMobileConnected(mcontext)) {
				new ConfirmDialog(mcontext, "当前为移动网络，下载消耗较多流量，是否继续", true, new DialogClickImp() {
					@Override
					public void onBtClick(int pos) {
						// `mode` is checked when the dialog is answered, not when it opened, so a
						// download started in the meantime is not started twice.
						if (pos == ConfirmDialog.BT_CLICK && mode == STATE_START) {
							onStarDownload();
							String url = "http://video-cdn.example/" + courseInfo.getVideo();
							downloadVideo(courseInfo.getVideo(), url);
						}
					}
				});
			} else {
				// While loading or complete, tapping the download button does nothing.
				if (mode == STATE_START) {
					onStarDownload();
					String url = "http://video-cdn.example/" + courseInfo.getVideo();
					downloadVideo(courseInfo.getVideo(), url);
				}

			}

			break;
		case R.id.im_shoucang:
			// The icon and `isShouchang` flip before the server call. getData and getVieoTask undo
			// the change when called with false.
			if (isShouchang) {
				courseInfo.setWhether(0);
				isShouchang = false;
				im_shoucang.setBackgroundResource(R.drawable.qian);
				new Task_cancel_collects(VideoTaskActivity.this, courseInfo.getCourseId(), "1").execute();
			} else {
				courseInfo.setWhether(1);
				isShouchang = true;
				im_shoucang.setBackgroundResource(R.drawable.hou);
				callTask();
			}
			break;

		case R.id.title_other:

			loading_view.load();
			new TaskAddCourseUserDetail(this, courseInfo.getTaskId() + "", "", courseInfo.getExpendEnergy())
					.execute();

			break;

		case R.id.pass:

			Intent intent = new Intent(this, Emigrated_activity.class);
			intent.putExtra("courseId", courseInfo.getCourseId());
			// Request code 120 identifies the result of the pass screen.
			startActivityForResult(intent, 120);
			break;

		default:
			break;
		}
		// The base class handling runs after the switch for every click, including ids this switch
		// ignores.
		super.onClick(v);
	}

	void callTask() {
		new Task_Video_Course(VideoTaskActivity.this, courseInfo.getCourseId() + "", courseInfo.getCourseIntro(),
				courseInfo.getCourseName(), courseInfo.getCourseImg(), 1).execute();
	}

	void playVideo(String url) {
		/** "0"没有测试 "1"有测试 **/
		if ("1".equals(courseInfo.getCheckpoints())) {
			canEmig = true;
		} else {
			canSubmit = true;
		}

		Intent intent = new Intent(mcontext, VideoPlayActivity.class);
		intent.putExtra("course_id", courseInfo.getCourseId());
		intent.putExtra("video_url", url);
		intent.putExtra("tag", 2);
		startActivity(intent);
	}

	/**
	 * Static, so the value outlives this instance and is shared with other code. onBackPressed and
	 * initView reset it.
	 */
	public static boolean canSubmit = false;

	public static boolean needScoreRefresh = false;

	@Override
	public void onBackPressed() {
		canSubmit = false;
		super.onBackPressed();
	}

	/**
	 * A false result reverts the optimistic favorite: `whether` goes back to 0 and the icon to
	 * "qian".
	 */
	public void getVieoTask(boolean result) {
		if (!result) {
			im_shoucang.setBackgroundResource(R.drawable.qian);
			ToastUtil.toast(this, "收藏失败");
			courseInfo.setWhether(0);
			isShouchang = false;

		}
	}

	/**
	 * A false result reverts the optimistic unfavorite: `whether` goes back to 1 and the icon to
	 * "hou".
	 */
	public void getData(boolean rulest) {
		if (!rulest) {
			courseInfo.setWhether(1);
			isShouchang = true;
			im_shoucang.setBackgroundResource(R.drawable.hou);
			ToastUtil.toast(this, "取消收藏失败");
		}
	}

	/**
	 * Switches to STATE_LONGDING before downloadVideo is called, so further taps on the download
	 * button are ignored while the download runs.
	 */
	private void onStarDownload() {
		progress_right.setAngle(0, false);
		progress_text_right.setText("0%");
		mode = STATE_LONGDING;

		progress_rel_right.setBackgroundColor(0);
		progress_right.setVisibility(View.VISIBLE);
		progress_text_right.setVisibility(View.VISIBLE);
	}

	private void onStopDownload() {
		mode = STATE_START;

		progress_rel_right.setBackgroundResource(R.drawable.download_icon);
		progress_right.setVisibility(View.GONE);
		progress_text_right.setVisibility(View.GONE);

	}

	DownloadCallBack callBack = new DownloadCallBack() {

		@Override
		public void onStart() {

		}

		@Override
		public void onLoad(long count, long current) {
			// The product is computed as a long before the cast. For example, count=200 and
			// current=50 give an angle of 90 and the text "25%".
			progress_right.setAngle((int) (current * 360 / count), false);
			progress_text_right.setText((int) (current * 100 / count) + "%");
		}

		@Override
		public void onDownSuccess(File t) {

			// InitEncrypt is given the downloaded file's absolute path before the state becomes
			// complete, so later plays use the local file.
			FileEnDecryptManager.getInstance().InitEncrypt(t.getAbsolutePath());
			mode = STATE_COMPLATE;
			ToastUtil.toast(mcontext, "下载成功");

			progress_rel_right.setBackgroundResource(R.drawable.success_icon);
			progress_right.setVisibility(View.GONE);
			progress_text_right.setVisibility(View.GONE);
		}

		@Override
		public void onDownFailed() {
			// onStopDownload then sets STATE_START and restores the download icon, so the user can
			// retry.
			mode = STATE_LONGDING;
			onStopDownload();
		}
	};

	void downloadVideo(String fileName, String url) {
		// The callback is attached to courseInfo before the object is handed to DownloadManagers,
		// so progress reaches this screen.
		courseInfo.setCallback(callBack);
		DownloadManagers.downloadVideo(fileName, url, courseInfo);
	}

}
