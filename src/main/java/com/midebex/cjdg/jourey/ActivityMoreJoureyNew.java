/*
 * Hosts a ViewPager with one or two pages, a growth-path page and a training-task page, plus a
 * bottom tab bar that follows the pager. initView hides the tab bar, shows a loading state and
 * starts a task with this activity. onLimitBack then builds the fragment list, the adapter and the
 * page listener, and shows the tab bar only when both pages are used. Tab clicks and page swipes
 * both go through checkPos, which keeps select_pos, tab styling, title and options menu in step.
 * The search menu appears only on the training page and passes its keyword to that page's
 * fragment.
 */
package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMoreJoureyNew extends BaseActivity {

    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(click = "onClick", id = R.id.jourey_group)
    LinearLayout jourey_group;
    @ViewInject(click = "onClick", id = R.id.manager_linear)
    LinearLayout manager_linear;
    @ViewInject(id = R.id.group_icon)
    TextView group_icon;
    @ViewInject(id = R.id.manager_icon)
    TextView manager_icon;
    @ViewInject(id = R.id.group_tv)
    TextView group_tv;
    @ViewInject(id = R.id.manager_tv)
    TextView manager_tv;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id = R.id.diver)
    View diver;
    @ViewInject(id = R.id.bootom)
    LinearLayout bootom;

    /**
     * Index of the page shown: 0 is the growth-path page and 1 is the training-task page. checkPos
     * and onCreateOptionsMenu both read it.
     */
    int select_pos = 0;


    MyFragmentPagerAdapter pagerAdapter;
    FragmentJourneyPath fragmentJourneyPath;
    FragmentManagerJourey framanager;
    /**
     * Filled once in onLimitBack. The pager adapter reads it for its items and count, so it must
     * be filled before the adapter is set.
     */
    ArrayList<Fragment> fragments;
    public int back_code = 1001;
    @Override
    public void setContent() {
        TextUtil.setStatusBar(Color.parseColor("#ffffff"),this);
        setContentView(R.layout.activity_has_finish2);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("name"));
        fragments =new ArrayList<>();
        // The tab bar and its divider stay hidden until onLimitBack knows whether a second page
        // exists.
        bootom.setVisibility(View.GONE);
        diver.setVisibility(View.GONE);
        loading_views.load(false);
        new TaskUserBottomMenuFind(this).start();


    }

    public void onLimitBack(Integer limit) {
        loading_views.stop();
        fragmentJourneyPath = new FragmentJourneyPath();
        framanager = new FragmentManagerJourey();

        // limit is unboxed for this comparison, so it must not be null. Only a value of 1 adds the
        // training page and reveals the tab bar. Any other value leaves a single growth-path page
        // with no visible way to reach index 1.
        if (limit == 1){//显示两个
            fragments.add(fragmentJourneyPath);
            fragments.add(framanager);
            bootom.setVisibility(View.VISIBLE);
            diver.setVisibility(View.VISIBLE);
        }else {//只显示一个
            fragments.add(fragmentJourneyPath);
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
        view_pager.setAdapter(pagerAdapter);
        // select_pos starts at 0, so on first setup this call returns at once. The title from the
        // intent and the layout's tab styling then stay as they are.
        checkPos(0);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items exist only on the training page. checkPos calls invalidateOptionsMenu on each
        // switch so that this runs again, and the colour check picks one of two menu resources.
        if (select_pos!=0) {
            if (ViewUtile.isDeepColor()) {
                getMenuInflater().inflate(R.menu.task_title, menu);
            } else {
                getMenuInflater().inflate(R.menu.task_title_bl, menu);
            }
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.task_menu) {
            startActivity(new Intent(this, ActivityTaskHistory.class));

        } else if (item.getItemId() == R.id.search_menu) {
            // framanager is set in onLimitBack, and this item appears only when select_pos is 1,
            // which needs that page to exist. The current keyword prefills the dialog. A search
            // passes the new text with true; clearing passes an empty string with false.
            new DialogBarSearch(ActivityMoreJoureyNew.this, getContent(R.string.tv_text_Enter_the_task_name), keyword, new BarSearchCallBack() {
                @Override
                public void onSearch(String string) {
                    keyword = string;
                    framanager.setKey(keyword,true);
                }

                @Override
                public void onDelKey() {
                    keyword = "";
                    framanager.setKey(keyword,false);
                }

            }).show();
        }
        return super.onOptionsItemSelected(item);
    }
    public void checkPos(int pos) {
        // This check also ends the loop between click and swipe. A click sets select_pos before
        // setCurrentItem, so the onPageSelected call it causes reaches here and returns.
        if (pos == select_pos)
            return;
        if (pos == 0){
            setTitle(R.string.growth_path);
            group_icon.setBackgroundResource(R.drawable.jourey_group_icon_select);
            group_tv.setTextColor(Color.parseColor("#0099ff"));
            manager_icon.setBackgroundResource(R.drawable.jourey_train_icon);
            manager_tv.setTextColor(Color.parseColor("#707070"));
            select_pos =0;
            invalidateOptionsMenu();
        } else if (pos == 1) {
            setTitle(getContent(R.string.training_task));
            group_icon.setBackgroundResource(R.drawable.jourey_group_icon);
            group_tv.setTextColor(Color.parseColor("#707070"));
            manager_icon.setBackgroundResource(R.drawable.jourey_train_icon_select);
            manager_tv.setTextColor(Color.parseColor("#0099ff"));
            select_pos =1;
            invalidateOptionsMenu();
        }
        view_pager.setCurrentItem(pos);
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onClick(View v) {

        if (v == jourey_group) {
            checkPos(0);
        } else if (v == manager_linear) {
            checkPos(1);
        }

    }
    /**
     * Last search text, kept across dialog openings so the next dialog starts with it.
     */
    String keyword = "";

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes take the same path as tab clicks, so styling and menu follow the pager either
            // way.
            checkPos(position);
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
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever
            // notifyDataSetChanged is called, so pages are rebuilt from the fragments list.
            return POSITION_NONE;
        }
    }

}
