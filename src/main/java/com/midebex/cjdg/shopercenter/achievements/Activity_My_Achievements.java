/*
 * Shows the user's day and week figures, month total and a list of big-category rows. initView
 * attaches the adapter, starts the loading view and launches TaskPersonalPerformance once, with no
 * refresh afterwards. onDataBack takes a loaded AchieveInfo: a null result shows the empty view,
 * and otherwise it fills the text views and copies the category rows into itemList for MyAdapter.
 * Tapping a row opens Activity_Achieve_Second_Stage with that row's category name and id and type
 * 1.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.view.MyListview;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_My_Achievements extends MyActivity implements AdapterView.OnItemClickListener {
	// 大类
	List<GrandTotaInfo> itemList = new ArrayList<GrandTotaInfo>();
	/**
	 * Renders itemList, which onDataBack clears and refills.
	 */
	MyAdapter adapter;
	List<AchieveInfo> list = new ArrayList<AchieveInfo>();
	// 昨日业绩部分
	@ViewInject(id = R.id.yeserday_achieve)
	TextView yeserday_achieve;
	/**
	 * In onDataBack the yeserday_ views receive the today/unprefixed AchieveInfo getters, and the
	 * week_ views receive the week getters.
	 */
	@ViewInject(id = R.id.yeserday_target)
	TextView yeserday_target;
	@ViewInject(id = R.id.yeserday_complete)
	TextView yeserday_complete;
	@ViewInject(id = R.id.yeserday_num)
	TextView yeserday_num;
	@ViewInject(id = R.id.yeserday_money)
	TextView yeserday_money;
	@ViewInject(id = R.id.yeserday_customer)
	TextView yeserday_customer;
	// 本周业绩
	@ViewInject(id = R.id.week_achieve)
	TextView week_achieve;
	@ViewInject(id = R.id.week_target)
	TextView week_target;
	@ViewInject(id = R.id.week_complete)
	TextView week_complete;
	@ViewInject(id = R.id.week_num)
	TextView week_num;
	@ViewInject(id = R.id.week_money)
	TextView week_money;
	@ViewInject(id = R.id.week_customer)
	TextView week_customer;
	// 本月业绩总额
	@ViewInject(id = R.id.yeserday_totle)
	TextView yeserday_totle;

	/**
	 * Shown only when onDataBack receives a null result; it swaps places with the scroll view.
	 */
	@ViewInject(id = R.id.no_content_shop)
	LinearLayout no_content_shop;
	@ViewInject(id = R.id.scrollview)
	ScrollView sv_content;
	// 填充的按钮
	@ViewInject(id = R.id.space)
	RelativeLayout space;
	/**
	 * The itemClick attribute binds row taps to onItemClick by name.
	 */
	@ViewInject(id = R.id.listview, itemClick = "onItemClick")
	MyListview listview;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_achievements);
		title = getResources().getString(R.string.my_performance_str);
	}

	@Override
	public void initView() {
		adapter = new MyAdapter();
		listview.setAdapter(adapter);
		loading_view.load();
		// The only data request on this screen; the loading view keeps running until onDataBack
		// stops it.
		new TaskPersonalPerformance(this).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes itemList directly, matching the order in which MyAdapter draws the
		// rows.
		GrandTotaInfo item = itemList.get(position);
		Intent intent = new Intent(Activity_My_Achievements.this, Activity_Achieve_Second_Stage.class);
		intent.putExtra("name", item.getBigCategoryName());
		intent.putExtra("idInfo", item.getBigCategoryId());
		// Type 1 makes the second screen use the personal task, the my_achieve_bg header and blue
		// values.
		intent.putExtra("type", 1);
		startActivity(intent);

	}

	public void onDataBack(AchieveInfo result) {
		loading_view.stop();
		// The loading view is stopped before this check, so it ends whether or not data arrived.
		// itemList is cleared before refilling so a repeated call does not duplicate rows.
		if (result != null) {
			itemList.clear();
			no_content_shop.setVisibility(View.GONE);
			sv_content.setVisibility(View.VISIBLE);
			// The AchieveInfo numbers are boxed, so a missing value is shown as the text "null"
			// (for example, a null todayPerformance shows "null").
			yeserday_achieve.setText(result.getTodayPerformance() + "");
			week_achieve.setText(result.getWeekPerformance() + "");
			yeserday_target.setText(result.getTodayPlan() + "");
			week_target.setText(result.getWeekPlan() + "");
			yeserday_complete.setText(result.getTodayPercentageComplete());
			week_complete.setText(result.getWeekPercentageComplete());
			yeserday_customer.setText(result.getGuestPrice() + "");
			week_customer.setText(result.getWeekGuestPrice() + "");
			yeserday_num.setText(result.getMultiAmount() + "");
			week_num.setText(result.getWeekMultiAmount() + "");
			// Rates and proportions are already Strings and go to setText without formatting.
			yeserday_money.setText(result.getMoneyProportion());
			week_money.setText(result.getWeekMoneyProportion());
			// A null list leaves itemList empty rather than failing.
			if (result.getList() != null) {
				itemList.addAll(result.getList());
			}
			adapter.notifyDataSetChanged();
			// 月度业绩
			yeserday_totle.setText(result.getMonthTotal() + "");
			// The spacer row appears only when there is at least one category row; a null or empty
			// list hides it.
			if (result.getList() == null || result.getList().size() <= 0) {
				space.setVisibility(View.GONE);
			} else {
				space.setVisibility(View.VISIBLE);
			}
		} else {
			no_content_shop.setVisibility(View.VISIBLE);
			sv_content.setVisibility(View.GONE);
		}
	}

	class MyAdapter extends BaseAdapter {

		public int getCount() {
			return itemList.size();
		}

		public Object getItem(int position) {
			return itemList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView and its tagged ViewHolder when possible, inflating item_shop_achieve
		 * only for new rows.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_shop_achieve, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			GrandTotaInfo item = itemList.get(position);
			holder.show_name.setText(item.getBigCategoryName());
			holder.show_yeserday.setText(item.getTodayBigPerformance() + "");
			holder.show_week.setText(item.getWeekBigPerformance() + "");
			return convertView;
		}
	}

	/**
	 * Value colours are always blue on this screen and are set once per inflated row.
	 */
	class ViewHolder {
		TextView show_name;
		TextView show_yeserday;
		TextView show_week;
		RelativeLayout show_spacer;

		ViewHolder(View v) {
			show_name = (TextView) v.findViewById(R.id.show_name);
			show_yeserday = (TextView) v.findViewById(R.id.show_yeserday);
			show_week = (TextView) v.findViewById(R.id.show_week);
			show_yeserday.setTextColor(getResources().getColor(R.color.common_text_color_blue));
			show_week.setTextColor(getResources().getColor(R.color.common_text_color_blue));
		}
	}
}
