/*
 * Lists the unread feedbacks for the usFlag argument, page by page. lazyLoad resets page to 1 and
 * asks TaskGetFeedbackUnreadList for it, with true as the task's last argument. onListBack appends
 * each answer to list and adapter at matching positions and moves page on. A tap hands the chosen
 * FeedbackDetail to ActivityBoothDisplay.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.FeedbackDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The display feedbacks of one state (argument "usFlag") not read yet, page by page; a tap opens the
 * feedback on the booth screen.
 */
public class FragmentUnread extends BaseFragment implements AdapterView.OnItemClickListener {

	private static final String ROWS = "20";

	private ListView list_view;
	private ArrayAdapter<String> adapter;
	private final List<FeedbackDetail> list = new ArrayList<>();
	private int page = 1;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		list_view = new ListView(inflater.getContext());
		return list_view;
	}

	@Override
	protected void initView(View view) {
		adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(this);
	}

	@Override
	protected void lazyLoad() {
		// Missing arguments and a missing usFlag key both fall back to "0".
		String usFlag = getArguments() == null ? "0" : getArguments().getString("usFlag", "0");
		// Each lazy load starts again from the first page.
		page = 1;
		new TaskGetFeedbackUnreadList(usFlag, page + "", ROWS, this, true).execute();
	}

	public void onListBack(List<FeedbackDetail> result, boolean needRefresh) {
		if (needRefresh) {
			list.clear();
			adapter.clear();
		}
		if (result == null) {
			return;
		}
		list.addAll(result);
		for (FeedbackDetail d : result) {
			adapter.add(d.getOrgName() + "  " + d.getParamName());
		}
		// Moves on after any non-null answer, whether or not it had rows.
		page++;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ActivityBoothDisplay.class);
		// The extra key is FeedbackDetail.class.toString(), that is "class
		// com.midebex.cjdg.info.FeedbackDetail", and the receiver must read the extra with that
		// same string.
		intent.putExtra(FeedbackDetail.class.toString(), list.get(position));
		startActivity(intent);
	}
}
