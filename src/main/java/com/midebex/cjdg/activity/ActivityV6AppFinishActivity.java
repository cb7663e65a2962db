/*
 * Shows ended events in two swipeable tabs, a theme history page at index 0 and an active history
 * page at index 1, held in a ViewPager. initView fills listFragment before attaching
 * MyPagerAdapter, which reads pages straight from that shared list. Tapping a header button and
 * swiping a page both lead to selectTab, so the header's text colors and underline indicators
 * follow the visible page. A button tap also moves the pager, which in turn fires onPageSelected
 * and repeats the same selectTab call.
 */
package com.midebex.cjdg.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityV6AppFinishActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id = R.id.btn_theme)
    View btn_theme;
    @ViewInject(id = R.id.theme_text)
    TextView theme_text;
    @ViewInject(id = R.id.indicator_L1)
    View indicator_L1;
    @ViewInject(id = R.id.btn_active)
    View btn_active;
    @ViewInject(id = R.id.active_text)
    TextView active_text;
    @ViewInject(id = R.id.indicator_L2)
    View indicator_L2;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_v6app_finish_activity);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        setTitle(R.string.title_textevent_ended);
        btn_active.setOnClickListener(this);
        btn_theme.setOnClickListener(this);
        // Order in this list fixes tab indexes: theme is page 0 and active is page 1, matching the
        // values onClick and selectTab use.
        listFragment.add(new FragmentHistoryTheme());
        listFragment.add(new FragmentHistoryActive());

        // The adapter must be set after both fragments are added, because getCount reads the list
        // size when the pager first lays out.
        view_pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        view_pager.addOnPageChangeListener(this);
    }
    
    @Override
    public void onClick(View v) {
        if (v == btn_active) {
            selectTab(1);
            view_pager.setCurrentItem(1);
        } else if (v == btn_theme) {
            selectTab(0);
            view_pager.setCurrentItem(0);
        }
    }


    private List<BaseFragment> listFragment = new ArrayList<>();

    /**
     * Serves pages straight from listFragment, so a page's index is its position in that list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public boolean isChangeBackground() {
        return true;
    }

    /**
     * Index 0 highlights the theme tab and any other value highlights the active tab. The selected
     * label takes the night color resource when ViewUtile.isDeepColor() is true, otherwise the
     * normal one. The other label takes the fixed parsed color, and only the selected tab's
     * indicator stays visible.
     */
    private void selectTab(int position) {
        if (position == 0) {
            if (ViewUtile.isDeepColor()) {
                theme_text.setTextColor(getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                theme_text.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
            }
            indicator_L1.setVisibility(View.VISIBLE);
            active_text.setTextColor(Color.parseColor("#9B9B9B"));
            indicator_L2.setVisibility(View.GONE);
        } else {
            theme_text.setTextColor(Color.parseColor("#9B9B9B"));
            indicator_L1.setVisibility(View.GONE);
            if (ViewUtile.isDeepColor()) {
                active_text.setTextColor(getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                active_text.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
            }
            indicator_L2.setVisibility(View.VISIBLE);
        }
    }
}
