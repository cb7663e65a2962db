/*
 * Serves a view pager from a fragment list supplied by the caller, with titles from a fixed
 * two-entry array. Until a list is set it reports zero pages.
 */
package com.midebex.cjdg.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class PagerMainAdapter extends FragmentPagerAdapter {
	private List<BaseFragment> listData;
	private String[] title = { "最新资讯", "最新视频" };

	public PagerMainAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setListData(List<BaseFragment> listData) {
		this.listData = listData;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Only positions 0 and 1 have titles. A list with more than two fragments throws
		// ArrayIndexOutOfBoundsException here.
		return title[position];
	}

	@Override
	public Fragment getItem(int position) {
		return listData != null ? listData.get(position) : null;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and refetch every page on notifyDataSetChanged, so a
		// list passed to setListData is shown anew.
		return POSITION_NONE;
	}

	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

}
