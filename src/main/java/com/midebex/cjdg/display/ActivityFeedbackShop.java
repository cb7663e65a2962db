/*
 * Shows the feedbacks of the shop whose id and name arrive as extras. initView asks
 * TaskGetAdcieFeedDetailShopDetail for page 1. onListBack appends each answer to list and to the
 * adapter at matching positions, and moves to the next page only when the answer had rows. A tap
 * sends the chosen FeedbackDetail to ActivityDisPlayDetail.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.FeedbackDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The display feedbacks of one shop (extras "sysOrgId", "shopName"), page by page; a tap opens the
 * feedback's detail.
 */
public class ActivityFeedbackShop extends BaseActivity implements AdapterView.OnItemClickListener {

	private static final String ROWS = "20";

	private ListView list_view;
	private ArrayAdapter<String> adapter;
	private final List<FeedbackDetail> list = new ArrayList<>();
	private String sysOrgId;
	/**
	 * Next page to ask for, starting at 1.
	 */
	private int page = 1;

	@Override
	public void setContent() {
		list_view = new ListView(this);
		setContentView(list_view);
	}

	@Override
	public void initView() {
		sysOrgId = getIntent().getStringExtra("sysOrgId");
		setTitle(getIntent().getStringExtra("shopName"));
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(this);
		// page + "" turns the int into the string the task takes.
		new TaskGetAdcieFeedDetailShopDetail(sysOrgId, page + "", ROWS, this, true).execute();
	}

	public void onListBack(List<FeedbackDetail> result, boolean needClear) {
		if (needClear) {
			list.clear();
			adapter.clear();
		}
		if (result == null) {
			return;
		}
		list.addAll(result);
		for (FeedbackDetail d : result) {
			adapter.add(d.getTaskName() + "  " + d.getParamName());
		}
		// An empty page leaves page unchanged, so a later request asks for the same page again.
		if (result.size() > 0) {
			page++;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ActivityDisPlayDetail.class);
		// FeedbackDetail is sent as a Serializable extra; ActivityDisPlayDetail reads it back with
		// getSerializableExtra("feedback").
		intent.putExtra("feedback", list.get(position));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
	}
}
