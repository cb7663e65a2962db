/*
 * Shows the ranking for a simulation exam as a paged list with swipe-to-refresh and load-more.
 * onRefresh requests page 1 with a true flag, and the footer listener advances page and requests
 * the next 10 rows with false. onListBack clears list when isUpData is true, appends the "rank"
 * entries and notifies the adapter. onClick does nothing.
 */
package com.midebex.cjdg.exam;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.exam.task.TaskExamUserGetHistoryExamQuestionInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 模拟考试排行榜
 */
public class ActivityExamRankingSimulation extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyc_view;

    List<InfoExamRank> list = new ArrayList<InfoExamRank>();
    WrapAdapter adapter;
    String examId;

    /**
     * Incremented by the load-more listener before each request and reset to 1 by onRefresh.
     */
    int page = 1;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_refresh;


    @Override
    public void setContent() {
        setContentView(R.layout.base_recycle_list);
    }

    @Override
    public void initView() {
        setTitle("排行榜");
        examId = getIntent().getStringExtra("examId");
        recyc_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterExamRankingSimulation adapter = new AdapterExamRankingSimulation(ActivityExamRankingSimulation.this, list);
        recyc_view.setAdapter(adapter);
        recyc_view.setBackgroundColor(Color.parseColor("#f9f8f7"));
        recyc_view.setLoadMoreListener(new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Incrementing first means the first load-more asks for page 2.
                page++;
                new TaskExamUserGetHistoryExamQuestionInfo(ActivityExamRankingSimulation.this, examId, page, 10, false).start();
            }
        });
        // Taken from the view after setAdapter, so notifications reach the adapter the view holds.
        this.adapter = recyc_view.getAdapter();
        swip_refresh.setOnRefreshListener(this);
        loading_views.load(false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskExamUserGetHistoryExamQuestionInfo(ActivityExamRankingSimulation.this, examId, page, 10, true).start();
    }

    /**
     * A null result only stops the indicators. A null "rank" entry still goes to initRecyclerView
     * but adds no rows.
     */
    public void onListBack(Map<String, List<InfoExamRank>> result, boolean isUpData) {
        loading_views.stop();
        swip_refresh.setRefreshing(false);
        if (result == null) {
            return;
        }
        if (isUpData) {
            list.clear();
        }
        List<InfoExamRank> ranks = result.get("rank");
        this.recyc_view.initRecyclerView(isUpData, ranks, 10, loading_views, no_content_view);
        if (ranks != null) {
            list.addAll(ranks);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }
}
