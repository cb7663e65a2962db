/*
 * Shows forum posts tied to one commodity, with a horizontal strip of associated goods that
 * becomes a list header only when such goods exist. setGoodsId starts two background tasks: one
 * for the associated goods and one for the first page of posts. Their results come back through
 * onAssoListBack and onListBack, which append to the shared lists and refresh the adapters.
 * Reaching the footer requests further pages, and tapping an associated item opens its detail
 * screen.
 */
package com.midebex.cjdg.zxing;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.AdapterForumList;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentFourm extends BaseFragment {
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;

    View headView;
    @ViewInject(id = R.id.head_list)
    RecyclerView head_list;
    AdapterAssoGoods headAdapter;

    List<FourmInfo> list = new ArrayList<FourmInfo>();
    WrapAdapter adapter;
    List<InfoCommodity> i_list = new ArrayList<InfoCommodity>();

    private String goodsId;
    /**
     * Number of the last requested page of posts. It starts at 1 to match the first request made
     * in setGoodsId.
     */
    int page = 1;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_goods, null);
        return v;
    }

    @Override
    protected void initView(View v) {
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mFullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(mFullyLinearLayoutManager);
        AdapterForumList mAdapter = new AdapterForumList(getActivity(), list, Width);
        recyclerview.setAdapter(mAdapter);
        adapter = recyclerview.getAdapter();
        recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh(){
            @Override
            public void onFootViewRefresh() {
                // The page is raised before the request, so the first footer load asks for page
                // "2" with 10 rows and the next asks for "3".
                page++;
                new TaskGetBbsActivityByGoodsId(goodsId, page + "", "10", FragmentFourm.this).execute();
            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        //关联商品的显示区域
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_relevance, null);

        // head_list sits in the inflated header layout, not in the fragment's own view. Its
        // injected field is therefore filled from headView here, before it is used below.
        FinalActivity.initInjectedView(this, headView);
        FullyLinearLayoutManager mana = new FullyLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mana.setSmoothScrollbarEnabled(true);
        head_list.setLayoutManager(mana);
        headAdapter = new AdapterAssoGoods(this, i_list);
        head_list.setAdapter(headAdapter);
        head_list.setNestedScrollingEnabled(false);
        headAdapter.onItemClick(new RecyclerViewItemClickListener() {
            // pos indexes i_list, the same list the header adapter shows.
            public void OnItemClickListener(int pos) {
                InfoCommodity cInfo = i_list.get(pos);
                Intent intent = new Intent(getActivity(), ActivityScanCommodityDetail2.class);
                intent.putExtra("prodId", cInfo.getProdId());
                startActivity(intent);
            }
        });
        // The loading indicator stays on until onListBack stops it.
        loading_views.load(true);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * goodsId is kept because later footer page requests reuse it.
     */
    public void setGoodsId(InfoCommodity infoCommodity) {
        this.goodsId = infoCommodity.getProdId();
        new TaskGetAssoGoodsByFabId(infoCommodity.getFabId(), this).execute();
        new TaskGetBbsActivityByGoodsId(goodsId, "1", "10", this).execute();
    }

    public void onListBack(List<FourmInfo> fourmInfos) {
        loading_views.stop();
        if (fourmInfos != null && fourmInfos.size() > 0) {
            list.addAll(fourmInfos);
            adapter.notifyDataSetChanged();
            no_content_view.setVisibility(View.GONE);
        } else {
            // When there are no posts, the empty view appears only if no associated goods are
            // shown either.
            if (i_list.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onAssoListBack(List<InfoCommodity> infoCommodities) {
        if (infoCommodities != null && infoCommodities.size() > 0) {
            // The header is added only when goods arrive, so there is no empty strip otherwise.
            recyclerview.addHeaderView(headView);
            i_list.addAll(infoCommodities);
            headAdapter.notifyDataSetChanged();
            no_content_view.setVisibility(View.GONE);
        }
    }
}
