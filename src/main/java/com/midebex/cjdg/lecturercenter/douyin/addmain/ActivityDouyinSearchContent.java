/*
 * Shows Douyin videos matching the "keyStore" extra in a two-column grid, loaded page by page
 * through TaskGetVideo. The list is loaded once in initView, again on swipe-to-refresh with page
 * reset to 1, and again on footer load-more with page incremented. Each result page comes back
 * through onListBack, which merges it into the shared list field and notifies the adapter. Tapping
 * a cell opens ActivityDouyinPagerSearch with the whole current list and the tapped position.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.lecturercenter.douyin.GridDividerItemDecoration;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetVideo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 说明：发现搜索内容
 */
public class ActivityDouyinSearchContent extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.my_list_data_view)
    WrapRecyclerView recyclerView;

    private WrapAdapter adapter;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * page is the 1-based page to request next; pageSize is sent with each request and also given
     * to initRecyclerView for footer handling.
     */
    private int page = 1, pageSize = 10;

    /**
     * Backing list shared by the grid adapter and the pager launched on item click; only
     * onListBack changes it.
     */
    private List<InfoDouyinVideo> list = new ArrayList<>();
    private String keyStore;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_douyin_search);
    }

    @Override
    public void initView() {

        // The search keyword; it is sent with every request and falls back to the "发现" title when
        // empty or missing.
        keyStore = getIntent().getStringExtra("keyStore");
        setTitle("发现");
        if (!TextUtils.isEmpty(keyStore)) {
            setTitle(keyStore);
        }


        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.margin_xs)
                .setVerticalSpan(R.dimen.margin_xs)
                .setColorResource(R.color.gray_back)
                .setShowLastLine(false)
                .build();
        recyclerView.addItemDecoration(gridDividerItemDecoration);

        final AdapterDouyinSearchSiGongGe adapterDouyinSearchSiGongGe = new AdapterDouyinSearchSiGongGe(this, list);
        adapterDouyinSearchSiGongGe.setHasStableIds(true);
        recyclerView.setAdapter(adapterDouyinSearchSiGongGe);

        // The adapter is read back from the recycler view, and that returned object is the one
        // notified in onListBack.
        adapter = recyclerView.getAdapter();

        adapterDouyinSearchSiGongGe.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {


                Intent intent = new Intent(ActivityDouyinSearchContent.this, ActivityDouyinPagerSearch.class);
                intent.putExtra("keyStore", keyStore);
                // The whole loaded list is passed as a Serializable extra, so the pager can open
                // on the tapped item with its neighbours.
                intent.putExtra("videoLists", (Serializable) list);
                intent.putExtra("slectPos", position);
                ActivityDouyinSearchContent.this.startActivity(intent);
            }
        });


        loading_views.load(false);
        douiyinSearchList(true);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLoadMoreListener(recyclerView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page is advanced before the request, so footer loads ask for 2, 3, and so
                // on.
                page++;
                douiyinSearchList(false);
            }
        });
    }


    public void douiyinSearchList(boolean isRefresh) {
        new TaskGetVideo(this, keyStore, "", page, pageSize, 0, isRefresh).start();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so later load-more calls continue from 2.
        page = 1;
        douiyinSearchList(true);
    }

    public void onListBack(List<InfoDouyinVideo> list, boolean isRefresh) {

        swipeRefreshLayout.setRefreshing(false);

        recyclerView.initRecyclerView(isRefresh, list, pageSize, loading_views, no_content_view);

        if (isRefresh) {
            this.list.clear();
        }
        // The size is taken after any clear and before the append, so it is where new items start.
        // Example: with 10 items held and 10 more arriving, the insert is range 10 to 19.
        int count = this.list.size();
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }

        if (isRefresh) {
            adapter.notifyDataSetChanged();
        } else {

            // A load-more that returns null or nothing triggers no notification.
            if (list != null && list.size() > 0) {
                adapter.notifyItemRangeInserted(count, list.size());
            }
        }
    }

}
