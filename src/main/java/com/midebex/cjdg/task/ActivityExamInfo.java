/*
 * Opens an exam by reading task or exam ids and submitType from the intent, starting a background
 * load and filling in a summary when the load reaches onExamBack. With a task, submitType 1 loads
 * through TaskExamine and every other value loads through TaskGetExamAfterList. Without a task,
 * submitTypes 4 and 5 load through TaskExamQuestions. A separate request fetches the task's
 * experience and gold reward. Once info has arrived, the start button picks one of three exam
 * screens, forwards the ids and closes this screen.
 */
package com.midebex.cjdg.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExamInfo;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.info.TaskExampleInfo;
import com.midebex.cjdg.info.TaskExampleInfoBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.view.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExamInfo extends BaseActivity {

	InfoTask taskInfo;
	String examId;
	/**
	 * Read with a default of 0; it selects the loader, the summary shown in onExamBack and the
	 * target screen in startExam.
	 */
	int submitType;
	String pathId, levelId, checkpointId;
	ExamInfo info;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_exam_info);
	}

	@ViewInject(click = "onClick", id = R.id.start_exam)
	TextView start_exam;

	@ViewInject(id = R.id.main_content)
	LinearLayout main_content;

	@ViewInject(id = R.id.result_linear)
	LinearLayout result_linear;

	@ViewInject(id = R.id.result_text)
	TextView result_text;

	@ViewInject(id = R.id.exam_info)
	TextView exam_info;

	@ViewInject(id = R.id.exam_result)
	TextView exam_result;

	@ViewInject(id = R.id.exam_time)
	TextView exam_time;

	@Override
	public void initView() {
		setTitle(getResources().getString(R.string.examTask));

		taskInfo = (InfoTask) getIntent().getSerializableExtra("taskInfo");
		examId = getIntent().getStringExtra("examId");
		submitType = getIntent().getIntExtra("submitType", 0);
		pathId = getIntent().getStringExtra("pathId");
		levelId = getIntent().getStringExtra("levelId");
		checkpointId = getIntent().getStringExtra("checkpointId");
		// Without a task and with a submitType other than 4 or 5, no load starts, so info stays
		// null and the summary stays empty.
		if (taskInfo != null) {
			loading_views.load(false);
			if (submitType == 1) {
				start_exam.setText(getContent(R.string.start_exam));
				result_text.setText("本次考试时间");
				new TaskExamine(this, taskInfo.getTaskId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				result_text.setText("本次考试得分");
				start_exam.setText(getContent(R.string.see_details));
				new TaskGetExamAfterList(this, taskInfo.getTaskId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		} else if (submitType == 4) {
			loading_views.load(false);
			new TaskExamQuestions(this, examId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else  if (submitType == 5) {
			loading_views.load(false);
			new TaskExamQuestions(this, examId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		getExpAndGold();
	}

	/**
	 * Runs only when a task exists; it queries FINDBYID by taskId. A failure is ignored and
	 * exam_info keeps its layout text.
	 */
	private void getExpAndGold() {
		if (taskInfo != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("taskId", taskInfo.getTaskId());

			ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.Task.FINDBYID, map, this, TaskExampleInfo.class, new IResponseCall<TaskExampleInfo>() {

				@SuppressLint("SetTextI18n")
				@Override
				public void onSuccess(TaskExampleInfo info) {
					if (info != null && info.getDataObject() != null) {
						TaskExampleInfoBean infoBean = info.getDataObject();
						// Example: roleExp 10 and gold 5 give "+10" followed by the experience
						// label, then " / +5" followed by the gold label.
						exam_info.setText("+" + infoBean.getRoleExp() + getContent(R.string.experience) + " / +" + infoBean.getGold()
								+ getContent(R.string.gold));
					}
				}

				@Override
				public void onFail() {

				}
			});
		}
	}

	/**
	 * Reads info, which is only set once onExamBack receives a non-null exam.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_exam:
			// A closed exam with hasExam "0" asks for confirmation before starting. A closed exam
			// with any other hasExam value only shows a notice and does not start. An exam that is
			// not closed starts at once.
			if ("1".equals(info.getClosed())) {
				if ("0".equals(info.getHasExam())) {
					ConfirmDialog dialog = new ConfirmDialog(this, getContent(R.string.tip_this_exam_is_not_allllow_to_quit), true, getContent(R.string.ok_start),
							getContent(R.string.start_later), type -> {
								// Only the confirm choice (BT_CLICK) starts the exam and sends the
								// task update when there is a task.
								if (type == ConfirmDialog.BT_CLICK) {
									startExam();
									if (taskInfo != null) {
										new TaskNewTaskUpdateExamTask(taskInfo.getTaskId()).start();
									}
								}
							});
					dialog.show();
				} else {
					ConfirmDialog dialog = new ConfirmDialog(this, getContent(R.string.you_have_already_passs_the_exam_an_connot_take_the_exam_again), false, null);
					dialog.show();
				}
			} else {
				startExam();
			}
			break;
		}
	}

	/**
	 * Target: submitType 3 with showtype "1" opens ActivityExamError, any other showtype "1" opens
	 * ActivityEaxmSingle, and everything else opens ActivityTaskExam. finish() runs right after
	 * the launch, so this screen closes as the exam opens.
	 */
	public void startExam() {
		Intent it = null;
		if (submitType == 3 && "1".equals(info.getShowtype())) {
			it = new Intent(mcontext, ActivityExamError.class);
		} else if ("1".equals(info.getShowtype())) {
			it = new Intent(mcontext, ActivityEaxmSingle.class);
		} else {
			it = new Intent(mcontext, ActivityTaskExam.class);
		}
		it.putExtra("examInfo", info);
		if (taskInfo != null) {
			it.putExtra("taskId", taskInfo.getTaskId());
		}
		it.putExtra("examId", examId);
		it.putExtra("pathId", pathId);
		it.putExtra("checkpointId", checkpointId);
		it.putExtra("levelId", levelId);
		it.putExtra("submitType", submitType);
		it.putExtra("closed", info.getClosed());
		startActivityForResult(it, 1004);
		finish();
	}

	/**
	 * Stores the exam for onClick and startExam. submitType 3 shows the total score; other values
	 * show the exam time in minutes. A null result disables and greys the start button.
	 */
	@SuppressLint("SetTextI18n")
	public void onExamBack(ExamInfo info) {
		loading_views.stop();
		if (info != null) {
			main_content.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			this.info = info;
			if (submitType == 3) {
				result_linear.setVisibility(View.VISIBLE);
				exam_result.setText(info.getAllScore() + "");
			} else {
				exam_time.setText(info.getExamTime() + getContent(R.string.minute1));
				result_linear.setVisibility(View.GONE);
			}
		} else {
			start_exam.setClickable(false);
			start_exam.setBackgroundResource(R.drawable.shap_exam_unclick);
			main_content.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}

	}

}
