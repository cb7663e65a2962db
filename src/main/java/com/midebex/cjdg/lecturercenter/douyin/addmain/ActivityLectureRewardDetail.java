/*
 * Lists reward detail records in a vertical list with swipe-to-refresh and footer load-more. Both
 * paths go through loadData, which sets the page number and starts a TaskRewardList. That task
 * uses this activity as its callback and receives the DOUYIN flag from the intent. Results arrive
 * in onListDataCallback, which replaces or extends mList, redraws the list, and switches the empty
 * view.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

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

public class ActivityLectureRewardDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IListCallback<List<LectureRewardDetailBean>> {

    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;

    private WrapAdapter mAdapter;
    private List<LectureRewardDetailBean> mList = new ArrayList<>();

    private int page = 1;
    /**
     * Read from the "DOUYIN" intent extra, defaulting to false, and passed unchanged to every
     * TaskRewardList request.
     */
    private boolean DOUYIN;

    @Override
    public void setContent() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.douyin_back_color));
        setContentView(R.layout.activity_lecture_reward_detail);
    }



    @Override
    public void initView() {
        setTitle("赞赏详情");
        DOUYIN = getIntent().getBooleanExtra("DOUYIN", false);

        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterLectureDetail mAdapterLectureDetail = new AdapterLectureDetail(this, mList);

        swipe_refresh.setOnRefreshListener(this);
        list_view.setAdapter(mAdapterLectureDetail);
        list_view.setLoadMoreListener(list_view.getFootView(this), this);

        mAdapter = list_view.getAdapter();

        loading_views.load(true);
        loadData(true);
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

    /**
     * Refresh resets the page to 1; load-more increments it first. Example: after a refresh, three
     * footer loads request pages 2, 3 and 4.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        TaskRewardList mTaskRewardList = new TaskRewardList(page, DOUYIN);
        mTaskRewardList.setiListCallback(this);
        // The refresh flag travels with the task and comes back in the callback, which then
        // decides whether to clear mList.
        mTaskRewardList.setRefresh(isRefresh);
        mTaskRewardList.startTaskPool();
    }


    @Override
    public void onListDataCallback(int flag, boolean isRefresh, List<LectureRewardDetailBean> list) {
        swipe_refresh.setRefreshing(false);
        loading_views.stop();
        // A null list stops the spinners but leaves the data and views as they were.
        if (list != null) {

            // 10 is given as the page size for the footer's end-of-data handling.
            list_view.initRecyclerView(isRefresh, list, 10);

            if (isRefresh) {
                mList.clear();
            }

            mList.addAll(list);
            // The whole list is redrawn even when a page is appended.
            mAdapter.notifyDataSetChanged();

            // The empty view depends on the merged list, not on the page just received, so an
            // empty later page keeps earlier items on screen.
            if (mList.size() > 0) {
                no_content_view.setVisibility(View.GONE);
            } else {
                no_content_view.setVisibility(View.VISIBLE);
            }
        }
    }

}
