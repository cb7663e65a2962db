/*
 * Shows a ranking list of the type given by setType, with pull-to-refresh and footer paging. The
 * host sets type and currentIndex beforehand, and the first load happens once: in
 * onActivityCreated when currentIndex is 0, otherwise on the first onVisible, with isFirstLoad as
 * the guard. loadData requests a page through TaskGetRankList, and onListDataCallback replaces or
 * extends listData and toggles the empty view.
 */
package com.midebex.cjdg.lecturercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureRankBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentLectureRank extends BaseFragment implements IListCallback, OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener {

    private String type;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    @ViewInject(id = R.id.rank_list_view)
    WrapRecyclerView rank_list_view;

    private WrapAdapter mAdapter;

    /**
     * Cleared by whichever of onActivityCreated or onVisible does the first load, so the other one
     * does not repeat it.
     */
    private boolean isFirstLoad = true;

    /**
     * Set by the host; only a value of 0 lets loading start in onActivityCreated.
     */
    private int currentIndex;

    private List<LectureRankBean> listData = new ArrayList<>();

    private int page;

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lecture_rank, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rank_list_view.setLayoutManager(manager);
        AdapterLectureRank adapter = new AdapterLectureRank(getContext(), listData);
        rank_list_view.setAdapter(adapter);
        mAdapter = rank_list_view.getAdapter();
        swipe_view.setOnRefreshListener(this);

        rank_list_view.setLoadMoreListener(rank_list_view.getFootView(getContext()), this);
    }

    /**
     * Returns without a request while isPrepared is false. A true flag resets page to 1, and the
     * callback then replaces listData; false moves to the next page, whose rows are appended.
     */
    public void loadData(boolean isLoadMore) {
        if (!isPrepared) {
            return;
        }
        if (isLoadMore) {
            page = 1;
        } else {
            page++;
        }

        TaskGetRankList task = new TaskGetRankList();
        task.setPage(page);
        task.setType(type);
        task.setiListCallback(FragmentLectureRank.this);
        task.setRefresh(isLoadMore);
        task.startTaskPool();
    }

    @Override
    public void onListDataCallback(int what, boolean isLoadmore, Object obj) {
        // Both indicators are stopped first, so they end even when obj is null.
        loading_views.stop();
        swipe_view.setRefreshing(false);
        if (obj == null) {
            return;
        }
        List<LectureRankBean> tempList = (List<LectureRankBean>) obj;
        rank_list_view.initRecyclerView(isLoadmore, tempList, 10);
        if (isLoadmore) {
            listData.clear();
        }
        listData.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        viewSetting();
    }

    private void viewSetting() {
        if (listData.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstLoad && currentIndex == 0) {
            isFirstLoad = false;
            loading_views.load(false);
            loadData(true);
        }
    }

    /**
     * Nothing loads before the fragment is prepared; after that, the first visibility triggers a
     * single page-1 load.
     */
    @Override
    protected void onVisible() {
        if (!isPrepared) {
            return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            loading_views.load(false);
            loadData(true);
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
