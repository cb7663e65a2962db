/*
 * Paged reward-ranking list for one broadcast room, identified by the "borId" argument. initView
 * sets up the list, its adapter and the load-more footer, then loads page 1. Pull-to-refresh
 * reloads page 1, and the footer asks for the next page. Each TaskGetRanking result stops the
 * loading indicators, then replaces or extends mList and shows the empty view when nothing is
 * left. loading_views and no_content_view are inherited from BaseFragment.
 */
package com.midebex.cjdg.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LiveRewardBeanResponse;
import com.midebex.cjdg.live.AdapterLiveReward;
import com.midebex.cjdg.live.TaskGetRanking;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentLiveRoomRanking extends BaseFragment implements OnFootViewRefresh
        , SwipeRefreshLayout.OnRefreshListener {


    /**
     * One-based page number of the last request. Refresh resets it and each footer load raises it.
     */
    private int page = 1;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    private String broid;

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    private List<LiveRewardBeanResponse.DataObjectBean.ListBean> mList = new ArrayList<>();
    private WrapAdapter mAdapter;

    private void loadData(boolean isRefreshAllData) {
        // After a refresh, two footer loads request pages 2 and then 3. A later refresh goes back
        // to 1.
        page = isRefreshAllData ? 1 : page + 1;//새로고침 시 1페이지서부터로딩
        TaskGetRanking task = new TaskGetRanking(broid, page);
        task.setRefresh(isRefreshAllData);
        task.setiListCallback(new IListCallback<List<LiveRewardBeanResponse.DataObjectBean.ListBean>>() {
            @Override
            public void onListDataCallback(int obj, boolean is, List<LiveRewardBeanResponse.DataObjectBean.ListBean> listBeans) {
                // The indicators stop for every result, including a null list.
                loading_views.stop();
                swipe_refresh.setRefreshing(false);
                // A null result leaves the current list and the empty view as they are.
                if (listBeans != null) {
                    list_view.initRecyclerView(is, listBeans, 10);

                    // The flag echoed back from the task decides the outcome: a refresh replaces
                    // the rows, and a next-page load appends them.
                    if (is) {
                        mList.clear();
                    }
                    mList.addAll(listBeans);
                    mAdapter.notifyDataSetChanged();

                    // Visibility depends on the whole list, not just this page, so an empty later
                    // page keeps the existing rows on screen.
                    if (mList.size() == 0) {
                        no_content_view.setVisibility(View.VISIBLE);
                    } else {
                        no_content_view.setVisibility(View.GONE);
                    }
                }

            }
        });

        task.startTaskPool();
    }

    @Override
    protected void lazyLoad() {

    }


    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_ranking, null);
    }

    @Override
    protected void initView(View view) {
        swipe_refresh.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        AdapterLiveReward adapter = new AdapterLiveReward(mList, getContext());
        list_view.setAdapter(adapter);
        // Keeps the adapter the list view reports after setAdapter and notifies through that one.
        mAdapter = list_view.getAdapter();
        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);
        loading_views.load(true);
        // Bundle.getInt returns 0 for a missing key, so broid would then be "0".
        broid = "" + getArguments().getInt("borId");
        loadData(true);
    }
}
