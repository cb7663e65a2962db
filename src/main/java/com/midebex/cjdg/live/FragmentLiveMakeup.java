/*
 * Shows the makeup presets, a "none" entry and nine styles, in a four-column grid that uses the
 * shared filter layout and AdapterLiveFilter. initView fills the list through initData before
 * building the adapter, so the adapter sees all ten entries from the start. Nothing here reacts to
 * taps or talks to the beauty manager; the fragment only builds the list and the grid.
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
 * 美妆
 */
public class FragmentLiveMakeup extends BaseFragment {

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
     * Grid position follows add order: 0 is "无", positions 1 to 9 follow the adds below, and the
     * last entry, "原宿复古", sits at position 9.
     */
    private void initData() {
        LiveBeautyLever bean0 = new LiveBeautyLever("无", 3, R.drawable.ic_effect_non);
        list.add(bean0);
        LiveBeautyLever bean1 = new LiveBeautyLever("樱桃", 3, R.drawable.video_cherries);
        list.add(bean1);
        LiveBeautyLever bean2 = new LiveBeautyLever("海洋", 3, R.drawable.video_haiyang2);
        list.add(bean2);
        LiveBeautyLever bean3 = new LiveBeautyLever("粉粉霞", 3, R.drawable.video_fenfenxia_square);
        list.add(bean3);
        LiveBeautyLever bean4 = new LiveBeautyLever("寡姐妆", 3, R.drawable.video_guajiezhuang);
        list.add(bean4);
        LiveBeautyLever bean5 = new LiveBeautyLever("七夕唇", 3, R.drawable.video_qixichun);
        list.add(bean5);
        LiveBeautyLever bean6 = new LiveBeautyLever("古风妆", 3, R.drawable.video_gufengzhuang);
        list.add(bean6);
        LiveBeautyLever bean7 = new LiveBeautyLever("小丑女", 3, R.drawable.video_dxxiaochounv);
        list.add(bean7);
        LiveBeautyLever bean8 = new LiveBeautyLever("混合妆", 3, R.drawable.video_remix1);
        list.add(bean8);

        LiveBeautyLever bean10 = new LiveBeautyLever("原宿复古", 3, R.drawable.video_yuansufugu);
        list.add(bean10);
    }

    @Override
    protected void lazyLoad() {

    }
}
