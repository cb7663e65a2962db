/*
 * Inflates the shop display layout and binds its recycler and swipe-refresh views through
 * ViewInject annotations. Its setup, lazy load, refresh and footer callbacks take no action, so no
 * data is requested or shown.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Declared as a refresh and footer listener, but initView never registers it with either view.
 */
public class FragmentDisplayShop extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh{

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;



    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_display_shop, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onFootViewRefresh() {

    }
}
