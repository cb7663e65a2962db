/*
 * Lists per-person performance for a shop, page by page, with pull-to-refresh. initView and
 * onHeaderRefresh request page "1" with needclear true, while onFooterRefresh advances page_num
 * and requests the next page with needclear false. Every response lands in onDataRusult, which
 * ends both refresh animations, appends rows to list for MyAdapter and decides whether load-more
 * stays enabled.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Store_Achievements extends MyActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	@ViewInject(id = R.id.main_pull_refresh_view)
	PullToRefreshView mPullToRefreshView;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.listview)
	MyListview listview;
	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;

	/**
	 * Last page requested. It starts at 0, is reset to 1 by every clearing result, and is raised
	 * by onFooterRefresh, so the first footer pull asks for page 2.
	 */
	int page_num;

	List<PerformanceInfo> list = new ArrayList<PerformanceInfo>();
	MyAdapter adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.store_performance_str);
		title = getResources().getString(R.string.store_performance_str);
	}

	@Override
	public void initView() {

		// Kept invisible until a non-empty result arrives; onDataRusult switches it to visible.
		scrollview.setVisibility(View.INVISIBLE);

		adapter = new MyAdapter();
		listview.setAdapter(adapter);

		/** ScrollView takes focus itself **/
		scrollview.setFocusable(true);
		scrollview.setFocusableInTouchMode(true);
		scrollview.requestFocus();

		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until the accumulated rows reach one full page.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		loading_view.load();
		// The first load uses the same clearing request as a header refresh.
		new TaskPerformanceGuideByShopId(this, "1", "1", true).execute();
	}

	public void onDataRusult(List<PerformanceInfo> result, boolean needclear) {
		// A clearing result drops the old rows and resets page_num before appending, so a header
		// refresh replaces the list instead of extending it.
		if (needclear) {
			list.clear();
			adapter.notifyDataSetChanged();
			page_num = 1;
		}
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		loading_view.stop();
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			scrollview.setVisibility(View.VISIBLE);
			no_content.setVisibility(View.GONE);

			// 10 is the page size
			if (list.size() >= 10) {

				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}

		} else {
			// An empty first page shows the no-content layout. An empty later page keeps the
			// current rows, shows a toast and turns off load-more.
			if (needclear) {
				no_content.setVisibility(View.VISIBLE);
				scrollview.setVisibility(View.INVISIBLE);

			} else {
				ToastUtil.toast(this,
						getResources().getString(R.string.comont_no_more));

				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(
						R.layout.item_store_achieve, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			PerformanceInfo info = list.get(position);
			viewHolder.show_name.setText(info.getUserName());
			viewHolder.show_yeserday.setText(info.getTodayPerformance() + "");
			viewHolder.show_week.setText(info.getWeekPerformance() + "");
			return convertView;
		}
	}

	class ViewHolder {
		TextView show_name;
		TextView show_yeserday;
		TextView show_week;

		ViewHolder(View view) {
			show_name = (TextView) view.findViewById(R.id.show_name);
			show_yeserday = (TextView) view.findViewById(R.id.show_yeserday);
			show_week = (TextView) view.findViewById(R.id.show_week);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The counter is raised before the request and is not lowered if that page comes back
		// empty.
		page_num++;

		new TaskPerformanceGuideByShopId(this, "1", page_num + "", false)
				.execute();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Always restarts from page "1" with clearing, regardless of page_num.
		new TaskPerformanceGuideByShopId(this, "1", "1", true).execute();
	}

}
