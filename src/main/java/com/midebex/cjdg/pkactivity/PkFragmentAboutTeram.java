/*
 * Shows a paged, pull-to-refresh list of PkOwnTermListBean entries, and each tap opens
 * ActivityMyTermDetails with that entry's id and player name. Every fetch goes through
 * internetRequest, which starts TaskGetOwnTermList with the current page and row count. The task
 * calls back onResultBack, which replaces the list on a clean load and appends otherwise. The page
 * resets to 1 on refresh and on the first lazy load, and grows by one on each load-more.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class PkFragmentAboutTeram extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set to false before the first lazy fetch and not set back here, so lazyLoad triggers at most
     * one initial load.
     */
    private boolean hasComplete = true;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    WrapAdapter adapter;

    /**
     * Shared by reference with AdapterAboutMeTerm, so it is only cleared and appended in place.
     */
    private List<PkOwnTermListBean> list = new ArrayList<>();
    /**
     * Current page sent with each request; 1 means the first page.
     */
    private int page = 1;
    private int rows = 10;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_fragment,null);
    }

    @Override
    protected void initView(View inflate) {
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterAboutMeTerm adapterAboutMeTerm = new AdapterAboutMeTerm(getActivity(), list);
        list_view.setAdapter(adapterAboutMeTerm);
        adapter = list_view.getAdapter();
        TextUtil.setPadding(getActivity(), list_view,ViewUtile.dp2px(3,getActivity()),0,ViewUtile.dp2px(3,getActivity()),ViewUtile.dp2px(3,getActivity()));
        adapterAboutMeTerm.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                Intent intent1 = new Intent(getActivity(), ActivityMyTermDetails.class);
                intent1.putExtra("defaultPlayerId",list.get(pos).getId());
                intent1.putExtra("name",list.get(pos).getPlayerName());
                startActivity(intent1);
            }
        });
        swip_view.setOnRefreshListener(this);

        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Incremented before the request, so the next page is fetched and appended rather
                // than replacing the list.
                page++;
                internetRequest(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view is ready and visible, nothing has loaded yet, and the list is
        // empty.
        if (isPrepared && isVisible && hasComplete) {
            if (list.size() <= 0) {
                loading_views.load(false);
                hasComplete = false;
                page=1;
                internetRequest(true);
            }

        }
    }

    private void internetRequest(boolean isClean) {
        new TaskGetOwnTermList(this, page, rows, isClean).start();
    }

    /**
     * Stops the spinners first; a null result then returns early, leaving both the list and the
     * recycler view's footer state unchanged even on a clean load.
     */
    public void onResultBack(List<PkOwnTermListBean> result, boolean isClean) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        if (result==null){
            return;
        }
        // rows is the page size sent with each request.
        list_view.initRecyclerView(isClean, result, rows, loading_views, no_content_view);
        if (isClean) {
            list.clear();
        }
        list.addAll(result);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swipe refresh restarts from page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        internetRequest(true);
    }
}
