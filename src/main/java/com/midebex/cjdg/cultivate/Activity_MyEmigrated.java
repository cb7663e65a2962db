/*
 * Runs a timed exam: it loads a paper of questions for the exam_id given in the intent, shows one
 * question at a time, records the learner's answer choices and per-question times, and submits the
 * paper. TaskGenExamPapers reports back through onResultBack, which fills list_question and shows
 * the first question through changeTopic. The previou and next buttons move check_pos, which
 * indexes list_question, and changeTopic redraws the screen for that index. Submitting goes
 * through a confirm dialog to TaskCommitExam, whose result arrives in onCommitBack and opens the
 * result screen.
 */
package com.midebex.cjdg.cultivate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.exam.ExamResultInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.midebex.cjdg.info.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_MyEmigrated extends MyActivity {
	@ViewInject(id = R.id.course_name)
	TextView course_name;

	@ViewInject(id = R.id.wrong_num)
	TextView wrong_num;

	@ViewInject(id = R.id.explain)
	TextView explain;

	@ViewInject(id = R.id.question_img, click = "onClick")
	ImageView question_img;

	@ViewInject(id = R.id.previou, click = "onClick")
	TextView previou;

	@ViewInject(id = R.id.next, click = "onClick")
	TextView next;

	@ViewInject(id = R.id.next_linear)
	LinearLayout next_linear;
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;

	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;

	@ViewInject(id = R.id.anser_list)
	MyListview anser_list;
	/**
	 * Shows list_anser, which always holds a copy of the current question's answer list rather
	 * than the list itself, so it is refilled on every question change.
	 */
	Adapter_MyEmigrated adapter;

	List<QuestionInfo> list_question = new ArrayList<QuestionInfo>();
	List<AnserInfo> list_anser = new ArrayList<AnserInfo>();
	/**
	 * Index in list_question of the question on screen; it is moved only after changeTopic accepts
	 * the new index.
	 */
	int check_pos = 0;
	long begintime, endtime;

	String exam_id, question_type, name;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_myemigrated);
	}

	@Override
	public void initView() {
		exam_id = getIntent().getStringExtra("exam_id");
		name = getIntent().getStringExtra("name");
		setTitle(name);
		showRight();
		adapter = new Adapter_MyEmigrated(this, list_anser);
		anser_list.setAdapter(adapter);
		anser_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Selection edits the AnserInfo objects owned by the current QuestionInfo, so
				// choices survive moving between questions and are sent with list_question on
				// submit.
				QuestionInfo que_info = list_question.get(check_pos);
				AnserInfo aser_info = que_info.getAnswer_list().get(position);
				// For types "0" and "2" only one answer stays checked: the one at the stored check
				// position is cleared before the tapped one is set. For type "1" each tap toggles
				// that answer alone, so several can be checked.
				if ("0".equals(question_type) || "2".equals(question_type)) {
					que_info.getAnswer_list().get(que_info.getCheckPos()).setCheck(false);
					aser_info.setCheck(true);
					que_info.setCheckPos(position);
					list_anser.clear();
					list_anser.addAll(list_question.get(check_pos).getAnswer_list());
					adapter.notifyDataSetChanged();
				} else if ("1".equals(question_type)) {
					aser_info.setCheck(!aser_info.isCheck());
				}
				adapter.notifyDataSetChanged();
			}
		});
		loading_view.load();
		new TaskGenExamPapers(this, exam_id + "", "1", "100").execute();
	}

	public void onResultBack(List<QuestionInfo> result) {
		loading_view.stop();
		if (result != null) {
			scrollView.setVisibility(View.VISIBLE);
			next_linear.setVisibility(View.VISIBLE);
			no_content.setVisibility(View.GONE);
			list_question.clear();
			list_question.addAll(result);
			// Passing true stamps the first question's begin time.
			changeTopic(0, true);
			begintime = System.currentTimeMillis();
		} else {
			dismissRight();
			scrollView.setVisibility(View.GONE);
			no_content.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previou:
			// The previous button is hidden on the first question, so this path does not move
			// check_pos below 0.
			if (changeTopic(check_pos - 1, false)) {
				check_pos--;
			}
			break;
		case R.id.next:
			// changeTopic returns false once the index reaches the list size; with 5 questions and
			// check_pos 4, changeTopic(5) fails and the submit dialog opens instead.
			if (changeTopic(check_pos + 1, true)) {
				check_pos++;
			} else {
				showSubmitDialog();
			}
			break;
		case R.id.question_img:
			String[] arr2 = { list_question.get(check_pos).getQuestion_pic() };

			Intent intent1 = new Intent(mcontext, ActivityShowImgList.class);
			intent1.putExtra("position", 0);
			intent1.putExtra("fileUrl", arr2);
			startActivity(intent1);
			break;
		case R.id.title_other:
			showSubmitDialog();
			break;
		}
		// Hands the click on to MyActivity after the cases here.
		super.onClick(v);
	}

	void showSubmitDialog() {
		new ConfirmDialog(mcontext, "是否提交试卷", true, new DialogClickImp() {
			@Override
			public void onBtClick(int pos) {
				if (pos == ConfirmDialog.BT_CLICK) {
					submitExam();
				}
			}
		});
	}

	void submitExam() {
		endtime = System.currentTimeMillis();
		loading_view.load();
		// begintime is set when the paper loads and endtime here, so the two strings span the
		// whole attempt.
		new TaskCommitExam(this, exam_id, list_question, begintime + "", endtime + "").execute();
	}

	/**
	 * Returns false, leaving the screen unchanged, when the list is empty or pos is past its end.
	 * When moving forward it stamps the new question's begin time and the previous question's end
	 * time, so going from index 1 to 2 ends index 1 and starts index 2.
	 */
	public boolean changeTopic(int pos, boolean isNext) {
		if (list_question.size() > 0 && list_question.size() > pos) {
			if (pos == 0) {
				previou.setVisibility(View.GONE);
			} else {
				previou.setVisibility(View.VISIBLE);
			}
			// On the last question the next button reads as submit, matching the onClick path
			// where the next step fails and opens the submit dialog.
			if (pos == list_question.size() - 1) {
				next.setText("提 交");
			} else {
				next.setText("下一题");
			}
			QuestionInfo info = list_question.get(pos);
			if (isNext) {
				info.setBegintime(System.currentTimeMillis());
				if (pos != 0)
					list_question.get(pos - 1).setEndtime(System.currentTimeMillis());
			}

			course_name.setText(info.getQuestion_title());
			question_type = info.getQuestion_type();
			list_anser.clear();
			list_anser.addAll(info.getAnswer_list());
			adapter.notifyDataSetChanged();

			if (info.getQuestion_pic() != null && info.getQuestion_pic().length() > 0) {
				question_img.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(mcontext).display(question_img, info.getQuestion_pic());
			} else {
				question_img.setVisibility(View.GONE);
			}
			// Progress is shown as one-based position over total, for example index 2 of 10 shows
			// 3/10.
			wrong_num.setText((pos + 1) + "/" + list_question.size());
			return true;
		}
		return false;
	}

	public void onCommitBack(ExamResultInfo result) {
		loading_view.stop();
		if (result != null) {
			// The total question count, exam id and name are added to the server result before it
			// is passed on to Activity_Exam_Result.
			result.setTotleNum(list_question.size() + "");
			result.setExam_id(exam_id);
			result.setExam_name(name);
			ToastUtil.toast(mcontext, "提交成功");
			Intent intent = new Intent(this, Activity_Exam_Result.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("result", result);
			intent.putExtra("bundle", bundle);
			intent.putExtra("name", name);
			startActivity(intent);
			finish();
			// These static flags mark the list screens for reloading; Activity_Treasury_List
			// checks its flag in onResume.
			Activity_Emigrated_List.needListRefresh = true;
			Activity_Treasury_List.needListRefresh = true;
			Activity_Book_List.needListRefesh = true;
		} else {
			ToastUtil.toast(mcontext, "提交失败");
		}
	}

	@Override
	public void onBackPressed() {
		new ConfirmDialog(mcontext, "退出将丢失考试数据！", true, new DialogClickImp() {
			@Override
			public void onBtClick(int pos) {
				if (pos == ConfirmDialog.BT_CLICK) {
					finish();
				}
			}
		});
	}
}
