/*
 * Feeds a caller-owned fragment list to a ViewPager: page n is list element n and the page count
 * is the list size.
 */
package com.midebex.cjdg.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of the product list screens (ActivityProductList, ActivityProductSearchData): one FragmentProductListData each. */
public class AdapterProductPager extends FragmentPagerAdapter {

	/**
	 * Kept by reference, not copied.
	 */
	private final List<? extends Fragment> list;

	public AdapterProductPager(FragmentManager fm, List<? extends Fragment> list) {
		// With this behavior only the page on screen reaches RESUMED; the other pages stop at
		// STARTED.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}
}
