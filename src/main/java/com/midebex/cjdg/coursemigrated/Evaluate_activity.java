/*
 * Collects a 1–5 star score and a text comment for a course, then submits them in the background
 * through Task_addCourseComment. The course id comes from the launching intent, the star images
 * set the shared grade field, and the send button checks grade and text before starting the
 * request. The task reports back through getTask on the UI thread. A result of 102 sets refresh
 * flags on three other screens and closes this one.
 */
package com.midebex.cjdg.coursemigrated;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;

/**
 * 评价
 */

public class Evaluate_activity extends MyActivity implements View.OnClickListener {
	private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_fasong;
	private ImageView im_1, im_2, im_3, im_4, im_5, im_breaks;
	private EditText ed_cont;
	/**
	 * Zero means no star has been picked yet, and send is refused while it stays zero; showImage
	 * only ever sets it to 1 through 5.
	 */
	private int grade = 0;
	int intentIntExtra = 0;
	/**
	 * Taken from the "courseId" intent extra, which is 0 when the extra is absent, and passed
	 * unchanged to the comment request.
	 */
	long courseId;
	
	/**
	 * Started in Task_statc and stopped in getTask for any result code, so the spinner never
	 * outlives the request callback.
	 */
	private View_Loading loading_ev_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_fb_comment);
	}

	/**
	 * Reads the intent extras before any view lookup; the star images, back image and send button
	 * all share this activity as their one click listener.
	 */
	@Override
	public void initView() {
		courseId = getIntent().getLongExtra("courseId", 0);
		// Read from the "int" extra with default 0.
		intentIntExtra = getIntent().getIntExtra("int", 0);
		loading_ev_view = (View_Loading) this.findViewById(R.id.loading_ev_view);
		im_1 = (ImageView) this.findViewById(R.id.im_comment_1);
		im_1.setOnClickListener(this);

		im_2 = (ImageView) this.findViewById(R.id.im_comment_2);
		im_2.setOnClickListener(this);

		im_3 = (ImageView) this.findViewById(R.id.im_comment_3);
		im_3.setOnClickListener(this);

		im_4 = (ImageView) this.findViewById(R.id.im_comment_4);
		im_4.setOnClickListener(this);

		im_5 = (ImageView) this.findViewById(R.id.im_comment_5);
		im_5.setOnClickListener(this);

		tv_1 = (TextView) this.findViewById(R.id.tv_comment_1);

		tv_2 = (TextView) this.findViewById(R.id.tv_comment_2);

		tv_3 = (TextView) this.findViewById(R.id.tv_comment_3);
		tv_4 = (TextView) this.findViewById(R.id.tv_comment_4);

		tv_5 = (TextView) this.findViewById(R.id.tv_comment_5);

		ed_cont = (EditText) this.findViewById(R.id.ed_comment_cont);

		im_breaks = (ImageView) this.findViewById(R.id.im_comment_break);
		im_breaks.setOnClickListener(this);

		tv_fasong = (TextView) this.findViewById(R.id.tv_comment_send);
		tv_fasong.setOnClickListener(this);
	}

	/**
	 * Tells views apart by reference against the stored fields: the five star images map to
	 * showImage(1..5), the back image delegates to onBackPressed, and the send button validates
	 * then submits.
	 */
	@Override
	public void onClick(View v) {
		if (v == im_1) {
			showImage(1);
		} else if (v == im_2) {
			showImage(2);
		} else if (v == im_3) {
			showImage(3);
		} else if (v == im_4) {
			showImage(4);
		} else if (v == im_5) {
			showImage(5);
		} else if (v == im_breaks) {
			this.onBackPressed();
		} else if (v == tv_fasong) {
			String str = ed_cont.getText().toString();
			// The star check runs before the text check, so with no star and empty text only the
			// star prompt is shown.
			if (grade == 0) {
				ToastUtil.toast(this, "请选择评论星星");
			} else if (str == null || "".equals(str)) {
				ToastUtil.toast(this, "请输入评论内容");
			} else {
				// Reached only with grade in 1..5 and non-empty text.
				Task_statc();
			}

		}
	}

	/**
	 * Argument order and boxing must match the casts in Task_addCourseComment.doInBackground:
	 * this, then courseId boxed to Long, text as String, grade boxed to Integer. The text is read
	 * again from the field at this moment rather than reused from onClick.
	 */
	private void Task_statc() {
		loading_ev_view.load();
		Task_addCourseComment addCourseComment = new Task_addCourseComment();
		addCourseComment.execute(this, courseId, ed_cont.getText().toString(), grade);
	}

	/**
	 * Receives the code from HTTP_Coursemig.Comment, which is 102 on success and 1 otherwise. For
	 * any code other than 102 the spinner stops, no message appears and the screen stays open so
	 * the user can retry.
	 */
	public void getTask(int index) {
		loading_ev_view.stop();
		if (index == 102) {
			ToastUtil.toast(getApplicationContext(), "评价成功");
			// These static flags are set before finish so the other screens see them when they
			// next check and can reload comments and scores.
			EvaluateDetails_activity.needRefreshList = true;
			ActivityCourseArticle.needScoreRefresh = true;
			VideoTaskActivity.needScoreRefresh = true;
			this.finish();

		}
	}

	// 显示评论图片
	public void showImage(int index) {
		// For index n, sets grade to n, gives images 1..n the wujiao background and the rest
		// huixing, and colours only label n with chuangguan_text_color. For example, index 3 fills
		// im_1 to im_3 and highlights tv_3 alone. An index outside 1..5 changes nothing, and grade
		// keeps its old value.
		if (index == 1) {
			grade = 1;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.huixing);
			im_3.setBackgroundResource(R.drawable.huixing);
			im_4.setBackgroundResource(R.drawable.huixing);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (index == 2) {
			grade = 2;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.huixing);
			im_4.setBackgroundResource(R.drawable.huixing);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (index == 3) {
			grade = 3;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.wujiao);
			im_4.setBackgroundResource(R.drawable.huixing);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (index == 4) {
			grade = 4;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.wujiao);
			im_4.setBackgroundResource(R.drawable.wujiao);
			im_5.setBackgroundResource(R.drawable.huixing);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
			tv_5.setTextColor(getResources().getColor(R.color.common_text_color_black));
		} else if (index == 5) {
			grade = 5;
			im_1.setBackgroundResource(R.drawable.wujiao);
			im_2.setBackgroundResource(R.drawable.wujiao);
			im_3.setBackgroundResource(R.drawable.wujiao);
			im_4.setBackgroundResource(R.drawable.wujiao);
			im_5.setBackgroundResource(R.drawable.wujiao);

			tv_1.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_2.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_3.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_4.setTextColor(getResources().getColor(R.color.common_text_color_black));
			tv_5.setTextColor(getResources().getColor(R.color.chuangguan_text_color));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

}
