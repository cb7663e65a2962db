/*
 * Paged, pull-to-refresh list of per-person performance rows, each showing a user name with day
 * and week figures. Every request is a TaskGuideByShopId with "1" as its second argument and a
 * page string. initView and onRefresh send page "1" with true, while the footer sends the
 * incremented page with false. onDataRusult merges each page into list, which MyAdapter reads.
 */
package com.midebex.cjdg.achievement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.PerformanceInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 门店业绩
 */
public class ActivityStoreAchievements extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.list_view_store)
    WrapRecyclerView list_view_store;
    @ViewInject(id = R.id.refresh_view)
    SwipeRefreshLayout refresh_view;
    /**
     * Taken from getAdapter after setAdapter, so onDataRusult notifies through the adapter the
     * list itself reports.
     */
    WrapAdapter adapter;
    List<PerformanceInfo> list = new ArrayList<>();
    /**
     * Starts at 1; the footer raises it before requesting, so the first load-more asks for "2",
     * and onRefresh puts it back to 1.
     */
    int page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_store_performance);
    }

    @Override
    public void initView() {
        setTitle("门店业绩");
        refresh_view.setOnRefreshListener(this);
        list_view_store.setLayoutManager(new LinearLayoutManager(this));
        MyAdapter adapter = new MyAdapter();
        list_view_store.setAdapter(adapter);
        this.adapter = list_view_store.getAdapter();
        // Nothing in this header is bound to a field; it is only added above the rows.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.head_second_store, null);
        list_view_store.addHeaderView(view);
        View footView = list_view_store.getFootView(this);
        list_view_store.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskGuideByShopId(ActivityStoreAchievements.this, "1", page + "", false).execute();
            }
        });

        loading_views.load(false);
        // Sends "1" as a literal rather than page, which is 1 at this point anyway.
        new TaskGuideByShopId(this, "1", "1", true).execute();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 列表显示
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_store_achieve, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder vh, int position) {
            PerformanceInfo p = list.get(position);
            vh.show_name.setText(p.getUserName());
            vh.show_yeserday.setText(p.getTodayPerformance() + "");
            vh.show_week.setText(p.getWeekPerformance() + "");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Row text keeps the layout's colors; no per-type coloring applies on this screen.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView show_name, show_yeserday, show_week;

            ViewHolder(View vi) {
                super(vi);

                show_name = vi.findViewById(R.id.show_name);
                show_yeserday = vi.findViewById(R.id.show_yeserday);
                show_week = vi.findViewById(R.id.show_week);
            }
        }

    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        page = 1;
        // page is reset just above, so this literal "1" and page agree.
        new TaskGuideByShopId(this, "1", "1", true).execute();
    }

    public void onDataRusult(List<PerformanceInfo> result, boolean refresh) {
        // The refresh spinner is stopped before anything else, so it ends even for a null or empty
        // page.
        refresh_view.setRefreshing(false);
        list_view_store.initRecyclerView(refresh, result, 10, loading_views, no_content_view);
        // Null or empty results change nothing in list. With data, a refresh replaces the rows and
        // a load-more appends, so 10 rows plus a 4-row page gives 14.
        if (result != null && result.size() > 0) {
            if (refresh) {
                list.clear();
            }
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

}
