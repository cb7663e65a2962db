/*
 * Shows a past exam attempt without editing. examId and sid from the Intent start
 * TaskUserGetHistoryExamQuestionInfo, whose result returns through onInfoBack. The questions are
 * copied into list_all. list_show, the list the adapter displays, holds either all of them or only
 * those whose isCorrect is false, switched by the two tabs in onClick; each switch rebuilds the
 * adapter and expands every group.
 */
package com.midebex.cjdg.exam;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.exam.task.TaskUserGetHistoryExamQuestionInfo;
import com.midebex.cjdg.info.ExamInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExaminationResult extends BaseActivity {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_examination);
	}

	@ViewInject(id = R.id.kaoshi_listview)
	ExpandableListView kaoshi_listview;
	@ViewInject(click = "onClick", id = R.id.all_rel)
	RelativeLayout all_rel;
	@ViewInject(click = "onClick", id = R.id.error_rel)
	RelativeLayout error_rel;

	@ViewInject(id = R.id.tabs_title)
	LinearLayout tabs_title;
	@ViewInject(id = R.id.tab_line_all)
	View tab_line_all;
	@ViewInject(id = R.id.tab_line_error)
	View tab_line_error;

	@ViewInject(id = R.id.tv_all)
	TextView tv_all;
	@ViewInject(id = R.id.tv_error)
	TextView tv_error;

	InfoExamModle infoExamModle;
	/* 整份考卷列表 */
	List<InfoQuestions> list_all = new ArrayList<InfoQuestions>();
	/* 当前显示的题目列表 */
	List<InfoQuestions> list_show = new ArrayList<InfoQuestions>();

	AdapterExaminationResult adapter;
	ExamInfo examInfo;

	@Override
	public void initView() {
		setTitle("  ");
		tabs_title.setVisibility(View.VISIBLE);
		// 获取传递过来的试卷信息
		String examid = getIntent().getStringExtra("examId");
		String sid = getIntent().getStringExtra("sid");
		// Without examId no task starts and no loading view is shown, only the toast.
		if (UtileUse.notEmpty(examid)) {
			loading_views.load(false);
			new TaskUserGetHistoryExamQuestionInfo(this, examid, sid).start();
		} else {
			ToastUtil.toast(this, "获取试卷信息失败");
		}
	}

	public void onInfoBack(InfoExamModle resultInfo) {
		this.loading_views.stop();
		infoExamModle = resultInfo;
		// A missing result or an empty pass score counts as no data: the empty view shows and no
		// adapter is set.
		if (infoExamModle == null || !UtileUse.notEmpty(infoExamModle.getExamPassScore())) {
			no_content_view.setVisibility(View.VISIBLE);
			return;
		}
		setTitle(infoExamModle.getExamTitle());
		if (infoExamModle.getQuestions() != null) {
			// Clearing both lists first keeps a repeated callback from duplicating questions.
			list_all.clear();
			list_show.clear();
			list_all.addAll(infoExamModle.getQuestions());
			list_show.addAll(infoExamModle.getQuestions());
		} else {
			ToastUtil.toast(this, getContent(R.string.no_exam_question));
		}

		adapter = new AdapterExaminationResult(list_show, ActivityExaminationResult.this, infoExamModle.getShowAnswer());
		kaoshi_listview.setAdapter(adapter);
		// Consuming group clicks keeps every group expanded.
		kaoshi_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}

		});
		for (int i = 0; i < list_show.size(); i++) {
			kaoshi_listview.expandGroup(i);
		}
		no_content_view.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// A tab click is ignored when its underline is already visible; the error tab also waits
		// until infoExamModle is loaded.
		if (v == all_rel) {
			if (tab_line_all.getVisibility() == View.VISIBLE) {
				return;
			}
			no_content_view.setVisibility(View.GONE);
			tv_all.setTextColor(Color.parseColor("#333333"));
			tab_line_all.setVisibility(View.VISIBLE);

			tv_error.setTextColor(Color.parseColor("#9B9B9B"));
			tab_line_error.setVisibility(View.GONE);

			list_show.clear();
			list_show.addAll(list_all);

			// A new adapter is built over list_show instead of notifying the old one, and every
			// group is expanded again after setAdapter.
			adapter = new AdapterExaminationResult(list_show, ActivityExaminationResult.this, infoExamModle.getShowAnswer());
			kaoshi_listview.setAdapter(adapter);
			for (int i = 0; i < list_show.size(); i++) {
				kaoshi_listview.expandGroup(i);
			}

		} else if (v == error_rel) {
			if (tab_line_error.getVisibility() == View.VISIBLE || infoExamModle == null) {
				return;
			}
			tv_error.setTextColor(Color.parseColor("#333333"));
			tab_line_error.setVisibility(View.VISIBLE);

			tv_all.setTextColor(Color.parseColor("#9B9B9B"));
			tab_line_all.setVisibility(View.GONE);

			list_show.clear();
			for (InfoQuestions infoQuestion : list_all) {
				if (!infoQuestion.isCorrect()) {
					list_show.add(infoQuestion);
				}
			}
			adapter = new AdapterExaminationResult(list_show, ActivityExaminationResult.this, infoExamModle.getShowAnswer());
			kaoshi_listview.setAdapter(adapter);
			// With no wrong answers the empty view is shown; switching back to the all tab hides
			// it again.
			if (list_show.size() == 0) {
				no_content_view.setVisibility(View.VISIBLE);
			} else {
				for (int i = 0; i < list_show.size(); i++) {
					kaoshi_listview.expandGroup(i);
				}
			}
		}

	}
}
