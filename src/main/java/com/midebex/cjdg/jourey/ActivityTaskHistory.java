/*
 * Lists the user's past teaching tasks in pages of 10, with swipe-to-refresh, load-more on scroll
 * and a keyword search. Refresh and search reset page to 1 and replace the list. The footer loads
 * the next page and appends to it. Every request goes through TaskTaskQuery with type "1" and the
 * current keyword, and onListBack merges each result into the shared list that the adapter
 * displays.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityTaskHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recyleView;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	/**
	 * The wrapping adapter returned by the recycler view, which is the one that must be notified.
	 * It is not the inner AdapterManagerJourey.
	 */
	WrapAdapter adapter;

	/**
	 * A 1-based page number. It is incremented before each load-more and reset to 1 on refresh.
	 */
	int page = 1;
	List<TeachingTaskInfo> list = new ArrayList<>();

	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list_history);
	}

	/**
	 * The current search term, sent with every query. An empty string means no filter.
	 */
	String keyword = "";

	@Override
	public void initView() {
		setTitle(R.string.tv_text_history);
		swip_view.setOnRefreshListener(this);
		recyleView.setLayoutManager(new LinearLayoutManager(this));
		recyleView.setLoadMoreListener(recyleView.getFootView(this), new OnFootViewRefresh() {
			public void onFootViewRefresh() {
				// The page is advanced before the request, so with page at 1 the footer asks for
				// page 2, and the false flag tells onListBack to append.
				page++;
				new TaskTaskQuery(null, ActivityTaskHistory.this, page, 10, "1", keyword, false).start();
			}
		});
		AdapterManagerJourey adapterManagerJourey = new AdapterManagerJourey(this, list, 1);
		recyleView.setAdapter(adapterManagerJourey);
		adapter = recyleView.getAdapter();
		adapterManagerJourey.setItemClickListener(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int adapterPosition) {
				Intent intent = new Intent(mcontext, ActivityPersonalDetails.class);
				// The click position is used directly as an index into list, which the inner
				// adapter displays.
				intent.putExtra("TeachingTaskInfo", list.get(adapterPosition));
				startActivity(intent);
			}
		});
		loading_views.load(false);
		new TaskTaskQuery(null, this, page, 10, "1", keyword, true).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.search_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.search_menu:
			DialogBarSearch dialog = new DialogBarSearch(ActivityTaskHistory.this,
					getContent(R.string.tv_text_Enter_the_task_name), keyword, new BarSearchCallBack() {

						@Override
						public void onSearch(String key) {
							// A new keyword reloads from page 1. Clearing the keyword only resets
							// the field, and the list stays as it is until the next refresh or
							// search.
							keyword = key;
							loading_views.load(true);
							onRefresh();
						}

						@Override
						public void onDelKey() {
							keyword = "";
						}
					});
			dialog.show();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	/**
	 * The true flag marks a first page, which replaces the list, and false appends a page. The
	 * recycler view receives the same page size of 10 used in the queries, along with the loading
	 * and empty views. A null page adds nothing, but on refresh the list is still cleared.
	 */
	public void onListBack(List<TeachingTaskInfo> pilist, boolean refresh) {
		swip_view.setRefreshing(false);
		loading_views.stop();
		recyleView.initRecyclerView(refresh, pilist, 10, loading_views, no_content_view);
		if (refresh) {
			list.clear();
		}
		if (pilist != null) {
			list.addAll(pilist);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		page = 1;
		new TaskTaskQuery(null, this, page, 10, "1", keyword, true).start();
	}

}
