/*
 * Shows one course's details and records how long it was viewed. initView fills the title and
 * creation line from the CourseInfo passed in the intent and starts TaskGetCourseComment.
 * onCommentBack then merges the fetched fields into that same object and draws the image,
 * description, comment count, star score and checkpoint entry. A back press uploads the learning
 * status through TaskUpdateCourseLearningStatus. onSubmitBack closes the screen and flags three
 * list screens for reload when the upload succeeds.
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
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.coursemigrated.Emigrated_activity;
import com.midebex.cjdg.coursemigrated.EvaluateDetails_activity;
import com.midebex.cjdg.shopercenter.ActivityWebShow;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.video.TaskGetCourseComment;
import com.midebex.cjdg.task.view.BaseWebview;
import com.midebex.cjdg.task.view.StarView;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Course_Article extends MyActivity {

	
	@ViewInject(id=R.id.loading_view)
	public View_Loading loading_view;
	
	@ViewInject(id = R.id.web_introduction)
	BaseWebview web_introduction;

	@ViewInject(id = R.id.course_img)
	ImageView course_img;
	@ViewInject(id = R.id.play_title)
	TextView play_title;
	@ViewInject(id = R.id.play_time)
	TextView play_time;

	@ViewInject(id = R.id.topic_num)
	TextView topic_num;

	@ViewInject(id = R.id.starview)
	StarView starview;

	@ViewInject(click = "onClick", id = R.id.play_rel)
	RelativeLayout play_rel;
	@ViewInject(click = "onClick", id = R.id.topic_linear)
	LinearLayout topic_linear;
	@ViewInject(click = "onClick", id = R.id.to_pass)
	RelativeLayout to_pass;

	CourseInfo courseInfo;
	String interface_type;
	/**
	 * True while a learning-status upload is pending. onSubmitBack resets it, so a second back
	 * press during that time just finishes the screen.
	 */
	boolean isUpload;

	public static boolean canSubmit = false;
	
	public static boolean needScoreRefresh = false;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_acticle);
		title = "课程";
	}

	@Override
	public void initView() {
		courseInfo = (CourseInfo) getIntent().getSerializableExtra("info");
		interface_type = getIntent().getStringExtra("interface_type");
		play_title.setText(courseInfo.getCourseName());

		play_title.setText(courseInfo.getCourseName());
		if (courseInfo.getCreateTime() != null) {
			play_time.setText(courseInfo.getCreateTime().toString());
		} else {
			play_time.setText("");
		}
		if (courseInfo.getCreateName() != null) {
			// This text is appended after the time text, so when the time is null the line shows
			// only the creator part.
			play_time.append("   来自" + courseInfo.getCreateName());
		}

		loading_view.load();
		TaskGetCourseComment task = new TaskGetCourseComment(this,
				courseInfo.getCourseId() + "");
		task.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.to_pass:
			Intent intent1 = new Intent(this, Emigrated_activity.class);
			intent1.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intent1);
			break;

		case R.id.play_rel:
			Intent intent2 = new Intent(this, ActivityWebShow.class);
			intent2.putExtra("name", "课程");
			// The material URL is whatever the intent's CourseInfo carried until onCommentBack
			// overwrites it with the fetched value.
			intent2.putExtra("url", courseInfo.getMaterialUrl());
			startActivity(intent2);

			break;
		case R.id.topic_linear:
			Intent intent = new Intent(this, EvaluateDetails_activity.class);
			intent.putExtra("courseId", courseInfo.getCourseId());
			startActivity(intent);
			break;

		}
		super.onClick(v);
	}

	/**
	 * The first press does not close the screen. It starts the upload and waits for onSubmitBack
	 * to finish.
	 */
	@Override
	public void onBackPressed() {
		loading_view.load();
		if (!isUpload) {
			isUpload = true;
			String id="";
			// Modes "1" and "2", which the book list's review and recommend entries pass through
			// Activity_Course_List, identify the record by course id. Every other mode uses the
			// lesson id, including the "3" that the course list sends for chapter, exam and search
			// lists.
			if ("1".equals(interface_type) || "2".equals(interface_type)) {
				id=courseInfo.getCourseId()+"";
			}else {
				id=courseInfo.getLesson_id()+"";
			}
			// stay_time is not declared in this class, so it comes from the base class; it is sent
			// as text.
			TaskUpdateCourseLearningStatus task = new TaskUpdateCourseLearningStatus(
					this, id+ "", interface_type,
					stay_time + "");
			task.execute();
		} else {
			finish();
		}

	}

	/**
	 * Copies selected fields onto the existing courseInfo instead of replacing it, so values that
	 * only the intent supplied, such as the name, id and image, survive. A null result only stops
	 * the loading view.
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
			BitmapManager.getFinalBitmap(mcontext)
					.display(course_img,
							FileManager.getPublicURL(courseInfo.getCourseImg(),
									FileManager.Type.img_w500));
			web_introduction
					.loadText("简介：" + courseInfo.getCourseDescription());
			topic_num.setText(commentnum + "");

			showIma(courseInfo.getPinion_Score());

			if ("1".equals(courseInfo.getCheckpoints())) {
				to_pass.setVisibility(View.VISIBLE);
			} else {
				to_pass.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A score of zero or below shows "0". setNum receives the whole stars and whether a fraction
	 * remains: 3.5 gives setNum(3, true), and 4.0 gives setNum(4, false).
	 */
	public void showIma(double d) {

		String str;
		if (d > 0) {
			str = starview.format(d);
		} else {
			str = "0";
		}
		starview.setText(str);
		starview.setNum((int) d, d > (int) d);
	}

	/**
	 * On failure isUpload is cleared, so the next back press retries the upload. On success the
	 * three list screens reload on their next resume.
	 */
	public void onSubmitBack(Boolean result) {
		loading_view.stop();
		isUpload = false;
		if (result) {
			Activity_Treasury_List.needListRefresh = true;
			Activity_Course_List.needListRefrash = true;
			Activity_Book_List.needListRefesh = true;
			finish();
		}
	}

}
