/*
 * Shows a paged PK performance ranking for one organisation: the first three rows of page 1 go
 * into a header and the rest into the list. initView reads query parameters from the arguments,
 * attaches the header and binds its views. lazyLoad, pull-to-refresh, the date callback and the
 * load-more footer all go through internetRequestOwnSHopPerformance, which starts
 * TaskPkQueryOwnShopPerformance. Results arrive in onOwnShopPerformanceReturn, which fills header
 * and list. The host must be ActivityPKOwnShopPerformance, whose dateType, needRefresh flag and
 * loading view this fragment reads and updates.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentPkOwnShopPerformance extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;
    /**
     * The click attribute binds these header rows to onClick once initInjectedView runs on the
     * header view.
     */
    @ViewInject(id = R.id.ll_ranking_one, click = "onClick")
    LinearLayout ll_ranking_one;
    @ViewInject(id = R.id.ll_ranking_two, click = "onClick")
    LinearLayout ll_ranking_two;
    @ViewInject(id = R.id.ll_ranking_three, click = "onClick")
    LinearLayout ll_ranking_three;
    private AdapterPkOwnSHopPerformance adapterPkOwnSHopPerformance;
    WrapAdapter adapter;
    private String orgId;
    private String pkID;
    private int playType;
    private String playerId;
    /**
     * These defaults are replaced in initView; a missing argument leaves null, as Bundle.getString
     * returns null for an absent key.
     */
    private String indexType = "0";
    /**
     * Page number for the next request; 1 is the first page, which also fills the three header
     * slots.
     */
    private int index = 1;
    private String dateType = "1";
    private String indexId = "";
    /**
     * Rows from rank four on; row-click positions index this list, not the full ranking.
     */
    List<PKOwnShopPerformanceInfo.DetailEntityListBean.DataBean> list = new ArrayList<>();
    /**
     * Up to three top entries of page 1, shown in the header and used by the header clicks.
     */
    List<PKOwnShopPerformanceInfo.DetailEntityListBean.DataBean> list_front = new ArrayList<>();
    @ViewInject(id = R.id.tv_ranking_one_performance)
    TextView tv_ranking_one_performance;
    @ViewInject(id = R.id.tv_ranking_one_name)
    TextView tv_ranking_one_name;
    @ViewInject(id = R.id.tv_ranking_two_performance)
    TextView tv_ranking_two_performance;
    @ViewInject(id = R.id.tv_ranking_two_name)
    TextView tv_ranking_two_name;
    @ViewInject(id = R.id.tv_ranking_three_performance)
    TextView tv_ranking_three_performance;
    @ViewInject(id = R.id.tv_ranking_three_name)
    TextView tv_ranking_three_name;
    /**
     * Read from the host in lazyLoad and cleared after each result.
     */
    private boolean needRefresh = true;
    private View view;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ownshop_performance, null);
    }

    @Override
    protected void initView(View view) {
        indexType = getArguments().getString("indexType");
        indexId = getArguments().getString("indexId");
        pkID = getArguments().getString("pkID");
        playerId = getArguments().getString("playerId");
        orgId = getArguments().getString("orgId");
        // Without a "playType" argument the value is 5, so row clicks do nothing.
        playType = getArguments().getInt("playType", 5);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterPkOwnSHopPerformance = new AdapterPkOwnSHopPerformance(getActivity(), list);
        recyclerView.setAdapter(adapterPkOwnSHopPerformance);
        adapter = recyclerView.getAdapter();
        // Inflated against the recycler view but not attached, then added as header. Injection
        // must run on this view because the ranking views live in the header, not the fragment
        // layout.
        this.view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_own_shop_performance_head, recyclerView, false);
        recyclerView.addHeaderView(this.view);
        FinalActivity.initInjectedView(this, this.view);
        recyclerView.setLoadMoreListener(recyclerView.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The field is advanced and then passed, so the request and the result handler see
                // the same page.
                index++;
                internetRequestOwnSHopPerformance(index, false);
            }
        });
        adapterPkOwnSHopPerformance.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                turnOwnShopRanking(list.get(position).getOrgName(),list.get(position).getOrgId());
            }
        });
        refreshLayout.setOnRefreshListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ranking_one:
                // Each header slot opens a ranking only when list_front holds an entry at that
                // rank, so taps on empty slots are ignored.
                if (list_front != null && list_front.size() > 0) {
                    turnOwnShopRanking(list_front.get(0).getOrgName(), list_front.get(0).getOrgId());
                }
                break;
            case R.id.ll_ranking_two:
                if (list_front != null && list_front.size() > 1) {
                    turnOwnShopRanking(list_front.get(1).getOrgName(), list_front.get(1).getOrgId());
                }
                break;
            case R.id.ll_ranking_three:
                if (list_front != null && list_front.size() > 2) {
                    turnOwnShopRanking(list_front.get(2).getOrgName(), list_front.get(2).getOrgId());
                }
                break;
        }
    }

    private void turnOwnShopRanking(String orgName, String orgId) {
        // Only playType 4 drills down: it reopens ActivityPKOwnShopPerformance with playType 5 for
        // the tapped organisation, passing its name as playerName. Other types ignore the tap.
        if (playType == 4) { //某个门店下面的人
            Intent intent = new Intent(getActivity(), ActivityPKOwnShopPerformance.class);
            intent.putExtra("pkID", pkID);
            intent.putExtra("playerId", playerId);
            intent.putExtra("playerName", orgName);
            intent.putExtra("playType", 5);
            intent.putExtra("orgId", orgId);
            startActivity(intent);
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            // Date and refresh flag come from the host, so a date picked there before this tab is
            // shown is used on first load.
            dateType = ((ActivityPKOwnShopPerformance) getActivity()).getDateType();
            needRefresh = ((ActivityPKOwnShopPerformance) getActivity()).isNeedRefresh();
            // Page 1 loads when nothing is shown yet or the host asked for a refresh.
            if (list.size() <= 0 || needRefresh) {
                ((ActivityPKOwnShopPerformance) getActivity()).loading_views.load(true);
                index = 1;
                internetRequestOwnSHopPerformance(index, true);
            }
        }
    }

    @Override
    public void onRefresh() {
        index = 1;
        internetRequestOwnSHopPerformance(index, true);
    }

    /**
     * 通过选择时间进行回调刷新
     *
     * @param dateType
     */
    public void onRefresh(String dateType) {
        this.dateType = dateType;
        index = 1;
        internetRequestOwnSHopPerformance(index, true);
    }

    public void internetRequestOwnSHopPerformance(int index, boolean isRefresh) {
        // Callers usually pass this.index, but an explicit 1 also resets the field, so the result
        // handler treats the response as the first page.
        if (index == 1) {
            this.index = 1;
        }
        new TaskPkQueryOwnShopPerformance(this, indexType, dateType, pkID, orgId, index + "", isRefresh, playerId, indexId)
                .start();

    }

    public void onOwnShopPerformanceReturn(PKOwnShopPerformanceInfo pkOwnShopPerformanceInfo, boolean isRefresh) {
        if (getActivity() != null) {
            ((ActivityPKOwnShopPerformance) getActivity()).loading_views.stop();
            ((ActivityPKOwnShopPerformance) getActivity()).setNeedRefresh(false);
        }
        refreshLayout.setRefreshing(false);
        // Clearing both flags keeps the next lazyLoad from refetching data just received.
        needRefresh = false;
        // A refresh empties both lists first, so old and new rankings are not mixed.
        if (isRefresh) {
           list.clear();
           list_front.clear();
        }
        if (pkOwnShopPerformanceInfo != null && pkOwnShopPerformanceInfo.getDetailEntityList() != null) {
            recyclerView.initRecyclerView(isRefresh, pkOwnShopPerformanceInfo.getDetailEntityList().getData(), 10, loading_views, no_content_view);
        }else{
            no_content_view.setVisibility(View.VISIBLE);
        }//取数据
        if (pkOwnShopPerformanceInfo != null && pkOwnShopPerformanceInfo.getDetailEntityList() != null
                && pkOwnShopPerformanceInfo.getDetailEntityList().getData() != null) {
            view.setVisibility(View.VISIBLE);
            adapterPkOwnSHopPerformance.setPkTypeName(pkOwnShopPerformanceInfo.getPkTpyeName());
            List<PKOwnShopPerformanceInfo.DetailEntityListBean.DataBean> data = pkOwnShopPerformanceInfo.getDetailEntityList().getData();
            // Header slots take min(3, rows): 10 rows give 3 header entries and 7 list rows; 2
            // rows fill slots one and two and leave slot three blank.
            int minRanking = 3;
            if (data.size() <= 3) {
                minRanking = data.size();
            }
            // Tests the field, not isRefresh, so pull-to-refresh and a date change both rebuild
            // the header. Slots are blanked first so an earlier ranking does not linger when fewer
            // rows return.
            if (index == 1) { //第一页需要数据进行排名前三中特殊显示
                tv_ranking_one_name.setText(""); tv_ranking_one_performance.setText("");
                tv_ranking_two_name.setText(""); tv_ranking_two_performance.setText("");
                tv_ranking_three_name.setText(""); tv_ranking_three_performance.setText("");
                for (int i = 0; i < minRanking; i++) {
                    list_front.add(data.get(i));
                }
                for (int i = 0; i < list_front.size(); i++) {
                    // Taking the header entries out of data keeps them out of the list, so the
                    // list starts at rank four.
                    data.remove(list_front.get(i));
                    if (i == 0) {
                        tv_ranking_one_name.setText(list_front.get(i).getOrgName());
                        tv_ranking_one_name.setTextColor(Color.parseColor("#000000"));
                        // The amount is followed directly by the PK type name from the response.
                        tv_ranking_one_performance.setText(list_front.get(i).getAmount() + pkOwnShopPerformanceInfo.getPkTpyeName());
                    } else if (i == 1) {
                        tv_ranking_two_name.setText(list_front.get(i).getOrgName());
                        tv_ranking_two_name.setTextColor(Color.parseColor("#000000"));
                        tv_ranking_two_performance.setText(list_front.get(i).getAmount() + pkOwnShopPerformanceInfo.getPkTpyeName());
                    } else {
                        tv_ranking_three_name.setText(list_front.get(i).getOrgName());
                        tv_ranking_three_name.setTextColor(Color.parseColor("#000000"));
                        tv_ranking_three_performance.setText(list_front.get(i).getAmount() + pkOwnShopPerformanceInfo.getPkTpyeName());
                    }
                }
            }
            // Later pages skip the header logic and append all their rows.
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // Null data on a refresh hides the header. Rows already in the list stay unless
            // isRefresh cleared them.
            if (isRefresh) {
                view.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
