/*
 * Shows one status page of a shop's issue tracking as a paged, pull-to-refresh list. The parent
 * sets shopId and type before the view is created, and type is sent as the status string both to
 * the adapter and in each query. initView starts the first load at once, and loadData builds a
 * CruiseShopItemQueTask whose result arrives in onListDataCallback. The fragment stays registered
 * with EventUtil from initView until onDestroy, so a CruiseShopEventRefresh in that span reloads
 * from page 1.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.CruiseShopEventRefresh;
import com.midebex.cjdg.info.ShopCruiseItemInfo;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentCruiseShopSecondIssueTracking extends BaseFragment implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.que_list_view)
    WrapRecyclerView que_list_view;
    private String shopId;
    /**
     * Starts at 0, but loadData(true) sets it to 1 before any request goes out.
     */
    private int page;
    private int type;
    private WrapAdapter mAdapter;
    private List<ShopCruiseItemInfo> listData = new ArrayList<>();

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cruise_shop_second_issue_tracking, null);
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister call in onDestroy.
        EventUtil.register(this);
        AdapterShopMain adapterShopMain = new AdapterShopMain(listData, getActivity(), AdapterShopMain.ShopMainListType.IssueTracking);
        // type is passed as text, so for example 2 becomes "2", the same value loadData sends as
        // the status.
        adapterShopMain.setStatus(type + "");
        swipe_view.setOnRefreshListener(this);
        que_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        que_list_view.setAdapter(adapterShopMain);
        que_list_view.setLoadMoreListener(que_list_view.getFootView(getContext()), this);
        mAdapter = que_list_view.getAdapter();
        // The first load starts as soon as the view is set up, not in lazyLoad, which is empty.
        loading_views.load(true);
        loadData(true);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void onListDataCallback(int requestCode, boolean refreshFlag, Object responseObject) {
        loading_views.stop();
        // A null response swaps the whole list for the empty view. The next response with data
        // shows the list again.
        if (responseObject == null) {
            no_content_view.setVisibility(View.VISIBLE);
            swipe_view.setRefreshing(false);
            swipe_view.setVisibility(View.GONE);
            return;
        }
        swipe_view.setVisibility(View.VISIBLE);
        List<ShopCruiseItemInfo> infos = (List<ShopCruiseItemInfo>) responseObject;
        // Called before listData changes, with the refresh flag, this page's items and the page
        // size of 10.
        que_list_view.initRecyclerView(refreshFlag, infos, 10);
        // A refresh replaces the rows. A load-more appends them after the current ones.
        if (refreshFlag) {
            listData.clear();
            swipe_view.setRefreshing(false);
        }
        listData.addAll(infos);
        mAdapter.notifyDataSetChanged();
        viewSetting();
    }

    private void viewSetting() {
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // Example: after a refresh, page is 1, and each footer load then asks for page 2, 3
            // and so on.
            page++;
        }
        CruiseShopItemQueTask que = new CruiseShopItemQueTask();
        que.setShopId(shopId);
        que.setStatus(type + "");
        que.setPage(page);
        que.setiListCallback(this);
        que.setRefresh(refresh);
        que.setIsShop("1");
        que.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(CruiseShopEventRefresh event) {
        // Any non-null refresh event reloads from page 1, replacing the current rows.
        if (event != null) {
            loadData(true);
        }
    }
}
