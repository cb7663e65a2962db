/*
 * Shows a paged, vertically scrolling list of HomeThemeBean items fetched ten per page.
 * Pull-to-refresh reloads page one and the footer view loads the next page, and both paths go
 * through loadTheme. Its callback fills listTheme, which the adapter shares, then notifies the
 * recycler view's adapter. After each non-null result it posts an EventThemeNum carrying the total
 * count, or 0 when the list is empty.
 */
package com.midebex.cjdg.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentActiveTheme extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener,OnFootViewRefresh{

	@ViewInject(id = R.id.active_theme_page)
	WrapRecyclerView active_theme_page;

	@ViewInject(id = R.id.swipe_refresh)
	SwipeRefreshLayout swipe_refresh;

	/**
	 * Handed to the adapter in initView and changed in place by the load callback, so the adapter
	 * sees new items without being replaced.
	 */
	private List<HomeThemeBean> listTheme = new ArrayList<HomeThemeBean>();
	
	/**
	 * A refresh resets this to 1 and each footer load increments it before requesting, so two
	 * footer loads after a refresh ask for page 3.
	 */
	int page = 1;
	
	/**
	 * The adapter as returned by the recycler view after setAdapter; change notifications go
	 * through this reference.
	 */
	WrapAdapter mAdapter;
	
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_active_theme, null);
		return view;
	}

	@Override
	protected void initView(View view) {
	
		AdapterActiveThemePager adapterActiveThemePager = new AdapterActiveThemePager(getContext(), listTheme);
		LinearLayoutManager lm = new LinearLayoutManager(getContext());
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		active_theme_page.setLayoutManager(lm);
		active_theme_page.setAdapter(adapterActiveThemePager);
		mAdapter = active_theme_page.getAdapter();
		swipe_refresh.setOnRefreshListener(this);
		active_theme_page.setLoadMoreListener(active_theme_page.getFootView(getContext()), this);
		
		adapterActiveThemePager.setItemClickListener(new RecyclerViewItemClickListener() {
			
			@Override
			public void OnItemClickListener(int pos) {
				mAdapter.notifyDataSetChanged();
			}
		});
		
		loadTheme( true);
		
		
	}

	@Override
	protected void lazyLoad() {
		loadTheme( true);
		
	}

	public void loadTheme(final boolean isRefresh) {
		if (isRefresh) {
			page = 1;
		} else {
			page ++;
		}
		TaskGetUnify t = new TaskGetUnify(page, 10);
		t.setRefresh(isRefresh);
		t.setiListCallback(new IListCallback<List<HomeThemeBean>>() {
			@Override
			public void onListDataCallback(int what, boolean isRefresh,
					List<HomeThemeBean> mList) {
				loading_views.stop();
				swipe_refresh.setRefreshing(false);
				active_theme_page.initRecyclerView(isRefresh, mList, 10);
				if (mList != null) {
					// Only a refresh clears old items first; a null result leaves the list and the
					// empty view as they were.
					if(isRefresh) listTheme.clear();
					listTheme.addAll(mList);
					if (listTheme.size()==0) {
						no_content_view.setVisibility(View.VISIBLE);
						EventThemeNum eventThemeNum = new EventThemeNum();
						eventThemeNum.setNum(0);
						EventUtil.sendMessage(eventThemeNum,getClass().getName());
					}else {
						no_content_view.setVisibility(View.GONE);
						EventThemeNum eventThemeNum = new EventThemeNum();
						// The total comes from the first item, not from the number of items loaded
						// so far.
						eventThemeNum.setNum(listTheme.get(0).getTotalCount());
						EventUtil.sendMessage(eventThemeNum,getClass().getName());
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		t.startTaskPool();
	}

	@Override
	public void onRefresh() {
		loadTheme( true);
	}

	@Override
	public void onFootViewRefresh() {
		loadTheme( false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
