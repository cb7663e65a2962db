/*
 * Shows one course. It reads a CourseInfo from the intent, shows the course name, time and author,
 * then starts TaskGetCourseComment. onCommentBack takes the loaded CourseInfo, copies its fields
 * and fills in rewards, image, description, score and collect state. Clicks open the course
 * material, the comments or the checkpoint screen, toggle the collect state, or send a
 * read-completion request. A collect toggle changes the view before its request, and getData or
 * getVieoTask undo it when given false. Two static flags are shared with every instance and any
 * other class that reads them.
 */
package com.midebex.cjdg.task.video;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.coursemigrated.Emigrated_activity;
import com.midebex.cjdg.coursemigrated.EvaluateDetails_activity;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.TaskAddCourseUserDetail;
import com.midebex.cjdg.task.Task_cancel_collects;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.StarView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 课程详情
 * 
 */

public class ActivityCourseArticle extends MyActivity {
	public static boolean canSubmit = false;
	/**
	 * When true, the next onResume clears it and reloads the course data.
	 */
	public static boolean needScoreRefresh = false;
	@ViewInject(id = R.id.loading_view)
	public View_Loading loading_view;
	/**
	 * The afinal ViewInject annotation binds each field to its view id and, where click is given,
	 * sends that view's clicks to onClick.
	 */
	@ViewInject(click = "onClick", id = R.id.play_rel)
	RelativeLayout play_rel;
	@ViewInject(click = "onClick", id = R.id.topic_linear)
	LinearLayout topic_linear;
	@ViewInject(click = "onClick", id = R.id.to_pass)
	RelativeLayout to_pass;
	@ViewInject(click = "onClick", id = R.id.collect)
	LinearLayout collect;
	@ViewInject(id = R.id.course_img)
	ImageView course_img;
	@ViewInject(id = R.id.play_title)
	TextView play_title;
	@ViewInject(id = R.id.play_time)
	TextView play_time;
	@ViewInject(id = R.id.topic_num)
	TextView topic_num;
	@ViewInject(id = R.id.play_power)
	TextView play_power;
	@ViewInject(id = R.id.play_reward)
	TextView play_reward;
	@ViewInject(id = R.id.web_introduction)
	BaseWebview web_introduction;
	@ViewInject(id = R.id.starview)
	StarView starview;
	@ViewInject(id = R.id.im_shoucang)
	TextView im_shoucang;

	CourseInfo courseInfo;
	/**
	 * Mirrors courseInfo's whether field: true means collected and is shown with the hou drawable.
	 */
	private boolean isShouchang = false;
	/**
	 * Taken from the notOther intent extra; when true, onResume calls showRight.
	 */
	private boolean notOther = false;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_course_article);
		title = "课程";
	}

	@Override
	public void initView() {
		// The intent must carry a CourseInfo under "info", because it is dereferenced right away.
		courseInfo = (CourseInfo) getIntent().getSerializableExtra("info");
		notOther = getIntent().getBooleanExtra("notOther", false);
		play_title.setText(courseInfo.getCourseName());
		if (courseInfo.getCreateTime() != null) {
			play_time.setText(courseInfo.getCreateTime().toString());
		} else {
			play_time.setText("");
		}
		// This text is appended after the time, so without a create time the text starts with the
		// spaces before 来自.
		if (courseInfo.getCreateName() != null) {
			play_time.append("   来自" + courseInfo.getCreateName());
		}
		// The loading view stays up until onCommentBack stops it.
		loading_view.load();
		new TaskGetCourseComment(this, courseInfo.getCourseId() + "").execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_pass:
			Intent intent = new Intent(this, Emigrated_activity.class);
			intent.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intent);
			break;
		case R.id.play_rel:
			Intent webIntent = new Intent(this, ActivityWebShow.class);
			webIntent.putExtra("name", "课程");
			webIntent.putExtra("url", courseInfo.getMaterialUrl());
			startActivity(webIntent);
			break;
		case R.id.topic_linear:
			Intent intent2 = new Intent(this, EvaluateDetails_activity.class);
			intent2.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intent2);
			break;

		case R.id.collect:
			// The icon and the whether flag change before the request, so the screen reacts at
			// once; getData or getVieoTask switch them back when passed false.
			if (isShouchang) {
				changeView(false);
				new Task_cancel_collects(this, courseInfo.getCourseId(), "1").execute();
			} else {
				changeView(true);
				new Task_Video_Course(this, courseInfo.getCourseId() + "", courseInfo.getCourseName(),
						courseInfo.getCourseIntro(), courseInfo.getCourseImg(), 1).execute();
			}

			break;
		case R.id.title_other:
			// 点击已阅读
			loading_view.load();
			// Sends the read-completion request with the course's task id, an empty second
			// argument and its energy cost, with the loading view shown meanwhile.
			new TaskAddCourseUserDetail(this, courseInfo.getTaskId() + "", "", courseInfo.getExpendEnergy()).execute();
			break;

		default:
			break;
		}
		// The base class also receives every click, after the matching case above has run.
		super.onClick(v);
	}

	/**
	 * A null result leaves courseInfo unchanged but still hides the loading view.
	 */
	public void onCommentBack(CourseInfo result) {
		loading_view.stop();
		if (result != null) {
			int commentnum = result.getCommentNum();
			courseInfo.setCommentNum(commentnum);
			courseInfo.setPinion_Score(result.getPinion_Score());
			courseInfo.setCheckpoints(result.getCheckpoints());
			courseInfo.setVideo(result.getVideo());
			courseInfo.setCourseIntro(result.getCourseIntro());
			courseInfo.setCreateName(result.getCreateName());
			courseInfo.setWhether(result.getWhether());
			courseInfo.setCourseDescription(result.getCourseDescription());
			courseInfo.setMaterialUrl(result.getMaterialUrl());
			// Reward and energy values come from the intent's CourseInfo, because only the fields
			// above are copied from the result.
			play_reward.setText("奖励：" + courseInfo.getRewardsGold());
			play_power.setText("消耗：" + courseInfo.getExpendEnergy() + "能量");
			// The image is requested in the img_w500 size through FileManager's public URL
			// builder.
			BitmapManager.getFinalBitmap(mcontext).display(course_img,
					FileManager.getPublicURL(courseInfo.getCourseImg(), FileManager.Type.img_w500));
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
			// A checkpoints value of "1" shows the to_pass entry and sets canSubmit false; any
			// other value, including null, hides the entry and sets canSubmit true.
			if ("1".equals(courseInfo.getCheckpoints())) {
				to_pass.setVisibility(View.VISIBLE);
				canSubmit = false;
			} else {
				to_pass.setVisibility(View.GONE);
				canSubmit = true;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is checked on every resume, so showRight runs again each time the screen returns.
		if (notOther) {
			showRight();
		}
		// The flag is cleared before reloading, so one request to refresh leads to one reload.
		if (needScoreRefresh) {
			needScoreRefresh = false;
			loading_view.load();
			new TaskGetCourseComment(ActivityCourseArticle.this, courseInfo.getCourseId() + "").execute();
		}
	}

	/**
	 * Shows the score as text and as stars. For d = 3.5, setNum gets 3 and true, since 3.5 exceeds
	 * its integer part; for d = 3.0 it gets 3 and false. A zero or negative score shows "0"
	 * without calling format.
	 */
	public void showIma(double d) {
		String str;
		if (d > 0)
			str = starview.format(d);
		else
			str = "0";
		starview.setText(str);
		starview.setNum((int) d, d > (int) d);
	}

	/**
	 * With false, restores the collected state that onClick cleared and shows a toast; true needs
	 * no change.
	 */
	public void getData(Boolean result) {
		if (!result) {
			changeView(true);
			ToastUtil.toast(this, "取消收藏失败");
		}
	}

	/**
	 * Keeps courseInfo's whether value, isShouchang and the icon in step with one another.
	 */
	public void changeView(boolean shoucang) {
		if (shoucang) {
			courseInfo.setWhether(1);
			isShouchang = true;
			im_shoucang.setBackgroundResource(R.drawable.hou);
		} else {
			courseInfo.setWhether(0);
			isShouchang = false;
			im_shoucang.setBackgroundResource(R.drawable.qian);
		}
	}

	/**
	 * With false, undoes the collected state that onClick set beforehand; true leaves it as is.
	 */
	public void getVieoTask(Boolean result) {
		if (!result) {
			ToastUtil.toast(this, "收藏失败");
			changeView(false);
		}
	}

}
