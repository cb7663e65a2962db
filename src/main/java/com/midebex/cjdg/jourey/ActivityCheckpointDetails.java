/*
 * Shows a checkpoint's sections as swipeable pages with a tab strip above them. initView reads the
 * "InfoLevel" extra, puts a ViewPager into frame_layout, links it to the adapter and tabLayout,
 * shows the loading view and starts TaskCheckpointUserTablist. That task's result comes back to
 * onTabBack, which fills list and fragments in the same order and refreshes the adapter. About 100
 * ms later it gives each tab a custom view whose icon goes into list_view. onPageSelected then
 * moves the selected background between those icons, using slectPos to know which one to reset.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoJouneyTab;
import com.midebex.cjdg.info.InfoLevel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCheckpointDetails extends BaseActivity implements ViewPager.OnPageChangeListener {
    @ViewInject(id = R.id.frame_layout)
    FrameLayout frame_layout;

    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;

    ViewPager viewPager;
    List<BaseFragment> fragments = new ArrayList<>();
    public InfoLevel infoLevel;
    MyFragmentPagerAdapter pagerAdapter;
    List<InfoJouneyTab> list = new ArrayList<>();
    List<View> list_view = new ArrayList<>();
    /**
     * Index of the tab icon that has the selected background; -1 means onPageSelected has not run
     * yet, so there is no previous icon to reset.
     */
    int slectPos = -1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_checkpoint_detail);
    }

    @Override
    public void initView() {
        setTitle(R.string.level_details);
        infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");

        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_qa_viewpager,null);
        viewPager = view.findViewById(R.id.view_pager);
        frame_layout.addView(view);


        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current page alive while swiping.
        viewPager.setOffscreenPageLimit(1);

        loading_views.load(false);

        // The tab list comes back later through onTabBack; until then the adapter has zero pages.
        new TaskCheckpointUserTablist(infoLevel.getPathId(), infoLevel.getCheckpointId(), this).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jouney_results_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the results screen for the same level, passing the InfoLevel under the same
        // "InfoLevel" key this screen was started with.
        if (item.getItemId() == R.id.result) {
            Intent intent = new Intent(this, ActivityExamResult.class);
            intent.putExtra("InfoLevel", infoLevel);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Resets the previous icon before highlighting the new one, so only one icon carries the
        // select background; position is used directly as an index into list_view.
        if(slectPos>=0){
            list_view.get(slectPos).setBackgroundResource(R.drawable.jourey_tab_unselect);
        }
        list_view.get(position).setBackgroundResource(R.drawable.jourey_tab_select);
        slectPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    public void onTabBack(List<InfoJouneyTab> list_tab) {
        loading_views.stop();
        // An empty or null list only stops the loading view; the tab strip is not made visible and
        // no pages are added.
        if (list_tab != null && list_tab.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < list_tab.size(); i++) {
                // 添加数据源
                list.add(list_tab.get(i));

                InfoJouneyTab tab = list_tab.get(i);
                tabLayout.addTab(tabLayout.newTab());

                // Picks the page fragment from the tab type: "0" course, "1" exam, "2" train, "3"
                // assessment. Any other type adds no fragment, so list can hold more entries than
                // fragments.
                if ("0".equals(tab.getType())) {
                    fragments.add( new FragmentCourse());
                }
                else if ("1".equals(tab.getType())) {
                    fragments.add(new FragmentJouneyExam());
                }
                else if ("2".equals(tab.getType())) {
                    fragments.add(new FragmentTrain());
                }
                else if ("3".equals(tab.getType())) {
                    fragments.add( new FragmentAssessment());
                }
            }

            // getCount reads fragments.size(), so the pager only learns about the new pages here.
            pagerAdapter.notifyDataSetChanged();
            // Custom tab views are applied 100 ms after the adapter refresh, to the tabs that
            // exist at that point; the first icon then gets the select background directly,
            // without going through slectPos.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        InfoJouneyTab tab = list.get(i);
                        // A tab shows its icon only when its finish flag is exactly "1".
                        setUpTabBadge(i, tab.getName(), "1".equals(tab.getFinish()));
                    }

                    list_view.get(0).setBackgroundResource(R.drawable.jourey_tab_select);
                }
            }, 100);

        }
    }

    /**
     * Replaces any existing custom view on the tab at postition with a new jourey_tab_item view
     * showing title, and appends that view's icon to list_view. When called for tabs 0, 1, 2 in
     * order, list_view index i matches tab i. If the tab does not exist, nothing is added.
     */
    private void setUpTabBadge(int postition, String title, boolean finesh) {
        TabLayout.Tab tab = tabLayout.getTabAt(postition);
        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().setVisibility(View.GONE);
            tabLayout.removeView(tab.getCustomView());
        }

        if (tab != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.jourey_tab_item, null);
            TextView textView = view.findViewById(R.id.title_tv);
            textView.setText(title);
            View icon = view.findViewById(R.id.icon);
            list_view.add(icon);

            if (finesh) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            tab.setCustomView(view);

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
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so it asks getItem again instead of keeping old pages.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
