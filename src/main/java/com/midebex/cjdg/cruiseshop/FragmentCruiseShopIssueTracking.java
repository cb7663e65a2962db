/*
 * Hosts three issue-tracking pages in a ViewPager, each a FragmentCruiseShopSecondIssueTracking
 * given the shop id and a type of 0, 1 or 2, with three TextView tabs above them. Tab clicks and
 * page swipes both end in tabSelect, so the highlighted tab follows the shown page either way.
 * setShopId has to be called before initView runs, because the id is copied into each page only
 * there.
 */
package com.midebex.cjdg.cruiseshop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentCruiseShopIssueTracking extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @ViewInject(id = R.id.btn_already_feedback)
    TextView btn_already_feedback;
    @ViewInject(id = R.id.btn_ready_feedback)
    TextView btn_ready_feedback;
    @ViewInject(id = R.id.btn_finish_feedback)
    TextView btn_finish_feedback;
    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages in pager order. The index of each page equals both the type passed to it and the
     * position the adapter returns it at.
     */
    private List<FragmentCruiseShopSecondIssueTracking> list = new ArrayList<>();
    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_curuise_shop_issue_tracking, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs whenever the shown page changes, whether by a swipe or by setCurrentItem. A tab
        // click can therefore call tabSelect twice for the same position, with the same end
        // result.
        tabSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initView(View view) {
        btn_already_feedback.setOnClickListener(this);
        btn_ready_feedback.setOnClickListener(this);
        btn_finish_feedback.setOnClickListener(this);
        // Builds one page per type, 0 to 2. The count of 3 matches the three tabs and the three
        // cases in tabSelect.
        for (int i = 0; i < 3; i++) {
            FragmentCruiseShopSecondIssueTracking fragmentCurise = new FragmentCruiseShopSecondIssueTracking();
            // shopId is read at this point, so a setShopId call made after initView does not reach
            // pages already built.
            fragmentCurise.setShopId(shopId);
            fragmentCurise.setType(i);
            list.add(fragmentCurise);
        }
        // The pages belong to this fragment's own child fragment manager.
        PagerDataAdapter pagerDataAdapter = new PagerDataAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerDataAdapter);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ready maps to page 0 and already to page 1. Any other view goes to page 2, and the only
        // other view given this listener in initView is the finish tab.
        if (v == btn_ready_feedback) {
            tabSelect(0);
            viewpager.setCurrentItem(0);
        } else if (v == btn_already_feedback) {
            tabSelect(1);
            viewpager.setCurrentItem(1);
        } else {
            tabSelect(2);
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * Resets all three tabs first, so only the tab for viewPagerId stays highlighted. A value
     * outside 0 to 2 leaves every tab in the reset look.
     */
    private void tabSelect(int viewPagerId) {
        initTab();
        switch (viewPagerId) {
            case 0:
                btn_ready_feedback.setTextColor(getResources().getColor(R.color.title_name_red));
                btn_ready_feedback.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_cruise_shop_issue_tracking));
                break;
            case 1:
                btn_already_feedback.setTextColor(getResources().getColor(R.color.title_name_red));
                btn_already_feedback.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_cruise_shop_issue_tracking));
                break;
            case 2:
                btn_finish_feedback.setTextColor(getResources().getColor(R.color.title_name_red));
                btn_finish_feedback.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_cruise_shop_issue_tracking));
                break;
        }
    }

    /**
     * Gray text on the list background color is the unselected look shared by all three tabs.
     */
    private void initTab() {
        btn_already_feedback.setTextColor(Color.parseColor("#707070"));
        btn_ready_feedback.setTextColor(Color.parseColor("#707070"));
        btn_finish_feedback.setTextColor(Color.parseColor("#707070"));
        btn_already_feedback.setBackgroundColor(getResources().getColor(R.color.list_content_view));
        btn_ready_feedback.setBackgroundColor(getResources().getColor(R.color.list_content_view));
        btn_finish_feedback.setBackgroundColor(getResources().getColor(R.color.list_content_view));
    }

    @Override
    protected void lazyLoad() {

    }


    private class PagerDataAdapter extends FragmentPagerAdapter {
        public PagerDataAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance on each call. The position is bounded by getCount,
            // so it stays within 0 to 2.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }
}
