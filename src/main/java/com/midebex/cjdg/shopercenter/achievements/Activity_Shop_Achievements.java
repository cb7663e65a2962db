/*
 * Shows a shop's performance summary and its big-category breakdown. initView starts
 * TaskShopPerformance behind a loading view, and the result comes back through onDataBack. A
 * non-null result fills the paired yesterday/week text views and appends the category rows that
 * MyAdapter draws from itemList. A null result hides the scroll view and shows the empty layout
 * instead. Tapping a row opens Activity_Achieve_Second_Stage with that category and the shop id
 * from achieveShopInfo, which only onDataBack's non-null branch sets.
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

public class Activity_Shop_Achievements extends MyActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Set only when onDataBack receives data; onItemClick reads the shop id from it, so it must be
	 * filled before any row can be tapped.
	 */
	AchieveShopInfo achieveShopInfo;

	@ViewInject(id = R.id.listview, itemClick = "onItemClick")
	MyListview listview;
	MyAdapter adapter;

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;
	@ViewInject(id = R.id.no_content_shop)
	LinearLayout no_content_shop;

	@ViewInject(id = R.id.yeserday_achieve)
	TextView yeserday_achieve;
	@ViewInject(id = R.id.week_achieve)
	TextView week_achieve;
	@ViewInject(id = R.id.yeserday_target)
	TextView yeserday_target;
	@ViewInject(id = R.id.week_target)
	TextView week_target;
	@ViewInject(id = R.id.yeserday_complete)
	TextView yeserday_complete;
	@ViewInject(id = R.id.week_complete)
	TextView week_complete;
	@ViewInject(id = R.id.yeserday_customer)
	TextView yeserday_customer;
	@ViewInject(id = R.id.week_customer)
	TextView week_customer;
	@ViewInject(id = R.id.yeserday_num)
	TextView yeserday_num;
	@ViewInject(id = R.id.week_num)
	TextView week_num;
	@ViewInject(id = R.id.yeserday_money)
	TextView yeserday_money;
	@ViewInject(id = R.id.week_money)
	TextView week_money;

	@ViewInject(id = R.id.yeserday_totle)
	TextView yeserday_totle;
	@ViewInject(id = R.id.space)
	RelativeLayout space;

	/**
	 * Backing list for MyAdapter; onDataBack only appends to it and nothing here clears it, so a
	 * second result would add its categories after the first.
	 */
	List<GrandTotaInfo> itemList = new ArrayList<GrandTotaInfo>();
	List<AchieveInfo> list = new ArrayList<AchieveInfo>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_shop_achievements);
		title = getResources().getString(R.string.shop_performance_str);
	}

	@Override
	public void initView() {
		adapter = new MyAdapter();
		listview.setAdapter(adapter);

		// The spinner started here is stopped first thing in onDataBack, whether or not data
		// arrived.
		loading_view.load();
		new TaskShopPerformance(this).execute();
	}

	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a freshly inflated row gets a ViewHolder stored as its tag, and a
			// reused convertView returns that same holder, so findViewById runs once per inflated
			// row rather than per bind.
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(
						R.layout.item_shop_achieve, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			GrandTotaInfo info = itemList.get(position);
			viewHolder.show_name.setText(info.getBigCategoryName());
			// Every row gets the same green arrow background, whatever its values.
			viewHolder.next_icon
					.setBackgroundResource(R.drawable.achieve_next_green);
			// Appending "" turns the double into text, so 12.5 shows as "12.5" and 3 shows as
			// "3.0".
			viewHolder.show_yeserday.setText(info.getTodayBigPerformance() + "");
			viewHolder.show_week.setText(info.getWeekBigPerformance() + "");
			return convertView;
		}
	}

	class ViewHolder {
		TextView show_name;
		TextView show_yeserday;
		TextView show_week;

		RelativeLayout show_spacer;
		TextView next_icon;

		ViewHolder(View view) {
			show_name = (TextView) view.findViewById(R.id.show_name);
			show_yeserday = (TextView) view.findViewById(R.id.show_yeserday);
			show_week = (TextView) view.findViewById(R.id.show_week);
			next_icon = (TextView) view.findViewById(R.id.next_icon);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes itemList directly, the same list getCount and getItem use, so rows and
		// clicks stay aligned.
		GrandTotaInfo info = itemList.get(position);
		Intent it = new Intent(this, Activity_Achieve_Second_Stage.class);
		it.putExtra("name", info.getBigCategoryName());
		it.putExtra("idInfo", info.getBigCategoryId());
		it.putExtra("shopId", achieveShopInfo.getShopId());
		// The second-stage screen receives the category name, category id, shop id and a fixed
		// type of 2.
		it.putExtra("type", 2);
		startActivity(it);
	}

	/**
	 * Called from TaskShopPerformance.onPostExecute, so it runs on the UI thread and may touch
	 * views.
	 */
	public void onDataBack(AchieveShopInfo info) {
		loading_view.stop();
		if (info != null) {

			achieveShopInfo = info;

			scrollview.setVisibility(View.VISIBLE);
			no_content_shop.setVisibility(View.GONE);

			yeserday_achieve.setText(info.getTodayPerformanceShop() + "");
			week_achieve.setText(info.getWeekPerformanceShop() + "");

			yeserday_target.setText(info.getTodayPlanShop() + "");
			week_target.setText(info.getWeekPlanShop() + "");

			yeserday_complete.setText(info.getTodayPercentageCompleteShop());
			week_complete.setText(info.getWeekPercentageCompleteShop());

			yeserday_customer.setText(info.getGuestPrice() + "");
			week_customer.setText(info.getWeekGuestPrice() + "");

			yeserday_num.setText(info.getMultiAmount() + "");
			week_num.setText(info.getWeekMultiAmount() + "");

			yeserday_money.setText(info.getMoneyProportion());
			week_money.setText(info.getWeekMoneyProportion());

			this.itemList.addAll(info.getList());
			// Tells the list to re-read getCount and rebind rows after the append.
			adapter.notifyDataSetChanged();

			yeserday_totle.setText(info.getMonthTotal() + "");

			// The spacer below the list is shown only when the result carries at least one
			// category.
			if (info.getList() != null && info.getList().size() > 0) {
				space.setVisibility(View.VISIBLE);
			} else {
				space.setVisibility(View.GONE);
			}
		} else {
			scrollview.setVisibility(View.GONE);
			no_content_shop.setVisibility(View.VISIBLE);

		}
	}

}
