/*
 * Hosts two exam lists in a ViewPager with tabs: ongoing exams in FragmentExamList at page 0 and
 * completed ones in FragmentExamListFinish at page 1. A page listener tracks the selected page in
 * selcetPos. The search menu item opens a search dialog for that page only, keeps its keyword in
 * that page's keyStore field and passes it to that fragment through setKey. The skin-aware
 * AppCompat delegate is returned so the screen follows the app's skin.
 */
package com.midebex.cjdg.exam;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMainExam extends BaseActivity {

    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;
    FragmentExamList fraExamList;
    FragmentExamListFinish fraExamListFinish;

    /**
     * Last keyword per page, keyStore1 for ongoing and keyStore2 for completed, used to pre-fill
     * the dialog and emptied by onDelKey.
     */
    String keyStore1 = "";
    String keyStore2 = "";

    /**
     * Selected page index, written only by the page listener; 0 means the ongoing list and
     * anything else the completed list.
     */
    int selcetPos = 0;
    @Override
    public void setContent() {
        setContentView( R.layout.activity_main_exam);
    }
    
    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        // The title comes from the intent's "name" extra, with a default when it is empty.
        if (UtileUse.notEmpty(name)) {
            setTitle( name);
        } else {
            setTitle( "在线评测");
        }
        // setupWithViewPager later rebuilds the tabs from the adapter's page titles, so the labels
        // shown are the ones given to addFragment.
        tabLayout.addTab(tabLayout.newTab().setText(getContent(R.string.processing)));
        tabLayout.addTab(tabLayout.newTab().setText(getContent(R.string.complete)));

        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        fraExamList = new FragmentExamList();
        fraExamListFinish = new FragmentExamListFinish();

        // The order of addFragment sets the page indices that loadToolBarSearch checks through
        // selcetPos.
        pagerAdapter.addFragment(fraExamList, getContent(R.string.processing));
        pagerAdapter.addFragment(fraExamListFinish, getContent(R.string.complete));
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selcetPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View view) {
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_menu) {
            // keyStore1 is cleared whenever search is opened, whichever page is selected, so only
            // the completed page's dialog shows its previous keyword.
            keyStore1 = "";
            loadToolBarSearch();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the dialog for the page in selcetPos; onSearch both stores the key and passes it to
     * the matching fragment.
     */
    public void loadToolBarSearch() {
        if (selcetPos == 0) {
            DialogBarSearch dialog = new DialogBarSearch(this, "请输入试卷名", keyStore1, new BarSearchCallBack() {

                @Override
                public void onSearch(String key) {
                    keyStore1 = key;
                    fraExamList.setKey(key);
                }

                @Override
                public void onDelKey() {
                    keyStore1 = "";
                }
            });
            dialog.show();
        } else {
            DialogBarSearch dialog = new DialogBarSearch(this, "请输入试卷名", keyStore2, new BarSearchCallBack() {

                @Override
                public void onSearch(String key) {
                    keyStore2 = key;
                    fraExamListFinish.setKey(key);
                }

                @Override
                public void onDelKey() {
                    keyStore2 = "";
                }
            });
            dialog.show();
        }
    }

    /**
     * Keeps two parallel lists, so the fragment and title at one index belong to the same page.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new ArrayList<Fragment>();
        private List<String> mFragmentsTitles = new ArrayList<String>();
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentsTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentsTitles.get(position);        }
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }
}
