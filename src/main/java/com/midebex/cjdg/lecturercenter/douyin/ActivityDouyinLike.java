/*
 * Shows a paged list of liked short videos with pull-to-refresh and footer load-more. initView
 * wires both gestures to loadData, which sets the page number, starts a TaskGetDouyinLike and, in
 * its callback, replaces or extends mList and toggles the empty-state view. mList is shared with
 * AdapterDouyinLike, so changes reach the screen only through mWrapAdapter.notifyDataSetChanged.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 抖音点赞
 */

public class ActivityDouyinLike extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView<ObservableDouyinLikeBean> list_view;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place, never
     * reassigned.
     */
    List<ObservableDouyinLikeBean> mList = new ArrayList<ObservableDouyinLikeBean>();

    private WrapAdapter mWrapAdapter;
    /**
     * 1-based page of the latest request; a refresh resets it to 1, and each footer load advances
     * it by one before the request is sent.
     */
    private int page = 1;

    @Override
    public void setContent() {
        TextUtil.setStatusBar(Color.parseColor("#000000"), this);
        setContentView(R.layout.activity_douyin_like);
    }

    @Override
    public void initView() {
        list_view.setLayoutManager(new LinearLayoutManager(ActivityDouyinLike.this));
        swipe_refresh.setOnRefreshListener(this);

        AdapterDouyinLike adapter = new AdapterDouyinLike(mList, this);
        list_view.setAdapter(adapter);
        list_view.setLoadMoreListener(list_view.getFootView(this), this);
        // The adapter returned by the list wraps AdapterDouyinLike together with the footer, and
        // it is the one to notify after mList changes.
        mWrapAdapter = list_view.getAdapter();
        loading_views.load(true);
        loadData(true);
        no_content_view.setDepponDouyin(R.drawable.no_content_like, "暂无点赞~");

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        else
            page++;


        TaskGetDouyinLike task = new TaskGetDouyinLike();
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setPage(page);
        task.setEntity(entity);
        task.setiListCallback((type, refresh, data) -> {
            loading_views.stop();
            swipe_refresh.setRefreshing(false);
            // Runs before the null check, so the list widget sees every result, including one
            // whose data is null.
            list_view.initRecyclerView(refresh, data, 10);
            if (data == null) {
                return;
            }
            // On refresh the old items are dropped, on load-more the page is appended; e.g. a
            // second page of 10 after 10 items gives 20.
            if (refresh)
                mList.clear();
            mList.addAll(data);
            mWrapAdapter.notifyDataSetChanged();
            // The empty view shows only when the merged list is empty; a null result returns
            // earlier and leaves the view as it was.
            if (mList.size() > 0) {
                no_content_view.setVisibility(View.GONE);
            } else {
                no_content_view.setVisibility(View.VISIBLE);
            }
        });
        task.setRefresh(isRefresh);
        task.startTaskPool();
    }

}
