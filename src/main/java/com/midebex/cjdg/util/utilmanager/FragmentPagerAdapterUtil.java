/*
 * Backs a ViewPager with a fixed list of fragments and their tab titles, matched by index, and
 * attaches it to a tab strip.
 */
package com.midebex.cjdg.util.utilmanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.pkactivity.CustomWidthTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FragmentPagerAdapterUtil extends FragmentPagerAdapter {
    private List<String> pager_title;
    private List<BaseFragment> pager_fragment;
    private boolean isCustomTitle;

    /**
     * The lists are raw, so their elements must be String and BaseFragment; when both lists are
     * given their sizes must match, else IllegalArgumentException is thrown.
     */
    public FragmentPagerAdapterUtil(FragmentManager fm, List pager_title, List pager_fragment) {
        super(fm);
        this.pager_title = pager_title;
        this.pager_fragment = pager_fragment;
        if (pager_title != null && pager_fragment != null && pager_title.size() != pager_fragment.size()) {
            throw new IllegalArgumentException("标题和fragment需要一一对应");
        }
    }

    /**
     * With isCustomTitle set, getPageTitle returns null so the tabs get no text from this adapter.
     */
    public FragmentPagerAdapterUtil(FragmentManager fm, List pager_title, List pager_fragment, boolean isCustomTitle) {
        super(fm);
        this.pager_title = pager_title;
        this.pager_fragment = pager_fragment;
        this.isCustomTitle = isCustomTitle;
        if (pager_title != null && pager_fragment != null && pager_title.size() != pager_fragment.size()) {
            throw new IllegalArgumentException("标题和fragment需要一一对应");
        }
    }

    /**
     * The adapter is set before setupWithViewPager so the tabs can be built from getPageTitle at
     * once; the offscreen limit of 1 keeps one page on each side of the current one alive.
     */
    public FragmentPagerAdapterUtil init(ViewPager viewPager, TabLayout tabLayout) {
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setOffscreenPageLimit(1);
        return this;
    }

    public FragmentPagerAdapterUtil init(ViewPager viewPager, CustomWidthTabLayout tabLayout) {
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setOffscreenPageLimit(1);
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        if (pager_fragment != null)
            return pager_fragment.get(position);
        return null;
    }

    @Override
    public int getCount() {
        // Requires a non-null fragment list, unlike getItem.
        return pager_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (isCustomTitle) {
            return null;
        }
        return pager_title.get(position);
    }
}
