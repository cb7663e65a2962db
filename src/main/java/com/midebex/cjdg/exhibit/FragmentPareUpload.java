/*
 * Shows a two-column grid of display tasks from the task-list endpoint with param 1, ten rows per
 * page. Pull-to-refresh, the load-more footer and an EventRefreshHomeExhibit event all go through
 * loadData. loadData shares the page counter and mList with the adapter. The event subscription
 * lasts from initView until onDestroy.
 */
package com.midebex.cjdg.exhibit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ExhibitDisplayTaskBean;
import com.midebex.cjdg.info.ExhibitDisplayTaskDataBean;
import com.midebex.cjdg.info.ExhibitDisplayTaskResponse;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.MySpaceItemDecoration;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentPareUpload extends BaseFragment implements OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    private int page = 1;
    /**
     * Shared by reference with AdapterExhibitPareUpload and changed in place. The grid redraws
     * only after wrapAdapter.notifyDataSetChanged.
     */
    private List<ExhibitDisplayTaskDataBean> mList = new ArrayList<>();

    WrapAdapter wrapAdapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pare_exhibit, null);
    }

    @Override
    protected void initView(View view) {
        swipe_view.setOnRefreshListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list_view.addItemDecoration(new MySpaceItemDecoration(15, 2));
        list_view.setLayoutManager(layoutManager);
        AdapterExhibitPareUpload adapter = new AdapterExhibitPareUpload(getContext(), mList);
        list_view.setAdapter(adapter);
        wrapAdapter = list_view.getAdapter();
        // The footer registered here calls onFootViewRefresh, which loads the next page.
        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);
        loading_views.load(false);
        loadData(true);
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Subscribe
    public void onEventMainThread(EventRefreshHomeExhibit event) {
        loadData(true);
    }

    /**
     * A refresh resets page to 1 and replaces mList on success. A load-more advances page before
     * the request and appends what comes back.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Captured so that onFail can tell whether a later call has already moved page.
        final int requested = page;
        Map<String, String> map = new HashMap<>();
        map.put("rows", "10");
        map.put("page", "" + page);
        // The same endpoint is queried with param 2 in FragmentIsUploadExhibit, so this value
        // decides which tasks this grid lists.
        map.put("param", "1");
        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/app/list", map, getContext(), ExhibitDisplayTaskResponse.class,
                new IResponseCall<ExhibitDisplayTaskResponse>() {
                    @Override
                    public void onSuccess(ExhibitDisplayTaskResponse response) {
                        loading_views.stop();
                        swipe_view.setRefreshing(false);
                        ExhibitDisplayTaskBean data = response.getData();
                        // A null data or list leaves mList and the list state unchanged.
                        // viewSetting still runs, so an empty mList shows the empty view.
                        if (data != null && data.getList() != null) {
                            list_view.initRecyclerView(isRefresh, data.getList(), 10);
                            if(isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(data.getList());
                            wrapAdapter.notifyDataSetChanged();
                        }
                        viewSetting();
                    }

                    @Override
                    public void onFail() {
                        // Example: a load-more moves page from 2 to 3 and fails, so page returns
                        // to 2. If a refresh reset page to 1 in between, page no longer equals 3
                        // and stays at 1. A failed refresh never changes page.
                        if (!isRefresh && page == requested) {
                            page--;
                        }
                        swipe_view.setRefreshing(false);
                        loading_views.stop();
                    }
                });
    }

    /**
     * Shows the empty-state view only while mList holds no items, and hides it otherwise.
     */
    private void viewSetting() {
        if (mList.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }
}
