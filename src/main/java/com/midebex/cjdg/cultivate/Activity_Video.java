/*
 * Shows one video course (image, title, description, checkpoint entry and star rating) and lets
 * the user play its video or download it. initView reads the CourseInfo from the intent, starts
 * TaskGetCourseComment, and sets mode from whether the video file already exists or a download is
 * still running. mode moves from STATE_START to STATE_LONGDING in onStarDownload, then to
 * STATE_COMPLATE or back to STATE_START through the shared callBack; a download starts only from
 * STATE_START. After a play tap, pressing back first sends a learning-status update, and
 * onSubmitBack then calls onBackPressed again, which finishes because upLoad has been cleared.
 */
package com.midebex.cjdg.cultivate;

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
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.util.utilmanager.FileEnDecryptManager;
import com.midebex.cjdg.task.video.TaskGetCourseComment;
import com.midebex.cjdg.task.video.VideoPlayActivity;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.RoundView;
import com.midebex.cjdg.task.view.StarView;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.tool.NetWorkHelper;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

/***
 * 视频课程
 * 
 * 
 */
public class Activity_Video extends MyActivity {
	// 星级，播放，课程照片，介绍等
	@ViewInject(click = "onClick", id = R.id.play_rel)
	RelativeLayout play_rel;
	@ViewInject(click = "onClick", id = R.id.pass)
	RelativeLayout pass;
	@ViewInject(id = R.id.progress_right)
	RoundView progress_right;
	@ViewInject(id = R.id.progress_text_right)
	TextView progress_text_right;
	@ViewInject(click = "onClick", id = R.id.progress_rel_right)
	RelativeLayout progress_rel_right;// 下载
	@ViewInject(id = R.id.play_title)
	TextView play_title;// 标题
	@ViewInject(id = R.id.course_img)
	ImageView course_img;// 图片
	@ViewInject(id = R.id.loading_view)
	public View_Loading loading_view;
	// 介绍
	@ViewInject(id = R.id.web_introduction)
	BaseWebview web_introduction;// 描述
	// 话题
	@ViewInject(id = R.id.topic_num)
	TextView topic_num;
	@ViewInject(click = "onClick", id = R.id.topic_linear)
	LinearLayout topic_linear;
	// 星级
	@ViewInject(id = R.id.starview)
	StarView starview;

	/**
	 * Serialized course passed under "info". All later clicks and callbacks read or change this
	 * same object.
	 */
	CourseInfo courseInfo;
	/**
	 * Set by any play tap and cleared on the first back press. While set, back sends a status
	 * update instead of closing.
	 */
	boolean upLoad = false;
	String interface_type;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_video);
		title = "课程";
	}

	@Override
	public void initView() {

		// If no course was passed, the whole block is skipped and mode stays STATE_START.
		courseInfo = (CourseInfo) getIntent().getSerializableExtra("info");
		interface_type = getIntent().getStringExtra("interface_type");
		if (courseInfo != null) {
			BitmapManager.getFinalBitmap(mcontext).display(course_img, FileManager.getPublicURL(courseInfo.getCourseImg(), FileManager.Type.img_w500));
			play_title.setText(courseInfo.getCourseName());
			web_introduction.loadText("简介：" + courseInfo.getCourseDescription());
			// The checkpoint entry is shown only when the course's checkpoints value is exactly
			// "1".
			if ("1".equals(courseInfo.getCheckpoints())) {
				pass.setVisibility(View.VISIBLE);
			} else {
				pass.setVisibility(View.GONE);
			}
			loading_view.load();
			new TaskGetCourseComment(this, courseInfo.getCourseId() + "").execute();
			// A finished file makes play use the local name. Otherwise a download still in
			// progress is picked up again, and callBack is swapped in so its progress shows on
			// this screen.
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
					downInfo.setCallback(callBack);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_rel:
			// Set before the video check, so even a "no video" tap makes the next back press send
			// a status update.
			upLoad = true;
			if (courseInfo != null && courseInfo.getVideo() != null && courseInfo.getVideo().length() > 0) {
				// A downloaded video is passed as the bare file name. Streaming instead adds the
				// server prefix to that name.
				if (mode == STATE_COMPLATE) {
					ToastUtil.toast(mcontext, "播放本地视频");
					playVideo(courseInfo.getVideo());
				} else {
					if (NetWorkHelper.isMobileConnected(mcontext)) {
						new ConfirmDialog(mcontext, "当前使用移动网络，在线播放会消耗大量流量，是否继续播放", true, new DialogClickImp() {

							@Override
							public void onBtClick(int pos) {
								// The video plays only when the dialog returns BT_CLICK; any other
								// value does nothing.
								if (pos == ConfirmDialog.BT_CLICK) {
									String url = "http://videos.example/" + courseInfo.getVideo();
									playVideo(url);
								}
							}
						});
					} else {
						String url = "http://videos.example/" + courseInfo.getVideo();
						playVideo(url);
					}
				}
			} else {
				ToastUtil.toast(mcontext, "没有视频信息");
			}
			break;
		case R.id.topic_linear:
			// 话题
			Intent intent = new Intent(this, EvaluateDetails_activity.class);
			intent.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intent);
			break;
		case R.id.progress_rel_right:
			// 下载
			if (courseInfo != null && courseInfo.getVideo() != null && courseInfo.getVideo().length() > 0) {
				if (NetWorkHelper.isMobileConnected(mcontext)) {
					new ConfirmDialog(mcontext, "当前为移动网络，下载消耗较多流量，是否继续", true, new DialogClickImp() {

						@Override
						public void onBtClick(int pos) {
							// mode is checked when the user confirms, not when they tap, so
							// confirming during or after a download starts nothing.
							if (pos == ConfirmDialog.BT_CLICK && mode == STATE_START) {
								onStarDownload();
								String url = "http://videos.example/" + courseInfo.getVideo();
								downloadVideo(courseInfo.getVideo(), url);
							}
						}
					});
				} else {
					if (mode == STATE_START) {
						onStarDownload();
						String url = "http://videos.example/" + courseInfo.getVideo();
						downloadVideo(courseInfo.getVideo(), url);
					}
				}
			} else {
				ToastUtil.toast(mcontext, "没有视频信息");
			}
			break;
		case R.id.pass:
			// 通关秘籍
			Intent intentP = new Intent(this, Emigrated_activity.class);
			intentP.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intentP);
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * The url is either the bare file name or the full stream address, depending on the caller.
	 */
	void playVideo(String url) {
		Intent intent = new Intent(mcontext, VideoPlayActivity.class);
		intent.putExtra("course_id", courseInfo.getCourseId());
		intent.putExtra("video_url", url);
		intent.putExtra("tag", 5);
		startActivity(intent);
	}

	/**
	 * mode values: 1 means not downloaded, 2 means downloading, 3 means downloaded.
	 */
	final int STATE_START = 1, STATE_LONGDING = 2, STATE_COMPLATE = 3;
	int mode = STATE_START;

	/**
	 * Resets the progress ring to 0 and "0%" before the download begins, so stale progress from an
	 * earlier attempt is not shown.
	 */
	private void onStarDownload() {
		progress_right.setAngle(0, false);
		progress_text_right.setText("0%");
		mode = STATE_LONGDING;
		progress_rel_right.setBackgroundColor(0);
		progress_right.setVisibility(View.VISIBLE);
		progress_text_right.setVisibility(View.VISIBLE);
	}

	void downloadVideo(String fileName, String url) {
		// The callback is attached before handing courseInfo to DownloadManagers, so the first
		// progress events already reach this screen.
		courseInfo.setCallback(callBack);
		DownloadManagers.downloadVideo(fileName, url, courseInfo);
	}

	DownloadCallBack callBack = new DownloadCallBack() {

		@Override
		public void onStart() {

		}

		@Override
		public void onLoad(long count, long current) {
			// Multiplies before dividing in long arithmetic. Example: count 200, current 50 gives
			// an angle of 90 and the text "25%".
			progress_right.setAngle((int) (360 * current / count), false);
			progress_text_right.setText((int) (current * 100 / count) + "%");
		}

		@Override
		public void onDownSuccess(File t) {
			// The downloaded file's absolute path is handed to FileEnDecryptManager before the
			// state becomes complete.
			FileEnDecryptManager.getInstance().InitEncrypt(t.getAbsolutePath());
			mode = STATE_COMPLATE;
			ToastUtil.toast(mcontext, "下载成功");
			progress_rel_right.setBackgroundResource(R.drawable.success_icon);
			progress_right.setVisibility(View.GONE);
			progress_text_right.setVisibility(View.GONE);
		}

		@Override
		public void onDownFailed() {
			// Going back to STATE_START lets a later tap on the download button start again.
			mode = STATE_START;
			progress_right.setVisibility(View.GONE);
			progress_text_right.setVisibility(View.GONE);
			ToastUtil.toast(mcontext, "下载失败");
		}
	};

	@Override
	public void onBackPressed() {
		if (upLoad) {
			upLoad = false;
			loading_view.load();
			String id;
			// interface_type "1" or "2" reports the course id; any other value, including null,
			// reports the lesson id.
			if ("1".equals(interface_type) || "2".equals(interface_type)) {
				id = courseInfo.getCourseId() + "";
			} else {
				id = courseInfo.getLesson_id() + "";
			}
			new TaskUpdateCourseLearningStatus(this, id + "", interface_type, stay_time + "").execute();
		} else {
			finish();
		}
	}

	/**
	 * Example: 3.5 gives setNum(3, true) with text from starview.format(3.5), and 4.0 gives
	 * setNum(4, false). A value of 0 or less shows "0".
	 */
	public void showIma(double d) {
		String str = "0";
		if (d > 0) {
			str = starview.format(d);
		}
		starview.setText(str);
		starview.setNum((int) d, d > (int) d);
	}

	/**
	 * On success, the three list screens are flagged to refresh and onBackPressed runs again;
	 * upLoad is already false, so the activity finishes. On failure it stays open.
	 */
	public void onSubmitBack(Boolean result) {
		loading_view.stop();
		if (result) {
			Activity_Treasury_List.needListRefresh = true;
			Activity_Course_List.needListRefrash = true;
			Activity_Book_List.needListRefesh = true;
			onBackPressed();
		}
	}

	/**
	 * Only the video name is taken from the result. A null result leaves the current value in
	 * place.
	 */
	public void onCommentBack(CourseInfo result) {
		loading_view.stop();
		if (result != null) {
			courseInfo.setVideo(result.getVideo());
		}
	}
}
