/*
 * Shows a lecturer's saved items page by page using the same refresh and load-more pattern as the
 * other lecturer lists. initView reads "lecturerId" and requests page 1. Pull-to-refresh requests
 * page 1 again, and the footer view requests the next page. TaskGetFavouriteList results arrive in
 * onListDataCallback, which replaces or appends to listData, redraws the list and toggles the
 * empty placeholder.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureFavouriteBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 收藏列表
 */
public class ActivityLectureFavouriteList extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    private WrapAdapter mAdpater;
    /**
     * Number of the last page requested: 1 after a refresh and incremented before each footer
     * load.
     */
    private int    page;
    private String lectureId;
    private List<LectureFavouriteBean> listData = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_favourite_list);
    }

    @Override
    public void initView() {
        swipe_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterLectureFavourite adapter = new AdapterLectureFavourite(this, listData);
        list_view.setAdapter(adapter);
        mAdpater = list_view.getAdapter();
        list_view.setLoadMoreListener(list_view.getFootView(this), this);
        setTitle(getContent(R.string.text_save_info));
        Intent intent = getIntent();
        // The request is sent even when the extra is missing, in which case lectureId is null.
        if (intent != null) {
            lectureId = intent.getStringExtra("lecturerId");
            loading_views.load(true);
            loadData(true);
        }
    }

    /**
     * Example: the first load asks for page 1, two footer loads ask for pages 2 and 3, and a
     * refresh resets to page 1.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        TaskGetFavouriteList task = new TaskGetFavouriteList();
        task.setiListCallback(this);
        task.setLectureid(lectureId);
        task.setPage(page);
        task.startTaskPool();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object listData) {
        loading_views.stop();
        // The swipe spinner is cleared before the null check, so it stops after both empty and
        // non-empty results.
        swipe_view.setRefreshing(false);
        if (listData == null) {
            return;
        }

        List list = (List) listData;
        list_view.initRecyclerView(isRefresh, list, 10);
        // On refresh the old items are dropped before the new batch is added, and otherwise the
        // batch is appended.
        if (isRefresh) {
            this.listData.clear();
        }
        this.listData.addAll(list);
        mAdpater.notifyDataSetChanged();
        viewSetting();
    }

    /**
     * The placeholder appears only when the merged list holds no items.
     */
    private void viewSetting() {
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }
}
