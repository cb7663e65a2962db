/*
 * Shows the bank cards in a pull-to-refresh list, 15 per page. onRefresh and the load-more footer
 * both start TaskGetUserBankList, which answers through onCardListBack. A refresh resets to page 1
 * and replaces the rows, while loading more asks for the next page and appends it. The header's
 * add button opens ActivityBankRemark, and onResume refreshes, so an added or edited card shows on
 * return.
 */
package com.midebex.cjdg.myinfo;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.BankCardInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards, page by page. A card opens ActivityCardEdit ("cardInfo" extra); the add
 * button opens ActivityBankRemark. The "name" extra is the title.
 */
public class ActivityBankCardList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	List<BankCardInfo> list = new ArrayList<>();
	WrapAdapter adapter;
	Button add;
	/**
	 * Page of the last request; the load-more listener raises it before asking, e.g. from 1 to 2,
	 * sending "2" and "15".
	 */
	int page = 1;
	final int rows = 15;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list_history);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		if (name != null) {
			setTitle(name);
		}
		add = new Button(this);
		add.setText("+");
		add.setOnClickListener(this);
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterCardList cardList = new AdapterCardList(list, this);
		cardList.setItemClickListener(position -> {
			Intent intent = new Intent(this, ActivityCardEdit.class);
			intent.putExtra("cardInfo", list.get(position));
			startActivity(intent);
		});
		list_view.setAdapter(cardList);
		// The list's own adapter, which wraps AdapterCardList and the header; onCardListBack
		// notifies through it.
		adapter = list_view.getAdapter();
		list_view.addHeaderView(add);
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			page++;
			new TaskGetUserBankList(this, page + "", rows + "", false).execute();
		});
		loading_views.load(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		// Also run from onResume, so every return to this screen starts over at page 1.
		new TaskGetUserBankList(this, page + "", rows + "", true).execute();
	}

	@Override
	public void onClick(View v) {
		if (v == add) {
			startActivity(new Intent(this, ActivityBankRemark.class));
		}
	}

	/**
	 * Stops the refresh spinner first. needRefresh true clears the old rows so page 1 replaces
	 * rather than extends them; a null result adds nothing but still notifies.
	 */
	public void onCardListBack(List<BankCardInfo> result, boolean needRefresh) {
		swip_view.setRefreshing(false);
		list_view.initRecyclerView(needRefresh, result, rows, loading_views, no_content_view);
		if (needRefresh) {
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		adapter.notifyDataSetChanged();
	}
}
