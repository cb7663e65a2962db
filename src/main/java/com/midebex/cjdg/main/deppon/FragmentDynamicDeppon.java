/*
 * Lists a column's articles with paging and pull-to-refresh. initNetRequest resets to page 1 and
 * loads with clearing, and the load-more footer raises the page and loads without clearing. When a
 * page arrives, onArticleBack stops the refresh spinner, updates the footer and empty states
 * through initRecyclerView and merges the page into list. lazyLoad fetches only while the list is
 * empty.
 */
package com.midebex.cjdg.main.deppon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.dynamic.TaskGetArticleList;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The articles of one Deppon column (arguments "columnId", "moduleId"), page by page; its title is
 * the column's tab title. An article opens its article screen.
 */
public class FragmentDynamicDeppon extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	WrapRecyclerView list_view;
	SwipeRefreshLayout swip_view;
	final List<InfoArticle> list = new ArrayList<>();
	private String head_title;
	/**
	 * Counts from 1; only initNetRequest resets it and only load-more raises it.
	 */
	private int page = 1;
	/** The module's unread counts (TaskGetModeUnReadMessage). */
	Map<String, Object> unRead;

	public String getHead_title() {
		return head_title;
	}

	public void setHead_title(String head_title) {
		this.head_title = head_title;
	}

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dynamic_deppon, null);
	}

	@Override
	protected void initView(View view) {
		list_view = (WrapRecyclerView) view.findViewById(R.id.recycleview);
		swip_view = (SwipeRefreshLayout) view.findViewById(R.id.swip_view);
		AdapterDepponArticleList adapter = new AdapterDepponArticleList(getActivity(), list);
		adapter.setItemClickListener(position -> {
			InfoArticle article = list.get(position);
			Intent intent = new Intent(getActivity(), ActivityDynamicArticleBack.class);
			intent.putExtra("articleId", article.getArticleId());
			intent.putExtra("name", article.getTitle());
			intent.putExtra("tag", 1);
			startActivity(intent);
		});
		list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
		list_view.setAdapter(adapter);
		list_view.setLoadMoreListener(list_view.getFootView(getActivity()), () -> {
			// The page is raised before load reads it, for example from 1 to 2, and nothing lowers
			// it again if that page comes back empty.
			page++;
			load(false);
		});
		swip_view.setOnRefreshListener(this);
	}

	@Override
	protected void lazyLoad() {
		if (isPrepared && isVisible && list.isEmpty()) {
			initNetRequest();
		}
	}

	/** Loads the first page again. */
	public void initNetRequest() {
		page = 1;
		load(true);
	}

	private void load(boolean needClear) {
		Bundle args = getArguments();
		// Missing arguments give null ids instead of a crash.
		String columnId = args == null ? null : args.getString("columnId");
		String moduleId = args == null ? null : args.getString("moduleId");
		// The page size "10" is the same 10 given to initRecyclerView in onArticleBack, so change
		// both together.
		new TaskGetArticleList(this, columnId, page + "", "10", needClear, moduleId).execute();
	}

	@Override
	public void onRefresh() {
		initNetRequest();
	}

	public void onArticleBack(List<InfoArticle> result, boolean needClear) {
		// A null list_view means initView has not run yet, so a reply that arrives before the
		// views exist is dropped.
		if (list_view == null) {
			return;
		}
		swip_view.setRefreshing(false);
		list_view.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
		// needClear is true only for page-1 loads, so a refresh replaces the list while later
		// pages are appended.
		if (needClear) {
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		list_view.getAdapter().notifyDataSetChanged();
	}

	public void getSingleModuleUnReadNum(Map<String, Object> result) {
		unRead = result;
	}
}
