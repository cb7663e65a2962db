/*
 * Shows history records loaded by TaskHistoryShop in a swipe-to-refresh list. initView wires the
 * adapter, shows the loading view and starts the first load. The task reports back through
 * responseCallback, which appends its rows. onRefresh clears the list before reloading, so each
 * fresh result replaces the old rows.
 */
package com.midebex.cjdg.cruiseshop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.CruiseShopHistoryBean;
import com.midebex.cjdg.view.GrayTitleView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCruiseShopHistory extends BaseActivity implements IResponseCallback,
        SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.history_listView)
    WrapRecyclerView history_listView;

    @ViewInject(id = R.id.title_gray)
    GrayTitleView title_gray;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    /**
     * Only responseCallback adds to this list, and only onRefresh clears it.
     */
    private List<CruiseShopHistoryBean> list = new ArrayList<>();
    /**
     * Holds the adapter returned by getAdapter; this is the adapter that gets notified.
     */
    private WrapAdapter adapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruiseshop_history);
    }

    @Override
    public void initView() {
        setTitle("");

        CruiseShopHistoryAdapter adapter = new CruiseShopHistoryAdapter(list, this);
        history_listView.setLayoutManager(new LinearLayoutManager(ActivityCruiseShopHistory.this));
        history_listView.setAdapter(adapter);
        this.adapter=history_listView.getAdapter();

        // Shown before the first request; responseCallback stops it.
        loading_views.load(true);

        swipe_view.setOnRefreshListener(this);

        loadData();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Old rows are cleared and redrawn away before the reload starts, so stale entries do not
        // stay visible during the request.
        list.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        TaskHistoryShop task = new TaskHistoryShop();
        // This activity receives the result; the id argument is not used.
        task.setiResponseCallback(this);
        task.execute();
    }

    @Override
    public void responseCallback(int id, Object obj) {
        // Spinners stop before the null check, so they also end when no result arrives.
        loading_views.stop();
        swipe_view.setRefreshing(false);
        if (obj == null) {
            return;
        }
        List<CruiseShopHistoryBean> listResult = (List<CruiseShopHistoryBean>) obj;
        // Appends the result; replacing the rows relies on onRefresh having cleared the list.
        list.addAll(listResult);
        adapter.notifyDataSetChanged();
        // An empty list shows no_content_view. The gray title is shown in both cases.
        if (list.size() == 0) {
            title_gray.setVisibility(View.VISIBLE);
            no_content_view.setVisibility(View.VISIBLE);
        } else if (list.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            title_gray.setVisibility(View.VISIBLE);
        }
    }


}
