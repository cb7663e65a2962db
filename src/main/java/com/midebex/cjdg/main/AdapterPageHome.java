/*
 * Supplies a ViewPager with the fragments of a list set through setListFragment. Page i is the
 * list entry at index i, and the page count is the list size, or zero until a list is set.
 */
package com.midebex.cjdg.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midebex.cjdg.BaseFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterPageHome extends FragmentPagerAdapter {

    private List<BaseFragment> listFragment;

    public void setListFragment(List<BaseFragment> listFragment) {
        this.listFragment = listFragment;
    }

    public AdapterPageHome(FragmentManager fm) {
        super(fm);
    }

    @NotNull
    @Override
    public Fragment getItem(int i) {
        // The pager only asks for indexes below getCount, so with no list set this is not reached.
        return listFragment.get(i);
    }

    @Override
    public int getCount() {
        if(listFragment!=null){
            return listFragment.size();
        }
        return 0;
    }
}
