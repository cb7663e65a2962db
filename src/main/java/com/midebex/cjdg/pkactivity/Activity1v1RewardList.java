/*
 * Paged list of PK prizes read from the "pkData" extra. TaskGetPkReWardList calls back into
 * pkRewardListReturn. Clicking a row either claims that prize through TaskGetReward, after which
 * getReward reloads, or opens an upload screen with request code 22. Pull-to-refresh, returning
 * from the upload and claiming all reset pageIndex to 1 and replace the list. Load-more increments
 * pageIndex and appends.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

//1v1 and team前往奖项
public class Activity1v1RewardList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void setContent() {
        setContentView(R.layout.base_recycle_list_background_gray);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setTitle("pk奖项");
        // When the extra is absent, pkId stays null and is still sent with each request.
        PkBaseData pkBaseData = getIntent().getParcelableExtra("pkData");
        if (pkBaseData != null)
            pkId = pkBaseData.getId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterRewardList adapterRewardList = new AdapterRewardList(this, list);
        recyclerView.setAdapter(adapterRewardList);
        adapter = recyclerView.getAdapter();
        // Adds 3dp of top padding to the list.
        TextUtil.setPadding(this, recyclerView, 0, ViewUtile.dp2px(3.0F, this), 0, 0);
        loading_views.load(true);
        initRequest(true);
        swip_view.setOnRefreshListener(this);
        recyclerView.setLoadMoreListener(recyclerView.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                loading_views.load(false);
                pageIndex++;
                initRequest(false);
            }
        });
        adapterRewardList.setGetReward(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                PKRewardListInfo pkRewardListInfo = list.get(position);
                // A prize with status 2 is claimed using the PK id and the prize's own id.
                if (pkRewardListInfo.getPrizeStatus() == 2) {
                    String pkId = Activity1v1RewardList.this.pkId;
                    String id = pkRewardListInfo.getId();
                    new TaskGetReward(Activity1v1RewardList.this, pkId, id).start();
                } else {
                    // Status 3 with prizeType 1 does nothing. Every other status opens the upload
                    // screen selected by isRankingOr1v1.
                    if (pkRewardListInfo.getPrizeStatus() == 3 && pkRewardListInfo.getPrizeType() == 1) {
                        return;
                    }
                    if (PkAbountUtil.newInstance().isRankingOr1v1(pkBaseData)) {
                        Intent intent = new Intent(Activity1v1RewardList.this, ActivityUploadResult.class);
                        intent.putExtra("data", pkBaseData);
                        startActivityForResult(intent, 22);
                    }else{
                        PkAbountUtil.newInstance().goPkUploadResultForResult( Activity1v1RewardList.this,pkBaseData, 22);
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 22 reloads from page 1.
        if (requestCode == 22) {
            pageIndex = 1;
            loading_views.load(true);
            initRequest(true);
        }

    }

    private String pkId;
    private List<PKRewardListInfo> list = new ArrayList<>();
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recyclerView;
    WrapAdapter adapter;
    private int pageIndex = 1;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    public void initRequest(boolean isRefresh) {
        // The page index is sent as a string, for example "1".
        new TaskGetPkReWardList(this, pkId, "" + pageIndex, isRefresh).start();
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        initRequest(true);
    }

    /**
     * On a refresh the list is cleared even when the result is null or empty. The adapter is
     * notified in every case.
     */
    public void pkRewardListReturn(List<PKRewardListInfo> pkRewardListInfoList, boolean refresh) {
        swip_view.setRefreshing(false);
        recyclerView.initRecyclerView(refresh, pkRewardListInfoList, 10, loading_views, no_content_view);
        if (refresh) list.clear();
        if (pkRewardListInfoList != null && pkRewardListInfoList.size() > 0) {
            list.addAll(pkRewardListInfoList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * After a claim the whole list reloads from page 1, so row statuses come from the server and
     * are not edited locally.
     */
    public void getReward() {
        pageIndex = 1;
        loading_views.load(true);
        initRequest(true);
    }
}
