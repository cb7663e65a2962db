/*
 * Screen for choosing a store: setContent sets the layout, and initView sets the title, the
 * swipe-refresh listener and an AdapterSearch over a list. Item taps, onClick and onRefresh have
 * empty bodies, and nothing here adds to the list, so the screen shows whatever rows the list
 * holds when the adapter is attached.
 */
package com.midebex.cjdg.login;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoStore;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShopList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	WrapAdapter adapter;

	/**
	 * Backing list passed to AdapterSearch; rows appear only for entries added to it.
	 */
	List<InfoStore> list = new ArrayList<>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_chose_store);
	}

	@Override
	public void initView() {
		// The two strings are joined with no separator between them.
		setTitle(getContent(R.string.chose) + getResources().getString(R.string.store));
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterSearch adapterSearch = new AdapterSearch(this, list);
		list_view.setAdapter(adapterSearch);
		adapter = list_view.getAdapter();

		adapterSearch.setOnitemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {

			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	int page = 1;

	@Override
	public void onRefresh() {
	}

}
