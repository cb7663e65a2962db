/*
 * Screen with a tab bar over a pager whose page titles come from the mRecordsName string array,
 * with one fragment per title. The first two titles get FragmentProfessional instances with
 * completion flags 0 and 1. Any later titles get FragmentShopMainNight showing shop reports for
 * the current user's store. The title defaults to the business feedback string, and a non-empty
 * "name" extra in the intent replaces it. Tapping the search bar opens ActivityProfessionalSearch.
 */
package com.midebex.cjdg.professionals;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.AdapterShopMainNight;
import com.midebex.cjdg.cruiseshop.FragmentShopMainNight;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityProfessionalFeedback extends BaseActivity{
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(id = R.id.view_pager)
    ViewPager viewPager;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;

    /**
     * Filled in initData in title order, so index i belongs to mRecordsName[i] in the pager
     * adapter.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private String[] mRecordsName = null;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_professional_feedback);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Routes AppCompat through the skin library's delegate, passing this activity both as the
        // activity and as the delegate callback.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        setTitle(R.string.business_feedback);
        // A missing or empty "name" extra leaves the default title set just above.
        String intent_name = getIntent().getStringExtra("name");
        if(!TextUtil.isEmpty(intent_name)){
            setTitle(intent_name);
        }
        // Must be loaded before initData, which builds one fragment per entry of this array.
        mRecordsName = this.getResources().getStringArray(R.array.mRecordsName);
        initData();
    }

    private void initData(){
        search_layout.setOnClickListener(this);
        for (int i = 0; i < mRecordsName.length; i ++){
            // Example: with four titles, positions 0 and 1 get FragmentProfessional with flags 0
            // and 1, and positions 2 and 3 each get a report fragment for the user's store.
            if(i < 2){
                FragmentProfessional fragmentQUE = new FragmentProfessional();
                if(i == 0){
                    fragmentQUE.setIsComplete(0);
                }else{
                    fragmentQUE.setIsComplete(1);
                }
                listFragment.add(fragmentQUE);
            }else{
                FragmentShopMainNight fragment = new FragmentShopMainNight();
                // UserManager.getUser() is dereferenced here, so a user must be set before this
                // screen opens.
                fragment.setShopId(UserManager.getUser().getStoreId());
                fragment.setListType(AdapterShopMainNight.ShopMainListType.shopReport);
                listFragment.add(fragment);
            }
        }
        PagerDataAdapter pdAdapter = new PagerDataAdapter(getSupportFragmentManager());
        viewPager.setCurrentItem(1);
        viewPager.setAdapter(pdAdapter);
        // TabLayout builds its tabs from the adapter's page titles, so the adapter has to be
        // attached before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onClick(View view) {
        if(view == search_layout){
            startActivity(new Intent(this,ActivityProfessionalSearch.class));
        }
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }

    /**
     * getCount reads the title array while getItem reads listFragment; initData gives both the
     * same length, which keeps getItem within range.
     */
    private class PagerDataAdapter extends FragmentPagerAdapter {
        public PagerDataAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int pos) {
            return listFragment.get(pos);
        }
        @Override
        public int getCount() {
            return mRecordsName.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mRecordsName[position];
        }
    }
}
