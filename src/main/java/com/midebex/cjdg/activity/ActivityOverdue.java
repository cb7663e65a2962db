/*
 * Shows ended activities in two swipeable tabs, each backed by its own FragmentActivityFinish
 * list. The first page is built with type 2 and titled 我参与的, and the second with type 3 and titled
 * 未参与的. Both fragments go into MyViewPagerAdapter in tab order. The adapter is then set on the
 * ViewPager, and setupWithViewPager ties the tabs to the pages.
 */
package com.midebex.cjdg.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 过期活动
 * 
 */
public class ActivityOverdue extends BaseActivity {
	@ViewInject(id = R.id.viewpager)
	ViewPager viewpager;
	@ViewInject(id = R.id.tabLayout)
	TabLayout tabLayout;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_has_finish);
	}

	@Override
	public void initView() {
		setTitle("活动");
		// These two manual tabs are replaced when setupWithViewPager rebuilds the TabLayout from
		// the adapter's page titles.
		tabLayout.addTab(tabLayout.newTab().setText("我参与的"));
		tabLayout.addTab(tabLayout.newTab().setText("未参与的"));
		MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(
				getSupportFragmentManager());

		FragmentActivityFinish fra1 = new FragmentActivityFinish();
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", 2);
		fra1.setArguments(bundle1);

		FragmentActivityFinish fra2 = new FragmentActivityFinish();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("type", 3);
		fra2.setArguments(bundle2);

		myViewPagerAdapter.addFragment(fra1, "我参与的");
		myViewPagerAdapter.addFragment(fra2, "未参与的");
		// Both pages are added before setAdapter because addFragment does not notify the pager of
		// changes.
		viewpager.setAdapter(myViewPagerAdapter);
		tabLayout.setupWithViewPager(viewpager);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Keeps fragments and titles in two parallel lists filled only by addFragment, so index i
	 * gives both the page and its tab title.
	 */
	public class MyViewPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> mFragments = new ArrayList<Fragment>();
		private List<String> mFragmentsTitles = new ArrayList<String>();

		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void addFragment(Fragment fragment, String fragmentTitle) {
			mFragments.add(fragment);
			mFragmentsTitles.add(fragmentTitle);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentsTitles.get(position);
		}
	}
}
