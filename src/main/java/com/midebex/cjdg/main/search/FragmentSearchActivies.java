/*
 * Shows a paged list of activity search results with pull-to-refresh and load-more. A new keyword
 * or a refresh sets page back to 1 and starts TaskGetSearchActivityList with needClear true. The
 * footer's load-more raises page and fetches the next 10 rows without clearing. Each task calls
 * onListBack on the main thread, which merges the rows into the shared list that the adapter
 * displays. A click opens the detail screen when actType is 0, otherwise records the browse and
 * opens a web view; either way the item's read count is bumped locally.
 */
package com.midebex.cjdg.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.info.SearchActivityInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 搜索->活动列表
 *
 */
public class FragmentSearchActivies extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {
	String type;
	String seach_content;
	List<SearchActivityInfo> list = new ArrayList<SearchActivityInfo>();

	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	WrapAdapter adapter;
	/**
	 * 1-based page counter: refresh and search set it to 1, and the footer increments it before
	 * each load-more request.
	 */
	int page = 1;
	String fragTitle;
	boolean hasComplete = true;

	@Override
	protected View setView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
		return layoutInflater.inflate(R.layout.search_activity_list, null);
	}

	@Override
	protected void initView(View contentView) {
		type = this.getArguments().getString("type");
		recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		AdapterSearchActivities adapterActivities = new AdapterSearchActivities(getActivity(), list);
		recyclerview.setAdapter(adapterActivities);
		// The adapter read back from the view is a WrapAdapter, so notifications go through it and
		// not through adapterActivities directly.
		adapter = recyclerview.getAdapter();

		recyclerview.setLoadMoreListener(
				recyclerview.getFootView(getActivity()),
				new OnFootViewRefresh() {

					@Override
					public void onFootViewRefresh() {
						// Incremented before the request, so after the first page the footer asks
						// for page "2" with rows "10".
						page++;
						new TaskGetSearchActivityList(type, seach_content, page
								+ "", "10", FragmentSearchActivies.this, false)
								.execute();
					}
				});
		adapterActivities.setOnItemClickListener(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int position) {
				SearchActivityInfo searchActivityInfo = list.get(position);
				if (searchActivityInfo.getActType() == 0){
					Intent intent = new Intent(getActivity(), ActivityActivitiesDetails.class);
					intent.putExtra("actId", list.get(position).getActId());
					startActivity(intent);
				}else {
					new TaskFindBrowsRecordAndSave(searchActivityInfo.getActId(), "3", "2", (MyActivity) getActivity()).execute();
					getPreviewURL(searchActivityInfo.getIntro(), searchActivityInfo.getActTitle(),searchActivityInfo.getActLogo(), searchActivityInfo.getIsShare(), searchActivityInfo);
				}
				// The count rises locally on every click in both branches, and
				// notifyDataSetChanged redraws it without a reload.
				searchActivityInfo.setReadNum(searchActivityInfo.getReadNum() + 1);
				adapter.notifyDataSetChanged();
			}
		});
		swip_view.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		page = 1;
		new TaskGetSearchActivityList(type, seach_content, page + "", "10",
				this, true).execute();

	}

	/**
	 * 懒加载 保证 oncreateview后 执行 且只执行一次
	 */
	@Override
	protected void lazyLoad() {
		if (isPrepared && !isVisible) {
		}
	}

	public void onListBack(List<SearchActivityInfo> listnew, boolean needClear) {
		swip_view.setRefreshing(false);
		// Runs before list is changed and gets the raw result, the clear flag and the page size
		// 10.
		recyclerview.initRecyclerView(needClear, listnew, 10, loading_views, no_content_view);
		// needClear is true for refresh and search, so their rows replace the list; load-more
		// passes false and appends.
		if (needClear) {
			list.clear();
		}
		// A null result leaves the list as it was, or empty if it was just cleared.
		if (listnew != null) {
			list.addAll(listnew);
		}
		adapter.notifyDataSetChanged();
	}

	// 搜索
	@Override
	public void onSearch(String search_content) {
		this.seach_content = search_content;
		page = 1;
		// Old results are cleared at once, so they do not stay on screen while the new search
		// loads.
		list.clear();
		adapter.notifyDataSetChanged();
		no_content_view.setVisibility(View.GONE);
		loading_views.load(false);
		new TaskGetSearchActivityList(type, seach_content, page + "", "10",
				this, true).execute();
	}

	@Override
	public void onTabSelect(String keyword) {
		// Only a non-null keyword that differs from the current one starts a search, so
		// reselecting a tab with the same keyword keeps the loaded pages.
		if (keyword!=null && !keyword.equals(seach_content))
			onSearch(keyword);
	}

	/**
	 * 打开链接跳转
	 *
	 * @param intro              活动简介
	 * @param title              活动标题
	 * @param logoUrl            活动图片
	 * @param isShare            是否有分享
	 * @param searchActivityInfo 活动对象
	 */
	private void getPreviewURL(String intro, String title,String logoUrl,int isShare,SearchActivityInfo searchActivityInfo) {
		// An isShare of 0 passes false as the last argument; any other value passes true.
		if(isShare==0){
			TurnUtile.turnWebViewActAndShareContent(getActivity(), title,intro, searchActivityInfo.getMaterialUrl(), searchActivityInfo.getShareUrl(), logoUrl, false);
		}else{
			TurnUtile.turnWebViewActAndShareContent(getActivity(), title,intro, searchActivityInfo.getMaterialUrl(), searchActivityInfo.getShareUrl(), logoUrl, true);


		}
	}

}
