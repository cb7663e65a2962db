/*
 * Shows the user's display tasks and a summary line for the selected task. lazyLoad asks for the
 * first page of tasks. onListBack replaces the list and adapter, selects the first task and asks
 * TaskGetFeedDetailCount for its counts; onInfoBack writes those counts into summary. A tap on a
 * task selects it and reloads the counts. A tap on summary opens ActivityUndoList for the task
 * held in sysTaskId.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.info.InfoFeedbackTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The display tasks of the user and, for the chosen one, its feedback counts (users, uploads, qualified); a tap on
 * the counts lists the users who have not done the task.
 */
public class FragmentAnalyze extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	private static final String ROWS = "20";

	private TextView summary;
	private ListView list_view;
	private ArrayAdapter<String> adapter;
	private final List<FeedbackDetail> list = new ArrayList<>();
	/**
	 * The selected task; it stays null until a list with at least one task arrives, so taps on
	 * summary do nothing before then.
	 */
	private String sysTaskId;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(inflater.getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		summary = new TextView(inflater.getContext());
		root.addView(summary);
		list_view = new ListView(inflater.getContext());
		root.addView(list_view);
		return root;
	}

	@Override
	protected void initView(View view) {
		adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(this);
		summary.setOnClickListener(this);
	}

	@Override
	protected void lazyLoad() {
		new TaskGetUserMissionList("1", ROWS, this).execute();
	}

	public void onListBack(List<FeedbackDetail> result) {
		// Each answer replaces the whole list; this screen does no paging.
		list.clear();
		adapter.clear();
		if (result == null) {
			return;
		}
		list.addAll(result);
		for (FeedbackDetail d : result) {
			adapter.add(d.getTaskName());
		}
		if (list.size() > 0) {
			// The first task is selected automatically, so its counts load without a tap.
			sysTaskId = list.get(0).getTaskId();
			new TaskGetFeedDetailCount(sysTaskId, this).execute();
		}
	}

	public void onInfoBack(InfoFeedbackTask info) {
		if (info == null) {
			return;
		}
		// The format is name, uploads/total users, then qualified count. For example, 5 uploads,
		// 12.0 users and 3 qualified give "Task  5/12  3". The cast drops any fraction of
		// getTotalTaskUser.
		summary.setText(info.getTaskName() + "  " + info.getUploadUser() + "/" + (int) info.getTotalTaskUser()
				+ "  " + info.getUserFlagNum());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap changes only the selection and the counts; the list itself stays as it is.
		sysTaskId = list.get(position).getTaskId();
		new TaskGetFeedDetailCount(sysTaskId, this).execute();
	}

	@Override
	public void onClick(View v) {
		// With no task selected there is no navigation.
		if (sysTaskId != null) {
			Intent intent = new Intent(getActivity(), ActivityUndoList.class);
			intent.putExtra("sysTaskId", sysTaskId);
			startActivity(intent);
		}
	}
}
