/*
 * Hosts two pages, an activity list and a theme list, in a pager with a horizontal tab strip.
 * Tapping a tab moves the pager, and a page change rewrites which tab model is selected. Event-bus
 * messages carry the theme count. A count of zero hides the tabs, shows a single title, locks
 * swiping and returns to page 0; any other count shows the tabs and allows swiping. The fragment
 * registers for events in initView and unregisters in onDestroy, so handlers only run between
 * those two calls.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityV6AppFinishActivity;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.NoScrollViewPager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentNewV6Active extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.data_pager)
    NoScrollViewPager data_pager;
    @ViewInject(id = R.id.title)
    Toolbar title;
    @ViewInject(id = R.id.active_tab)
    WrapRecyclerView active_tab;
    private WrapAdapter mActiveTypeAdapter;
    @ViewInject(id = R.id.active_name)
    TextView active_name;

    private FragmentActive fragmentActive;
    private FragmentActiveTheme fragmentActiveTheme;
    /**
     * Page order is fixed here: index 0 is the activity page and index 1 the theme page, matching
     * the order of typeName and of the tab models built in initView.
     */
    private List<com.midebex.cjdg.BaseFragment> listFragment = new ArrayList<>();
    private boolean isModeSkip;
    private String[] typeName = new String[]{ TextUtil.getGlobalText(R.string.title_text_activity),
            TextUtil.getGlobalText(R.string.title_text_topic)};
    private AdapterActiveTab adapterActiveTab;
    /**
     * Holds the last count from EventThemeNum; it stays 0 until the first such event arrives,
     * which decides whether the theme refresh handler acts.
     */
    private int themeNum;
    private boolean isLoad;
    private static final int REQUEST_CALENDAR = 0x1101;

    /**
     * Only read in initView, so it must be set before the view is created; true adds a back icon
     * that finishes the host activity.
     */
    public void setModeSkip(boolean isModeSkip) {
        this.isModeSkip = isModeSkip;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_new_v6_active, null);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view) {

        setHasOptionsMenu( true );

        // Must precede any posted event this fragment should receive; onDestroy undoes it.
        EventUtil.register(this);
        // The menu variant follows the deep-color setting; onVisible clears and re-inflates it, so
        // a setting change shows when the page is shown again.
        if (ViewUtile.isDeepColor()) {
            title.inflateMenu(R.menu.task_title);
        } else {
            title.inflateMenu(R.menu.task_title_bl);
        }
        title.setOnMenuItemClickListener(item -> {
            if( item.getItemId() == R.id.task_menu ){
                startActivity( new Intent( getContext(), ActivityV6AppFinishActivity.class ) );
            }
            return true;
        });

        // Entry 0 starts selected so the tab state agrees with the pager's first page.
        List<AdapterActiveTab.MainMediaType> mListType = new ArrayList<>();
        for (int i = 0; i < typeName.length; i++) {
            if (i == 0) {
                AdapterActiveTab.MainMediaType info = new AdapterActiveTab.MainMediaType();
                info.setSelect(true);
                info.setTypeName(typeName[i]);
                mListType.add(info);
            } else {
                AdapterActiveTab.MainMediaType info = new AdapterActiveTab.MainMediaType();
                info.setSelect(false);
                info.setTypeName(typeName[i]);
                mListType.add(info);

            }
        }

        if (isModeSkip) {
            if (ViewUtile.isDeepColor()) {
                title.setNavigationIcon(R.drawable.back_title_icon);
            } else {
                title.setNavigationIcon(R.drawable.white_title_icon);
            }
            title.setNavigationOnClickListener(view1 -> getActivity().finish());
        }

        adapterActiveTab = new AdapterActiveTab( getContext() );
        LinearLayoutManager manager = new LinearLayoutManager( getContext() );
        manager.setOrientation( LinearLayoutManager.HORIZONTAL );
        active_tab.setLayoutManager( manager );
        active_tab.setAdapter( adapterActiveTab );
        // Tab refreshes go through the adapter returned by getAdapter rather than through
        // adapterActiveTab directly.
        mActiveTypeAdapter = active_tab.getAdapter();

        // After the refresh the pager moves, and its onPageSelected callback then resets the
        // selection flags for the tapped position.
        adapterActiveTab.setItemClickListener( position -> {
            mActiveTypeAdapter.notifyDataSetChanged();
            data_pager.setCurrentItem( position );
        });

        fragmentActive = new FragmentActive();
        fragmentActiveTheme = new FragmentActiveTheme();

        listFragment.add(fragmentActive);
        listFragment.add(fragmentActiveTheme);

        data_pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        data_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears entries 0 and 1 by index, so this assumes exactly two pages; e.g.
                // selecting position 1 leaves entry 0 false and entry 1 true.
                mListType.get(0).setSelect(false);
                mListType.get(1).setSelect(false);
                mListType.get(position).setSelect(true);
                adapterActiveTab.setmList(mListType);
                mActiveTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Swiping starts locked and is unlocked only when EventThemeNum reports a non-zero count.
        data_pager.setNoScroll( true );
    }

    @Subscribe
    public void onEventMainThread(EventActiveToThemeDataRefresh event){
        // Reloads the theme page only while the known count is 0, which includes the time before
        // any count event has arrived.
        if( themeNum == 0){
            fragmentActiveTheme.loadTheme( true );
        }
    }

    @Subscribe
    public void onEventMainThread( EventThemeNum event ){
        int num = event.getNum();
        themeNum = num;
        // Example: num 0 hides the tabs and forces page 0, so the theme page cannot stay on
        // screen; num 3 shows the tabs and lets the user swipe between both pages.
        if( num == 0 ){
            active_tab.setVisibility( View.GONE );
            active_name.setVisibility( View.VISIBLE );
            data_pager.setNoScroll( true );
            data_pager.setCurrentItem( 0 );
        }else{
            active_tab.setVisibility( View.VISIBLE );
            active_name.setVisibility( View.GONE );
            data_pager.setNoScroll( false );
        }
        // The adapter gets the count in both branches, followed by a refresh.
        adapterActiveTab.setNum( num );
        mActiveTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Serves pages straight from listFragment; it is built with the child fragment manager, so the
     * pages are nested in this fragment.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return listFragment.get(i);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

    }

    private void getPreviewURL(String id, String title, String modulesId, int i, InfoActivities result) {
        // Both branches pass the same values except the final flag: false when i is 0, true for
        // any other i.
        if (i == 0) {
            TurnUtile.turnWebViewActAndShareContent(getActivity(), title, id, result.getMaterialUrl(),
                    result.getShareUrl(), modulesId, false);
        } else {
            TurnUtile.turnWebViewActAndShareContent(getActivity(), title, id, result.getMaterialUrl(),
                    result.getShareUrl(), modulesId, true);
        }
    }

    @Override
    public void onRefresh() {

    }

    private void loadMessage() {
        // The module key "act" is the same value Onclick sends with the message screen intent.
        TaskGetModeUnReadMessage mTaskToCheckMessage = new TaskGetModeUnReadMessage(this, "act");
        mTaskToCheckMessage.execute();
    }

    @Override
    public void onFootViewRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventUtil.unregister(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        title.getMenu().clear();
        if (ViewUtile.isDeepColor()) {
            title.inflateMenu(R.menu.task_title);
        } else {
            title.inflateMenu(R.menu.task_title_bl);
        }
        // Refreshes the tab strip again each time the fragment becomes visible.
        mActiveTypeAdapter.notifyDataSetChanged();
    }

    // 我的消息图标点击跳转
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.new_message_layout:
                Intent intent = new Intent(getActivity(), ActivityNewMessage.class);
                // Besides the current time, the intent carries this fragment's class name and the
                // module key "act".
                intent.putExtra("currentTime", System.currentTimeMillis());
                intent.putExtra("classname", getClass().getName());
                intent.putExtra("modulesId", "act");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
