/*
 * Runs an exam: it loads the questions, lets the user pick answers, records timing per question,
 * submits the answers and shows the result. initView reads exam_id and name, sets up two
 * answer-selection listeners and starts TaskGenExamPapers, whose result arrives in onResultBack.
 * Forward moves through changeTopic stamp the new question's begin time and the previous
 * question's end time. Submitting can start from the menu item or from Next on the last question;
 * either way it passes through a confirm dialog to submitExam, which builds JSON with getJson and
 * starts TaskCommitExam. onCommitBack then shows a result dialog that leads on to
 * ActivityErrorList or ActivityCourseList. Selection state lives in the QuestionInfo and AnserInfo
 * objects, and list_anser mirrors the current question's answers for the adapter.
 */
package com.midebex.cjdg.college;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.info.ExamResultInfo;
import com.midebex.cjdg.info.ExamSubmitInfo;
import com.midebex.cjdg.info.QuestionInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.MyListview;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExam extends BaseActivity {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_myemigrated);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the submit action, which onOptionsItemSelected matches.
		menu.add(0, 1, 1, getContent(R.string.submit)).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (1 == item.getItemId()) {
			showSubmitDialog();
		}
		return super.onOptionsItemSelected(item);
	}

	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;
	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;

	@ViewInject(id = R.id.diver_line)
	View diver_line;

	@ViewInject(click = "onClick", id = R.id.question_img)
	ImageView question_img;

	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.exam_type)
	TextView exam_type;
	@ViewInject(click = "onClick", id = R.id.next)
	TextView next;
	@ViewInject(click = "onClick", id = R.id.previou)
	TextView previou;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;
	AdapterMyEmigrated adapter;
	@ViewInject(id = R.id.explain)
	TextView explain;
	List<QuestionInfo> list_question = new ArrayList<>();
	List<AnserInfo> list_anser = new ArrayList<>();
	@ViewInject(id = R.id.anser_list)
	MyListview anser_list;
	/**
	 * Index of the question on screen. Both selection listeners read it to find the QuestionInfo
	 * being answered, so it must be moved only after changeTopic succeeds.
	 */
	int check_pos = 0;
	String exam_id, name;
	String question_type;

	@Override
	public void initView() {

		exam_id = getIntent().getStringExtra("exam_id");
		name = getIntent().getStringExtra("name");

		setTitle(name);
		adapter = new AdapterMyEmigrated(this, list_anser);
		anser_list.setAdapter(adapter);

		// Row-click path. For any type other than "1", the tap works as single choice: it unchecks
		// the answer at the stored getCheckPos, checks the tapped one and stores the new index.
		// For "1" (multiple choice) it just toggles the tapped answer.
		anser_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				QuestionInfo qInfo = list_question.get(check_pos);
				AnserInfo aInfo = qInfo.getAnswer_list().get(pos);
				if (!"1".equals(question_type)) {

					int lastCheck = qInfo.getCheckPos();
					qInfo.getAnswer_list().get(lastCheck).setCheck(false);
					aInfo.setCheck(true);
					qInfo.setCheckPos(pos);
					list_anser.clear();
					// list_anser is refilled from the same answer list, so the adapter shows the
					// flags just changed.
					list_anser.addAll(list_question.get(check_pos)
							.getAnswer_list());
					adapter.notifyDataSetChanged();
				} else {
					aInfo.setCheck(!aInfo.isCheck());
				}
				adapter.notifyDataSetChanged();
			}
		});
		// Adapter callback path, which uses the numeric type. For 0 and 2, it flips both the
		// tapped answer and the last checked one. For example, with last 1 and position 3, answer
		// 3 turns on and answer 1 turns off. The position is then saved with setPostion so
		// changeTopic can give it back to the adapter later.
		adapter.onItemClick(new SingleChoseClick() {

			@Override
			public void Click(int lastCheckPosition, int position) {
				QuestionInfo qInfo = list_question.get(check_pos);
				AnserInfo aInfo = qInfo.getAnswer_list().get(position);
				if (qInfo.getQuestionType() == 0
						|| qInfo.getQuestionType() == 2) {
					if (lastCheckPosition != -1) {
						AnserInfo last = qInfo.getAnswer_list().get(
								lastCheckPosition);
						aInfo.setCheck(!aInfo.isCheck());
						last.setCheck(!last.isCheck());
					} else {
						aInfo.setCheck(!aInfo.isCheck());
					}
					qInfo.setPostion(position);
				} else {
					aInfo.setCheck(!aInfo.isCheck());
				}

				adapter.notifyDataSetChanged();
			}
		});
		loading_views.load(false);
		new TaskGenExamPapers(this, "" + exam_id, "1", "100").execute();
	}

	public void onResultBack(List<QuestionInfo> result) {
		loading_views.stop();
		// A null or empty result shows a toast and closes the screen, because there is nothing to
		// answer.
		if (result != null && result.size() > 0) {
			list_question.clear();
			list_question.addAll(result);
			changeTopic(0, true);
			begintime = System.currentTimeMillis();
			next_linear.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
		} else {
			next_linear.setVisibility(View.GONE);
			scrollView.setVisibility(View.GONE);
			ToastUtil.toast(mcontext, getContent(R.string.no_data));
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previou:
			if (changeTopic(check_pos - 1, false)) {
				check_pos--;
			}
			break;
		case R.id.next:
			if (changeTopic(check_pos + 1, true)) {
				check_pos++;
			} else {
				// Next past the last question opens the submit dialog instead of moving on.
				showSubmitDialog();
			}

			break;
		case R.id.question_img:
			String[] url = { list_question.get(check_pos).getQuestion_pic() };
			TurnUtile.showPhotoList(mcontext, 0, url);
			break;
		}
	}

	void showSubmitDialog() {
		new ConfirmDialog(mcontext,
				getContent(R.string.whether_submit_the_paper), true, new DialogClickImp() {

					@Override
					public void onBtClick(int butId) {
						// Only BT_CLICK submits. Any other button just closes the dialog.
						if (butId == ConfirmDialog.BT_CLICK) {
							submitExam();
						}
					}
				});
	}

	void submitExam() {

		// The last question gets its end time here, because changeTopic stamps end times only on
		// the question left behind when moving forward.
		endtime = System.currentTimeMillis();
		if (list_question.size() > 0) {
			list_question.get(list_question.size() - 1).setEndtime(endtime);
		}
		// The loading view is shown before getJson runs. getJson stops it itself before returning
		// "false", so the early return does not leave the spinner running.
		loading_views.load(true);
		String uAnswer = getJson();
		if ("false".equals(uAnswer)) {
			return;
		}
		new TaskCommitExam(this, exam_id, uAnswer, "" + begintime, ""
				+ endtime).execute();

	}

	/**
	 * Orders answers by ascending answer id, so the submitted string does not depend on display
	 * order.
	 */
	class AnserCollections implements Comparator<AnserInfo> {
		@Override
		public int compare(AnserInfo lhs, AnserInfo rhs) {
			return (int) (lhs.getAnwerid() - rhs.getAnwerid());
		}
	}

	/**
	 * Builds the JSON array of ExamSubmitInfo. It stops at the first question with no checked
	 * answer, names it 1-based in a toast, and returns "false". Sorting works on a copy of each
	 * question's answer list.
	 */
	public String getJson() {
		AnserCollections comparator = new AnserCollections();
		List<ExamSubmitInfo> list = new ArrayList<>();
		for (int i = 0; i < list_question.size(); i++) {
			QuestionInfo qInfo = list_question.get(i);
			ExamSubmitInfo info = new ExamSubmitInfo();
			info.setBegintime(qInfo.getBegintime());
			info.setEndtime(qInfo.getEndtime());
			info.setQuestion_id(qInfo.getQuestion_id());
			// The copy is sorted, so the displayed answer order, which list_anser and the adapter
			// use, stays as it was.
			List<AnserInfo> sorted = new ArrayList<>(qInfo.getAnswer_list());
			Collections.sort(sorted, comparator);
			// anse is reset on every call, so a second submit attempt does not add to the first.
			// For example, checked ids 7 and 3 give "3,7," with a trailing comma.
			qInfo.anse = "";
			for (int j = 0; j < sorted.size(); j++) {
				AnserInfo aInfo = sorted.get(j);
				if (aInfo.isCheck()) {
					qInfo.anse = qInfo.anse + aInfo.getAnwerid() + ",";
				}
			}

			// The loop stops at the first unanswered question. The toast numbers it from 1, so
			// index 0 is reported as question 1.
			if (!UtileUse.notEmpty(qInfo.anse)) {
				info.setUser_answerid("");
				ToastUtil.toast(this, getContent(R.string.the) + (i+1)
						+ getContent(R.string.the_question_has_not_been_done_yet));
				loading_views.stop();
				return "false";
			}
			info.setUser_answerid(qInfo.anse);
			if (info.getUser_answerid().length() > 0) {
				list.add(info);
			}
		}
		Gson gson = new Gson();
		return gson.toJson(list);

	}

	/**
	 * checkNext is true for the first display and for Next, and false for Previous. Revisiting a
	 * question with Next stamps its begin time again. For example, going 0, 1, 0, 1 leaves
	 * question 1 with the begin time of its second visit.
	 */
	public boolean changeTopic(int pos, boolean checkNext) {
		if (list_question.size() > 0 && list_question.size() > pos) {
			if (pos == 0) {
				previou.setTextColor(getResources().getColor(
						R.color.title_time_black));
				previou.setClickable(false);
			} else {
				previou.setTextColor(getResources()
						.getColor(R.color.text_blue));
				previou.setClickable(true);
			}
			if (pos == list_question.size() - 1) {

				next.setText(R.string.submit);
			} else {
				next.setText(getContent(R.string.next_question));
			}

			QuestionInfo info = list_question.get(pos);
			if (checkNext) {
				info.setBegintime(System.currentTimeMillis());
				if (pos != 0) {
					QuestionInfo preInfo = list_question.get(pos - 1);
					preInfo.setEndtime(System.currentTimeMillis());
				}
			}

			if ("1".equals(info.getQuestion_type())) {

				exam_type.setText(getContent(R.string.multiple_chose));
			} else if ("0".equals(info.getQuestion_type())) {
				exam_type.setText(getContent(R.string.radio));
			} else if ("2".equals(info.getQuestion_type())) {
				exam_type.setText(getContent(R.string.true_or_false));
			}

			adapter.setQuestion_type(info.getQuestion_type());
			course_name.setText(info.getQuestion_title());

			question_type = info.getQuestion_type();

			list_anser.clear();

			list_anser.addAll(info.getAnswer_list());
			// A value of -1 means the adapter callback has stored no choice for this question yet.
			if (info.getPostion() == -1) {
				adapter.setLastPostion(-1);
			} else {
				adapter.setLastPostion(info.getPostion());
			}
			adapter.setStringPic(info.getAnswerPic());
			adapter.notifyDataSetChanged();

			if (info.getQuestion_pic() != null
					&& info.getQuestion_pic().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				diver_line.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(this, info.getQuestion_pic(),
						question_img);

			} else {
				question_img.setVisibility(View.GONE);
				diver_line.setVisibility(View.GONE);
			}
			// Example: pos 2 of 10 gives "3/10". The big style covers "3" (0 to 1), and the small
			// style starts at index 2, so the slash itself gets neither span.
			String first = "" + (pos + 1);
			String last = "/" + list_question.size();
			SpannableString spannableString = new SpannableString(first + last);
			spannableString.setSpan(new TextAppearanceSpan(this,
					R.style.college_big_text), 0, first.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(this,
					R.style.college_small_text), first.length() + 1,
					spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			wrong_num.setText(spannableString, TextView.BufferType.SPANNABLE);
			return true;
		} else {
			return false;
		}
	}

	ExamResultInfo eInfo;

	/**
	 * The total is replaced with the local question count, and the id and name are filled in
	 * before the result is stored in eInfo. eInfo must be set before showDialog, which reads it.
	 * The needRefresh flags mark both list screens so they refresh.
	 */
	public void onCommitBack(ExamResultInfo result) {
		loading_views.stop();
		if (result != null) {
			result.setTotleNum("" + list_question.size());
			result.setExam_id(exam_id);
			result.setExam_name(name);
			ToastUtil.toast(mcontext, getContent(R.string.submit_success));
			eInfo = result;
			showDialog();
			ActivityChapterList.needRefresh = true;
			ActivityCourseList.needRefresh = true;
		} else {
			ToastUtil.toast(mcontext, getContent(R.string.submit_failed));
		}

	}

	/**
	 * Back never finishes directly. Only BT_CLICK of the confirm dialog does.
	 */
	@Override
	public void onBackPressed() {
		// The dialog uses the string if_back_don_save. Only BT_CLICK closes the screen.
		new ConfirmDialog(mcontext, getContent(R.string.if_back_don_save), true,
				new DialogClickImp() {
					@Override
					public void onBtClick(int butId) {
						if (ConfirmDialog.BT_CLICK == butId) {
							finish();
						}
					}
				});

	}

	/**
	 * The result dialog cannot be cancelled by the back key or by an outside touch, so its two
	 * buttons are the only exits. Each button also finishes this activity. right_num shows
	 * getTotleNum, which onCommitBack set to the question count.
	 */
	public void showDialog() {
		final Dialog dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
		View view = LayoutInflater.from(mcontext).inflate(
				R.layout.activity_exam_result, null);
		TextView score = (TextView) view.findViewById(R.id.score);
		TextView wrong_num = (TextView) view.findViewById(R.id.wrong_num);
		TextView right_num = (TextView) view.findViewById(R.id.right_num);
		ImageView exam_icon_show = (ImageView) view.findViewById(R.id.exam_icon_show);
		TextView finish_tv = (TextView) view.findViewById(R.id.finish_tv);
		TextView again_tv = (TextView) view.findViewById(R.id.again_tv);
		score.setText(eInfo.getScore());
		wrong_num.setText(eInfo.getError_num());
		right_num.setText(eInfo.getTotleNum());

		again_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				// A pass value of 1 opens ActivityErrorList with scope "2". Any other value opens
				// ActivityCourseList, passing exam_id as chapter_id and interface_type "4".
				if (eInfo.getPass() == 1) {
					// 通过，转到复习页面

					Intent intent = new Intent(mcontext,
							ActivityErrorList.class);
					intent.putExtra("exam_id", exam_id);
					intent.putExtra("name", name);
					intent.putExtra("scope", "2");
					startActivity(intent);
				} else {
					// 再学一遍
					Intent intent = new Intent(mcontext,
							ActivityCourseList.class);
					intent.putExtra("chapter_id", exam_id);
					intent.putExtra("title", getContent(R.string.curriculum_schedule));
					intent.putExtra("interface_type", "4");
					startActivity(intent);
				}
				finish();
			}
		});

		finish_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				finish();
			}
		});

		if (eInfo.getPass() == 1) {
			//考试通过
			exam_icon_show.setImageResource(R.drawable.exam_succeed);
			again_tv.setText(getContent(R.string.view_details));
		} else {
			exam_icon_show.setImageResource(R.drawable.exam_faild);
			again_tv.setText(getContent(R.string.study_again));
		}


		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * begintime is set when the questions arrive and endtime at submit. Both are sent as strings
	 * to TaskCommitExam.
	 */
	long begintime, endtime;
}
