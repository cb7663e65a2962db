/*
 * Shows a paged, pull-to-refresh list of small-category performance rows for one big category,
 * opened with the extras name, idInfo, shopId and type. The int type decides everything that
 * varies. Type 1 runs TaskGuideFromPersonal with a blue theme and type 2 runs TaskShopFromShop
 * with a green theme. Any other value sets no theme and starts no request. The first load and
 * pull-to-refresh send page 1 with true as the last task argument, while the footer sends the next
 * page with false. onDataRusult merges each returned page into list, the one source the adapter
 * reads.
 */
package com.midebex.cjdg.achievement;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.PerformanceShopInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 业绩二级详情
 */
public class ActivityAchieveSecondStage extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.refresh_view)
    SwipeRefreshLayout refresh_view;
    @ViewInject(id = R.id.top_linear)
    LinearLayout top_linear;
    /**
     * Set from list_view.getAdapter() after setAdapter, so onDataRusult sends change notifications
     * through whatever adapter the list itself reports.
     */
    WrapAdapter adapter;
    View headView;
    List<PerformanceShopInfo> list = new ArrayList<>();
    String idInfo, shopId;
    /**
     * page counts from 1: the footer raises it before each request and pull-to-refresh resets it
     * to 1, so the first load-more sends "2".
     */
    int type, page = 1;

    @Override
    public void setContent() {
        setContentView(R.layout.second_achieve_list);
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        idInfo = getIntent().getStringExtra("idInfo");
        shopId = getIntent().getStringExtra("shopId");
        // Without both ids nothing below runs, so no adapter, header, listener or request is set
        // up.
        if (idInfo == null || shopId == null)
            return;
        // type is set here, before any row holder exists, because each holder reads it to choose
        // its text colors.
        type = getIntent().getIntExtra("type", 0);
        setTitle(name);

        list_view.setLayoutManager(new LinearLayoutManager(this));
        MyAdapter adapter = new MyAdapter();
        list_view.setAdapter(adapter);
        this.adapter = list_view.getAdapter();

        headView = LayoutInflater.from(mcontext).inflate(R.layout.head_second_achieve, null);
        // Runs the @ViewInject binding against the separately inflated header too, so annotated
        // fields whose views live in it get resolved.
        FinalActivity.initInjectedView(this, headView);
        list_view.addHeaderView(headView);

        View footView = list_view.getFootView(this);
        list_view.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Raised before the request so the task receives the next page number rather than
                // the one already shown.
                page++;
                if (type == 1)
                    new TaskGuideFromPersonal(ActivityAchieveSecondStage.this, shopId, idInfo, "" + page, false).execute();
                else if (type == 2)
                    new TaskShopFromShop(ActivityAchieveSecondStage.this, shopId, idInfo, "" + page, false).execute();
            }
        });
        refresh_view.setOnRefreshListener(this);

        if (type == 1)
            top_linear.setBackgroundResource(R.drawable.my_achieve_bg);
        else if (type == 2)
            top_linear.setBackgroundResource(R.drawable.shop_achieve_bg);
        // The header stays hidden until onDataRusult receives a non-empty page with refresh set.
        headView.setVisibility(View.GONE);
        loading_views.load(false);
        if (type == 1)
            new TaskGuideFromPersonal(this, shopId, idInfo, "" + page, true).execute();
        else if (type == 2)
            new TaskShopFromShop(this, shopId, idInfo, "" + page, true).execute();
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
            PerformanceShopInfo p = list.get(position);
            vh.show_name.setText(p.getSmallCategoryName());
            vh.show_yeserday.setText(p.getTodaySmallPerformance() + "");
            vh.show_week.setText(p.getWeekSmallPerformance() + "");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView show_name, show_yeserday, show_week;

            public ViewHolder(View vi) {
                super(vi);
                show_name = vi.findViewById(R.id.show_name);
                show_yeserday = vi.findViewById(R.id.show_yeserday);
                show_week = vi.findViewById(R.id.show_week);

                // Colors are fixed once per holder when it is created: type 1 gets a fixed blue,
                // type 2 the shared green color resource, and other types keep the layout's
                // colors.
                if (type == 1) {
                    show_yeserday.setTextColor(Color.parseColor("#518ecc"));
                    show_week.setTextColor(Color.parseColor("#518ecc"));
                } else if (type == 2) {
                    show_yeserday.setTextColor(getResources().getColor(R.color.common_text_color_green));
                    show_week.setTextColor(getResources().getColor(R.color.common_text_color_green));
                }
            }
        }

    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        // Back to the first page, so a later footer load asks for page 2 again.
        page = 1;
        if (type == 1)
            new TaskGuideFromPersonal(this, shopId, idInfo, "" + page, true).execute();
        else if (type == 2)
            new TaskShopFromShop(this, shopId, idInfo, "" + page, true).execute();
    }

    public void onDataRusult(List<PerformanceShopInfo> result, boolean refresh) {
        // Runs before the empty check, so the list widget's loading and empty views are updated
        // even for a null or empty result.
        list_view.initRecyclerView(refresh, result, 10, loading_views, no_content_view);
        refresh_view.setRefreshing(false);
        // A null or empty page leaves list and the adapter untouched. A refresh with data first
        // clears the old rows: a 3-row page arriving after 12 rows leaves 3 on refresh and 15 on
        // load-more.
        if (result != null && result.size() > 0) {
            if (refresh) {
                list.clear();
                headView.setVisibility(View.VISIBLE);
            }
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

}
