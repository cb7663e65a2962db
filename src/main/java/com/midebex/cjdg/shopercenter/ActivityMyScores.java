/*
 * Lays out an exam list and a task list, each filled with five empty strings handed to its
 * adapter. No data is fetched, both progress bars are hidden, and clicks go straight to the base
 * class.
 */
package com.midebex.cjdg.shopercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.task.view.MyListview;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMyScores extends MyActivity {

	@ViewInject(id = R.id.exam_listview)
	MyListview exam_listview;

	@ViewInject(id = R.id.exam_show_more, click = "onClick")
	LinearLayout exam_show_more;

	@ViewInject(id = R.id.exam_progress)
	ProgressBar exam_progress;

	@ViewInject(id = R.id.exam_more_num)
	TextView exam_more_num;

	AdapterExamList exam_adapter;

	@ViewInject(id = R.id.task_listview)
	MyListview task_listview;

	@ViewInject(id = R.id.task_show_more, click = "onClick")
	LinearLayout task_show_more;

	@ViewInject(id = R.id.task_progress)
	ProgressBar task_progress;

	@ViewInject(id = R.id.task_more_num)
	TextView task_more_num;

	AdapterTaskList task_adapter;

	List<String> eaxm_list = new ArrayList<String>();
	List<String> task_list = new ArrayList<String>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_scores);
		title = "成绩积分";
	}

	@Override
	public void initView() {
		// The caller's name extra replaces the fixed title set in setContent.
		String name = getIntent().getStringExtra("name");
		setTitle(name);
		exam_progress.setVisibility(View.GONE);
		task_progress.setVisibility(View.GONE);
		// Five blank entries per list give each adapter rows to draw; the strings themselves carry
		// no content.
		for (int i = 0; i < 5; i++) {
			eaxm_list.add("");
			task_list.add("");
		}
		exam_adapter = new AdapterExamList(mcontext, eaxm_list);
		exam_listview.setAdapter(exam_adapter);
		task_adapter = new AdapterTaskList(mcontext, task_list);
		task_listview.setAdapter(task_adapter);
	}

	@Override
	public void onClick(View v) {
		// With only a default case, every click, including the two show-more panels, falls through
		// to the base handler.
		switch (v.getId()) {
		default:
			break;
		}
		super.onClick(v);
	}

}
