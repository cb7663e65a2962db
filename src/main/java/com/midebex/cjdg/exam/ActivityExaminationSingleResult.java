/*
 * Shows the questions of a finished exam one at a time, with the recorded answers, a right or
 * wrong mark and, if the exam allows it, the explanation. initView starts a task with the intent's
 * examId and sid. onInfoBack takes the loaded InfoExamModle, fills list_question and list_show,
 * builds the adapter over list_anser and renders the first question. changeTopic draws the
 * question at an index of list_show and refills list_anser, so it needs adapter and infoExamModle,
 * which onInfoBack sets. check_pos is that index: the previous and next buttons move it only when
 * changeTopic succeeds, and the two tabs swap list_show between all questions and the incorrect
 * ones.
 */
package com.midebex.cjdg.exam;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.exam.task.TaskUserGetHistoryExamQuestionInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.IconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExaminationSingleResult extends BaseActivity{
	
	@ViewInject(id = R.id.im_item_list_timu)
	IconTextView im_item_list_timu;
	
	@ViewInject(id = R.id.previou, click = "onClick")
	TextView previou;
	@ViewInject(id = R.id.next, click = "onClick")
	TextView next;
	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;
	@ViewInject(id = R.id.exam_type)
	TextView exam_type;
	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.question_img, click = "onClick")
	ImageView question_img;
	@ViewInject(id = R.id.recyc_view)
	RecyclerView recyc_view;
	/**
	 * Created in onInfoBack and shared with changeTopic; it reads list_anser, so that list must
	 * keep the same instance.
	 */
	AdapterExaminationSingleResult adapter;

	@ViewInject(id = R.id.scrollView)
	NestedScrollView scrollView;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear ;
	@ViewInject(id = R.id.error_linear)
	LinearLayout error_linear ;
	@ViewInject(id = R.id.explain)
	TextView explain ;
	@ViewInject(id = R.id.explain_rel)
	RelativeLayout explain_rel ;
	@ViewInject(click = "onClick", id = R.id.tv_all)
	TextView tv_all;
	@ViewInject(click = "onClick", id = R.id.tv_error)
	TextView tv_error;
	@ViewInject(id = R.id.tab_line_all)
	View tab_line_all;
	@ViewInject(id = R.id.tab_line_error)
	View tab_line_error;

	/**
	 * Set only by onInfoBack on a successful load; changeTopic reads its getExamFourSquares and
	 * getShowAnswer for every question it shows.
	 */
	InfoExamModle infoExamModle;
	
	/**
	 * Index into list_show, not list_question, of the displayed question; it is reset to 0
	 * whenever list_show is swapped.
	 */
	int check_pos = 0;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_examination_single);
	}

	@Override
	public void initView() {
		setTitle(" ");
		
		error_linear.setVisibility(View.VISIBLE);

		String examId = getIntent().getStringExtra("examId");
		String sid = getIntent().getStringExtra("sid");
		if (UtileUse.notEmpty(examId)) {
			// The loading indicator started here is stopped at the top of onInfoBack.
			loading_views.load(false);
			new TaskUserGetHistoryExamQuestionInfo(this, examId,sid).start();
		} else {
			ToastUtil.toast(this, "获取试卷信息失败");
		}
	}

	/**
	 * list_question keeps every loaded question, list_show holds the current tab's questions, and
	 * list_anser is the adapter's data, refilled from list_show on each change.
	 */
	List<InfoQuestions> list_question = new ArrayList<>();
	List<InfoAnswers> list_anser = new ArrayList<>();
	List<InfoQuestions> list_show = new ArrayList<>();

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.next:
			// On the last question changeTopic(size) returns false, so the activity finishes; for
			// example, with 5 questions and check_pos 4, changeTopic(5) fails and finish() runs,
			// which is why that button then reads stop.
			if (changeTopic(check_pos + 1)) {
				check_pos++;
			} else {
				finish();
			}
			break;
		case R.id.previou:
			// changeTopic checks only the upper bound, so the lower bound depends on changeTopic
			// making this button unclickable at index 0.
			if (changeTopic(check_pos - 1)) {
				check_pos--;
			}
			break;
		case R.id.question_img:
			String[] pics = new String[1];
			// Only the shown question's picture is passed, as a one-element array opened at index
			// 0.
			pics[0] = list_show.get(check_pos).getQuestionPic();
			TurnUtile.showPhotoList(mcontext, 0, pics);
			break;
		case R.id.tv_all:
			no_content_view.setVisibility(View.GONE);
			// Tapping the tab that is already active does nothing.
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
			// Keeps the questions whose isCorrect is false; if there are none, the tabs and
			// list_show stay as they were and only a toast appears.
			List<InfoQuestions> list = new ArrayList<>();
			for (InfoQuestions question : list_question){
				if (!question.isCorrect()){
					list.add(question);
				}
			}
			if (list.size() > 0) {
				list_show.clear();
				list_show.addAll(list);
				tv_error.setTextColor(Color.parseColor("#333333"));
				tab_line_error.setVisibility(View.VISIBLE);

				tv_all.setTextColor(Color.parseColor("#9B9B9B"));
				tab_line_all.setVisibility(View.GONE);

				check_pos = 0;
				changeTopic(check_pos);
			} else {
				ToastUtil.toast(this, "没有错题");
			}
			break;
		}
	}

	/**
	 * Returns false without touching any view when list_show is empty or pos is at or past its
	 * end; otherwise it redraws the whole page and returns true, and callers update check_pos only
	 * on true.
	 */
	public boolean changeTopic(int pos) {
		if (list_show.size() > 0 && list_show.size() > pos) {
			
			if (pos == 0) {
				previou.setTextColor(getResources().getColor(R.color.title_time_black));
				previou.setClickable(false);
			}else{
				previou.setTextColor(getResources().getColor(R.color.text_blue));
				previou.setClickable(true);
			}
			
			// The last question shows the stop label, telling the user that next will close the
			// screen.
			if (pos == list_show.size() - 1) {
				next.setText(R.string.stop);
			} else {
				next.setText(getContent(R.string.next_question));
			}
			
			InfoQuestions info = list_show.get(pos);

			// Type 0 is radio, 1 multiple choice, 2 true or false, 3 fill in the blank and 4 short
			// answer; any other code leaves the previous label text.
			if (1 == info.getQuestionType()) {
				exam_type.setText(getContent(R.string.multiple_chose));
			} else if (0 == info.getQuestionType()) {
				exam_type.setText(getContent(R.string.radio));
			} else if (2 == info.getQuestionType()) {
				exam_type.setText(getContent(R.string.true_or_false));
			} else if (3 == info.getQuestionType()) {
				exam_type.setText(getContent(R.string.fill_in_black));
			} else if (4 == info.getQuestionType()) {
				exam_type.setText(getContent(R.string.short_answer));
			}
			adapter.setQuestion_type(info.getQuestionType());
			// Clearing and refilling keeps the instance the adapter holds, so notifyDataSetChanged
			// shows the new answers.
			list_anser.clear();
			list_anser.addAll(info.getAnswers());

			adapter.setStringPic(info.getAnswerPic());
			adapter.notifyDataSetChanged();
			
			// The number is 1-based: pos 2 in a list of 10 gives "3" and "/10".
			String number = pos + 1 + "";
			String total = "/" + list_show.size();

			SpannableString span = new SpannableString(number + total);
			course_name.setText(number + ". " + info.getTitle());
			if (3 == info.getQuestionType()){
				// 填空题：将每个下划线替换为带下划线的序号
				StringBuffer buffer = new StringBuffer( number + ".");
				// The title is HTML-escaped first so its own markup shows as text; then each
				// underscore becomes an underlined circled numeral, and those past the fifth stay
				// "_". For example, "A_B_" at pos 0 becomes "1.A<u>①</u>B<u>②</u>".
				Pattern pt = Pattern.compile("_");
				Matcher mc = pt.matcher(TextUtils.htmlEncode(info.getTitle()));
				for(int i = 0; mc.find();i++){
					mc.appendReplacement(buffer,  i < stringPosition.length ? "<u>" + stringPosition[i] + "</u>" : "_");
				}
				mc.appendTail(buffer);
				course_name.setText(Html.fromHtml(buffer.toString()));
			}else {
				course_name.setText(number + ". " + info.getTitle());
			}

			// For "3/10" the "3" gets the big style and "10" the small one; the slash at index
			// number.length() gets no span.
			span.setSpan(new TextAppearanceSpan(this, R.style.college_big_text), 0, number.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new TextAppearanceSpan(this, R.style.college_small_text), number.length() + 1, span.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			wrong_num.setText(span, TextView.BufferType.SPANNABLE);

			if (info.getQuestionPic() != null && info.getQuestionPic().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(this, info.getQuestionPic(), question_img);
			} else {
				question_img.setVisibility(View.GONE);
			}

			adapter.setExamFourSquares(infoExamModle.getExamFourSquares());
			// The two-column grey grid is used only when the exam flag is 1 and the question has
			// answer pictures; otherwise it is a single white column, and the layout manager is
			// replaced on every call.
			if (infoExamModle.getExamFourSquares() == 1 && info.getAnswerPic() != null && info.getAnswerPic().size()>0) {
				recyc_view.setLayoutManager(new GridLayoutManager(this, 2));
				recyc_view.setBackgroundColor(Color.parseColor("#f6f6f6"));
				recyc_view.setPadding(UtileUse.dip2px(5), 0,UtileUse.dip2px(5), 0);
			} else {
				recyc_view.setBackgroundColor(Color.parseColor("#ffffff"));
				recyc_view.setLayoutManager(new LinearLayoutManager(this));
				recyc_view.setPadding(0, 0, 0, 0);
			}

			// 0：不显示解析，1：显示解析，其他：暂时不能查看
			if (infoExamModle.getShowAnswer() == 0) {
				explain_rel.setVisibility(View.GONE);
			} else if (infoExamModle.getShowAnswer() == 1) {
				explain_rel.setVisibility(View.VISIBLE);
				explain.setText(info.getQuestionDescription());
			} else {
				// Any value other than 0 or 1 shows the panel with a placeholder text instead of
				// the explanation.
				explain_rel.setVisibility(View.VISIBLE);
				String ss = "暂时不能查看";
				explain.setText(ss);
			}

			// The mark comes from the stored isCorrect flag, not from the answers' checked state.
			if (info.isCorrect()) {
				im_item_list_timu.setText(getResources().getString(R.string.exam_right));
				im_item_list_timu.setTextColor(Color.parseColor("#00ff00"));
			} else {
				im_item_list_timu.setText(getResources().getString(R.string.exam_wrong));
				im_item_list_timu.setTextColor(Color.parseColor("#FFFF5651"));
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A result counts as loaded only when it is non-null and its pass score is not empty;
	 * otherwise the empty view replaces the content and the buttons.
	 */
	public void onInfoBack(InfoExamModle info) {
		loading_views.stop();
		if (info != null && UtileUse.notEmpty(info.getExamPassScore())) {
			infoExamModle = info;
			setTitle(info.getExamTitle());
			
			// The questions are appended to the lists, not put in place of what they held.
			list_question.addAll(info.getQuestions());
			list_show.addAll(list_question);
			
			recyc_view.setLayoutManager(new LinearLayoutManager(this));
			
			// The adapter gets list_anser itself, the exam's showAnswer value and Width.
			adapter = new AdapterExaminationSingleResult(this, list_anser,info.getShowAnswer(),Width);
			recyc_view.setAdapter(adapter);
			recyc_view.setNestedScrollingEnabled(false);
			recyc_view.setFocusable(false);

			adapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
				@Override
				public void OnItemClickListener(int position) {
					// The tap refers to the question shown at check_pos, and position indexes its
					// answers.
					InfoQuestions question = list_show.get(check_pos);
					InfoAnswers answers = question.getAnswers().get(position);
					// For radio and true or false, the answer at getCheckPos is unchecked, the
					// tapped one is checked and its index recorded; multiple choice toggles the
					// tapped answer, and other types change nothing.
					if (question.getQuestionType() == 0 || 2 == question.getQuestionType()) {
						question.getAnswers().get(question.getCheckPos()).setChecked(false);
						answers.setChecked(true);
						question.setCheckPos(position);

						list_anser.clear();
						list_anser.addAll(list_show.get(check_pos).getAnswers());
						adapter.notifyDataSetChanged();
					} else if (1 == question.getQuestionType()) {
						answers.setChecked(!answers.isChecked());
					}
					adapter.notifyDataSetChanged();
				}
			});
			changeTopic(0);
			no_content_view.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			next_linear.setVisibility(View.VISIBLE);
		}else{
			no_content_view.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
			next_linear.setVisibility(View.GONE);
		}

	}

    /**
     * Circled numerals used for the first five blanks of a fill-in-the-blank title.
     */
    private String[] stringPosition = {"①","②","③","④","⑤"};
}
