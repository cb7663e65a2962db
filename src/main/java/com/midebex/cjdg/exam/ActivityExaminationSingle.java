/*
 * Runs a timed exam one question at a time. initView loads the exam model from the intent or from
 * a shared store, and a daemon Timer posts a tick to MyHandler every second to count down and
 * retitle the screen. changeTopic redraws the screen for one question and refills list_anser, the
 * adapter's backing list, with that question's answer objects, so answer clicks change the
 * question's own answers in place. check_pos is the shared index of the question on screen;
 * onClick moves it only after changeTopic accepts the new index. Submitting, by hand or when time
 * runs out, serializes every question through getJson and starts a TaskExamSubmits;
 * onExamResultBack then shows the result and gold dialogs.
 */
package com.midebex.cjdg.exam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.exam.task.TaskExamSubmits;
import com.midebex.cjdg.info.Answerids;
import com.midebex.cjdg.info.InfoExamResult;
import com.midebex.cjdg.info.Questionids;
import com.midebex.cjdg.info.UpdataInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExaminationSingle extends BaseActivity {

	/**
	 * Renders list_anser; each question switch clears and refills that list, then notifies this
	 * adapter.
	 */
	AdapterExaminationSingle adapter;
	@ViewInject(id = R.id.course_name)
	TextView course_name;
	@ViewInject(id = R.id.exam_type)
	TextView exam_type;
	/**
	 * Set once in initView. Most methods below use it without a null check; initView finishes the
	 * activity when it stays null.
	 */
	InfoExamModle infoExamModle;
	/**
	 * Daemon timer built in initView; cancelled by submitExam and by onDestroy.
	 */
	Timer countdownTimer;
	/**
	 * Receives message 1 from the timer task, so the countdown updates the UI on the handler's
	 * thread rather than on the timer thread.
	 */
	Handler myHandlers;
	@ViewInject(click = "onClick", id = R.id.next)
	TextView next;
	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;
	@ViewInject(click = "onClick", id = R.id.previou)
	TextView previou;
	@ViewInject(click = "onClick", id = R.id.question_img)
	ImageView question_img;
	@ViewInject(id = R.id.recyc_view)
	RecyclerView recyc_view;
	@ViewInject(id = R.id.rl_total)
	RelativeLayout rl_total;
	@ViewInject(id = R.id.scrollView)
	NestedScrollView scrollView;
	TimerTask countdownTask;
	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;
	/**
	 * Index into list_question of the shown question. onClick changes it only when changeTopic
	 * returns true for the new index.
	 */
	int check_pos = 0;
	/**
	 * Holds every question for the whole exam. Checked flags and typed content live on its
	 * InfoAnswers objects, so answers survive moving between questions.
	 */
	List<InfoQuestions> list_question = new ArrayList<>();
	/**
	 * Holds the same InfoAnswers objects as the current question, not copies. Toggling one here
	 * therefore also marks the question's answer.
	 */
	List<InfoAnswers> list_anser = new ArrayList<>();
	/**
	 * Seconds left in the exam. For example, an exam time of 45 gives 2700.
	 */
	int rest_time = 0;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_examination_single);
	}

	@Override
	public void initView() {
		setTitle(" ");
		// The intent extra is tried first; the fallback reads the same key from
		// BigDataTranslatonTools.
		infoExamModle = (InfoExamModle) getIntent().getSerializableExtra("InfoExamModle");

		if (infoExamModle == null) {

			infoExamModle = (InfoExamModle) BigDataTranslatonTools.getInstance().getData("InfoExamModle");

		}

		if (infoExamModle != null) {
			setTitle(infoExamModle.getExamTitle());
			list_question.addAll(infoExamModle.getQuestions());
			recyc_view.setLayoutManager(new LinearLayoutManager(this));
			adapter = new AdapterExaminationSingle(ActivityExaminationSingle.this, list_anser, Width);
			recyc_view.setAdapter(adapter);
			recyc_view.setNestedScrollingEnabled(false);
			recyc_view.setFocusable(false);
			// Types 0 and 2 allow one choice: the answer at the stored checkPos is unchecked, the
			// clicked one is checked, and checkPos moves to it. Type 1 toggles the clicked answer.
			// Other types leave all flags as they are but still refresh the list.
			adapter.setOnItemClickListener(position -> {
				InfoQuestions info = list_question.get(check_pos);
				InfoAnswers answers = info.getAnswers().get(position);
				if (0 == info.getQuestionType() || 2 == info.getQuestionType()) {
					info.getAnswers().get(info.getCheckPos()).setChecked(false);
					answers.setChecked(true);
					info.setCheckPos(position);
					list_anser.clear();
					list_anser.addAll(list_question.get(check_pos).getAnswers());
					adapter.notifyDataSetChanged();
				} else if (1 == info.getQuestionType()) {
					answers.setChecked(!answers.isChecked());

				}
				adapter.notifyDataSetChanged();
			});
			scrollView.setVisibility(View.VISIBLE);
			next_linear.setVisibility(View.VISIBLE);
			// Exam time is in minutes, so it is multiplied by 60. For example, 30 becomes 1800
			// seconds.
			rest_time = (int) (infoExamModle.getExamTime() * 60l);
			myHandlers = new MyHandler(this);
			countdownTask = new TimerTask() {
				@Override
				public void run() {
					myHandlers.sendEmptyMessage(1);
				}
			};
			countdownTimer = new Timer(true);
			// The first tick fires with no delay and already subtracts one second. From 2700 the
			// title first reads 44:59.
			countdownTimer.schedule(countdownTask, 0, 1000l);
			// check_pos is already 0 here, so no index update is needed.
			changeTopic(0);
		} else {
			finish();
			ToastUtil.toast(mcontext, getContent(R.string.failed_to_get_test_information));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the one onOptionsItemSelected matches to open the submit dialog.
		menu.add(0, 1, 1, getContent(R.string.submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			showSubmitDialog();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Formats seconds as minutes:seconds with the seconds padded to two digits. For example, 125
	 * gives "2:05" and 3600 gives "60:00".
	 */
	public String getRestTime(int time) {
		String rest_seconds;
		int seconds = (int) (time % 60l);
		if (seconds < 10)
			rest_seconds = "0" + seconds;
		else
			rest_seconds = "" + seconds;
		int minites = time / 60;
		return minites + ":" + rest_seconds;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previou:
			ViewUtile.hideSoftInput(v.getWindowToken(), ActivityExaminationSingle.this);
			// changeTopic makes previou unclickable on the first question, so this branch is
			// normally reached only from index 1 or higher.
			if (changeTopic(check_pos - 1))
				check_pos--;
			break;
		case R.id.next:
			ViewUtile.hideSoftInput(v.getWindowToken(), ActivityExaminationSingle.this);
			// On the last question changeTopic(size) returns false. The press then opens the
			// submit dialog, which matches the "submit" label shown there.
			if (changeTopic(check_pos + 1))
				check_pos++;
			else
				showSubmitDialog();
			break;
		case R.id.question_img:
			// The viewer gets a one-element array and starts at index 0.
			String[] l = { list_question.get(check_pos).getQuestionPic() };
			TurnUtile.showPhotoList(mcontext, 0, l);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the index of the first unanswered question, or -1 when all are answered. Types 0–2
	 * need at least one checked answer. Types 3 and 4 need non-empty content in every answer. Any
	 * other type always counts as unanswered. For example, a checked radio question followed by a
	 * fill-in with one empty blank returns 1.
	 */
	public int checkAllChek(List<InfoQuestions> list) {
		for (int i = 0; i < list.size(); i++) {
			boolean isChecked = false;
			InfoQuestions infoQuestions = list.get(i);
			if (infoQuestions.getQuestionType() == 0 || infoQuestions.getQuestionType() == 1
					|| infoQuestions.getQuestionType() == 2) {
				for (int j = 0; j < infoQuestions.getAnswers().size(); j++) {
					if (infoQuestions.getAnswers().get(j).isChecked()) {
						isChecked = true;
					}
				}
			} else if (infoQuestions.getQuestionType() == 4 || infoQuestions.getQuestionType() == 3) {
				// Starts as answered and is cleared by any empty blank. A type 3 or 4 question
				// with no answer entries therefore passes.
				isChecked = true;
				for (int j = 0; j < infoQuestions.getAnswers().size(); j++) {
					if (TextUtil.isEmpty(infoQuestions.getAnswers().get(j).getContent())) {
						isChecked = false;
					}
				}
			}
			if (!isChecked)
				return i;
		}
		return -1;
	}

	public String getJson(List<InfoQuestions> list) {
		UpdataInfo info = new UpdataInfo();
		int infoExamId = 0;
		try {
			// A non-numeric exam id is ignored, so 0 is sent.
			infoExamId = Integer.parseInt(infoExamModle.getExamId());
		} catch (NumberFormatException e) {

		}
		info.setExamId(infoExamId);
		List<Questionids> questionids = new ArrayList<Questionids>();
		for (int i = 0; i < list.size(); i++) {
			Questionids qeution = new Questionids();
			InfoQuestions infoQuestions = list.get(i);
			qeution.setQuestionid(infoQuestions.getQuestionId());
			List<Answerids> answerids = new ArrayList<Answerids>();
			for (int j = 0; j < infoQuestions.getAnswers().size(); j++) {
				InfoAnswers infoAnswers = infoQuestions.getAnswers().get(j);
				Answerids answerid = new Answerids();

				if(list.get(i).getQuestionType()==3||list.get(i).getQuestionType()==4){//填空和简答题，把所有的答案都提交
					answerid.setAnswerId(infoAnswers.getAnswerId());
					answerid.setContent(infoAnswers.getContent());
					answerids.add(answerid);
				}else{
					if (infoAnswers.isChecked()) {
						answerid.setAnswerId(infoAnswers.getAnswerId());
						answerid.setIsRight(infoAnswers.getIsRight());
						answerids.add(answerid);
					}
				}

			}
			qeution.setAnswerids(answerids);
			questionids.add(qeution);
		}

		info.setQuestionids(questionids);

		return new Gson().toJson(info);
	}

	/**
	 * Blanks are numbered from this table; underscores past the fifth are shown as they are.
	 */
	private String[] stringPosition = { "  ①  ", "  ②  ", "  ③  ", "  ④  ", "  ⑤  " };

	/**
	 * Returns false and changes nothing when the list is empty or position is past its end; the
	 * caller then keeps check_pos unchanged.
	 */
	public boolean changeTopic(int position) {
		if (list_question.size() > 0 && list_question.size() > position) {
			if (position == 0) {
				// On the first question the previous button is greyed and unclickable.
				previou.setTextColor(getResources().getColor(R.color.title_time_black));
				previou.setClickable(false);
			} else {
				previou.setTextColor(getResources().getColor(R.color.text_blue));
				previou.setClickable(true);
			}
			if (position == list_question.size() - 1) {
				next.setText(R.string.submit);
			} else {
				next.setText(getContent(R.string.next_question));
			}
			InfoQuestions questions = list_question.get(position);
			if (1 == questions.getQuestionType()) {
				exam_type.setText(getContent(R.string.multiple_chose));
			} else if (0 == questions.getQuestionType()) {
				exam_type.setText(getContent(R.string.radio));
			} else if (2 == questions.getQuestionType()) {
				exam_type.setText(getContent(R.string.true_or_false));
			} else if (3 == questions.getQuestionType()) {
				exam_type.setText(getContent(R.string.fill_in_black));
			} else if (4 == questions.getQuestionType()) {
				exam_type.setText(getContent(R.string.short_answer));
			}
			// The question type is set before list_anser is refilled and notified, so the adapter
			// draws the new answers with the new type.
			adapter.setQuestion_type(questions.getQuestionType());
			list_anser.clear();
			list_anser.addAll(questions.getAnswers());
			adapter.setStringPic(questions.getAnswerPic());
			adapter.notifyDataSetChanged();

			if (questions.getQuestionPic() != null && questions.getQuestionPic().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.loadPic(ActivityExaminationSingle.this, questions.getQuestionPic(), question_img);
			} else {
				question_img.setVisibility(View.GONE);
			}

			String number = "" + (position + 1);
			String size = "/" + list_question.size();
			String numbersize = number + size;
			SpannableString spannableString = new SpannableString(numbersize);

			if(3 == questions.getQuestionType()){ //填空题
				StringBuffer htmlsb = new StringBuffer(number+".");
				// Each underscore is a separate match, so "___" counts as three blanks.
				Pattern pattern =Pattern.compile("_");
				// The title is HTML-escaped first, so the inserted u tags are the only markup
				// Html.fromHtml sees. For example, question 3 titled "a_b_c" becomes "3.a<u>  ①
				// </u>b<u>  ②  </u>c".
				Matcher matcher = pattern.matcher(TextUtils.htmlEncode(questions.getTitle()));
				int i=0;
				while(matcher.find()){
					String replace = i < stringPosition.length ? "<u>"+stringPosition[i]+"</u>" : "_";
					matcher.appendReplacement(htmlsb,replace);
					i+=1;
				}
				matcher.appendTail(htmlsb);
				Spanned fromHtml = Html.fromHtml(htmlsb.toString());
				course_name.setText(fromHtml);
			}else{
				course_name.setText(number + ". " + questions.getTitle());
			}


			// For "3/10" the large style covers "3" (0 to 1) and the small style covers "10" (2 to
			// 4). Starting at number.length() + 1 skips the slash, which gets neither style.
			spannableString.setSpan(new TextAppearanceSpan(this, R.style.college_big_text), 0, number.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(this, R.style.college_small_text), number.length() + 1,
					spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			wrong_num.setText(spannableString, BufferType.SPANNABLE);
			adapter.setExamFourSquares(infoExamModle.getExamFourSquares());
			// When the exam's four-squares flag is 1 and the question has answer pictures, the
			// answers use a two-column grid. Otherwise they use a plain list. The layout manager
			// is replaced on every question switch.
			if (1 == infoExamModle.getExamFourSquares() && questions.getAnswerPic() != null
					&& questions.getAnswerPic().size() > 0) {
				recyc_view.setLayoutManager(new GridLayoutManager(this, 2));
				recyc_view.setBackgroundColor(Color.parseColor("#f6f6f6"));
				recyc_view.setPadding(UtileUse.dip2px(5f), 0, UtileUse.dip2px(5f), 0);
			} else {
				recyc_view.setLayoutManager(new LinearLayoutManager(this));
				recyc_view.setBackgroundColor(Color.parseColor("#ffffff"));
				recyc_view.setPadding(0, 0, 0, 0);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// When exam species is 1, the dialog's callback does nothing, so back never leaves this
		// screen.
		if (1 == infoExamModle.getExamSpecies())
			new ConfirmDialog(mcontext, getContent(R.string.please_submit_the_test_paper_first),
					false, which -> {
			});
		else
			new ConfirmDialog(mcontext, getContent(R.string.if_back_don_save) + "?", true, which -> {
				// Leaves only when the dialog callback passes BT_CLICK, the same value the submit
				// dialog checks.
				if (which == ConfirmDialog.BT_CLICK) {
					ActivityExaminationSingle.this.finish();
				}
			});
	}

	void showSubmitDialog() {
		// When isAnswer is 1, submission is blocked until checkAllChek finds no unanswered
		// question. The toast shows the first gap as a 1-based number, with one message for
		// fill-in or short answers and another for choice questions.
		if (1 == infoExamModle.getIsAnswer()) {
			int check = checkAllChek(list_question);
			if (check >= 0) {
				int questionType = list_question.get(check).getQuestionType();
				if(questionType ==4||questionType==3){
					ToastUtil.toast(mcontext, "第" + (check + 1) + "题还没填呢！");
				}else{
					ToastUtil.toast(mcontext, "第" + (check + 1) + "题还没选呢！");
				}
				return;
			}
		}
		new ConfirmDialog(mcontext, getContent(R.string.confirm_submission_papers) + "?", true, which -> {
			if (which == ConfirmDialog.BT_CLICK) {
				submitExam();
			}
		});
	}

	public void submitExam() {
		// Stopping the timer first means no more ticks are scheduled once the answers are being
		// sent.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		loading_views.load(true);
		TaskExamSubmits task = new TaskExamSubmits(ActivityExaminationSingle.this, infoExamModle.getExamId() + "",
				getJson(list_question), getRelStayTime() / 1000);
		task.start();
	}

	public void onExamResultBack(InfoExamResult result) {
		loading_views.stop();
		// The flag is set even when result is null. In that case the loading view is stopped and
		// no dialog appears.
		FragmentExamList.needClear = true;

		if (result != null) {
			showDialog(result);
		}
	}

	public void showDialog(InfoExamResult result) {
		final Dialog dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
		View viewDialog = LayoutInflater.from(mcontext).inflate(R.layout.activity_exam_result, null);
		TextView score = (TextView) viewDialog.findViewById(R.id.score);
		TextView wrongnum = (TextView) viewDialog.findViewById(R.id.wrong_num);
		TextView tv_righttnum = (TextView) viewDialog.findViewById(R.id.right_num);
		ImageView tv_pic = (ImageView) viewDialog.findViewById(R.id.exam_icon_show);
		TextView finish_tv = (TextView) viewDialog.findViewById(R.id.finish_tv);
		TextView again_tv = (TextView) viewDialog.findViewById(R.id.again_tv);
		score.setText(String.valueOf(result.getScore()));
		wrongnum.setText(String.valueOf(result.getWrong_num()));
		// The right_num field shows wrong plus correct. For example, 2 wrong and 8 correct shows
		// 10.
		tv_righttnum.setText(String.valueOf(result.getWrong_num() + result.getCorrect_num()));

		again_tv.setOnClickListener(v -> {
			// When optEnabledType is 1, the details button only shows a toast. Otherwise it opens
			// the result screen with the exam id and sid and closes this one.
			if(infoExamModle.getOptEnabledType()!=1) {
				Intent intentResult = new Intent(mcontext, ActivityExaminationSingleResult.class);
				intentResult.putExtra("examId", infoExamModle.getExamId());
				intentResult.putExtra("sid", result.getSid());
				startActivity(intentResult);
				dialog.dismiss();
				finish();
			}else{
			    ToastUtil.toast(mcontext,getContent(R.string.unable_to_view_details_duing_the_official_exam));
            }
		});
		finish_tv.setOnClickListener(v -> {
			dialog.dismiss();
			finish();
		});

		// When isPass equals 8 the fail logo is used, otherwise the pass logo. In both cases a
		// custom logo from the model is loaded first, if present. Both branches show the details
		// button with the same labels, and only the pass branch restyles it when showAnswer is
		// above 0.
		if (8 == result.getIsPass()) {

			if (UtileUse.notEmpty(infoExamModle.getFooterKsFailLogo())) {
				BitmapManager.loadPic(mcontext, infoExamModle.getFooterKsFailLogo(), tv_pic);
			} else {
				tv_pic.setImageResource(R.drawable.exam_unpass);
			}
			again_tv.setVisibility(View.VISIBLE);
			again_tv.setText(getContent(R.string.view_details));
			finish_tv.setText(getContent(R.string.talk_about_later));
		} else {
			if (UtileUse.notEmpty(infoExamModle.getFooterKsPassLogo())) {
				BitmapManager.loadPic(mcontext, infoExamModle.getFooterKsPassLogo(), tv_pic);
			} else {
				tv_pic.setImageResource(R.drawable.exam_pass);
			}
			again_tv.setVisibility(View.VISIBLE);
			again_tv.setText(getContent(R.string.view_details));
			finish_tv.setText(getContent(R.string.talk_about_later));
			if(result.getShowAnswer()>0) {
				again_tv.setBackgroundResource(R.drawable.exam_shap_finish);
				again_tv.setTextColor(Color.parseColor("#1A1A1A"));
			}
		}

		dialog.setCancelable(false);
		dialog.setContentView(viewDialog);
        // The gold dialog is always built, but it is shown only when gold is above 0.
        Dialog dialogGold = initGoldDialog(result);
        dialog.show();
        if (result.getGold() > 0) {
            dialogGold.show();
        }

        // Dismisses the gold dialog after 3000 ms. The check runs on the UI thread and skips a
        // dialog that was never shown.
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                runOnUiThread(() -> {
                    if (dialogGold.isShowing()) {
                        dialogGold.dismiss();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                runOnUiThread(() -> {
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Builds a full-screen, bottom-gravity dialog that shows the gold gained, such as gold + 5.
     */
    private Dialog initGoldDialog(InfoExamResult total_exam) {
        Dialog dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
        // Inflating against rl_total with attachToRoot false resolves the layout parameters
        // without adding the view to the activity.
        View viewDialog = LayoutInflater.from(mcontext).inflate(R.layout.activity_gold_rain, rl_total, false);
        TextView tv_gold_add = (TextView) viewDialog.findViewById(R.id.tv_gold_add);
        tv_gold_add.setText(getContent(R.string.gold) + "+ " + total_exam.getGold());

        dialog.setCancelable(false);
        dialog.setContentView(viewDialog);

        Window window = dialog.getWindow();
        LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }



    /**
     * Static, and it holds the activity only weakly, so queued ticks do not keep a finished
     * activity alive. Each tick does nothing once the activity is collected.
     */
    private static class MyHandler extends Handler {
        WeakReference<ActivityExaminationSingle> weakAct;

        MyHandler(ActivityExaminationSingle act) {
            weakAct = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                if (weakAct != null && weakAct.get() != null) {
                    weakAct.get().rest_time -= 1;
                    String title = "";
                    if (weakAct.get().infoExamModle != null
                            && UtileUse.notEmpty(weakAct.get().infoExamModle.getExamTitle())) {
                        title = weakAct.get().infoExamModle.getExamTitle();
                        // Titles longer than 6 characters are cut to their first 7 plus "...". For
                        // example, "Unit 3 Safety" becomes "Unit 3 ...".
                        if (weakAct.get().infoExamModle.getExamTitle().length() > 6) {
                            title = weakAct.get().infoExamModle.getExamTitle().substring(0, 7) + "...";
                        }
                    }
                    weakAct.get().setTitle(title + "(" + weakAct.get().getRestTime(weakAct.get().rest_time) + ")");
                    // When time reaches zero the exam is submitted automatically, and submitExam
                    // cancels the timer.
                    if (0 >= weakAct.get().rest_time) {
                        weakAct.get().submitExam();
                    }
                }
                break;
            default:
                break;
            }
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is a separate thread, so it is cancelled here to stop ticks after the screen
		// is destroyed.
		if(countdownTimer!=null) {
			countdownTimer.cancel();
		}
	}
}
