/*
 * Shows the user's gold-coin bill as a paged, pull-to-refresh list filtered by two settings kept
 * in fields. One is a day range (7 or 30 days) and the other a direction (all, reward or
 * deduction). Every request goes through TaskGetGoldBill with the current page, a page size of 10,
 * a first-page flag and both filters, and results come back in onDataBack. Picking a filter in
 * either drop-down popup, or pulling to refresh, resets paging and reloads page 1, while scrolling
 * to the footer appends the next page. The filter controls live in a header inflated into the
 * list.
 */
package com.midebex.cjdg.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 金币账单
 * 
 */
public class ActivityGoldBill extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(click = "onClick", id = R.id.tv_data_filter)
	TextView tv_data_filter;
	@ViewInject(click = "onClick", id = R.id.tv_other_filter)
	TextView tv_other_filter;

	/**
	 * Backing list shared with AdapterGoldBill1; onDataBack replaces or extends it.
	 */
	List<GoldBillInfo> list = new ArrayList<GoldBillInfo>();
	private AdapterGoldBill1 mAdapter;
	int page = 1;
	private WrapAdapter adapter;
	private PopupWindow dataFilterPopupWindow;
	private TextView textView;
	private PopupWindow aLLFilterPopupWindow;
	/**
	 * Day range sent with each request; it starts at 7 and becomes 30 when the second date option
	 * is picked.
	 */
	private int beforeDateNum =7;
	/**
	 * Direction filter sent with each request: "" for all, "increase" for rewards and "deduction"
	 * for deductions.
	 */
	private String reckon = "";


	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list_night);
	}

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	public void initView() {
		setTitle(R.string.bill);
		// An optional "name" extra replaces the default bill title when it is non-empty.
		String name = getIntent().getStringExtra("name");
		if(!TextUtil.isEmpty(name)) {
			setTitle(name);
		}
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new AdapterGoldBill1(list, this);
		list_view.setAdapter(mAdapter);
		adapter = list_view.getAdapter();


		//设置数据展示提示
		textView = new TextView(this);

		View inflate = LayoutInflater.from(this).inflate(R.layout.activity_filter_gold_bill, list_view, false);
		// Binds the header's views to this activity's annotated fields, which connects
		// tv_data_filter and tv_other_filter and their onClick handler, since those views live in
		// the inflated header.
		FinalActivity.initInjectedView(this, inflate);
		list_view.addHeaderView(inflate);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule( RelativeLayout.CENTER_HORIZONTAL);
		textView.setLayoutParams(layoutParams);
		textView.setPadding( 0, UtileUse.dip2px(10), 0, UtileUse.dip2px(10));


		textView.setGravity(Gravity.CENTER);
		textView.setText(getContent(R.string.showing_record_nearly_three_months));
		textView.setTextColor(Color.parseColor("#9B9B9B"));
		textView.setBackgroundColor(Color.parseColor("#F6F6F6"));



		View footView = list_view.getFootView(mcontext);

		list_view.setLoadMoreListener(footView, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				// Example: after the first page, page becomes 2 and the request uses the current
				// day range and direction with isFirst false, so the results are appended.
				new TaskGetGoldBill(ActivityGoldBill.this, page ,10 , false,beforeDateNum, reckon).start();
			}
		});


		loading_views.load(true);
		// The initial load uses the defaults: page 1, 7 days and an empty direction.
		new TaskGetGoldBill(ActivityGoldBill.this, 1 ,10 , true,beforeDateNum, reckon).start();
	}




	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_data_filter:
				showDataFilterPopupWindow();
				break;
			case R.id.tv_other_filter:
				//全部筛选框
				showAllFilterPopupWindow();
				break;
			default:
				break;
		}
	}


	/**
	 * 展示全部筛选框
	 */
	private void showAllFilterPopupWindow() {
		// The popup object is created once and reused; a click while it is showing closes it,
		// otherwise a fresh content view and adapter are built.
		if (aLLFilterPopupWindow == null) {
			aLLFilterPopupWindow = new PopupWindow(this);
		}
		if (aLLFilterPopupWindow.isShowing()) {
			aLLFilterPopupWindow.dismiss();
		}else {
			View view = LayoutInflater.from(this).inflate(R.layout.popup_data_filter_for_gold, list_view, false);
			//设置布局中控件的视图
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			// Both params are WRAP_CONTENT, so the popup sizes itself to its content.
			aLLFilterPopupWindow.setHeight(params.height);
			aLLFilterPopupWindow.setWidth(params.width);
			WrapRecyclerView recyclerView = view.findViewById(R.id.recycleview);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			List<String> stringList = new ArrayList<String>() {
				{
					add(getContent(R.string.all));
					add(getContent(R.string.reward));
					add(getContent(R.string.deduction));
				}
			};
			BaseStringAdapter baseStringAdapter = new BaseStringAdapter(this, stringList);
			recyclerView.setAdapter(baseStringAdapter);
			baseStringAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
				@Override
				public void OnItemClickListener(int position) {
					// Positions follow the order of stringList: 0 is all, 1 is reward and 2 is
					// deduction.
					if(position==0){
						reckon = "";
					}
					if(position==1){
						reckon = "increase";
					}
					if(position==2){
						reckon = "deduction";
					}

					// Changing the direction keeps the current day range: for example, with 30
					// days chosen, picking deduction requests page 1 with 30 and "deduction" and
					// replaces the list.
					page = 1;
					loading_views.load(true);
					new TaskGetGoldBill(ActivityGoldBill.this, 1 ,10 , true, beforeDateNum, reckon).start();
					aLLFilterPopupWindow.dismiss();
					// The filter label shows the text of the chosen option.
					tv_other_filter.setText(stringList.get(position));
				}
			});
			aLLFilterPopupWindow.setContentView(view);
			//设置弹窗的ui样式
			aLLFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
			aLLFilterPopupWindow.setOutsideTouchable(true);
			// Drops down below the filter label, shifted 100 pixels to the left.
			aLLFilterPopupWindow.showAsDropDown(tv_other_filter, -100, 0);
		}
	}

	/**
	 * 展示数据筛选框
	 */
	private void showDataFilterPopupWindow() {
		if (dataFilterPopupWindow == null) {
			dataFilterPopupWindow = new PopupWindow(this);
		}
		if (dataFilterPopupWindow.isShowing()) {
			dataFilterPopupWindow.dismiss();
		}else {
			// Built the same way as the direction popup, but with two date options.
			View view = LayoutInflater.from(this).inflate(R.layout.popup_data_filter_for_gold, list_view, false);
			//设置布局中控件的视图
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			dataFilterPopupWindow.setHeight(params.height);
			dataFilterPopupWindow.setWidth(params.width);
			WrapRecyclerView recyclerView = view.findViewById(R.id.recycleview);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			List<String> stringList = new ArrayList<String>() {
				{
					add(getContent(R.string.last_seven_days));
					add(getContent(R.string.last_30_days));
				}
			};
			BaseStringAdapter baseStringAdapter = new BaseStringAdapter(this, stringList);
			recyclerView.setAdapter(baseStringAdapter);
			baseStringAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
				@Override
				public void OnItemClickListener(int position) {
					// Position 0 is seven days and 1 is thirty, matching the order of stringList;
					// the direction filter is kept.
					if(position==0){
						beforeDateNum =7;
					}
					if(position==1){
						beforeDateNum =30;
					}

					page = 1;
					loading_views.load(true);
					new TaskGetGoldBill(ActivityGoldBill.this, 1 ,10 , true, beforeDateNum, reckon).start();
					dataFilterPopupWindow.dismiss();
					tv_data_filter.setText(stringList.get(position));
				}
			});
			dataFilterPopupWindow.setContentView(view);
			//设置弹窗的ui样式
			dataFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
			dataFilterPopupWindow.setOutsideTouchable(true);
			// Unlike the direction popup, this one drops down with no offset.
			dataFilterPopupWindow.showAsDropDown(tv_data_filter);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh reloads page 1 under the filters currently chosen.
		page = 1;
		new TaskGetGoldBill(ActivityGoldBill.this, 1 ,10 , true, beforeDateNum, reckon).start();
	}

	/**
	 * 返回结果
	 * @param goldBillInfoList
	 * @param isFirst
	 */
	public void onDataBack(List<GoldBillInfo> goldBillInfoList, boolean isFirst) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// A null result hides the range hint text.
		if(goldBillInfoList == null){
			textView.setVisibility(View.GONE);
		}

		list_view.initRecyclerView(isFirst, goldBillInfoList, 10, loading_views, no_content_view);
		loading_views.stop();
		// A first-page result clears the list even when it is null, so a null first page empties
		// the list; later pages only append.
		if (isFirst) {
			list.clear();
		}
		if (goldBillInfoList != null) {
			list.addAll(goldBillInfoList);
		}
		// Notified through the adapter returned by the list, not mAdapter.
		adapter.notifyDataSetChanged();
	}


	@Override
	public boolean isChangeBackground() {
		return true;
	}
}
