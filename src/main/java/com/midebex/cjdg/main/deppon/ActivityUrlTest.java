package com.midebex.cjdg.main.deppon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Shows one FragmentWebTest per entry in urls, one tab per page. Everything is built in
 * setContent, and initView is empty.
 */
public class ActivityUrlTest extends BaseActivity {
    @ViewInject(id = R.id.frame_layout)
    FrameLayout frame_layout;
    ViewPager viewPager;
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    MyFragmentPagerAdapter pagerAdapter;
    List<FragmentWebTest> fragments = new ArrayList<>();
    /**
     * "$access_token" stays literal in each URL, because this class does no substitution.
     */
    String[] urls = new String[]{
            "http://lesson.example:89/app/partnerRedirect?accessToken=$access_token&url=http://203.0.113.10:8189/partner/indexcs/mqms",
            "http://lesson.example:89/app/partnerRedirect?accessToken=$access_token&url=http://203.0.113.10:8189/partner/indexcs/ecc",
            "http://lesson.example:89/app/partnerRedirect?accessToken=$access_token&url=http://203.0.113.10:8189/partner/indexcs/kqzz",
            "http://lesson.example:89/app/partnerRedirect?accessToken=$access_token&url=http://203.0.113.10:8189/partner/indexcs/punch",
            "http://lesson.example:89/app/partnerRedirect?accessToken=$access_token&url=http://203.0.113.10:8189/partner/indexcs/rdvs",
            "http://lesson.example:89/app/partnerRedirect?accessToken=$access_token&url=http://203.0.113.10:8189/partner/indexcs/Wages"
    };

    @Override
    public void setContent() {
        // Fragments are created before the adapter is set, so getCount is already 6 when the pager
        // first asks.
        for (String u : urls) {
            FragmentWebTest fragment = new FragmentWebTest();
            fragment.setUrl(u);
            fragments.add(fragment);
        }
        setContentView(R.layout.base_coor);
        // Injects the @ViewInject fields now, because frame_layout is used just below.
        FinalActivity.initInjectedView(this);
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_qa_viewpager, null);
        viewPager = view.findViewById(R.id.view_pager);
        frame_layout.addView(view);

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // 添加viewpager监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //Tablayout 与 viewpager 关联
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 100 is above the 6 pages, so every page is kept once it has been created.
        viewPager.setOffscreenPageLimit(100);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        //ViewPager和TabLayout绑定 显示相应的页面标题
        public CharSequence getPageTitle(int position) {
            // Tab titles run from "title0" to "title5".
            return "title" + position;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as removed, so each one is
            // instantiated again.
            return POSITION_NONE;
        }
    }

}
