/*
 * Builds a detail screen of fifteen placeholder areas, each shown both as a tab and as a row in a
 * vertical RecyclerView, and keeps the two in step. For each area, a list of ten pre-inflated
 * image views is handed to ExhibitInfo2ListAdapter. Selecting a tab scrolls the list to that row.
 * When a scroll comes to rest, the row with the tallest visible part selects its tab.
 */
package com.midebex.cjdg.exhibit;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExhibitSecondDetail extends BaseActivity {
    @ViewInject(id = R.id.recycle_view)
    RecyclerView recyclerView;
    @ViewInject(id = R.id.tag_tab)
    TabLayout tablayout;
    @ViewInject(id = R.id.btn_phone)
    LinearLayout btn_phone;
    @ViewInject(id = R.id.btn_send_message)
    LinearLayout btn_send_message;
    @ViewInject(id = R.id.head_icon)
    CircleImageView head_icon;
    @ViewInject(id = R.id.user_name)
    TextView user_name;
    @ViewInject(id = R.id.submit)
    TextView submit;
    /**
     * Row index last found by getCurrentViewIndex; it is -1 until the first scroll comes to rest.
     */
    private int currentIndex = -1;
    /**
     * One TagInfo per area. Its size sets how many tabs, page views and image lists are built, so
     * all of them share the same indices.
     */
    List<ExhibitPageAdapter.TagInfo> tagList = new ArrayList<ExhibitPageAdapter.TagInfo>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exhibit_second_detail);
    }

    @Override
    public void initView() {

        btn_phone.setOnClickListener(this);
        btn_send_message.setOnClickListener(this);

        // The head icon shows the current user's picture.
        ViewUtile.setHeadIcon(this, head_icon, UserManager.getUser().getHeadPic());

        // The tag names are the fixed prefix followed by 1 to 15.
        for (int i = 0; i < 15; i++) {
            ExhibitPageAdapter.TagInfo tagInfo = new ExhibitPageAdapter.TagInfo();
            tagInfo.setTagName("区域" + (i + 1));
            tagList.add(tagInfo);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        final List<View> views = new ArrayList<View>();
        for (int i = 0; i < tagList.size(); i++) {
            views.add(inflater.inflate(R.layout.item_exhibit_detail_pager, null));
        }
        final List<List<View>> viewRecycle = new ArrayList<List<View>>();
        for (int i = 0; i < tagList.size(); i++) {
            List<View> tmp = new ArrayList<View>();
            // Ten image item views are inflated up front for every area, before any row is shown.
            for (int j = 0; j < 10; j++) {
                tmp.add(inflater.inflate(R.layout.item_exhibit_img, null));
            }
            viewRecycle.add(tmp);
        }
        final ExhibitInfo2ListAdapter adapter = new ExhibitInfo2ListAdapter(viewRecycle, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The tab is synced only when scrolling stops, not on every scroll step. The index
                // must be a valid tab position, because getTabAt returns null otherwise. If the
                // selected tab changes, onTabSelected then calls scrollToPosition for that same
                // row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentIndex = getCurrentViewIndex();
                    tablayout.getTabAt(currentIndex).select();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
        initTab();
        // Posting to the tab bar runs the width change after the tabs have been laid out and
        // measured.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtile.setTabWidth(tablayout, 40);
            }
        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Tab position and row position coincide because both come from tagList in the
                // same order.
                recyclerView.scrollToPosition(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exhibit_history, menu);
        return true;
    }

    /**
     * Walks the visible rows from first to last, measures how much of each is on screen with
     * getLocalVisibleRect, and returns the position of the row with the tallest visible part; on a
     * tie the earlier row wins. Example: rows 2, 3 and 4 showing 120, 900 and 300 pixels give 3.
     * With no visible rows, findFirstVisibleItemPosition gives -1 and the method falls back to 0.
     */
    public int getCurrentViewIndex() {
        int index = 0;
        // 找到最大显示范围
        int maxView = 0;
        int maxViewIndex = 0;
        int begin = 0;
        int end = 0;

        // 判断当前view是否显示在屏幕中
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            begin = layoutManager.findFirstVisibleItemPosition();
            end = layoutManager.findLastVisibleItemPosition();
            maxViewIndex = begin;
            int newBegin = begin;
            while (newBegin <= end) {
                // 得到想要判断的view
                View view = layoutManager.getChildAt(newBegin - begin);
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect rect = new Rect();
                    view.getLocalVisibleRect(rect);
                    // Only the height of the visible rect counts, so a row that is partly off
                    // screen scores less than its full height.
                    int height = rect.bottom - rect.top;
                    if (height > maxView) {
                        maxView = height;
                        maxViewIndex = newBegin;
                    }
                }
                newBegin++;
            }
        }
        if (maxViewIndex >= 0) {
            index = maxViewIndex;
        }
        return index;
    }

    @Override
    public void onClick(View v) {
        if (v == btn_phone) {

        } else if (v == btn_send_message) {

        }
    }

    /**
     * Adds one tab per tagList entry, in order and labelled with its tag name, so tab i matches
     * row i.
     */
    private void initTab() {
        int num = tagList.size();
        for (int i = 0; i < num; i++) {
            ExhibitPageAdapter.TagInfo tagInfo = tagList.get(i);
            TabLayout.Tab tab = tablayout.newTab();
            tab.setText(tagInfo.getTagName());
            tablayout.addTab(tab);
        }
    }

}
