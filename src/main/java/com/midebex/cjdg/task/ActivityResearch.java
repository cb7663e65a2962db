/*
 * Loads the questionnaire with TaskFindresearchall, and onResearchBact fills the list with its
 * questions as groups and their options as children. Every group is expanded, and group clicks are
 * swallowed so groups cannot collapse. Option taps, allowed only when editable, change checks on
 * the question objects themselves, which are the same objects research holds. So once check
 * passes, submitting serializes research with Gson and the answers go with it, and onSubmitBack
 * handles the reply.
 */
package com.midebex.cjdg.task;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoRQusetion;
import com.midebex.cjdg.info.InfoResearch;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.google.gson.Gson;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * A questionnaire task (template 12): each question with its options (style "0" single choice,
 * "1" multiple choice, else a written answer). With submitType 1 the answered questionnaire is
 * sent whole as JSON; other submit types only show it.
 */
public class ActivityResearch extends BaseActivity {

	@ViewInject(id = R.id.research_list)
	ExpandableListView research_list;

	@ViewInject(id = R.id.research_submit, click = "onClick")
	TextView research_submit;

	String taskId;
	int submitType;
	InfoResearch research;
	final List<InfoRQusetion> list = new ArrayList<InfoRQusetion>();
	AdapterResearch adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_research);
	}

	@Override
	public void initView() {
		setTitle("问卷调查");
		taskId = getIntent().getStringExtra("taskId");
		submitType = getIntent().getIntExtra("submitType", 1);
		research_submit.setVisibility(submitType == 1 ? View.VISIBLE : View.GONE);
		adapter = new AdapterResearch(this, list);
		research_list.setAdapter(adapter);
		research_list.setGroupIndicator(null);
		// Returning true consumes group clicks, so groups stay expanded.
		research_list.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
		research_list.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
			if (submitType == 1) {
				choose(list.get(groupPosition), childPosition);
				adapter.notifyDataSetChanged();
			}
			// Returning false leaves the list's own child-click handling in place.
			return false;
		});
		loading_views.load(false);
		new TaskFindresearchall(this, taskId).execute();
	}

	/** Multiple choice toggles the option; single choice moves the one check to it. */
	void choose(InfoRQusetion question, int position) {
		Selected selected = question.getRAnswerList().get(position);
		if ("1".equals(question.getQuestionStyle())) {
			selected.setCheck(!selected.isCheck());
		} else {
			// Clears the option at chePos, which must be a valid option index. For example, chePos
			// 0 and a tap on option 2 uncheck 0, check 2 and set chePos to 2.
			question.getRAnswerList().get(question.getChePos()).setCheck(false);
			selected.setCheck(true);
			question.setChePos(position);
		}
	}

	public void onResearchBact(InfoResearch result) {
		loading_views.stop();
		research = result;
		list.clear();
		if (result == null || result.getRQusetionList() == null) {
			no_content_view.setVisibility(View.VISIBLE);
			research_submit.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.GONE);
			list.addAll(result.getRQusetionList());
		}
		adapter.notifyDataSetChanged();
		// Groups are expanded after the adapter is notified, so that they exist.
		for (int i = 0; i < list.size(); i++) {
			research_list.expandGroup(i);
		}
	}

	/** Each question needs a checked option or a written answer; the first one without shows a toast. */
	boolean check() {
		research_list.clearFocus();
		for (int i = 0; i < list.size(); i++) {
			InfoRQusetion question = list.get(i);
			// Either a non-empty written text or any checked option counts as answered. For
			// example, the third question with neither gives the toast "第3题还没有作答".
			boolean answered = question.getText() != null && question.getText().length() > 0;
			for (Selected selected : question.getRAnswerList()) {
				answered |= selected.isCheck();
			}
			if (!answered) {
				ToastUtil.toast(mcontext, "第" + (i + 1) + "题还没有作答");
				return false;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == research_submit && research != null && check()) {
			loading_views.load(true);
			// The whole questionnaire object is sent, not only the answers.
			new TaskAddCompete(this, new Gson().toJson(research), taskId).execute();
		}
	}

	public void onSubmitBack(Boolean result) {
		loading_views.stop();
		// A null answer counts as a failure.
		if (result != null && result) {
			ToastUtil.toast(mcontext, "提交成功");
			TextUtil.isNeedRefreshFragmentTask();
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(mcontext, "提交失败");
		}
	}
}
