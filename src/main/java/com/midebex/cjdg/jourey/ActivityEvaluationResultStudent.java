/*
 * Shows a student's evaluation result in the same layout as ActivityEvaluationResult: the score, a
 * read-only star rating, the item list and a highlight for the assess flag. initView queries
 * TaskStudentAssessResultList by the checkpoint id from the InfoLevel extra. It relabels the pass
 * and fail captions as satisfied and not satisfied. onListBack fills the views when the data
 * arrives, and the share button starts TaskSaveBitmap.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.EvaluationInfo;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.StarBar;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEvaluationResultStudent extends BaseActivity {
	@ViewInject(id = R.id.nestScrollview)
	MyNestedScrollView nestScrollview;

	@ViewInject(id = R.id.recycle_view)
	RecyclerView recycle_view;

	@ViewInject(id = R.id.to_share)
	TextView to_share;

	@ViewInject(id = R.id.score_success)
	TextView score_success;

	@ViewInject(id = R.id.score_tv)
	TextView score_tv;

	@ViewInject(id = R.id.star_score)
	StarBar star_score;

	@ViewInject(id = R.id.view_dialog)
	RelativeLayout view_dialog;

	@ViewInject(id = R.id.pass_bg)
	TextView pass_bg;

	@ViewInject(id = R.id.unpass_bg)
	TextView unpass_bg;

	@ViewInject(id = R.id.pass_score)
	TextView pass_score;

	@ViewInject(id = R.id.unpass_score)
	TextView unpass_score;

	@ViewInject(id = R.id.close)
	TextView close;

	InfoLevel lInfo;
	EvaluationInfo evaluation;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_evaluation_result);
	}

	@Override
	public void initView() {
		setTitle(R.string.evaluation_result);
		// This extra is required: its checkpoint id is read below without a null check.
		lInfo = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");

		FullyLinearLayoutManager MLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		MLayoutManager.setSmoothScrollbarEnabled(true);
		recycle_view.setLayoutManager(MLayoutManager);
		recycle_view.setNestedScrollingEnabled(false);
		nestScrollview.setVisibility(View.GONE);

		loading_views.load(true);
		new TaskStudentAssessResultList(ActivityEvaluationResultStudent.this, lInfo.getCheckpointId())
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		view_dialog.setVisibility(View.GONE);
		to_share.setOnClickListener(this);
		// The layout is shared with ActivityEvaluationResult, so the two captions are replaced
		// here with satisfaction wording.
		pass_score.setText(getContent(R.string.satisfaction));
		unpass_score.setText(getContent(R.string.not_satisfied));
	}

	@Override
	public void onClick(View v) {
		if (v == view_dialog || v == close) {
			view_dialog.setVisibility(View.GONE);
		} else if (v == to_share) {
			ToastUtil.toast(mcontext, getContent(R.string.save_photo));
			to_share.setClickable(false);
			new TaskSaveBitmap(ActivityEvaluationResultStudent.this).execute();
		}
	}

	public void onListBack(EvaluationInfo info) {
		loading_views.stop();
		// Both the result and its item list must be non-null; otherwise only the empty view is
		// shown.
		if (info != null && info.getList() != null) {
			view_dialog.setVisibility(View.VISIBLE);
			evaluation = info;
			star_score.setStarMark(info.getStar());
			star_score.setStarMark(info.getStar());
			star_score.setCanChangeMark(false);
			no_content_view.setVisibility(View.GONE);
			nestScrollview.setVisibility(View.VISIBLE);
			AdapterEvaluationResult adapter = new AdapterEvaluationResult(ActivityEvaluationResultStudent.this, info.getList());
			recycle_view.setAdapter(adapter);
			info.getTotleScore();
			// Flag "1" highlights the satisfied side and "2" the other; any other value keeps the
			// layout defaults.
			if ("1".equals(info.getAssessFlag())) {
				pass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
				unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
			} else if ("2".equals(info.getAssessFlag())) {
				pass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
				unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
			}
			// With a selected score of 8 and a total of 10, this reads as the score label, "： 8",
			// the unit, " / 10" and the unit again.
			score_tv.setText(getContent(R.string.sorce) + "： " + info.getSelectScore() + getContent(R.string.minute) + " / " + info.getTotleScore()
					+ getContent(R.string.minute));
			score_success.setText(info.getSelectScore() + "");
			// There is no read flag here, so the overlay made visible above always ends hidden
			// once the data is shown.
			view_dialog.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}
}
