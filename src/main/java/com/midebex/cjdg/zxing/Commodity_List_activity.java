/*
 * Shows a paged product list with pull-to-refresh. initView wires the list, adapter and refresh
 * view, shows the loading view and starts Task_fab_list with page 1 and a clear flag. getTask_list
 * takes a page of Commodiey_info results and either replaces or extends the list it shares with
 * Commodity_adapter, switching load-more and the empty-state view on or off. A header pull reloads
 * page 1, and a footer pull advances page_num and asks for that page without clearing. Tapping a
 * row opens Commodity_message_activity for that row's prodId.
 */
package com.midebex.cjdg.zxing;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.PullToRefreshView.OnFooterRefreshListener;
import com.midebex.cjdg.task.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Commodity_List_activity extends MyActivity implements
		OnClickListener, OnItemClickListener,
		OnHeaderRefreshListener, OnFooterRefreshListener {

	private ListView list_commodity;
	private Commodity_adapter adapter;
	/**
	 * The adapter is given this same list instance, so clearing or adding here changes what the
	 * ListView shows once notifyDataSetChanged runs.
	 */
	private List<Commodiey_info> list = new ArrayList<Commodiey_info>();
	private ImageView title_back;
	private View_Loading view;
	private TextView title_name;
	private LinearLayout no_content_comms;
	PullToRefreshView mPullToRefreshView;
	/**
	 * Last page requested by a footer pull; set back to 1 whenever a result arrives with
	 * needClear.
	 */
	private int page_num = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.commodity_list_layout);
	}

	@Override
	public void initView() {
		list_commodity = (ListView) findViewById(R.id.list_commodity);
		adapter = new Commodity_adapter(this, list);
		list_commodity.setAdapter(adapter);
		list_commodity.setOnItemClickListener(this);
		title_back = (ImageView) findViewById(R.id.title_back);
		title_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("商品展示");
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view_comm);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more starts off and is only turned on in getTask_list once 10 or more items are
		// held.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		no_content_comms = (LinearLayout) findViewById(R.id.no_content_comms);
		view = (View_Loading) findViewById(R.id.loading_view_comms);
		view.load();
		Task_fab_list fab_list = new Task_fab_list();
		fab_list.execute(this, 1, true);
	}

	/**
	 * needClear true replaces the list, as on the first load and on a header refresh; false
	 * appends a further page. Both refresh indicators are completed in every case, so a pending
	 * pull stops spinning whatever the result.
	 */
	public void getTask_list(List<Commodiey_info> result, boolean needClear) {
		view.stop();

		if (needClear) {
			list.clear();
			page_num = 1;
			adapter.notifyDataSetChanged();
			mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		}

		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();

		if (result != null && result.size() > 0) {
			no_content_comms.setVisibility(View.GONE);
			list.addAll(result);
			adapter.notifyDataSetChanged();

			// enable loading more once at least a full page is shown
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}

		} else {
			// An empty first page shows the empty-state layout. An empty appended page shows a
			// no-more toast instead and turns load-more off, so further footer pulls stop.
			if (needClear) {
				no_content_comms.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(this,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Commodity_message_activity reads these four extras in getIntens and passes them to
		// Task_getProduct; getProduct sends prodId rather than barCode when its ifCond flag is
		// true.
		Intent intent = new Intent(Commodity_List_activity.this,
				Commodity_message_activity.class);
		intent.putExtra("prodId", list.get(position).get_prod_id());
		intent.putExtra("type", 5);
		intent.putExtra("ifcont", true);
		intent.putExtra("barCode", "0");
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == title_back) {
			onBackPressed();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request. After the first load page_num is 1, so the first footer
		// pull asks for page 2.
		page_num++;
		Task_fab_list fab_list = new Task_fab_list();
		fab_list.execute(this, page_num, false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		Task_fab_list fab_list = new Task_fab_list();
		fab_list.execute(this, 1, true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
