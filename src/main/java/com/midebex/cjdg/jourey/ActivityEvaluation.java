package com.midebex.cjdg.jourey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.EvaluationInfo;
import com.midebex.cjdg.info.TeachingInfo;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.StarBar;
import com.google.gson.Gson;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * A teacher's evaluation of a student's teaching task (extra "TeachingTaskInfo" from the journey
 * manager lists, or "TeachingInfo" from the train manager list): the checkpoint's assessment
 * items, a pass / not-pass choice (flag 1 / 2) and a star mark, submitted with
 * TaskTaskAssessResultSave.
 */
public class ActivityEvaluation extends BaseActivity {

	@ViewInject(id = R.id.recycle_view)
	RecyclerView recycle_view;
	@ViewInject(id = R.id.linear1)
	LinearLayout linear1;
	@ViewInject(id = R.id.star_score)
	StarBar star_score;
	@ViewInject(click = "onClick", id = R.id.unpass_bg)
	TextView unpass_bg;
	@ViewInject(click = "onClick", id = R.id.pass_bg)
	TextView pass_bg;
	@ViewInject(id = R.id.score_tv)
	TextView score_tv;
	@ViewInject(click = "onClick", id = R.id.unpass_score)
	TextView unpass_score;
	@ViewInject(click = "onClick", id = R.id.pass_score)
	TextView pass_score;
	@ViewInject(id = R.id.nestScrollview)
	MyNestedScrollView nestScrollview;
	@ViewInject(click = "onClick", id = R.id.submit)
	TextView submit;

	AdapterEvaluation adapter;
	EvaluationInfo evaluation;
	String taskId, pathId, levelId, checkpointId, userId;
	int flag;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_evaluation);
	}

	@Override
	public void initView() {
		TeachingTaskInfo taskInfo = (TeachingTaskInfo) getIntent().getSerializableExtra("TeachingTaskInfo");
		TeachingInfo teachingInfo = (TeachingInfo) getIntent().getSerializableExtra("TeachingInfo");
		if (taskInfo != null) {
			taskId = taskInfo.getTaskDetailId();
			pathId = taskInfo.getPathId();
			levelId = taskInfo.getLevelId();
			checkpointId = taskInfo.getCheckpointId();
			userId = taskInfo.getUserId();
		} else if (teachingInfo != null) {
			taskId = teachingInfo.getTaskDetailId();
			pathId = teachingInfo.getPathId();
			levelId = teachingInfo.getLevelId();
			checkpointId = teachingInfo.getCheckpointId();
			userId = teachingInfo.getUserId();
		} else {
			finish();
			ToastUtil.toast(mcontext, getContent(R.string.no_get_about_data));
			return;
		}
		setTitle(getContent(R.string.training_evaluation));
		FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.VERTICAL, false);
		recycle_view.setLayoutManager(layoutManager);
		recycle_view.setNestedScrollingEnabled(false);
		nestScrollview.setVisibility(View.GONE);
		star_score.setCanChangeMark(true);
		star_score.setIntegerMark(true);
		pass_score.setText(getContent(R.string.satisfaction));
		unpass_score.setText(getContent(R.string.not_satisfied));
		loading_views.load(true);
		new TaskTaskAssessItemList(this, checkpointId).execute();
	}

	@Override
	public void onClick(View view) {
		if (view == submit) {
			if (evaluation == null) {
				return;
			}
			if (flag == 0) {
				ToastUtil.toast(mcontext, getContent(R.string.have_content_no_complete));
				return;
			}
			if (star_score.getStarMark() == 0) {
				ToastUtil.toast(this, getContent(R.string.please_rate));
				return;
			}
			loading_views.load(true);
			new TaskTaskAssessResultSave(this, taskId, pathId, levelId, checkpointId, "", userId, flag + "",
					star_score.getStarMark() + "", evaluation.getAssessId(), new Gson().toJson(evaluation.getList())).execute();
		} else if (view == unpass_score || view == unpass_bg) {
			flag = 2;
			pass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
			unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
		} else if (view == pass_score || view == pass_bg) {
			flag = 1;
			pass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
			unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
		}
	}

	public void onListBack(EvaluationInfo info) {
		loading_views.stop();
		if (info != null && info.getList() != null) {
			evaluation = info;
			no_content_view.setVisibility(View.GONE);
			nestScrollview.setVisibility(View.VISIBLE);
			adapter = new AdapterEvaluation(this, info.getList(), 0);
			recycle_view.setAdapter(adapter);
			setScore();
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	public void onSubmitBack(Boolean bSucc) {
		loading_views.stop();
		if (bSucc) {
			FragmentManagerJourey.needRefresh = true;
			FragmentManagerJoureyInto.needRefresh = true;
			finish();
		} else {
			ToastUtil.toast(this, R.string.submit_failed);
		}
	}

	/** Shows the sum of the items' scores against the total. */
	public void setScore() {
		float score = 0;
		for (int i = 0; i < evaluation.getList().size(); i++) {
			score += evaluation.getList().get(i).getAssessScore();
		}
		score_tv.setText(UtileUse.formatFloat(score) + getContent(R.string.minute) + " / " + evaluation.getTotleScore() + getContent(R.string.minute));
	}
}
