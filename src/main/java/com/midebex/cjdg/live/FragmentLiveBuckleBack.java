/*
 * Shows the AI background-removal choices, a "none" entry and one effect, as a four-column grid
 * built through TextUtil.recyclerViewInitGride. It reuses the filter layout and AdapterLiveFilter,
 * and initData fills the list before the adapter receives it; no item-click handler is attached
 * here.
 */
package com.midebex.cjdg.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * AI扣背
 */
public class FragmentLiveBuckleBack extends BaseFragment {

    @ViewInject(id = R.id.recycler)
    WrapRecyclerView recyclerView;
    private List<LiveBeautyLever> list = new ArrayList<>();

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_live_filter, null);
    }

    @Override
    protected void initView(View view) {
        initData();

        AdapterLiveFilter adapter = new AdapterLiveFilter(getActivity(), list);
        TextUtil.recyclerViewInitGride(recyclerView, adapter, getActivity(), 4);
    }

    /**
     * Add order is grid order, so position 0 is the "无" entry.
     */
    private void initData() {
        LiveBeautyLever bean0 = new LiveBeautyLever("无", 3, R.drawable.ic_effect_non);
        list.add(bean0);
        LiveBeautyLever bean1 = new LiveBeautyLever("AI扣背", 3, R.drawable.ic_beauty_koubei);
        list.add(bean1);

    }

    @Override
    protected void lazyLoad() {
    }
}
