/*
 * Shows a paged list of past themes, 15 per page, with swipe-to-refresh and load-more. Both
 * refresh and the footer call loadData, which sets the page and starts a TaskGetHistoryUnify with
 * this fragment as callback. onListDataCallback then merges the result into listTheme. initView
 * must run first, since it creates the adapter wrapper that the callback notifies.
 */
package com.midebex.cjdg.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentHistoryTheme extends BaseFragment implements IListCallback<List<HomeThemeBean>>,
        SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView recycleview;

    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swip_view;

    /**
     * Backing list given to the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    private List<HomeThemeBean> listTheme = new ArrayList<HomeThemeBean>();

    private WrapAdapter mActiveAdater;

    /**
     * One-based page number: loadData sets it to 1 for a refresh and adds 1 for each load-more.
     */
    private int page;

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onListDataCallback(int i, boolean isRefresh, List<HomeThemeBean> list) {
        // Both loading indicators are stopped first, so a null result still ends the spinners.
        loading_views.stop();
        swip_view.setRefreshing(false);
        // A null result keeps the current rows and only re-evaluates the empty view, e.g. it stays
        // hidden if rows were already loaded.
        if (list == null) {
            showNoContentView(listTheme.size());
            return;
        }
        // The page size of 15 matches the request made in loadData.
        recycleview.initRecyclerView(isRefresh, list, 15);

        if (isRefresh) {
            listTheme.clear();
        }
        listTheme.addAll(list);
        mActiveAdater.notifyDataSetChanged();

        showNoContentView(listTheme.size());

    }

    private void showNoContentView(int size) {
        if (size == 0) {
            no_content_view.show();
        } else {
            no_content_view.hide();
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_theme, null);
    }

    @Override
    protected void initView(View view) {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        swip_view.setOnRefreshListener(this);
        AdapterFinishTheme adapter = new AdapterFinishTheme(listTheme, getContext());
        recycleview.setAdapter(adapter);
        mActiveAdater = recycleview.getAdapter();
        recycleview.setLoadMoreListener(recycleview.getFootView(getContext()), this);
        loading_views.load(true);
        loadData(true);
    }

    /**
     * A refresh restarts at page 1; otherwise the next page is requested. The refresh flag travels
     * with the task so the callback knows whether to clear listTheme.
     */
    public void loadData(boolean isFresh) {
        if (isFresh) {
            page = 1;
        } else {
            page += 1;
        }
        TaskGetHistoryUnify taskGetActivityList = new TaskGetHistoryUnify(page, 15);
        taskGetActivityList.setiListCallback(this);
        taskGetActivityList.setRefresh(isFresh);
        taskGetActivityList.startTaskPool();
    }

    @Override
    protected void lazyLoad() {
    }

}
