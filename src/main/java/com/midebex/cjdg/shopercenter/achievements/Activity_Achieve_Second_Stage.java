/*
 * Shows a paged list of small-category rows (name, today value, week value) under one parent
 * category, for either a personal view or a shop view chosen by the type extra. initView reads
 * name, idInfo, shopId and type from the intent. When both ids are present it starts page "1" with
 * TaskPerformanceGuideFromPersonal for type 1 or TaskPerformanceShopFromShop for type 2. Pulling
 * down reloads page 1 and pulling up asks for the next page. onDataRusult applies a loaded page,
 * replacing list when needClear is true and appending otherwise. list is shared with MyAdapter,
 * and type also picks the header background and the row text colours.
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

public class Activity_Achieve_Second_Stage extends MyActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Category id from the intent, sent together with shopId on every page request.
	 */
	String idInfo;

	String shopId;
	/**
	 * Backing data for MyAdapter; emptied only when a page arrives with needClear set.
	 */
	List<PerformanceShopInfo> list = new ArrayList<PerformanceShopInfo>();
	// 门店二级
	@ViewInject(id = R.id.listview)
	MyListview listview;
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;
	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;

	@ViewInject(id = R.id.top_linear)
	LinearLayout top_linear;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	/**
	 * Created only after the id check in initView, so it stays null when the screen exits early
	 * with the empty view.
	 */
	MyAdapter adapter;
	// 判断是门店还是导购
	int type;

	// 控件部分
	@ViewInject(id = R.id.main_pull_refresh_view)
	PullToRefreshView mPullToRefreshView;
	// 当前页数
	int page_num;

	@Override
	public void setContent() {
		setContentView(R.layout.second_achieve_list);
	}

	@Override
	public void initView() {
		// Read before the id check, but setTitle runs only after it, so the title is set only when
		// both ids exist.
		String name = getIntent().getStringExtra("name");
		idInfo = getIntent().getStringExtra("idInfo");
		shopId = getIntent().getStringExtra("shopId");
		// Both ids are required. If either is missing, the list is hidden, the empty view is
		// shown, and no adapter, listener or task is set up.
		if (idInfo == null || shopId == null) {
			scrollview.setVisibility(View.GONE);
			no_content.setVisibility(View.VISIBLE);
			return;
		}
		// Defaults to 0, which matches neither branch below: no background change and no load is
		// started.
		type = getIntent().getIntExtra("type", 0);
		setTitle(name);
		if (type == 1) {
			top_linear.setBackgroundResource(R.drawable.my_achieve_bg);
		} else if (type == 2) {
			top_linear.setBackgroundResource(R.drawable.shop_achieve_bg);
		}
		adapter = new MyAdapter();
		listview.setAdapter(adapter);
		// INVISIBLE keeps the scroll view's layout space while the loading view runs; onDataRusult
		// makes it visible once the first non-empty page arrives.
		scrollview.setVisibility(View.INVISIBLE);
		scrollview.setFocusable(true);
		scrollview.setFocusableInTouchMode(true);
		scrollview.requestFocus();
		loading_view.load();
		// 设置下拉刷新和上啦加载更多的监听
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more starts off and is switched on only in onDataRusult, once list holds at least
		// 10 rows.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		// 刷新界面
		if (type == 1) {
			// The first load passes page "1" with the clear flag true, matching what
			// onHeaderRefresh sends.
			TaskPerformanceGuideFromPersonal task = new TaskPerformanceGuideFromPersonal(this, shopId, idInfo, "1", true);
			task.execute();
		} else if (type == 2) {
			TaskPerformanceShopFromShop task = new TaskPerformanceShopFromShop(this, shopId, idInfo, "1", true);
			task.execute();
		}
	}

	/**
	 * Stops both pull indicators and the loading view on every call, whatever the result.
	 * needClear true empties list and resets page_num to 1, so the next pull-up asks for page 2.
	 */
	public void onDataRusult(List<PerformanceShopInfo> result, boolean needClear) {
		if (needClear) {
			list.clear();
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
			// 满一页时才允许加载更多
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// An empty page with needClear means there is nothing to show: list has already been
			// emptied, the adapter is notified so old rows vanish, and the empty view is shown. An
			// empty appended page only shows a toast and turns load-more off.
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content.setVisibility(View.VISIBLE);
				scrollview.setVisibility(View.INVISIBLE);
			} else {
				ToastUtil.toast(this, getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request and never rolled back. After page 1 this asks for "2",
		// and if that page comes back empty, page_num stays at 2.
		page_num++;
		if (type == 1) {
			TaskPerformanceGuideFromPersonal task = new TaskPerformanceGuideFromPersonal(this, shopId, idInfo, page_num + "", false);
			task.execute();
		} else if (type == 2) {
			TaskPerformanceShopFromShop task = new TaskPerformanceShopFromShop(this, shopId, idInfo, page_num + "", false);
			task.execute();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Requests page "1" with the clear flag true; page_num itself is reset only when that
		// result reaches onDataRusult.
		if (type == 1) {
			TaskPerformanceGuideFromPersonal task = new TaskPerformanceGuideFromPersonal(this, shopId, idInfo, "1", true);
			task.execute();
		} else if (type == 2) {
			TaskPerformanceShopFromShop task = new TaskPerformanceShopFromShop(this, shopId, idInfo, "1", true);
			task.execute();
		}
	}

	/**
	 * Reads the activity's list directly, so every change to list must be followed by
	 * notifyDataSetChanged.
	 */
	class MyAdapter extends BaseAdapter {

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles rows through the ViewHolder kept in the view's tag, and turns the today and
		 * week values into text with + "".
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_store_achieve, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			PerformanceShopInfo item = list.get(position);
			holder.show_name.setText(item.getSmallCategoryName());
			holder.show_yeserday.setText(item.getTodaySmallPerformance() + "");
			holder.show_week.setText(item.getWeekSmallPerformance() + "");
			return convertView;
		}
	}

	/**
	 * Sets the value colours once, when a row is first inflated: blue for type 1, green for type
	 * 2, and the layout default for any other type. Because type does not change after initView,
	 * recycled rows keep the right colour.
	 */
	class ViewHolder {
		TextView show_name;
		TextView show_yeserday;
		TextView show_week;

		ViewHolder(View v) {
			show_name = (TextView) v.findViewById(R.id.show_name);
			show_yeserday = (TextView) v.findViewById(R.id.show_yeserday);
			show_week = (TextView) v.findViewById(R.id.show_week);
			if (type == 1) {
				show_yeserday.setTextColor(getResources().getColor(R.color.common_text_color_blue));
				show_week.setTextColor(getResources().getColor(R.color.common_text_color_blue));
			} else if (type == 2) {
				show_yeserday.setTextColor(getResources().getColor(R.color.common_text_color_green));
				show_week.setTextColor(getResources().getColor(R.color.common_text_color_green));
			}
		}
	}

}
