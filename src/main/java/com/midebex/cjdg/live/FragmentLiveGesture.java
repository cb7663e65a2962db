/*
 * Shows the motion-effect choices, a "none" entry followed by five animated effects, in a
 * four-column grid that uses the shared filter layout and AdapterLiveFilter. initView calls
 * initData first, so the adapter receives the filled list. The list never changes afterward, and
 * no click handler is attached, so the grid only displays the choices.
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
 * 动效
 */
public class FragmentLiveGesture extends BaseFragment {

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
     * Add order is display order, with "无" always at position 0.
     */
    private void initData() {
        LiveBeautyLever bean0 = new LiveBeautyLever("无", 3, R.drawable.ic_effect_non);
        list.add(bean0);
        LiveBeautyLever bean1 = new LiveBeautyLever("皮卡丘", 3, R.drawable.video_pikachu);
        list.add(bean1);
        LiveBeautyLever bean2 = new LiveBeautyLever("流星雨", 3, R.drawable.video_liuxingyu);
        list.add(bean2);
        LiveBeautyLever bean3 = new LiveBeautyLever("控雪", 3, R.drawable.video_kongxue2);
        list.add(bean3);
        LiveBeautyLever bean4 = new LiveBeautyLever("电视之星", 3, R.drawable.video_dianshizhixing);
        list.add(bean4);
        LiveBeautyLever bean5 = new LiveBeautyLever("瓶盖挑战", 3, R.drawable.video_bottle1);
        list.add(bean5);
    }

    @Override
    protected void lazyLoad() {
    }
}
