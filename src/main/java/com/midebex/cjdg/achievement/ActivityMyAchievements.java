/*
 * Personal performance summary: initView starts TaskPersonalPerformance behind the loading view,
 * and onDataBack fills the day and week figures and the big-category list from an AchieveInfo.
 * itemList is shared by MyAdapter, which renders it, and by onItemClick, which indexes it by row
 * position. A tap opens ActivityAchieveSecondStage with type 1 for the tapped category. A null
 * result swaps the scroll content for the no-content view.
 */
package com.midebex.cjdg.achievement;

import android.content.Intent;
import android.graphics.Color;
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
import com.midebex.cjdg.info.AchieveInfo;
import com.midebex.cjdg.info.GrandTotaInfo;
import com.midebex.cjdg.view.MyListview;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的业绩
 */
public class ActivityMyAchievements extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * The itemClick attribute makes the injector call onItemClick for row taps, so no click
	 * listener is set by hand here.
	 */
	@ViewInject(id = R.id.listview, itemClick = "onItemClick")
	MyListview listview;
	/**
	 * Shown only when the returned category list has at least one entry.
	 */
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
	 * Rows for the list; replaced in onDataBack and read by position in getView and onItemClick.
	 */
	List<GrandTotaInfo> itemList = new ArrayList<>();

	MyAdapter adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_achievements);
	}

	@Override
	public void initView() {
		setTitle(R.string.personal_performance);
		adapter = new MyAdapter();
		listview.setAdapter(adapter);

		// onDataBack stops this loading view first thing, on both the null and the non-null path.
		loading_views.load(false);
		new TaskPersonalPerformance(this).execute();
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
			// A recycled row already carries its ViewHolder as its tag, so findViewById runs only
			// once per inflated row.
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_shop_achieve, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			GrandTotaInfo g = itemList.get(position);
			viewHolder.show_name.setText(g.getBigCategoryName());
			// Concatenating with "" hands setText a string whatever the getter's type.
			viewHolder.show_yeserday.setText(g.getTodayBigPerformance() + "");
			viewHolder.show_week.setText(g.getWeekBigPerformance() + "");

			return convertView;
		}

		class ViewHolder {
			public TextView show_name, show_yeserday, show_week;
			public RelativeLayout show_spacer;

			ViewHolder(View vi) {
				show_name = vi.findViewById(R.id.show_name);
				show_yeserday = vi.findViewById(R.id.show_yeserday);
				show_week = vi.findViewById(R.id.show_week);

				// Every row on this screen uses the same blue, so the color is set once when the
				// holder is built rather than on each bind.
				show_yeserday.setTextColor(Color.parseColor("#518ECC"));
				show_week.setTextColor(Color.parseColor("#518ECC"));
			}
		}

	}

	/**
	 * listview点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// No header is added to this list here, so position indexes itemList directly.
		GrandTotaInfo g = itemList.get(position);
		Intent intent = new Intent(this, ActivityAchieveSecondStage.class);
		intent.putExtra("name", g.getBigCategoryName());
		intent.putExtra("idInfo", g.getBigCategoryId());
		// Type 1 makes the second-stage screen use TaskGuideFromPersonal and its blue styling.
		intent.putExtra("type", 1);// 我的业绩
		startActivity(intent);
	}

	/**
	 * 数据返回
	 */
	public void onDataBack(AchieveInfo achieveInfo) {
		loading_views.stop();
		// A non-null result replaces the rows: itemList is cleared before the new entries are
		// added, and a null getList leaves it empty.
		if (achieveInfo != null) {
			itemList.clear();
			scrollview.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);

			yeserday_achieve.setText(achieveInfo.getTodayPerformance() + "");
			week_achieve.setText(achieveInfo.getWeekPerformance() + "");
			yeserday_target.setText(achieveInfo.getTodayPlan() + "");
			week_target.setText(achieveInfo.getWeekPlan() + "");
			// The percentage and money-proportion values go to setText as returned, unlike the
			// numeric figures, which are converted with + "".
			yeserday_complete.setText(achieveInfo.getTodayPercentageComplete());
			week_complete.setText(achieveInfo.getWeekPercentageComplete());
			yeserday_customer.setText(achieveInfo.getGuestPrice() + "");
			week_customer.setText(achieveInfo.getWeekGuestPrice() + "");
			yeserday_num.setText(achieveInfo.getMultiAmount() + "");
			week_num.setText(achieveInfo.getWeekMultiAmount() + "");
			yeserday_money.setText(achieveInfo.getMoneyProportion());
			week_money.setText(achieveInfo.getWeekMoneyProportion());

			if (achieveInfo.getList() != null) {
				itemList.addAll(achieveInfo.getList());
			}
			adapter.notifyDataSetChanged();
			yeserday_totle.setText(achieveInfo.getMonthTotal() + "");

			if (achieveInfo.getList() != null && achieveInfo.getList().size() > 0) {
				space.setVisibility(View.VISIBLE);
			} else {
				space.setVisibility(View.GONE);
			}
		} else {
			// Null data hides the whole summary and list and leaves itemList and the adapter as
			// they were.
			no_content_view.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.GONE);
		}
	}
}
