/*
 * Runs one exam screen. It takes the ExamInfo passed in the intent, shows one question at a time,
 * and keeps the answers in that exam's Selects and Selected objects. It then sends them as JSON
 * through a background task. changeTopic redraws the views for a position, and onClick moves
 * check_pos only when it succeeds. For submitType 1, a one-second Timer posts ticks to myHandler,
 * which counts rest_time down and submits at zero. submitExam sets hasSubmit and chooses a task by
 * submitType. onExamBack, onExamBack1 and onSubmitBack handle the results, and hasSubmit decides
 * whether the back key prompts.
 */
package com.midebex.cjdg.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.Answerids;
import com.midebex.cjdg.info.ExamInfo;
import com.midebex.cjdg.info.InfoExamResult;
import com.midebex.cjdg.info.Questionids;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.info.Selects;
import com.midebex.cjdg.info.UpdataInfo;
import com.midebex.cjdg.jourey.FragmentJouneyExam;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEaxmSingle extends BaseActivity {

	@ViewInject(id = R.id.course_name)
	TextView course_name;

	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;

	@ViewInject(id = R.id.question_img, click = "onClick")
	ImageView question_img;

	@ViewInject(id = R.id.anser_list)
	WrapRecyclerView anser_list;

	@ViewInject(id = R.id.previou, click = "onClick")
	TextView previou;

	@ViewInject(id = R.id.next, click = "onClick")
	TextView next;

	AdapterExamSingleRecycler adapterExamSingleRecycler;

	WrapAdapter adapter;

	@ViewInject(id = R.id.exam_type)
	TextView exam_type;

	/**
	 * Only 1 and 4 leave the paper open for answering. Type 1 also gets a countdown and the
	 * closed-exam exit prompt. Type 4 submits through TaskBmsExamResultSave, and every other value
	 * is treated as already submitted.
	 */
	int submitType = 0;

	/**
	 * When true, the back key leaves without asking. submitExam sets it, and a failed result
	 * clears it again.
	 */
	boolean hasSubmit = false;

	String taskId;
	String examId;
	String levelId;
	String pathId;
	String checkpointId;

	ExamInfo examInfo;
	/**
	 * One Selects per question, each owning its Selected options. The answer state lives here,
	 * which is why checkAllChek and getJson read it back from this list.
	 */
	List<Selects> list_question = new ArrayList<Selects>();

	/**
	 * The adapter's backing list, refilled with the shown question's options. It holds the same
	 * Selected objects, so check flags set through the adapter land in list_question too.
	 */
	List<Selected> list_anser = new ArrayList<Selected>();
	String question_type;
	/**
	 * Index into list_question of the question on screen.
	 */
	int check_pos = 0;
	Dialog dialog;

	Handler handler;
	TimerTask timer;
	Timer jishi;
	/**
	 * Seconds left on the countdown.
	 */
	int rest_time = 0;

	// 填空题空位的编号
	private String[] stringPosition = { "  \u2460  ", "  \u2461  ", "  \u2462  ", "  \u2463  ", "  \u2464  " };

	@Override
	public void setContent() {
		setContentView(R.layout.activity_exam_single);
	}

	@Override
	public void initView() {
		setTitle(R.string.examination);
		examInfo = (ExamInfo) getIntent().getSerializableExtra("examInfo");
		taskId = getIntent().getStringExtra("taskId");
		examId = getIntent().getStringExtra("examId");
		pathId = getIntent().getStringExtra("pathId");
		levelId = getIntent().getStringExtra("levelId");
		checkpointId = getIntent().getStringExtra("checkpointId");
		submitType = getIntent().getIntExtra("submitType", 0);
		hasSubmit = submitType == 1 || submitType == 4 ? false : true;
		anser_list.setLayoutManager(new LinearLayoutManager(this));
		adapterExamSingleRecycler = new AdapterExamSingleRecycler(mcontext, list_anser, Width);
		anser_list.setAdapter(adapterExamSingleRecycler);
		// Data-change notifications go through the adapter the list reports, not through
		// adapterExamSingleRecycler directly.
		adapter = anser_list.getAdapter();

		if (examInfo != null) {
			if (examInfo.getQuestions() != null) {
				list_question.addAll(examInfo.getQuestions());
				anser_list.setFocusable(false);
				adapterExamSingleRecycler.setItemClick(new LikeClick() {

					@Override
					public void onClickListener(int postion) {
						// For single choice ("0") and true/false ("2"), the old selection at
						// getPostion() is cleared, the tapped option is set and its index is
						// stored. Multiple choice ("1") just flips the tapped option, and other
						// types change nothing here.
						Selects selects = list_question.get(check_pos);
						Selected selected = selects.getSeects().get(postion);
						if ("0".equals(question_type) || "2".equals(question_type)) {
							selects.getSeects().get(selects.getPostion()).setCheck(false);
							selected.setCheck(true);
							selects.setPostion(postion);
							list_anser.clear();
							list_anser.addAll(list_question.get(check_pos).getSeects());
							adapter.notifyDataSetChanged();
						} else if ("1".equals(question_type)) {
							selected.setCheck(!selected.isCheck());
						}
						adapter.notifyDataSetChanged();
					}
				});
				changeTopic(0);
				// Timer(true) runs its task on a daemon background thread. The task only posts
				// message 1, and myHandler, built here on the main thread, updates the title
				// there.
				if (submitType == 1) {
					handler = new myHandler();
					timer = new TimerTask() {

						@Override
						public void run() {
							handler.sendEmptyMessage(1);
						}
					};
					jishi = new Timer(true);
					jishi.schedule(timer, 0, 1000);
				}
				// The first tick is posted at once, but the main-thread handler can't run it until
				// initView returns, so it already sees this value. For example, an exam time of 30
				// gives 1800, and the first tick shows 29:59.
				rest_time = examInfo.getExamTime() * 60;
			} else {
				ToastUtil.toast(this, getContent(R.string.no_exam_question));
			}

		}
	}

	/**
	 * Each message 1 takes one second off rest_time, shows the remaining time in the title, and
	 * submits when it reaches zero or below. An exam time of 0 submits on the first tick.
	 */
	class myHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				rest_time--;
				setTitle(getContent(R.string.examination) + "(" + getRestTime(rest_time) + ")");
				if (rest_time <= 0) {
					submitExam();
				}
				break;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1, getContent(R.string.submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (1 == item.getItemId()) {
			showSubmitDialog();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Formats seconds as minutes:seconds, padding only the seconds. For example, 125 gives "2:05"
	 * and 3600 gives "60:00".
	 */
	public String getRestTime(int m) {
		String s_m = "";
		int i_s = m % 60;
		if (i_s < 10) {
			s_m = "0" + i_s;
		} else {
			s_m = "" + i_s;
		}
		return m / 60 + ":" + s_m;

	}

	@Override
	public boolean isRightScrollBack() {
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.previou:
			// changeTopic disables the previous button at the first question, so this branch
			// normally runs only from position 1 onward.
			if (changeTopic(check_pos - 1)) {
				check_pos--;
			}
			break;
		case R.id.next:
			// On the last question changeTopic returns false, so Next opens the submit prompt
			// instead.
			if (changeTopic(check_pos + 1)) {
				check_pos++;
			} else {
				showSubmitDialog();
			}
			break;
		case R.id.question_img:
			String url[] = { list_question.get(check_pos).get_forum_imag() };
			TurnUtile.showPhotoList(mcontext, 0, url);
			break;
		}
	}

	// 检查所有题目是否有未作答
	// 返回: 有未作答的返回该题目的下标,否则返回-1
	public int checkAllChek(List<Selects> selects) {
		UpdataInfo update = new UpdataInfo();
		update.setExamId(examInfo.getExamId());
		List<Questionids> question = new ArrayList<Questionids>();
		for (int j = 0; j < selects.size(); j++) {
			Questionids id = new Questionids();
			Selects select = selects.get(j);
			boolean isAnswered = false;
			String type = select.getType();
			// Choice types count as answered if any option is checked. Fill-in and essay types
			// count only if every option has non-empty content. Any other type stays unanswered,
			// so it is reported here.
			if ("0".equals(type) || "1".equals(type) || "2".equals(type)) {// 单选或多选或判断
				boolean isCheckOne = false;
				for (int i = 0; i < select.getSeects().size(); i++) {
					if (select.getSeects().get(i).isCheck()) {
						isCheckOne = true;
					}
				}
				isAnswered = isCheckOne;
			} else if ("3".equals(type) || "4".equals(type)) {// 填空或问答
				boolean isCheckOne = true;
				for (int i = 0; i < select.getSeects().size(); i++) {
					if (TextUtil.isEmpty(select.getSeects().get(i).getContent())) {
						isCheckOne = false;
					}
				}
				isAnswered = isCheckOne;
			}
			if (!isAnswered) {
				// Returns at the first unanswered question. For example, if question 3 is the
				// first empty one, this returns 2.
				return j;
			}
		}
		return -1;
	}

	/**
	 * Builds an UpdataInfo with the exam id and one Questionids per question. It is serialized
	 * with Gson, and the result is what submitExam sends.
	 */
	public String getJson(List<Selects> selects) {
		UpdataInfo update = new UpdataInfo();
		update.setExamId(examInfo.getExamId());
		List<Questionids> question = new ArrayList<Questionids>();
		for (int j = 0; j < selects.size(); j++) {
			Questionids id = new Questionids();
			Selects select = selects.get(j);
			id.setQuestionid(select.getTimuid());
			List<Answerids> answers = new ArrayList<Answerids>();
			for (int i = 0; i < select.getSeects().size(); i++) {
				Selected selected = select.getSeects().get(i);
				Answerids answer = new Answerids();
				// Fill-in and essay questions send every option with its id and typed content.
				// Other types send only the checked options, with id and isRight, so an unanswered
				// choice question sends an empty answer list.
				if ("3".equals(select.getType()) || "4".equals(select.getType())) {
					answer.setAnswerId(selected.getAnswerId());
					answer.setContent(selected.getContent());
					answers.add(answer);
				} else {
					if (selected.isCheck()) {
						answer.setAnswerId(selected.getAnswerId());
						answer.setIsRight(selected.getIsRight());
						answers.add(answer);
					}
				}
			}
			id.setAnswerids(answers);
			question.add(id);
		}
		update.setQuestionids(question);
		Gson gson = new Gson();
		String json = gson.toJson(update);
		return json;
	}

	/**
	 * Returns false and leaves every view untouched when there are no questions or pos is past the
	 * end. Callers rely on that result to decide whether check_pos moves.
	 */
	public boolean changeTopic(int pos) {
		if (list_question.size() > 0 && (list_question.size() > pos)) {
			if (pos == 0) {
				previou.setTextColor(getResources().getColor(R.color.title_time_black));
				previou.setClickable(false);
			} else {
				previou.setTextColor(getResources().getColor(R.color.text_blue));
				previou.setClickable(true);
			}
			// The last question relabels Next as submit.
			if (pos == list_question.size() - 1) {
				next.setText(R.string.submit);
			} else {
				next.setText(getContent(R.string.next_question));
			}
			Selects selects = list_question.get(pos);
			if ("1".equals(selects.getType())) {
				exam_type.setText(getContent(R.string.multiple_chose));
			} else if ("0".equals(selects.getType())) {
				exam_type.setText(getContent(R.string.radio));
			} else if ("2".equals(selects.getType())) {
				exam_type.setText(getContent(R.string.true_or_false));
			} else if ("3".equals(selects.getType())) {
				exam_type.setText(getContent(R.string.fill_in_black));
			} else if ("4".equals(selects.getType())) {
				exam_type.setText(getContent(R.string.short_answer));
			}
			// The adapter is told the type before the list is refilled, so its rows render for the
			// new question.
			adapterExamSingleRecycler.setQuestion_type(selects.getType());
			question_type = selects.getType();
			list_anser.clear();
			list_anser.addAll(selects.getSeects());
			adapterExamSingleRecycler.setStringPic(selects.getAnswerPic());
			adapter.notifyDataSetChanged();
			// The question image view is shown only when the image path is non-empty, and it is
			// hidden otherwise.
			if (selects.get_forum_imag() != null && selects.get_forum_imag().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(this, selects.get_forum_imag(), question_img);
			} else {
				question_img.setVisibility(View.GONE);
			}
			String number_right = (pos + 1) + "";
			String number_totle = "/" + list_question.size();
			// Fill-in questions: each "_" in the stem becomes the next numbered marker from
			// stringPosition, underlined, and the text is rendered as HTML. stringPosition holds
			// five markers; blanks after the fifth stay "_". The stem is escaped first, so a "<" or "&"
			// in it shows as typed.
			if ("3".equals(question_type)) {
				StringBuffer sb = new StringBuffer(number_right + ".");
				Pattern r = Pattern.compile("_");
				Matcher m = r.matcher(TextUtils.htmlEncode(selects.getTimu()));
				int i = 0;
				while (m.find()) {
					m.appendReplacement(sb, i < stringPosition.length ? "<u>" + stringPosition[i++] + "</u>" : "_");
				}
				m.appendTail(sb);
				course_name.setText(Html.fromHtml(sb.toString()));
			} else {
				course_name.setText(number_right + ". " + selects.getTimu());
			}

			// Builds the progress text. At position 2 of 10 it reads "3/10": the big style covers
			// "3", the small style starts after the slash and covers "10", and the slash gets
			// neither.
			SpannableString ss = new SpannableString(number_right + number_totle);
			ss.setSpan(new TextAppearanceSpan(this, R.style.college_big_text), 0, number_right.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(this, R.style.college_small_text), number_right.length() + 1,
					ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			wrong_num.setText(ss, TextView.BufferType.SPANNABLE);
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		if (hasSubmit) {
			super.onBackPressed();
		} else {
			// A closed exam ("1") in submitType 1 turns back into a submit prompt. When
			// getIsAnswer() is 1, every question must be answered first. Only BT_CLICK
			// proceeds. The return stops the generic leave prompt from also appearing.
			if (submitType == 1 && examInfo != null) {
				if ("1".equals(examInfo.getClosed())) {// 强制退出
					String title = "退出将会提交考卷，无法重新考试，是否继续？";
					new ConfirmDialog(mcontext, title, true, "提交考试", "继续答题", new DialogClickImp() {

						@Override
						public void onBtClick(int leftOrRight) {
							if (leftOrRight == ConfirmDialog.BT_CLICK) {
								if (1 == examInfo.getIsAnswer()) {
									int error = checkAllChek(list_question);
									if (error >= 0) {
										ToastUtil.toast(mcontext, "第" + (error + 1) + "题还没选呢！");
										return;
									}
								}
								submitExam();
							}
						}
					});
					return;
				}
			}
			// For types 1 and 4, the back key asks before leaving, and confirming finishes without
			// submitting.
			if (submitType == 1 || submitType == 4) {
				new ConfirmDialog(mcontext, getContent(R.string.if_back_don_save) + "?", true, new DialogClickImp() {

					@Override
					public void onBtClick(int leftOrRight) {
						if (leftOrRight == ConfirmDialog.BT_CLICK) {
							finish();
						}
					}
				});
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * When getIsAnswer() is 1, the prompt is blocked until every question is answered, and the
	 * first gap is shown by its 1-based number. Fill-in and essay questions get the "not filled"
	 * text, and the others get "not chosen".
	 */
	void showSubmitDialog() {
		if (1 == examInfo.getIsAnswer()) {
			int error = checkAllChek(list_question);
			if (error >= 0) {
				int type = Integer.valueOf(list_question.get(error).getType());
				if (4 == type || 3 == type) {
					ToastUtil.toast(mcontext, "第" + (error + 1) + "题还没填呢！");
				} else {
					ToastUtil.toast(mcontext, "第" + (error + 1) + "题还没选呢！");
				}
				return;
			}
		}
		new ConfirmDialog(mcontext, getContent(R.string.confirm_submission_papers) + "?", true, new DialogClickImp() {

			@Override
			public void onBtClick(int leftOrRight) {
				if (leftOrRight == ConfirmDialog.BT_CLICK) {
					submitExam();
				}
			}
		});
	}

	public void submitExam() {
		// The flag is set before the task starts, so back leaves freely. Cancelling the timer
		// stops any later tick from submitting again.
		hasSubmit = true;
		if (jishi != null) {
			jishi.cancel();
		}
		loading_views.load(true);
		// Type 4 goes to TaskBmsExamResultSave, and every other type goes to
		// TaskAddGameTaskStatistics with taskId. Both receive the getJson payload.
		if (submitType == 4) {
			new TaskBmsExamResultSave(this, getJson(list_question)).execute();
		} else {
			new TaskAddGameTaskStatistics(this, getJson(list_question), taskId).execute();
		}
	}

	/**
	 * Stops the loading view. A null result clears hasSubmit so the back prompt and resubmission
	 * work again. invalidateOptionsMenu rebuilds the submit menu either way.
	 */
	public void onExamBack(InfoExamResult bean) {
		loading_views.stop();
		if (bean != null) {
			ViewUtile.addRewardsNum(bean.getGold(), 0, 0);
			showDialog(bean);
			TextUtil.isNeedRefreshFragmentTask();
		} else {
			hasSubmit = false;
		}
		invalidateOptionsMenu();
	}

	/**
	 * On success the loading view keeps running and TaskUserExamResult starts with the score and
	 * the stay time, so this method stops the loading view only on failure.
	 */
	public void onExamBack1(InfoExamResult bean) {
		if (bean != null) {
			showDialog(bean);
			FragmentJouneyExam.needRefesh = true;
			ViewUtile.addRewardsNum(bean.getGold(), 0, 0);
			new TaskUserExamResult(this, pathId, checkpointId, levelId, examId, bean.getScore() + "", getStay_time() + "").execute();
		} else {
			loading_views.stop();
			hasSubmit = false;
			ToastUtil.toast(this, getContent(R.string.submit_failed));
		}
		invalidateOptionsMenu();
	}

	/**
	 * Always stops the loading view. Only a true result marks the journey exam list for refresh
	 * and shows the success toast.
	 */
	public void onSubmitBack(Boolean bean) {
		loading_views.stop();
		if (bean) {
			FragmentJouneyExam.needRefesh = true;
			ToastUtil.toast(mcontext, getContent(R.string.submit_success));
		}
	}

	public void showDialog(InfoExamResult bean) {
		dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
		View dialogView = LayoutInflater.from(mcontext).inflate(R.layout.activity_exam_result, null);
		TextView score = (TextView) dialogView.findViewById(R.id.score);
		TextView wrong_num = (TextView) dialogView.findViewById(R.id.wrong_num);
		TextView right_num = (TextView) dialogView.findViewById(R.id.right_num);
		ImageView exam_icon_show = (ImageView) dialogView.findViewById(R.id.exam_icon_show);
		TextView finish_tv = (TextView) dialogView.findViewById(R.id.finish_tv);
		TextView again_tv = (TextView) dialogView.findViewById(R.id.again_tv);
		TextView gold_tv_animate = (TextView) dialogView.findViewById(R.id.gold_tv_animate);

		// The right_num view shows the wrong and correct counts added together. For example, 3
		// wrong and 7 correct displays 10.
		score.setText("" + bean.getScore());
		wrong_num.setText("" + bean.getWrong_num());
		right_num.setText("" + (bean.getWrong_num() + bean.getCorrect_num()));
		again_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				// The answered questions are put back into examInfo before it goes to
				// ActivityExamError, so that screen receives this attempt's choices.
				examInfo.setQuestions(list_question);
				Intent mIntent = new Intent(mcontext, ActivityExamError.class);
				mIntent.putExtra("examInfo", examInfo);
				mIntent.putExtra("taskId", taskId);
				startActivity(mIntent);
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

		// A score that doesn't parse stays 0 and is then compared with getExam_Num() as a failing
		// score.
		double score_double = 0d;
		try {
			score_double = Double.parseDouble(bean.getScore());
		} catch (NumberFormatException e) {
		}

		// A score below getExam_Num() shows the unpass icon, and anything else shows the pass
		// icon. The button texts are the same either way.
		if (examInfo.getExam_Num() > score_double) {
			exam_icon_show.setImageResource(R.drawable.exam_unpass);
			again_tv.setVisibility(View.VISIBLE);
			again_tv.setText(getContent(R.string.view_details));
			finish_tv.setText(getContent(R.string.talk_about_later));
		} else {
			exam_icon_show.setImageResource(R.drawable.exam_pass);
			again_tv.setVisibility(View.VISIBLE);
			again_tv.setText(getContent(R.string.view_details));
			finish_tv.setText(getContent(R.string.talk_about_later));
		}
		// The dialog can't be dismissed by back or an outside tap, so only its two buttons close
		// it, and both also finish the screen.
		dialog.setCancelable(false);
		dialog.setContentView(dialogView);
		if (mcontext != null) {
			dialog.show();
			// The gold animation runs only for a positive gold amount.
			if (bean.getGold() > 0) {
				gold_tv_animate.setText("+" + bean.getGold());
				AnimationUtil.goldMove(this, gold_tv_animate);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown so no tick can submit or set the title after the screen is gone.
		super.onDestroy();
		if (jishi != null) {
			jishi.cancel();
		}
	}

}
