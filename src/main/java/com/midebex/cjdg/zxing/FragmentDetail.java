/*
 * Shows a commodity's attributes in a vertical list drawn by AdapterDetail. initView sets up the
 * list and keeps the wrapping adapter. initInfo later fills the shared list and refreshes it, so
 * initView must run first.
 */
package com.midebex.cjdg.zxing;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentDetail extends BaseFragment {
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;

    /**
     * This is the same list object handed to AdapterDetail, so whatever is added here is what the
     * adapter shows.
     */
    List<InfoCommodity.GoodsAttrs> list = new ArrayList<InfoCommodity.GoodsAttrs>();
    WrapAdapter adapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_goods, null);
        return v;
    }

    @Override
    protected void initView(View v) {
        // The list is vertical and not reversed, and nested scrolling is turned off below so it
        // scrolls with its parent.
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mFullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(mFullyLinearLayoutManager);
        AdapterDetail mAdapter = new AdapterDetail(this, list, Width);
        recyclerview.setAdapter(mAdapter);
        // WrapRecyclerView puts a WrapAdapter around mAdapter. Change notices must go through this
        // wrapper.
        adapter = recyclerview.getAdapter();
        recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void lazyLoad() {

    }

    public void initInfo(InfoCommodity infoCommodity) {
        // Null or empty attributes show the empty view and leave the list as it was.
        if (infoCommodity.getGoodsAttrs() != null && infoCommodity.getGoodsAttrs().size() > 0) {
            // Entries are appended rather than replaced, so a second call shows both sets.
            list.addAll(infoCommodity.getGoodsAttrs());
            adapter.notifyDataSetChanged();
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

}
