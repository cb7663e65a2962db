/*
 * Pager adapter whose pages and titles are set after construction: both lists start empty, each
 * setter replaces one and calls notifyDataSetChanged, and getPageTitle pairs titles with pages by
 * index.
 */
package com.midebex.cjdg.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The tab pages of the product detail (ActivityProductDetail): the fragments and the tab titles (for TabLayout.setupWithViewPager). */
public class ProductTabPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Starting as empty lists makes getCount return 0 before setListFragment, so the pager shows
	 * no page.
	 */
	private List<? extends Fragment> listFragment = new ArrayList<>();
	private List<String> listTitle = new ArrayList<>();

	public ProductTabPagerAdapter(FragmentManager fm) {
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	public void setListFragment(List<? extends Fragment> listFragment) {
		this.listFragment = listFragment;
		notifyDataSetChanged();
	}

	public void setListTitle(List<String> listTitle) {
		this.listTitle = listTitle;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return listFragment.get(position);
	}

	@Override
	public int getCount() {
		return listFragment.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles may be fewer than fragments: with 3 fragments and 2 titles, position 2 gets null
		// instead of an IndexOutOfBoundsException.
		return position < listTitle.size() ? listTitle.get(position) : null;
	}
}
