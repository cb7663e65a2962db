/*
 * Backs a view pager with two parallel lists, each fragment and its tab title at the same index.
 * addFragment fills them before the pager asks for pages.
 */
package com.midebex.cjdg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments with their tab titles, added in order. */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

	public BaseFragmentPagerAdapter(FragmentManager fm) {
		// With this behavior the pager reports the shown page through setUserVisibleHint instead
		// of holding the other fragments at STARTED.
		super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
	}

	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
