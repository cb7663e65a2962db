/*
 * Shows one module's article columns as a tabbed pager. initView reads the intent extras, inflates
 * the pager into frame_layout, binds the adapter and the tab strip, and starts TaskGetColumn. The
 * result arrives in onComnBack, which fills list and fragments, adds one tab per column and gives
 * each tab a custom view with a red dot. list, fragments and list_view are filled in the same
 * order, so index i in each refers to the same column. onPageSelected relies on that shared index
 * to hide the dot of the page being shown.
 */
package com.midebex.cjdg.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoColumn;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 咨讯Activity
 *
 */
public class ActivityNewDymic extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Compared with "1" in onComnBack; when it matches, an extra leading column is inserted before
     * the server columns.
     */
    String isShowNew;
    ViewPager viewPager;
    int moduleId; //模块id

    MyFragmentPagerAdapter pagerAdapter;
    /**
     * fragments and list grow together in onComnBack, so fragments.get(i) is the page for
     * list.get(i).
     */
    List<FragmentDynamic> fragments = new ArrayList<FragmentDynamic>();
    List<InfoColumn> list = new ArrayList<>();
    /**
     * Red-dot views appended by setUpTabBadge, one per call, in tab order; onPageSelected indexes
     * it by page position.
     */
    List<View> list_view = new ArrayList<>();
    @ViewInject(id = R.id.frame_layout)
    FrameLayout frame_layout;
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public void setContent() {
        setContentView(R.layout.base_coor);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        final String name = getIntent().getStringExtra("name");
        isShowNew = getIntent().getStringExtra("isShowNew");
        moduleId = getIntent().getIntExtra("moduleId", 0);
        setTitle(name);
        View page_main = LayoutInflater.from(mcontext).inflate(R.layout.activity_qa_viewpager, null);
        viewPager = page_main.findViewById(R.id.view_pager);
        frame_layout.addView(page_main);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);


        // Keeps one page on each side of the current page alive while swiping.
        viewPager.setOffscreenPageLimit(1);

        // The loading view stays up until onComnBack stops it; the module id travels to the task
        // as a string.
        loading_views.load(false);
        new TaskGetColumn(this, moduleId + "").execute();
    }

    /**
     * Receives the columns from TaskGetColumn; a null or empty result only shows the no-content
     * view. With isShowNew "1", a synthetic column with id 0 and read flag "0" goes to index 0, so
     * every server column shifts right by one: three server columns give four tabs, and the first
     * server column sits at position 1.
     */
    public void onComnBack(List<InfoColumn> mList) {
        loading_views.stop();
        if (mList != null && mList.size() > 0) {
            list.clear();
            list.addAll(mList);
            if (isShowNew != null && "1".equals(isShowNew)) {
                InfoColumn info = new InfoColumn();
                info.setIsOrRead("0");
                info.setArticleName(getContent(R.string.must_new));
                info.setArticleColumnId(0L);
                list.add(0, info);
            }
            no_content_view.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {

                InfoColumn infoColumn = list.get(i);
                tabLayout.addTab(tabLayout.newTab());
                fragments.add(newInstance(infoColumn.getArticleName(), infoColumn.getArticleColumnId() + ""));
            }
            // Because getItemPosition returns POSITION_NONE, this notification makes the pager
            // rebuild its pages from the current fragments list.
            pagerAdapter.notifyDataSetChanged();//更新adapter里的列表
            tabLayout.setVisibility(View.VISIBLE);
            frame_layout.showContextMenu();
            // Done after the adapter refresh so that tabs exist at every index; a tab shows its
            // dot only when the column's read flag is "1".
            for (int i = 0; i < list.size(); i++) {
                setUpTabBadge(i, "1".equals(list.get(i).getIsOrRead()));
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the activity's fragments list directly, so the page count and titles follow whatever
     * onComnBack has added.
     */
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
            return fragments.get(position).getHead_title();
        }

        /**
         * Reporting every page as gone makes notifyDataSetChanged drop and recreate all pages
         * instead of keeping stale ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    @Override
    public boolean isChangeBackground() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Column id and module id go into the arguments as strings. The position comes from the shared
     * counter and is then incremented, so fragments are numbered 0, 1, 2 in creation order.
     */
    public FragmentDynamic newInstance(String head_title, String id) {
        FragmentDynamic fragment = new FragmentDynamic();
        Bundle args = new Bundle();
        args.putString("columnId", id);
        args.putString("moduleId", moduleId + "");
        fragment.setArguments(args);
        fragment.setHead_title(head_title);
        fragment.setPosition(position);
        position++;
        return fragment;
    }

    /**
     * Counter read and advanced only by newInstance; nothing in this class resets it.
     */
    int position = 0;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Hides the dot only for columns flagged "1", using the same index in list and list_view.
        if ("1".equals(list.get(i).getIsOrRead())) {
            list_view.get(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Replaces the tab's custom view with a fresh tab_item holding the fragment title and a red
     * dot. The dot is appended to list_view, so calls must come in increasing position order to
     * keep indices aligned.
     */
    private void setUpTabBadge(int position, boolean isShow) {
        TabLayout.Tab tabWithBadge = tabLayout.getTabAt(position);
        // Hides and detaches any earlier custom view before the new one is set.
        if (tabWithBadge.getCustomView() != null) {
            tabWithBadge.getCustomView().setVisibility(View.GONE);
            tabLayout.removeView(tabWithBadge.getCustomView());
        }
        if (tabWithBadge != null) {
            final View tableBadge = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            final TextView tabName = (TextView) tableBadge.findViewById(R.id.title_tv);
            tabName.setText(fragments.get(position).getHead_title());
            View view = tableBadge.findViewById(R.id.red_point);
            list_view.add(view);
            if (isShow) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            tabWithBadge.setCustomView(tableBadge);
        }
    }

}
