/*
 * Builds a tabbed screen of columns for one act_id. Task_getColumn is started with this activity
 * and the id, and getColumn receives the resulting list. For each column, initGroup adds a tab
 * view to a horizontal strip and a Fragment_New_Dynamic page, built by newInstance, to the
 * ViewPager adapter. Tabs, views and fragments are kept aligned by list index. A tab tap moves the
 * pager, and each page change updates the underline, hides that tab's red marker and scrolls the
 * strip.
 */
package com.midebex.cjdg.opensthestory;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyFragmentActivity;
import com.midebex.cjdg.common.View_Loading;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentActArticles extends MyFragmentActivity implements
		View.OnClickListener {
	/**
	 * Static flag shared with CommentList, which reloads its comments on resume when it is true
	 * and then resets it.
	 */
	public static boolean isfind = false;
	public int act_id;

	/**
	 * Left edge of the most recently selected tab, used as the strip's scroll target.
	 */
	private float mCurrentCheckedRadioLeft;

	@Override
	public void setContent() {
		setContentView(R.layout.viewpager_main);
	}

	@ViewInject(id = R.id.horizontalScrollView)
	HorizontalScrollView horizontalScrollView;
	@ViewInject(id = R.id.pager)
	ViewPager mViewPager;
	@ViewInject(id = R.id.title_linear)
	LinearLayout title_linear;
	@ViewInject(click = "onClick", id = R.id.title_back)
	private ImageView im_op_fanhui;
	@ViewInject(id = R.id.title_name)
	private TextView title_name;
	private List<RelativeLayout> relist = new ArrayList<>();
	private List<View> line_view = new ArrayList<>();
	private List<View> red_view = new ArrayList<>();
	private List<Column> titleList = new ArrayList<>();
	MyFragmentPagerAdapter adapter;
	List<Fragment> fragments = new ArrayList<>();
	int screenWidth;
	@ViewInject(id = R.id.loading_op_market)
	private View_Loading loading_op_market;
	@ViewInject(id = R.id.no_content_1)
	private LinearLayout no_content_1;

	private String name;

	@Override
	public void init() {
		// act_id falls back to 0 when the extra is missing.
		act_id = getIntent().getIntExtra("act_id", 0);
		name = getIntent().getStringExtra("name");
		title_name.setText(name);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
		FragmentManager fma = getSupportFragmentManager();

		adapter = new MyFragmentPagerAdapter(fma);
		mViewPager.setAdapter(adapter);
		Task_static();
	}

	/**
	 * Stops the loading view. A non-empty list replaces titleList, builds the tabs and selects tab
	 * 0; a null or empty list shows the no-content view instead.
	 */
	public void getColumn(List<Column> res) {
		loading_op_market.stop();
		if (res != null && res.size() > 0) {
			titleList.clear();
			titleList.addAll(res);
			initGroup();
			changeHeadView(0);
		} else {
			no_content_1.setVisibility(View.VISIBLE);
		}

	}

	private void initGroup() {

		// With more than three columns each tab gets a third of the screen and the strip scrolls.
		// Otherwise the width is split evenly, for example 1080 px and 2 columns gives 540 each.
		// The division needs a non-empty list, which getColumn ensures.
		int wide = 0;
		if (titleList.size() > 3) {
			wide = screenWidth / 3;
		} else {
			wide = screenWidth / (titleList.size());
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wide,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		TextView radio_bt;
		View bottom_line;
		RelativeLayout relative;
		// The three view lists are rebuilt in column order, so index i in each refers to the same
		// tab.
		relist.clear();
		line_view.clear();
		red_view.clear();
		for (int i = 0; i < titleList.size(); i++) {
			final Column info = titleList.get(i);
			relative = (RelativeLayout) LayoutInflater.from(this).inflate(
					R.layout.item_textview, null);
			relative.setLayoutParams(lp);
			TextView red_tv = (TextView) relative.findViewById(R.id.red_tv);
			radio_bt = (TextView) relative.findViewById(R.id.radio_bt);
			bottom_line = relative.findViewById(R.id.bottom_line);
			// The red marker is shown only when isOrRead is exactly "1".
			if ("1".equals(info.isOrRead)) {
				red_tv.setVisibility(View.VISIBLE);
			} else {
				red_tv.setVisibility(View.GONE);
			}
			radio_bt.setText(info.name);
			// The tag holds the tab's index, which the click listener reads back to select the
			// matching page.
			relative.setTag(i);
			relative.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int pos = (Integer) v.getTag();
					changeSelcetIcon(pos);
				}
			});
			line_view.add(bottom_line);
			relist.add(relative);
			red_view.add(red_tv);
			title_linear.addView(relative);
			// One fragment per column, added in the same order as the tabs.
			fragments.add(newInstance(titleList.get(i).id,titleList.get(i).name));

		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Creates a Fragment_New_Dynamic and passes the column's id and name in its arguments Bundle
	 * under the keys "id" and "name".
	 */
	public static final Fragment newInstance(long id,String name){
		Fragment fragment = new Fragment_New_Dynamic();
     	Bundle bundle = new Bundle();
     	bundle.putLong("id", id);
     	bundle.putString("name", name);
     	fragment.setArguments(bundle);
     	return fragment;
	}

	/**
	 * Moves the pager to pos and scrolls the strip to the tab's left edge minus R.dimen.rdo2. For
	 * example, a tab at 720 px with rdo2 resolving to 100 px scrolls to 620.
	 */
	void changeSelcetIcon(int pos) {
		RelativeLayout rel = relist.get(pos);
		mViewPager.setCurrentItem(pos);
		mCurrentCheckedRadioLeft = rel.getLeft();
		horizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft
				- (int) getResources().getDimension(R.dimen.rdo2), 0);
	}

	/**
	 * -1 means no tab is selected yet, so no underline needs hiding on the first call.
	 */
	int check_pos = -1;

	/**
	 * Does nothing when pos is already selected. Otherwise it shows pos's underline, hides the
	 * previous one, hides pos's red marker, moves the pager, scrolls the strip and records pos.
	 */
	void changeHeadView(int pos) {
		if (pos != check_pos) {
			line_view.get(pos).setVisibility(View.VISIBLE);
			if (check_pos >= 0) {
				line_view.get(check_pos).setVisibility(View.INVISIBLE);
			}
			red_view.get(pos).setVisibility(View.GONE);
			mViewPager.setCurrentItem(pos);
			changeSelcetIcon(pos);

			check_pos = pos;
		}
	}

	/**
	 * Serves pages straight from the shared fragments list, so adding to that list and notifying
	 * the adapter adds pages.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fm;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	/**
	 * Shows the loading view, then starts the column request for act_id.
	 */
	public void Task_static() {
		loading_op_market.load();
		Task_getColumn column = new Task_getColumn();
		column.execute(this, act_id);
	}

	private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Swipes and tab taps both reach changeHeadView here once the pager settles on a new
			// page.
			changeHeadView(position);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; any other view passed in is ignored.
		if (v == im_op_fanhui) {
			onBackPressed();
		}

	}
}
