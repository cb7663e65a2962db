/*
 * Hosts two tabbed pages, FragmentOngoing and FragmentFinished, in a ViewPager. initView adds both
 * to MyViewPagerAdapter in tab order and links the TabLayout to the pager. FragmentOngoing
 * receives a reference to this fragment, and setPos switches pages by index: 0 is ongoing and 1 is
 * finished.
 */
package com.midebex.cjdg.jourey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentJourneyPath extends BaseFragment {

	@ViewInject(id = R.id.tabLayout)
	TabLayout tabLayout;
	@ViewInject(id = R.id.viewpager)
	ViewPager viewpager;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_journey_path, null);
	}

	@Override
	protected void initView(View rootView) {

		// setupWithViewPager below rebuilds the tabs from the adapter's page titles, so the
		// visible titles come from addFragment.
		tabLayout.addTab(tabLayout.newTab().setText(getContent(R.string.processing)));
		tabLayout.addTab(tabLayout.newTab().setText(getContent(R.string.complete)));

		// Pages are attached to this fragment's child fragment manager.
		MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
		FragmentOngoing fragmentOngoing = new FragmentOngoing();
		fragmentOngoing.setFragmentJourneyPath(this);
		// The order of addFragment calls fixes each page's position and tab.
		adapter.addFragment(fragmentOngoing, getContent(R.string.processing));
		adapter.addFragment(new FragmentFinished(), getContent(R.string.complete));

		viewpager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewpager);

	}

	/**
	 * Nothing loads here; each page fetches its own data.
	 */
	@Override
	protected void lazyLoad() {
	}

	public void setPos(int pos) {
		// ViewPager clamps an out-of-range index to the first or last page.
		viewpager.setCurrentItem(pos);
	}

	/**
	 * Keeps pages and titles in two parallel lists, where index i in each refers to the same page;
	 * the fragments are created once in initView and handed out by position.
	 */
	public class MyViewPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> mFragments;
		private List<String> mFragmentsTitles;

		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
			mFragments = new ArrayList<>();
			mFragmentsTitles = new ArrayList<>();
		}

		public void addFragment(Fragment fragment, String title) {
			mFragments.add(fragment);
			mFragmentsTitles.add(title);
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
