/*
 * Sets up the PK score list screen: the layout, the title, and itself as the swipe-refresh and
 * footer load-more listener. onRefresh, onFootViewRefresh and onListDataCallback have empty
 * bodies, so none of these events starts a request or changes the list.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * pk值列表
 *
 */
public class ActivityPKCoreList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IListCallback, OnFootViewRefresh {

	@ViewInject(id = R.id.core_list_name)
	TextView core_list_name;

	@ViewInject(id = R.id.core_list_name_icon)
	TextView core_list_name_icon;

	@ViewInject(id = R.id.btn_core_list)
	LinearLayout btn_core_list;

	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;

	@ViewInject(id = R.id.core_list_view)
	WrapRecyclerView core_list_view;

	@ViewInject(id = R.id.sum_core)
	TextView sum_core;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_pk_core_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.tv_text_Platform_integration_record);
		// Registers this activity, so a swipe calls onRefresh here, whose body is empty.
		swipe_view.setOnRefreshListener(this);
		// The footer view comes from core_list_view itself, and reaching it calls
		// onFootViewRefresh here.
		core_list_view.setLoadMoreListener(core_list_view.getFootView(this), this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onFootViewRefresh() {

	}

	@Override
	public void onListDataCallback(int tag, boolean isRefresh, Object response) {

	}

	@Override
	public void onRefresh() {

	}
}
