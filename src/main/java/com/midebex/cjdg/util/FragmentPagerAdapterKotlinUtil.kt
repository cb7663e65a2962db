/*
 * Feeds a fixed list of fragments to a ViewPager: the count is the list size and each position
 * returns the fragment at that index, so list order is page order. The behavior constructor passes
 * its flag on to FragmentPagerAdapter.
 */
package com.midebex.cjdg.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.midebex.cjdg.BaseFragment

/**
 * ViewPager公用适配器
 */
class FragmentPagerAdapterKotlinUtil : FragmentPagerAdapter {

    val fragments: List<BaseFragment>

    constructor(fm: FragmentManager, fragments: List<BaseFragment>) : super(fm) {
        this.fragments = fragments
    }

    constructor(fm: FragmentManager, behavior: Int, fragments: List<BaseFragment>) : super(fm, behavior) {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
