package com.midebex.cjdg.main.deppon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.dynamic.TaskGetColumn;
import com.midebex.cjdg.info.InfoColumn;
import com.midebex.cjdg.view.MyNightTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Tab pager of article columns. Each column gets one child FragmentDynamicDeppon, and selecting a
 * page hides that column's red-dot badge.
 */
public class FragmentMainDymicDeppon extends BaseFragment implements ViewPager.OnPageChangeListener {
    @ViewInject(id = R.id.tabLayout)
    MyNightTabLayout tabLayout;
    @ViewInject(id = R.id.view_pager)
    ViewPager viewPager;
    private MyFragmentPagerAdapter pagerAdapter;
    private List<FragmentDynamicDeppon> fragments = new ArrayList<>();

    private List<InfoColumn> list = new ArrayList<>();
    private String isShowNew = "1";
    private boolean hasComplete = true;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_dymic_deppon, null);
    }

    @Override
    protected void lazyLoad() {
        // Columns are fetched only when the view is prepared and visible and at most one column is
        // held. Once several columns have loaded, showing the tab again does not refetch.
        if (isPrepared && isVisible && hasComplete) {
            if (list.size() <= 1) {
                no_content_view.setVisibility(View.GONE);
                loading_views.load(false);
                // The result comes back through onComnBack. "8767" is the same module id that
                // newInstance puts into every child's arguments.
                TaskGetColumn task = new TaskGetColumn(FragmentMainDymicDeppon.this, "8767");
                task.execute();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView(View view) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.initTab();
    }

    /**
     * A null or empty result only shows the no-content view and leaves the existing tabs as they
     * are.
     */
    public void onComnBack(List<InfoColumn> list) {
        loading_views.stop();
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            no_content_view.setVisibility(View.GONE);
            for (int i = 0; i < this.list.size(); i++) {
                InfoColumn m = this.list.get(i);
                tabLayout.addTab(tabLayout.newTab());
                // Entry i of fragments must match entry i of list, because onPageSelected and the
                // badge loop below index both lists with the same position.
                fragments.add(newInstance(m.getArticleName(), m.getArticleColumnId() + "", i));
            }
            // The adapter is notified before the badges are set, so the pages exist when each tab
            // gets its title and badge.
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.list.size(); i++) {
                InfoColumn m = this.list.get(i);
                tabLayout.setUpTabBadge(fragments.get(i).getHead_title(), i, "1".equals(m.getIsOrRead()));
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }


    public FragmentDynamicDeppon newInstance(String head_title, String columnId, int position) {
        FragmentDynamicDeppon f = new FragmentDynamicDeppon();
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        args.putString("moduleId", "8767");
        f.setArguments(args);
        f.setHead_title(head_title);
        return f;
    }

    @Override
    public void onPageSelected(int position) {
        InfoColumn m = list.get(position);
        // A badge is only hidden for a column whose getIsOrRead is "1", the same test used when
        // the badge was set.
        if ("1".equals(m.getIsOrRead())) {
            View br = tabLayout.getRedPointList().get(position);
            br.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getHead_title();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
            // cached ones.
            return POSITION_NONE;
        }
    }
}
