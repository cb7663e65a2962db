/*
 * Shows one tab of search results as a paged product list with pull-to-refresh and load-more.
 * onSearch and onRefresh reset to page 1 and start a TaskGlobalSearchComodity with the stored
 * type, the search text, a page size of "10" and a refresh flag of true. The footer listener moves
 * to the next page and sends the flag as false. onListBack takes a returned page with that flag,
 * then replaces or extends the shared list and redraws it. initView must run before any search,
 * because it creates the adapter the other methods notify.
 */
package com.midebex.cjdg.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.product.AdapterProductList;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentCommodity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    String fragTitle;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;

    private String type;
    private List<ProductBean> list = new ArrayList();
    private int page = 1;
    String seach_content;
    WrapAdapter adapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serach, null);
    }

    @Override
    protected void initView(View view) {
        // The "type" argument is required and goes with every request, so each instance of this
        // tab searches one category.
        type = getArguments().getString("type");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.Adapter mAdapter = new AdapterProductList(list, getActivity());
        recyclerview.setAdapter(mAdapter);
        // The view returns a WrapAdapter rather than mAdapter itself, and all later change
        // notifications go through this wrapper.
        adapter = recyclerview.getAdapter();

        swip_view.setOnRefreshListener(this);
        recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page number is raised before the request, so the first load-more asks for
                // page "2", and the false flag makes onListBack append.
                page++;
                new TaskGlobalSearchComodity(type, seach_content, page + ""
                        , "10",
                        FragmentCommodity.this, false).execute();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskGlobalSearchComodity(type, seach_content, page + ""
                , "10",
                FragmentCommodity.this, true).execute();
    }

    public void onListBack(List<ProductBean> beanList, boolean refresh) {
        swip_view.setRefreshing(false);
        // The 10 here matches the page-size string sent with each request.
        recyclerview.initRecyclerView(refresh, beanList, 10, loading_views, no_content_view);
        // On refresh the old rows go first. For example, a refresh returning 10 items gives 10
        // rows, and a later load-more returning 4 gives 14. A null page clears on refresh but adds
        // nothing.
        if (refresh) list.clear();
        if (beanList != null) list.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearch(String search) {
        // The list is emptied and the loading view shown at once, so results of the previous query
        // don't stay on screen while the new one runs.
        seach_content = search;
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        no_content_view.setVisibility(View.GONE);
        loading_views.load(false);

        new TaskGlobalSearchComodity(type, seach_content, page + ""
                , "10",
                FragmentCommodity.this, true).execute();
    }

    @Override
    public void onTabSelect(String search) {
        // Null text or a repeat of the current query is ignored, so switching back to this tab
        // does not fetch again.
        if (search != null && !search.equals(seach_content)) {
            onSearch(search);
        }
    }
}
