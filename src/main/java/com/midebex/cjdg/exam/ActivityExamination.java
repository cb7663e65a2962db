/*
 * Runs a timed exam. Questions come from the launching Intent, or from a BigDataTranslatonTools
 * cache entry, and are shown as groups that always stay expanded, with answer options as their
 * children. Taps toggle each option's checked flag according to the question type. A one-second
 * Timer posts to myHandler on the main thread, which counts rest_time down in the title and
 * submits when it runs out. Submission, from the menu after ConfirmDialog or from the timer,
 * cancels the timer, serialises the answers with getJson and starts TaskExamSubmits, whose result
 * arrives in onExamResultBack and is shown in a result dialog plus an optional gold dialog.
 */
package com.midebex.cjdg.exam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.exam.task.TaskExamSubmits;
import com.midebex.cjdg.info.Answerids;
import com.midebex.cjdg.info.InfoExamResult;
import com.midebex.cjdg.info.Questionids;
import com.midebex.cjdg.info.UpdataInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExamination extends BaseActivity {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_examination);
	}

	@ViewInject(id = R.id.kaoshi_listview)
	ExpandableListView kaoshi_listview;

	@ViewInject(id = R.id.rl_total)
	RelativeLayout rl_total;

	InfoExamModle infoExamModle;
	List<InfoQuestions> list = new ArrayList<InfoQuestions>();
	AdapterExamination adapter;

	@Override
	public void initView() {
		setTitle(" ");
		// The Intent extra is tried first and the shared cache under the same key is the fallback;
		// with neither, the activity toasts and finishes.
		infoExamModle = (InfoExamModle) getIntent().getSerializableExtra("InfoExamModle");
		if(infoExamModle == null){
			infoExamModle = (InfoExamModle) BigDataTranslatonTools.getInstance().getData("InfoExamModle");
		}
		if (infoExamModle != null) {
			setTitle(infoExamModle.getExamTitle());
			if (infoExamModle.getQuestions() != null) {
				list.addAll(infoExamModle.getQuestions());
			} else {
				ToastUtil.toast(this, getContent(R.string.no_exam_question));
			}
			// The adapter gets this same list, so changes to its InfoAnswers objects appear after
			// notifyDataSetChanged.
			adapter = new AdapterExamination(list, ActivityExamination.this, infoExamModle.getShowAnswer());
			kaoshi_listview.setAdapter(adapter);
			// Returning true consumes group clicks, so no group can collapse after the loop below
			// expands every one.
			kaoshi_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					return true;
				}

			});

			for (int i = 0; i < list.size(); i++) {
				kaoshi_listview.expandGroup(i);
			}
			kaoshi_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
						long id) {
					InfoQuestions questions = infoExamModle.getQuestions().get(groupPosition);
					InfoAnswers answer = questions.getAnswers().get(childPosition);
					// For single choice (0) and judgement (2), tapping a different option toggles
					// it, unchecks the option at the stored checkPos and moves checkPos there;
					// tapping the same option only toggles it, so it can be cleared. Multi-choice
					// (1) toggles freely, and other types only refresh the list.
					if (0 == questions.getQuestionType() || 2 == questions.getQuestionType()) {
						if (questions.getCheckPos() != childPosition) {
							answer.setChecked(!answer.isChecked());
							questions.getAnswers().get(questions.getCheckPos()).setChecked(false);
							questions.setCheckPos(childPosition);
						} else {
							answer.setChecked(!answer.isChecked());
						}
					} else if (1 == questions.getQuestionType()) {
						answer.setChecked(!answer.isChecked());
					}
					adapter.notifyDataSetChanged();
					return false;
				}
			});
			// getExamTime is multiplied by 60 to get seconds, e.g. 30 gives 1800, and each tick
			// subtracts one.
			rest_time = (int) (60 * infoExamModle.getExamTime());
			myHandlers = new myHandler();
			// The TimerTask runs on the Timer thread, so it only posts message 1 and leaves
			// rest_time and the title to myHandler on the thread that created it.
			task = new TimerTask() {
				public void run() {
					myHandlers.sendEmptyMessage(1);
				}
			};
			// Daemon timer that ticks at once and then every 1000 ms; it is cancelled in
			// submitExam and onDestroy.
			jishi = new Timer(true);
			jishi.schedule(task, 0, 1000);
		} else {
			ToastUtil.toast(mcontext, getContent(R.string.get_exam_infomation_failed));
			finish();
		}
	}

	/** 倒计时 **/
	int rest_time = 0;
	Timer jishi;
	Handler myHandlers;
	TimerTask task;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1, "提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (1 == item.getItemId()) {
			// The completeness check runs only when getIsAnswer is 1; otherwise the confirm dialog
			// opens even with unanswered questions.
			if (1 == infoExamModle.getIsAnswer()) {
				int chekTotal = checkAllChek(list);
				if (chekTotal >= 0) {
					// chekTotal is the zero-based index of the first incomplete question, so the
					// toast shows chekTotal + 1; types 3 and 4 get the fill-in text, the rest the
					// choose text.
					InfoQuestions info = list.get(chekTotal);
					int type = info.getQuestionType();
					if (4 == type || 3 == type) {
						ToastUtil.toast(mcontext, "第" + (chekTotal + 1) + "题还没填呢！");
					} else {// 选择题还没选
						ToastUtil.toast(mcontext, "第" + (chekTotal + 1) + "题还没选呢！");
					}
					return true;
				}
			}
			new ConfirmDialog(mcontext, getContent(R.string.confirm_submission_papers) + "?", true, new DialogClickImp() {

				@Override
				public void onBtClick(int tag) {
					// Only BT_CLICK submits. Any other button just closes the dialog.
					if (tag == ConfirmDialog.BT_CLICK) {
						submitExam();
					}
				}
			});
		}
		// Reached for the submit item and for every other item, so the base class still handles
		// the others.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
	};

	/**
	 * Handles message 1 from the timer: decrements rest_time, rebuilds the title and submits once
	 * the count is zero or below.
	 */
	private class myHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				rest_time--;
				String title = "";
				// Titles longer than 6 characters are cut to their first 7 and followed by "...",
				// e.g. a 10-character title shows 7 characters, the dots and the remaining time.
				if (infoExamModle != null && UtileUse.notEmpty(infoExamModle.getExamTitle()))
					title = infoExamModle.getExamTitle().length() > 6 ? infoExamModle.getExamTitle().substring(0, 7)
							+ "..." : infoExamModle.getExamTitle();
				setTitle(title + "(" + getRestTime(rest_time) + ")");
				if (rest_time <= 0) {
					submitExam();
				}
			}
		}
	}

	/**
	 * Formats seconds as minutes:seconds, padding seconds to two digits but not minutes, e.g. 125
	 * gives "2:05" and 600 gives "10:00".
	 */
	public String getRestTime(int restTime) {
		int minute = restTime;
		int second = minute;
		minute = second / 60;
		second = second % 60;
		String newSecond = "";
		if (second < 10) {
			newSecond = "0" + second;
		} else {
			newSecond = "" + second;
		}
		return minute + ":" + newSecond;
	}

	/**
	 * Returns the index of the first incomplete question, or -1 when all are complete. Types 0, 1
	 * and 2 need at least one checked answer, and types 3 and 4 need every answer's content to be
	 * non-empty. Any other type leaves checkInfo false and counts as incomplete. E.g. a single
	 * choice with one option checked followed by a fill-in with an empty blank returns 1.
	 */
	public int checkAllChek(List<InfoQuestions> list) {
		for (int i = 0; i < list.size(); i++) {
			InfoQuestions info = list.get(i);
			boolean checkInfo = false;
			// 0是单选题1是多选,2是判断，4是简答，3是填空
			if (0 == info.getQuestionType() || 1 == info.getQuestionType() || 2 == info.getQuestionType()) {
				checkInfo = false;
				for (int j = 0; j < info.getAnswers().size(); j++) {
					InfoAnswers answerInfo = info.getAnswers().get(j);
					if (answerInfo.isChecked()) {
						checkInfo = true;
					}
				}
			} else if (4 == info.getQuestionType() || 3 == info.getQuestionType()) {
				checkInfo = true;
				for (int j = 0; j < info.getAnswers().size(); j++) {
					InfoAnswers answerInfo = info.getAnswers().get(j);
					if (TextUtil.isEmpty(answerInfo.getContent())) {
						checkInfo = false;
					}
				}
			}
			if (!checkInfo) {
				return i;
			}
		}
		return -1;
	}

	public void submitExam() {
		// Cancelling first stops further ticks from calling submitExam again.
		if (jishi != null) {
			jishi.cancel();
		}
		loading_views.load(true);
		new TaskExamSubmits(this, infoExamModle.getExamId() + "", getJson(list), getRelStayTime() / 1000).start();
	}

	/**
	 * Builds the upload body: the exam id as an int (0 when getExamId is not numeric), then one
	 * Questionids per question in list order. Types 3 and 4 send every answer with its id and
	 * typed content. Choice types send only checked answers with id and isRight, so an unanswered
	 * choice question sends an empty answerids list.
	 */
	public String getJson(List<InfoQuestions> allList) {
		UpdataInfo updata = new UpdataInfo();
		int id = 0;
		try {
			id = Integer.parseInt(infoExamModle.getExamId());
		} catch (NumberFormatException e) {

		}
		updata.setExamId(id);

		List<Questionids> questionids = new ArrayList<Questionids>();
		for (int i = 0; i < allList.size(); i++) {
			Questionids questionid = new Questionids();
			InfoQuestions information = allList.get(i);
			questionid.setQuestionid(information.getQuestionId());
			List<Answerids> answerids = new ArrayList<Answerids>();
			for (int j = 0; j < information.getAnswers().size(); j++) {
				InfoAnswers infoAnswer = information.getAnswers().get(j);
				Answerids answer = new Answerids();
				if (information.getQuestionType() == 3 || information.getQuestionType() == 4) {
					answer.setAnswerId(infoAnswer.getAnswerId());
					answer.setContent(infoAnswer.getContent());
					answerids.add(answer);
				} else {
					if (infoAnswer.isChecked()) {
						answer.setAnswerId(infoAnswer.getAnswerId());
						answer.setIsRight(infoAnswer.getIsRight());
						answerids.add(answer);
					}
				}
			}
			questionid.setAnswerids(answerids);
			questionids.add(questionid);
		}
		updata.setQuestionids(questionids);
		return new Gson().toJson(updata);
	}

	/**
	 * Callback from TaskExamSubmits; needClear is set whether or not a result arrived, but the
	 * dialog is shown only for a non-null result.
	 */
	public void onExamResultBack(InfoExamResult infoExamResult) {
		loading_views.stop();
		FragmentExamList.needClear = true;
		if (infoExamResult != null) {
			showDialog(infoExamResult);
		}
	}

	/**
	 * The result dialog cannot be cancelled. finish_tv closes it and finishes the activity.
	 * again_tv opens ActivityExaminationResult with examId and sid, unless getOptEnabledType is 1.
	 */
	public void showDialog(final InfoExamResult infoExamResult) {
		final Dialog dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
		// 加载布局文件
		View contentView = LayoutInflater.from(mcontext).inflate(R.layout.activity_exam_result, null);

		TextView score = (TextView) contentView.findViewById(R.id.score);
		TextView wrong_num = (TextView) contentView.findViewById(R.id.wrong_num);
		TextView right_num = (TextView) contentView.findViewById(R.id.right_num);
		ImageView exam_icon_show = (ImageView) contentView.findViewById(R.id.exam_icon_show);
		TextView finish_tv = (TextView) contentView.findViewById(R.id.finish_tv);
		final TextView again_tv = (TextView) contentView.findViewById(R.id.again_tv);
		if (infoExamResult != null) {
			score.setText(infoExamResult.getScore() + "");
			wrong_num.setText(infoExamResult.getWrong_num() + "");

			right_num.setText("" + (infoExamResult.getWrong_num() + infoExamResult.getCorrect_num()));

			again_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (infoExamModle.getOptEnabledType() != 1) {
						Intent intent = new Intent(mcontext, ActivityExaminationResult.class);
						intent.putExtra("examId", infoExamModle.getExamId());
						intent.putExtra("sid", infoExamResult.getSid());
						startActivity(intent);
						dialog.dismiss();
						finish();
					} else {
						ToastUtil.toast(mcontext, "正式考试期间无法查看明细");
					}
				}
			});

			// An isPass of 8 picks the fail icon and any other value picks the pass icon; each
			// comes from the exam's logo URL when set, else a bundled drawable. Both branches set
			// the same button texts and style.
			if (8 == infoExamResult.getIsPass()) { // 未通过
				if (UtileUse.notEmpty(infoExamModle.getFooterKsFailLogo())) {
					BitmapManager.loadPic(mcontext, infoExamModle.getFooterKsFailLogo(), exam_icon_show);
				} else {
					exam_icon_show.setImageResource(R.drawable.exam_unpass);
				}
				again_tv.setVisibility(View.VISIBLE);
				again_tv.setText(getContent(R.string.view_details));
				finish_tv.setText(getContent(R.string.talk_about_later));
				if (infoExamResult.getShowAnswer() > 0) {
					again_tv.setBackgroundResource(R.drawable.exam_shap_finish);
					again_tv.setTextColor(Color.parseColor("#1A1A1A"));
				}
			} else {// 考试通过了
				if (UtileUse.notEmpty(infoExamModle.getFooterKsPassLogo())) {
					BitmapManager.loadPic(mcontext, infoExamModle.getFooterKsPassLogo(), exam_icon_show);
				} else {
					exam_icon_show.setImageResource(R.drawable.exam_pass);
				}
				again_tv.setVisibility(View.VISIBLE);
				again_tv.setText(getContent(R.string.view_details));
				finish_tv.setText(getContent(R.string.talk_about_later));
				if (infoExamResult.getShowAnswer() > 0) {
					again_tv.setBackgroundResource(R.drawable.exam_shap_finish);
					again_tv.setTextColor(Color.parseColor("#1A1A1A"));
				}
			}

		}
		finish_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		dialog.setCancelable(false);
		dialog.setContentView(contentView);
		// The gold dialog is built every time but shown only for a positive gold value; the thread
		// below waits 2000 ms, then dismisses it on the UI thread if it is still showing.
		final Dialog goldDialog = initGoldDialog(infoExamResult);
		dialog.show();
		if(infoExamResult.getGold()>0){
			goldDialog.show();
		}
		// 金币弹窗两秒后自动关闭
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(2000);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if(goldDialog.isShowing()){
								goldDialog.dismiss();
							}
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		
		
	}

	/**
	 * Builds a full-screen, bottom-gravity dialog that cannot be cancelled and shows the gold
	 * gained; rl_total is passed only to resolve layout params, and the view is not attached to
	 * it.
	 */
	private Dialog initGoldDialog(InfoExamResult infoExamResult) {
		final Dialog dialog = new Dialog(mcontext, R.style.MyDialog_Exam1);
		// 加载布局文件
		View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_gold_rain, rl_total, false);
		TextView tv_gold_add = (TextView) view.findViewById(R.id.tv_gold_add);
		tv_gold_add.setText("金币+ "+infoExamResult.getGold());

		dialog.setCancelable(false);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 1;
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer thread so it posts no more ticks once the activity is destroyed.
		if (jishi != null) {
			jishi.cancel();
		}
	}

	@Override
	public void onBackPressed() {
		// For species "1" the user cannot leave without submitting, because the dialog's button
		// does nothing. Other exams may be abandoned after confirming with BT_CLICK, and the
		// answers are not saved.
		if ("1".equals(infoExamModle.getExamSpecies())) {
			new ConfirmDialog(mcontext, "请先提交考卷", false, new DialogClickImp() {
				@Override
				public void onBtClick(int tag) {

				}
			});
		} else {
			new ConfirmDialog(mcontext, getContent(R.string.if_back_don_save) + "?", true, new DialogClickImp() {

				@Override
				public void onBtClick(int tag) {
					if (tag == ConfirmDialog.BT_CLICK) {
						finish();
					}
				}
			});
		}
	}

}
