/*
 * Shows an evaluation result: the score, a read-only star rating, a per-item list and a pass/fail
 * highlight, with a share action that saves an image. initView picks the query: a taskId runs
 * TaskTaskAssessResultList, otherwise an InfoLevel runs TaskUserTaskAssessResultFind, and with
 * neither the screen closes. Both tasks report to onListBack, which fills the views. Sharing runs
 * TaskSaveBitmap, whose file comes back to onSaveBitmapBack for sending.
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
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.StarBar;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEvaluationResult extends BaseActivity {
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

	String taskId, taskDetailId, checkpointName, totle_score;
	int read;
	InfoLevel lInfo;
	EvaluationInfo evaluation;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_evaluation_result);
	}

	@Override
	public void initView() {
		setTitle(R.string.evaluation_result);
		taskId = getIntent().getStringExtra("taskId");
		taskDetailId = getIntent().getStringExtra("taskDetailId");
		checkpointName = getIntent().getStringExtra("checkpointName");
		totle_score = getIntent().getStringExtra("totle_score");
		// Defaults to 1 when missing. Only 0 keeps the result overlay open in onListBack and
		// starts TaskGrowupCheckpontShare.
		read = getIntent().getIntExtra("read", 1);
		lInfo = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		FullyLinearLayoutManager MLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		MLayoutManager.setSmoothScrollbarEnabled(true);
		recycle_view.setLayoutManager(MLayoutManager);
		recycle_view.setNestedScrollingEnabled(false);
		nestScrollview.setVisibility(View.GONE);
		// taskId wins when both it and InfoLevel are present; taskDetailId is only used on the
		// InfoLevel path.
		if (taskId != null) {
			loading_views.load(true);
			new TaskTaskAssessResultList(ActivityEvaluationResult.this, taskId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (lInfo != null) {
			loading_views.load(true);
			new TaskUserTaskAssessResultFind(ActivityEvaluationResult.this, lInfo.getPathId(), lInfo.getGrowupLevelId(), lInfo.getCheckpointId(),
					taskDetailId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			ToastUtil.toast(this, getContent(R.string.no_get_data));
			finish();
		}
		// The overlay starts hidden; onListBack decides whether it stays shown.
		view_dialog.setVisibility(View.GONE);
		to_share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == view_dialog || v == close) {
			view_dialog.setVisibility(View.GONE);
		} else if (v == to_share) {
			ToastUtil.toast(mcontext, getContent(R.string.save_photo));
			// Disabled until onSaveBitmapBack runs, so repeated taps cannot start several saves.
			to_share.setClickable(false);
			new TaskSaveBitmap(ActivityEvaluationResult.this).execute();
		}
	}

	public void onListBack(EvaluationInfo info) {
		loading_views.stop();
		// Both the result and its item list must be non-null; otherwise only the empty view is
		// shown and the content stays hidden.
		if (info != null && info.getList() != null) {
			view_dialog.setVisibility(View.VISIBLE);
			evaluation = info;
			star_score.setStarMark(info.getStar());
			star_score.setStarMark(info.getStar());
			star_score.setCanChangeMark(false);
			no_content_view.setVisibility(View.GONE);
			nestScrollview.setVisibility(View.VISIBLE);
			AdapterEvaluationResult adapter = new AdapterEvaluationResult(ActivityEvaluationResult.this, info.getList());
			recycle_view.setAdapter(adapter);
			info.getTotleScore();
			// Flag "1" highlights pass and "2" highlights fail; any other value leaves the
			// layout's default backgrounds.
			if ("1".equals(info.getAssessFlag())) {
				pass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
				unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
			} else if ("2".equals(info.getAssessFlag())) {
				pass_bg.setBackgroundResource(R.drawable.evaluation_pass_unselect);
				unpass_bg.setBackgroundResource(R.drawable.evaluation_pass_select);
			}
			// With a selected score of 8 and a total of 10, this reads as the score label, "： 8",
			// the unit, " / 10" and the unit again.
			score_tv.setText(getContent(R.string.sorce) + "： " + info.getSelectScore() + getContent(R.string.minute) + " / " + info.getTotleScore() + getContent(R.string.minute));
			score_success.setText(info.getSelectScore() + "");
			// Read 0 leaves the overlay shown; any other value hides the overlay that was made
			// visible above.
			if (read == 0) {
				view_dialog.setVisibility(View.VISIBLE);
				new TaskGrowupCheckpontShare(taskId, "1").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				view_dialog.setVisibility(View.GONE);
			}
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	public void onSaveBitmapBack(File file) {
		// Hides the overlay and re-enables the button whether or not the save worked; a null file
		// means nothing is shared.
		view_dialog.setVisibility(View.GONE);
		to_share.setClickable(true);
		if (file != null) {
			// The checkpoint name is used as the share title and the saved file's path as its
			// image.
			ShareUtile.getInstence().shareToForm(mcontext, "", checkpointName, file.getAbsolutePath(), 6, getContent(R.string.growth_path));
		}
	}
}
