/*
 * Supplies ranking fragments to a ViewPager from a list. The list starts empty, so there are zero
 * pages until setListData is called.
 */
package com.midebex.cjdg.lecturercenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterLectureRankPage extends FragmentPagerAdapter {

    private List<FragmentLectureRank> listData = new ArrayList<FragmentLectureRank>();

    public AdapterLectureRankPage(FragmentManager fm) {
        super(fm);
    }

    /**
     * Swaps in the caller's list by reference; the pager sees the new pages after
     * notifyDataSetChanged. A null list would fail in getCount.
     */
    public void setListData(List<FragmentLectureRank> listData) {
        this.listData = listData;
    }

    @Override
    public Fragment getItem(int i) {
        return listData.get(i);
    }

    @Override
    public int getCount() {
        return listData.size();
    }
}
