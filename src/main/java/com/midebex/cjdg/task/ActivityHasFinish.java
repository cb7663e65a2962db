/*
 * Shows a two-page task screen: a tab bar above a swipeable pager that holds a completed-task
 * fragment and an unfinished-task fragment. setContent sets the layout, then initView fills the
 * pager adapter and links the tabs to it, so the tab bar and the pages stay in step.
 */
package com.midebex.cjdg.task;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityHasFinish extends BaseActivity {

	@ViewInject(id = R.id.tabLayout)
	TabLayout tabLayout;

	@ViewInject(id = R.id.viewpager)
	ViewPager viewpager;

	/**
	 * Keeps the fragments and their titles in two parallel lists that addFragment grows together,
	 * so index i in both lists always describes the same page.
	 */
	static class MyViewPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> mFragments = new ArrayList<Fragment>();
		private List<String> mFragmentsTitles = new ArrayList<String>();

		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void addFragment(Fragment fragment, String title) {
			mFragments.add(fragment);
			mFragmentsTitles.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentsTitles.get(position);
		}

		@Override
		public Fragment getItem(int i) {
			return mFragments.get(i);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}

	@Override
	public void setContent() {
		this.setContentView(R.layout.activity_task_has_finish);
	}

	@Override
	public void initView() {
		this.setTitle(R.string.task);
		tabLayout.addTab(tabLayout.newTab().setText(
				getContent(R.string.complete)));
		tabLayout.addTab(tabLayout.newTab().setText(
				getContent(R.string.undone)));

		MyViewPagerAdapter adapter = new MyViewPagerAdapter(
				this.getSupportFragmentManager());
		adapter.addFragment(new FragmentTaskFinish(),
				getContent(R.string.complete));
		adapter.addFragment(new FragmentUnFinished(),
				getContent(R.string.undone));
		viewpager.setAdapter(adapter);
		// Linking the tab bar to the pager makes TabLayout rebuild its tabs from the adapter's
		// page titles, so the visible labels come from the titles passed to addFragment.
		tabLayout.setupWithViewPager(viewpager);
	}

	@Override
	public void onClick(View view) {

	}

}
