/*
 * Shows an exam's questions one at a time for review, with an "all" tab and an "errors only" tab.
 * Questions come either from an ExamInfo in the intent or, when a taskId is given, from
 * TaskGetExamAfterList, which hands the result to onExamBack. list_question holds every question,
 * list_show holds the subset the current tab shows, and check_pos indexes list_show. changeTopic
 * draws the question at a position into the header views and refills list_anser, which the adapter
 * displays. isCorrect marks each question right or wrong, and the errors tab filters on that mark.
 */
package com.midebex.cjdg.task;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExamInfo;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.info.Selects;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyListview;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExamError extends BaseActivity {
	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;
	@ViewInject(id = R.id.error_linear)
	LinearLayout error_linear;

	ExamInfo examInfo;
	String taskId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_error_list);
	}

	@ViewInject(id = R.id.exam_type)
	TextView exam_type;

	@ViewInject(id = R.id.course_name)
	TextView course_name;

	@ViewInject(id = R.id.anser_list)
	MyListview anser_list;

	@ViewInject(id = R.id.explain)
	TextView explain;

	@ViewInject(click = "onClick", id = R.id.tv_all)
	TextView tv_all;

	@ViewInject(click = "onClick", id = R.id.tv_error)
	TextView tv_error;

	@ViewInject(id = R.id.tab_line_all)
	View tab_line_all;
	@ViewInject(id = R.id.tab_line_error)
	View tab_line_error;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;

	@ViewInject(click = "onClick", id = R.id.next)
	TextView next;

	@ViewInject(click = "onClick", id = R.id.previou)
	TextView previou;

	@ViewInject(click = "onClick", id = R.id.question_img)
	ImageView question_img;

	/**
	 * A taskId takes priority over examInfo: the content views stay hidden until onExamBack shows
	 * them. If neither extra is present, the screen closes. If examInfo has no question list,
	 * nothing is drawn and no adapter is created.
	 */
	@Override
	public void initView() {

		examInfo = (ExamInfo) getIntent().getSerializableExtra("examInfo");

		taskId = getIntent().getStringExtra("taskId");
		error_linear.setVisibility(View.VISIBLE);
		if (taskId != null) {
			scrollView.setVisibility(View.GONE);
			next_linear.setVisibility(View.GONE);	
			loading_views.load(false);
			new TaskGetExamAfterList(ActivityExamError.this, taskId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (examInfo != null) {
			if (examInfo.getQuestions() != null) {
				list_question.addAll(examInfo.getQuestions());
				setTitle(examInfo.getExamTitle());

				// The adapter keeps list_anser itself, so changeTopic's in-place refill of that
				// list is what the option list displays.
				adapter = new AdapterEaxmError(this, list_anser, Width, examInfo.getShowAnswer());
				anser_list.setAdapter(adapter);
				anser_list.setFocusable(false);
				scrollView.setVisibility(View.VISIBLE);
				next_linear.setVisibility(View.VISIBLE);	
				isCorrect();
				list_show.addAll(list_question);
				changeTopic(0);
			}
		} else {
			finish();
		}
	}

	/**
	 * Labels for the first five blanks of a fill-in question; any sixth or later blank stays as
	 * "_".
	 */
	private String[] stringPosition = { "  ①  ", "  ②  ", "  ③  ", "  ④  ", "  ⑤  " };

	AdapterEaxmError adapter;

	/**
	 * Holds every question, in load order; the "all" tab copies from it.
	 */
	List<Selects> list_question = new ArrayList<Selects>();
	/**
	 * Holds the options of the question on screen; it is shared with the adapter and refilled by
	 * changeTopic.
	 */
	List<Selected> list_anser = new ArrayList<Selected>();
	/**
	 * Holds the questions of the active tab; check_pos and the "n/total" counter refer to this
	 * list.
	 */
	List<Selects> list_show = new ArrayList<Selects>();

	/**
	 * A question counts as right only when every option matches: an option with isRight 0 must be
	 * checked, and one with isRight 1 must be unchecked. For example, isRight [0,1] with checks
	 * [true,false] gives right, while checks [true,true] give wrong. A question with no options
	 * counts as right.
	 */
	public void isCorrect() {
		if (examInfo == null) {
			return;
		}
		for (int i = 0; i < list_question.size(); i++) {
			Selects selects = list_question.get(i);
			boolean isR = true;
			for (int j = 0; j < selects.getSeects().size(); j++) {
				Selected selected = selects.getSeects().get(j);
				// && binds tighter than ||, so this reads as (0 and checked) or (1 and unchecked).
				boolean isA = selected.getIsRight() == 0 && selected.isCheck() || selected.getIsRight() == 1 && !selected.isCheck();
				isR = isR && isA;
			}
			selects.setIsched(isR);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_all:
			// The empty view is hidden even when the tab is already active and the method returns
			// early.
			no_content_view.setVisibility(View.GONE);
			// Reselecting the active tab returns here, so the current position is kept.
			if (tab_line_all.getVisibility() == View.VISIBLE) {
				return;
			}
			tv_all.setTextColor(Color.parseColor("#333333"));
			tab_line_all.setVisibility(View.VISIBLE);

			tv_error.setTextColor(Color.parseColor("#9B9B9B"));
			tab_line_error.setVisibility(View.GONE);

			list_show.clear();
			list_show.addAll(list_question);
			check_pos = 0;
			changeTopic(check_pos);

			break;
		case R.id.tv_error:
			if (tab_line_error.getVisibility() == View.VISIBLE) {
				return;
			}
			// Collects the questions that isCorrect, or the loaded data, marked as not right.
			List<Selects> list_t = new ArrayList<Selects>();
			for (Selects selects : list_question) {
				if (!selects.isIsched()) {
					list_t.add(selects);
				}
			}
			// The tab only switches when at least one wrong question exists; otherwise the current
			// tab and list stay unchanged and a toast is shown.
			if (list_t.size() > 0) {
				list_show.clear();
				list_show.addAll(list_t);

				tv_error.setTextColor(Color.parseColor("#333333"));
				tab_line_error.setVisibility(View.VISIBLE);

				tv_all.setTextColor(Color.parseColor("#9B9B9B"));
				tab_line_all.setVisibility(View.GONE);

				check_pos = 0;
				changeTopic(check_pos);
			} else {
				ToastUtil.toast(ActivityExamError.this, "没有错题");
			}
			break;
		case R.id.next:
			// changeTopic returns false past the last question, so pressing next on the last one
			// (labelled stop) leaves the screen. check_pos moves only after a successful draw.
			if (changeTopic(check_pos + 1)) {
				check_pos++;
			} else {
				onBackPressed();
			}
			break;
		case R.id.previou:
			// changeTopic disables this button at position 0.
			if (changeTopic(check_pos - 1)) {
				check_pos--;
			}
			break;
		case R.id.question_img:
			// The photo viewer takes an array and a start index, so the single question image is
			// wrapped in a one-element array opened at index 0.
			String[] pics = { list_show.get(check_pos).get_forum_imag() };
			TurnUtile.showPhotoList(mcontext, 0, pics);
			break;
		}
	}

	int check_pos = 0;
	String question_type;

	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;

	@ViewInject(id = R.id.im_item_list_timu)
	IconTextView im_item_list_timu;

	/**
	 * Returns false and changes nothing when list_show is empty or pos is at or past its end.
	 * Otherwise it draws the question and returns true. It relies on adapter having been created
	 * first.
	 */
	public boolean changeTopic(int pos) {
		if (list_show.size() > 0 && list_show.size() > pos) {
			if (pos == 0) {
				previou.setTextColor(getResources().getColor(R.color.title_time_black));
				previou.setClickable(false);
			} else {
				previou.setTextColor(getResources().getColor(R.color.text_blue));
				previou.setClickable(true);
			}
			// At the last position, the next button is relabelled as stop.
			if (pos == list_show.size() - 1) {
				next.setText(getContent(R.string.stop));
			} else {
				next.setText(getContent(R.string.next_question));
			}
			Selects info = list_show.get(pos);
			// Type codes: 0 single choice, 1 multiple choice, 2 true/false, 3 fill-in, 4 short
			// answer. Any other value leaves the previous label in place.
			if ("1".equals(info.getType())) {
				exam_type.setText(getContent(R.string.multiple_chose));
			} else if ("0".equals(info.getType())) {
				exam_type.setText(getContent(R.string.radio));
			} else if ("2".equals(info.getType())) {
				exam_type.setText(getContent(R.string.true_false));
			} else if ("3".equals(info.getType())) {
				exam_type.setText(getContent(R.string.fill_in_black));
			} else if ("4".equals(info.getType())) {
				exam_type.setText(getContent(R.string.short_answer));
			}
			explain.setText(info.getQuestionDescription());
			question_type = info.getType();
			adapter.setQuestion_type(question_type);
			list_anser.clear();
			list_anser.addAll(info.getSeects());
			adapter.setStringPic(info.getAnswerPic());
			adapter.notifyDataSetChanged();

			if (info.get_forum_imag() != null && info.get_forum_imag().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(this, info.get_forum_imag(), question_img);
			} else {
				question_img.setVisibility(View.GONE);
			}
			if ("3".equals(info.getType())) {
				// Fill-in question: replace each "_" blank with an underlined circled number
				int num = 0;
				// Example: at pos 2 with timu "a_b_", the buffer becomes "3.a<u>  ①  </u>b<u>  ②
				// </u>". htmlEncode escapes the question text first, so only the inserted <u> tags
				// are parsed by Html.fromHtml.
				StringBuffer buf = new StringBuffer((pos + 1) + ".");
				Pattern p = Pattern.compile("_");
				Matcher matcher = p.matcher(TextUtils.htmlEncode(info.getTimu()));
				while (matcher.find()) {
					String replaceWith = num < stringPosition.length ? "<u>" + stringPosition[num] + "</u>" : "_";
					num++;
					matcher.appendReplacement(buf, replaceWith);
				}
				matcher.appendTail(buf);

				course_name.setText(Html.fromHtml(buf.toString()));
			} else {
				// Other question types are shown as plain text, with no HTML parsing.
				course_name.setText((pos + 1) + ". " + info.getTimu());
			}
			// The counter is relative to the active tab: for example, the third of seven wrong
			// questions shows "3/7".
			wrong_num.setText((pos + 1) + "/" + list_show.size());
			if (info.isIsched()) {
				im_item_list_timu.setText(getResources().getString(R.string.exam_right));
				im_item_list_timu.setTextColor(Color.parseColor("#00ff00"));
			} else {
				im_item_list_timu.setText(getResources().getString(R.string.exam_wrong));
				im_item_list_timu.setTextColor(Color.parseColor("#FFFF5651"));
			}

			return true;
		}
		return false;
	}

	/**
	 * Receives the result of the TaskGetExamAfterList started in initView; a null result shows the
	 * empty view. The questions are appended to both lists, and isCorrect is not called here, so
	 * each question keeps the isched value it was loaded with.
	 */
	public void onExamBack(ExamInfo info) {
		loading_views.stop();
		if (info != null) {
			no_content_view.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);	
			next_linear.setVisibility(View.VISIBLE);	
			if (info.getQuestions() != null) {
				list_question.addAll(info.getQuestions());
				list_show.addAll(info.getQuestions());

				setTitle(info.getExamTitle());

				adapter = new AdapterEaxmError(this, list_anser, Width, info.getShowAnswer());
				anser_list.setAdapter(adapter);
				anser_list.setFocusable(false);
				changeTopic(0);
			}
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}

	}

}
