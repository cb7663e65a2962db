/*
 * Shows live-stream categories as tabs over a ViewPager, one FragmentLivePageHome per category.
 * initView hands the empty listName and list to a FragmentPagerAdapterUtil bound to live_vp and
 * tabLayout, shows the loading view and starts TaskGetCatePage. liveCateReturn then fills both
 * lists in step, notifies the adapter and gives each tab a custom text view. That view is black
 * when selected and light grey when not.
 */
package com.midebex.cjdg.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.LiveCatePageInfo;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLiveHome extends BaseActivity {
    @ViewInject(id = R.id.root_view)
    ViewPager root_view;
    @ViewInject(id = R.id.tb_live_tab)
    TabLayout tabLayout;
    @ViewInject(id = R.id.live_vp)
    ViewPager live_vp;
    @ViewInject(click = "onClick", id = R.id.create_live_enter)
    FloatingActionButton create_live_enter;

    /**
     * Tab titles, index-aligned with list. Both are handed to the adapter in initView and only
     * appended to in liveCateReturn.
     */
    private List<String> listName = new ArrayList<>();
    private List<BaseFragment> list = new ArrayList<>();
    private FragmentPagerAdapterUtil fragmentPagerAdapterUtil;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_liveroom_list);
    }

    @Override
    public void initView() {
        setTitle("直播");
        fragmentPagerAdapterUtil = new FragmentPagerAdapterUtil(getSupportFragmentManager(), listName, list).init(live_vp, tabLayout);
        loading_views.load(true);
        new TaskGetCatePage(this).start();
    }

    /**
     * Wraps a category id in the arguments of a new page fragment under the key "cateId".
     */
    public BaseFragment fragmentNewinstan(int cateId) {

        BaseFragment fm = new FragmentLivePageHome();
        Bundle args = new Bundle();
        args.putInt("cateId", cateId);
        fm.setArguments(args);
        return fm;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_live_enter:
                break;
        }
    }

    /**
     * A null or empty result shows the no-content view and hides the tabs. Otherwise one title and
     * one fragment are added per category.
     */
    public void liveCateReturn(List<LiveCatePageInfo> list) {
        loading_views.stop();
        if (list == null || list.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            LiveCatePageInfo LiveCatePageInfo;
            int cateId;
            String tabName;
            for (int i = 0; i < list.size(); i++) {
                LiveCatePageInfo = list.get(i);
                cateId = LiveCatePageInfo.getCateId();
                tabName = LiveCatePageInfo.getCateName();
                // Names longer than four characters are cut to four plus "...". For example
                // "ABCDEFG" becomes "ABCD...", while a four-character name is unchanged.
                if (tabName.length() > 4) tabName = tabName.substring(0, 4) + "...";
                listName.add(tabName);
                // this.list is the field. The parameter named list shadows it inside this method.
                this.list.add(fragmentNewinstan(cateId));
            }
            // The tab loop below reads tabLayout.getTabCount(), so it runs after the adapter is
            // notified.
            fragmentPagerAdapterUtil.notifyDataSetChanged();
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View view = LayoutInflater.from(this).inflate(R.layout.tab_item_live, null);
                tab.setCustomView(view);
                TextView tabText = view.findViewById(R.id.tab_text);
                tabText.setText(listName.get(i));
                // Only the first tab starts black. The rest keep the colour from tab_item_live
                // until the listener recolours them.
                if (i == 0) {
                    tab = tabLayout.getTabAt(0);
                    if (tab != null) {
                        tabText = tab.getCustomView().findViewById(R.id.tab_text);
                        tabText.setTextColor(Color.parseColor("#000000"));
                    }
                }
            }
            // Selecting a tab turns its text black and moves live_vp to that position. Unselecting
            // turns it #cccccc, and reselecting keeps it black.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                        tabTextView.setTextColor(Color.parseColor("#000000"));
                    }
                    live_vp.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                        tabTextView.setTextColor(Color.parseColor("#cccccc"));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
                        tabTextView.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });
        }
    }
}
