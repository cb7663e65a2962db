/*
 * Shop performance summary built like the personal one: initView starts TaskShopPerformance, and
 * onDataBack fills the day and week figures and big-category rows from an AchieveShopInfo. The
 * received AchieveShopInfo is also kept in a field, because onItemClick needs its shop id as well
 * as the tapped row's category. With both it opens ActivityAchieveSecondStage with type 2. A null
 * result hides the scroll content and shows the no-content view.
 */
package com.midebex.cjdg.achievement;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.AchieveShopInfo;
import com.midebex.cjdg.info.GrandTotaInfo;
import com.midebex.cjdg.view.MyListview;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 门店业绩
 */
public class ActivityShopAchievements extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Row taps reach onItemClick through the injector's itemClick attribute.
	 */
	@ViewInject(id = R.id.listview, itemClick = "onItemClick")
	MyListview listview;
	@ViewInject(id = R.id.space)
	RelativeLayout space;
	@ViewInject(id = R.id.scrollview)
	ScrollView scrollview;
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

	/**
	 * Set only by a non-null onDataBack, the same branch that fills itemList, so any row that can
	 * be tapped comes with a non-null value here.
	 */
	AchieveShopInfo achieveShopInfo;
	/**
	 * Shared by MyAdapter for rendering and by onItemClick, which indexes it by row position.
	 */
	List<GrandTotaInfo> itemList = new ArrayList<>();

	MyAdapter adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_shop_achievements);
	}

	@Override
	public void initView() {
		setTitle(R.string.shop_performance);
		adapter = new MyAdapter();
		listview.setAdapter(adapter);
		// onDataBack stops this loading view at its start, on both the null and the non-null path.
		loading_views.load(false);
		new TaskShopPerformance(this).execute();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 列表显示
	 */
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
			ViewHolder viewHolder;
			// Recycled rows reuse the ViewHolder stored in their tag, so view lookups happen once
			// per inflated row.
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_shop_achieve, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			GrandTotaInfo g = itemList.get(position);
			viewHolder.show_name.setText(g.getBigCategoryName());
			// The arrow drawable is set on every bind, which gives this screen green arrows in the
			// shared item_shop_achieve layout.
			viewHolder.next_icon.setBackgroundResource(R.drawable.achieve_next_green);
			viewHolder.show_yeserday.setText(g.getTodayBigPerformance() + "");
			viewHolder.show_week.setText(g.getWeekBigPerformance() + "");

			return convertView;
		}

		/**
		 * Unlike the personal screen's holder, this one leaves text colors at the layout's values
		 * and adds the arrow view.
		 */
		class ViewHolder {
			TextView show_name, show_yeserday, show_week;
			TextView next_icon;
			RelativeLayout show_spacer;

			ViewHolder(View vi) {
				show_name = vi.findViewById(R.id.show_name);
				show_yeserday = vi.findViewById(R.id.show_yeserday);
				show_week = vi.findViewById(R.id.show_week);
				next_icon = vi.findViewById(R.id.next_icon);
			}
		}

	}

	/**
	 * listview点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes itemList directly, since no header is added to this list here.
		GrandTotaInfo g = itemList.get(position);
		Intent intent = new Intent(this, ActivityAchieveSecondStage.class);
		intent.putExtra("name", g.getBigCategoryName());
		intent.putExtra("idInfo", g.getBigCategoryId());
		// shopId is what ActivityAchieveSecondStage needs besides idInfo; without it that screen
		// returns from initView before loading anything.
		intent.putExtra("shopId", achieveShopInfo.getShopId());
		// Type 2 selects TaskShopFromShop and green figures in the second-stage screen.
		intent.putExtra("type", 2);// 门店业绩
		startActivity(intent);
	}

	public void onDataBack(AchieveShopInfo achieveShopInfo) {
		loading_views.stop();
		if (achieveShopInfo != null) {
			// Kept for onItemClick, which reads the shop id from it.
			this.achieveShopInfo = achieveShopInfo;
			no_content_view.setVisibility(View.GONE);
			scrollview.setVisibility(View.VISIBLE);
			yeserday_achieve.setText(achieveShopInfo.getTodayPerformanceShop() + "");
			week_achieve.setText(achieveShopInfo.getWeekPerformanceShop() + "");
			yeserday_target.setText(achieveShopInfo.getTodayPlanShop() + "");
			week_target.setText(achieveShopInfo.getWeekPlanShop() + "");
			// The completion percentages and money proportions are passed to setText as returned,
			// while the numeric figures are converted with + "".
			yeserday_complete.setText(achieveShopInfo.getTodayPercentageCompleteShop());
			week_complete.setText(achieveShopInfo.getWeekPercentageCompleteShop());
			yeserday_customer.setText(achieveShopInfo.getGuestPrice() + "");
			week_customer.setText(achieveShopInfo.getWeekGuestPrice() + "");
			yeserday_num.setText(achieveShopInfo.getMultiAmount() + "");
			week_num.setText(achieveShopInfo.getWeekMultiAmount() + "");
			yeserday_money.setText(achieveShopInfo.getMoneyProportion());
			week_money.setText(achieveShopInfo.getWeekMoneyProportion());
			// Entries are added to itemList as received; a null getList adds nothing and also
			// hides space below.
			if (achieveShopInfo.getList() != null) {
				itemList.addAll(achieveShopInfo.getList());
			}
			adapter.notifyDataSetChanged();
			yeserday_totle.setText(achieveShopInfo.getMonthTotal() + "");
			if (achieveShopInfo.getList() != null && achieveShopInfo.getList().size() > 0) {
				space.setVisibility(View.VISIBLE);
			} else {
				space.setVisibility(View.GONE);
			}
		} else {
			// Null data hides the summary and list and keeps the previously stored achieveShopInfo
			// and rows.
			no_content_view.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.GONE);
		}
	}
}
