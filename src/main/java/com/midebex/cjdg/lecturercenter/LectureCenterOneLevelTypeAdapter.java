/*
 * Feeds a fragment pager from a list handed in through setListData and labels the pages from three
 * fixed string resources. Until the list is set the count is 0, so getItem is not reached.
 */
package com.midebex.cjdg.lecturercenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/**
 * 三个主页切换
 */
public class LectureCenterOneLevelTypeAdapter extends FragmentPagerAdapter {
    /**
     * The titles are resolved once, when the adapter is built, and are indexed by page position 0
     * to 2. A list longer than three pages has no title for the extra pages.
     */
    private String[] title = new String[]{ TextUtil.getGlobalText(R.string.tv_latest), TextUtil.getGlobalText(R.string.tv_text_popular), TextUtil.getGlobalText(R.string.attention)
    };
    private List<FragmentLectureCenterMainPage> listData;

    public void setListData(List<FragmentLectureCenterMainPage> listData) {
        this.listData = listData;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    public LectureCenterOneLevelTypeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instances from the list are returned, in list order.
        return listData.get(position);
    }

    @Override
    public int getCount() {
        if(listData != null){
            return listData.size();
        }
        return 0;
    }

}
