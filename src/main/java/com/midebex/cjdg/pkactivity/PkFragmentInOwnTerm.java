/*
 * Shows a paged list of PK records for one player, chosen by "defaultPlayerId" and an int "type"
 * from the arguments. Tapping a row opens either a 1v1 detail screen or a group ranking detail
 * screen. initInternetRequest starts TaskGetOwnDefaultPkTerm with the player id, the type as a
 * string, the page and the row count. Results return through onresultback, which clears the list
 * on a clean load and appends otherwise. The adapter shares that list and holds timers, which
 * onDestroy cancels.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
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

public class PkFragmentInOwnTerm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    /**
     * Read from the arguments as an int and sent as its decimal string; for example 2 becomes "2".
     */
    private int type;
    private String defaultPlayerId;
    boolean hasComplete = true;
    private Context context;
    /**
     * Page counter; reset to 1 for full loads and incremented by load-more.
     */
    private int page = 1;
    private int row = 10;
    private List<PkBaseDataAboutOwnTerm> list = new ArrayList<>();
    private AdapterOwnPkActivity adapterownpkactivity;
    WrapAdapter adapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_fragment_about_my_term, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initView(View inflate) {
        // Falls back to an empty string when the argument is absent, so the request still runs
        // with an empty player id.
        defaultPlayerId = getArguments().getString("defaultPlayerId", "");
        // getInt yields 0 when the "type" key is missing.
        type = getArguments().getInt("type");
        list_view.setLayoutManager(new LinearLayoutManager(context));
        adapterownpkactivity = new AdapterOwnPkActivity(getActivity(), list);
        list_view.setAdapter(adapterownpkactivity);
        TextUtil.setPadding(getContext(), list_view,0,ViewUtile.dp2px(5,getActivity()),0,0);
        adapter = list_view.getAdapter();
        swip_view.setOnRefreshListener(this);

        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Advances the page before requesting, so results for the next page are appended.
                page++;
                initInternetRequest(false);
            }
        });

        // Drops the row locally only; nothing is sent to the server.
        adapterownpkactivity.setRemoveItem(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                list.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });

        adapterownpkactivity.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                // Count type 1 opens the 1v1 detail screen and 0 opens the group ranking detail
                // screen; both pass pkId and playerId, and any other value does nothing.
                if(list.get(pos).getPlayerCountType()==1){//Pk1V1
                    Intent intent = new Intent(getActivity(), ActivityMyTerm1v1Details.class);
                    intent.putExtra("pkId",list.get(pos).getPkId());
                    intent.putExtra("playerId",list.get(pos).getPlayerId());
                    startActivity(intent);
                }else if(list.get(pos).getPlayerCountType()==0){//pk群Pk
                    Intent intent = new Intent(getActivity(), ActivityMyTermRankingDetails.class);
                    intent.putExtra("pkId",list.get(pos).getPkId());
                    intent.putExtra("playerId",list.get(pos).getPlayerId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Unlike the other list fragments, this initial load does not start loading_views; only
        // the task's callback ends the wait.
        if (isPrepared && isVisible && hasComplete) {
            if (list.size() <= 0) {
                hasComplete = false;
                page=1;
                initInternetRequest(true);
            }

        }
    }

    @Override
    public void onRefresh() {
        page=1;
        initInternetRequest(true);
    }

    private void initInternetRequest(boolean isClean){
        new TaskGetOwnDefaultPkTerm(this,defaultPlayerId,type+"",page,row,isClean).start();
    }

    /**
     * Does not stop loading_views, only the swipe spinner; a null result on a clean load still
     * clears the list.
     */
    public void onresultback(List<PkBaseDataAboutOwnTerm> result, boolean isClean) {
        swip_view.setRefreshing(false);
        // row is the page size sent with each request.
        list_view.initRecyclerView(isClean, result, row, loading_views, no_content_view);
        if (isClean) {
            list.clear();
        }
        if (result != null) {
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Cancels the adapter's timers so none keep running after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapterownpkactivity != null) {
            adapterownpkactivity.cancelAllTimers();//清掉Pk中的所有定时器
        }
    }
}
