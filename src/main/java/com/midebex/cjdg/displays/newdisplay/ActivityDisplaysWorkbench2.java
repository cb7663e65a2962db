/*
 * Sets up a screen whose ViewPager takes its pages from the fragments list through an inner
 * FragmentPagerAdapter, with a page-change listener attached. The adapter reads the list directly,
 * so pages appear only as fragments are added and the pager is notified; the list starts empty and
 * every listener callback is empty.
 */
package com.midebex.cjdg.displays.newdisplay;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplaysWorkbench2 extends BaseActivity {

    /**
     * Bound to R.id.view_pager by the afinal injection annotation; initView dereferences it, so
     * binding must happen before that call.
     */
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;

    List<BaseFragment> fragments = new ArrayList<>();
    MyFragmentPagerAdapter pagerAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_displays_workbench2);
    }
    @Override
    public void initView() {
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
    }
    @Override
    public void onClick(View v) {

    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Indexes the shared list directly, so position must stay below fragments.size(),
            // which getCount reports.
            return fragments.get(position);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged treat all pages as changed, so the
            // pager re-creates them instead of keeping the current ones.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
