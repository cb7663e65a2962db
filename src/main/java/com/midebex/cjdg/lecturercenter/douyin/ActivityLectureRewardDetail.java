/*
 * Shows a paged, pull-to-refresh list of reward detail entries. initView reads the DOUYIN flag
 * from the launching intent, wires the list and starts the first load. A swipe-down calls
 * loadData(true) and reaching the footer calls loadData(false). Each load runs a TaskRewardList
 * for the current page, and its answer returns through onListDataCallback. That callback replaces
 * or appends to mList, the list the adapter shows, and switches the empty view.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureRewardDetailBean;
import com.midebex.cjdg.lecturercenter.AdapterLectureDetail;
import com.midebex.cjdg.lecturercenter.TaskRewardList;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLectureRewardDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnFootViewRefresh, IListCallback<List<LectureRewardDetailBean>> {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    // 下拉刷新view
    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    private WrapAdapter         mAdapter;
    /**
     * The adapter built in initView holds this same list, so it is changed in place and then
     * notified, never reassigned.
     */
    private List<LectureRewardDetailBean> mList     = new ArrayList<>();

    /**
     * Page counting starts at 1: a refresh resets it and each load-more bumps it first, e.g. 1,
     * then 2, then 3 after two footer loads.
     */
    private int    page    = 1;
    private boolean DOUYIN = false;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_reward_detail);
    }

    @Override
    public void initView() {

        setTitle("赞赏详情");
        DOUYIN = getIntent().getBooleanExtra("DOUYIN", false);

        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterLectureDetail mAdapter = new AdapterLectureDetail(this, mList);
        swipe_refresh.setOnRefreshListener(this);

        list_view.setAdapter(mAdapter);
        list_view.setLoadMoreListener(list_view.getFootView(this), this);
        // The field keeps the adapter the list view reports back, and that is the one notified
        // after each load.
        this.mAdapter = list_view.getAdapter();

        loading_views.load(true);
        loadData(true);
    }


    @Override
    public void onClick(View v) {
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        loadData(true);
    }

    // 加载更多
    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    private void loadData(boolean islist) {

        if (islist) {
            page = 1;
        } else {
            page++;
        }

        TaskRewardList mLoadCont = new TaskRewardList(page, DOUYIN);
        mLoadCont.setiListCallback(this);
        // islist travels with the task and comes back in onListDataCallback, where it decides
        // whether mList is cleared before the new rows are added.
        mLoadCont.setRefresh(islist);
        mLoadCont.startTaskPool();
    }

    @Override
    public void onListDataCallback(int what, boolean islist, List<LectureRewardDetailBean> result) {
        swipe_refresh.setRefreshing(false);
        loading_views.stop();
        // A null result leaves mList and the empty view as they were, while the spinner and
        // loading view above are still stopped.
        if (result != null) {
            list_view.initRecyclerView(islist, result, 10);

            // Clearing happens only on refresh, so a load-more appends: 10 rows shown plus 10
            // returned gives 20.
            if (islist)
                mList.clear();
            mList.addAll(result);
            mAdapter.notifyDataSetChanged();

            if (mList.size() > 0) {
                no_content_view.setVisibility(View.GONE);
            } else {
                no_content_view.setVisibility(View.VISIBLE);
            }
        }
    }

}
