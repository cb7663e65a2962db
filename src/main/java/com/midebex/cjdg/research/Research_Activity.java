/*
 * Shows one survey for a task, lets the user answer it, and submits it. initView starts
 * Task_Message, which fetches the survey through HTTP_Resea.findresearchall; getMessage then binds
 * the title, time, picture grid and an always-expanded question list. Answer clicks change the
 * check flags on the Selected objects inside info. That same info object is what check validates
 * and what AddTaskMessage serializes to JSON and posts. After a successful submit the screen opens
 * ActivityColumnChart for the survey's results and closes itself.
 */
package com.midebex.cjdg.research;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.exam.Exam_adapter_image;
import com.midebex.cjdg.exam.Selected;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyExpandableListView;
import com.midebex.cjdg.task.view.MyGridView;
import com.google.gson.Gson;

public class Research_Activity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	LinearLayout lin_cont, no_content;
	TextView tv_biaoti, tv_re_time, tv_re_pinpai;
	MyExpandableListView res_expanlistview;
	MyGridView gr_re_view;
	Research_adapter adapter;
	View_Loading loading_view_mytask;
	ScrollView scrollView;
	Research_info info = new Research_info();
	Exam_adapter_image image_adapter;
	long taskID = 0;
	/**
	 * Passed to UtileUse.changeEnergy after a successful submit; defaults to 0 when the intent
	 * carries no "energy".
	 */
	int energy;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_research);
		title = "调研";
	}

	@Override
	public void initView() {

		taskID = getIntent().getLongExtra("taskId", 0);
		energy = getIntent().getIntExtra("energy", 0);
		lin_cont = (LinearLayout) findViewById(R.id.lin_cont);
		no_content = (LinearLayout) findViewById(R.id.no_content);
		loading_view_mytask = (View_Loading) findViewById(R.id.loading_view_mytask);
		res_expanlistview = (MyExpandableListView) findViewById(R.id.res_expanlistview);
		gr_re_view = (MyGridView) findViewById(R.id.gr_re_view);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		gr_re_view.setOnItemClickListener(this);
		tv_re_pinpai = (TextView) findViewById(R.id.tv_re_pinpai);
		tv_re_time = (TextView) findViewById(R.id.tv_re_time);
		tv_biaoti = (TextView) findViewById(R.id.tv_biaoti);
		showRight();
		// Moves focus to the question list on each touch; returning false leaves the event to the
		// scroll view so scrolling still works.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				res_expanlistview.requestFocus(); // 让列表获取焦点
				return false;
			}
		});
		res_expanlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			// 多选题切换选中状态；单选题取消上一个选项再选中当前项
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				Timu_info select = info.getRQusetionList().get(groupPosition);
				Selected selected = select.getRAnswerList().get(childPosition);
				// Example: for a style "1" question, tapping a checked option unchecks it. For any
				// other style, tapping option 2 after option 0 clears option 0 and records 2 as
				// the new position. Returning false leaves the click to the default handling.
				if ("1".equals(select.getQuestionStyle())) {
					selected.setCheck(!selected.isCheck());
				} else {
					// Relies on getChePos already holding a valid index into the answer list
					// before the first tap, since it is read before being updated.
					select.getRAnswerList().get(select.getChePos())
							.setCheck(false);
					selected.setCheck(true);
					select.setChePos(childPosition);
				}
				adapter.notifyDataSetChanged();
				return false;
			}
		});
		loading_view_mytask.load();
		new Task_Message().execute();
	}

	@Override
	public void onClick(View v) {
		if (v == title_back) {
			onBackPressed();
		} else if (v == title_other) {
			// Submission only starts when every question passes check; otherwise check has already
			// shown a toast.
			if (check()) {
				loading_view_mytask.load();
				new AddTaskMessage().execute();
			}
		}
	}

	/**
	 * A question passes when its text is non-empty or at least one of its options is checked. The
	 * scan stops at the first failing question, so only one toast is shown. A survey with no
	 * questions returns true.
	 */
	public boolean check() {
		res_expanlistview.clearFocus();
		boolean result = true;
		for (Timu_info timu_info : info.getRQusetionList()) {
			boolean istext = false;
			if (timu_info.getText() != null && timu_info.getText().length() > 0) {
				istext = true;
			}
			for (Selected selected : timu_info.getRAnswerList()) {
				if (selected.isCheck() || istext) {
					istext = true;
					break;
				}
			}
			if (!istext) {
				result = false;
				ToastUtil.toast(this, "有题目未选择");

				break;
			}
		}
		return result;
	}

	private void getMessage(Research_info res) {
		// Replacing info here makes the adapter, the child click handler, check and the submit
		// task all work on the server's objects.
		info = res;

		tv_re_time.setText("" + info.getCreateTime());
		tv_biaoti.setText(info.getResearchTitle());
		image_adapter = new Exam_adapter_image(info.getRPicList(), this);

		gr_re_view.setAdapter(image_adapter);
		adapter = new Research_adapter(this, info);
		res_expanlistview.setAdapter(adapter);
		// Group clicks are consumed so the groups expanded below can never be collapsed.
		res_expanlistview.setGroupIndicator(null);
		res_expanlistview
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						return true;
					}
				});

		// Runs after setAdapter, since expandGroup needs the adapter's groups.
		for (int i = 0; i < info.getRQusetionList().size(); i++) {
			res_expanlistview.expandGroup(i);
		}
	}

	private void turnTo() {
		Intent intent;
		intent = new Intent(this, ActivityColumnChart.class);

		intent.putExtra("researchId", info.getResearchId());
		startActivity(intent);
		// finish closes the survey so Back from the results screen does not return to the already
		// submitted form.
		finish();
	}

	private String getJSon(Research_info reslut) {
		Gson gson = new Gson();
		return gson.toJson(reslut);

	}

	// 提交问卷数据
	class AddTaskMessage extends AsyncTask<Object, Void, Integer> {

		@Override
		protected Integer doInBackground(Object... params) {

			// Serializes the whole Research_info with Gson, so the answers travel as the option
			// check flags and other fields on its objects.
			String json = getJSon(info);

			return HTTP_Resea.addCompete(Research_Activity.this, json, taskID);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			loading_view_mytask.stop();
			// Only 102 counts as success; addCompete maps every other outcome to 1.
			if (102 == result) {
				// On success the reward counter is bumped and task refresh is flagged before the
				// screen moves on to the results.
				UserManager.reward_num=UserManager.reward_num+1;
				CjdgApplacation.isTaskNeedRefesh = true;
				UtileUse.changeEnergy(energy);
				ToastUtil.toast(Research_Activity.this, "提交成功");
				turnTo();
			} else {
				ToastUtil.toast(Research_Activity.this, "提交失败");
			}

		}
	}

	// 获取调研内容
	class Task_Message extends AsyncTask<Object, Void, Research_info> {

		@Override
		protected Research_info doInBackground(Object... params) {
			return HTTP_Resea.findresearchall(Research_Activity.this, taskID);
		}

		@Override
		protected void onPostExecute(Research_info result) {
			super.onPostExecute(result);
			loading_view_mytask.stop();
			lin_cont.requestFocus();
			// A null result from a failed request and a survey with no questions both show the
			// no-content view instead of the form.
			if (result != null) {
				if (result.getRQusetionList().size() > 0) {

					getMessage(result);
				} else {
					no_content.setVisibility(View.VISIBLE);
					lin_cont.setVisibility(View.GONE);
				}
				res_expanlistview.clearFocus();
				lin_cont.requestFocus();

			} else {
				no_content.setVisibility(View.VISIBLE);
				lin_cont.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the picture viewer at the tapped index and passes the full URL array along with
		// it.
		if (info != null) {
			String[] tag = (String[]) parent.getTag();
			Intent intent = new Intent(this, ActivityShowImgList.class);
			intent.putExtra("position", position);
			intent.putExtra("fileUrl", info.getRPicList());
			startActivity(intent);
		}
	}

}
