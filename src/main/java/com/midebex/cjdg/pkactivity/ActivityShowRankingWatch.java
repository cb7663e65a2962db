/*
 * Lists a PK's players for watching in a swipe-to-refresh recycler view with load-more and a like
 * button per row. Each request goes through TaskRequestShow with 10 rows per page; page starts at
 * 0 as an unset int. Pull-to-refresh goes back to page 0 and clears the list, while the footer
 * moves to the next page and appends. onresultBack clears the shared list when asked, then adds
 * the returned players and redraws. A like is submitted and counted on the row at once, without
 * waiting for the request.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShowRankingWatch extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    WrapAdapter adapter;

    private int page;
    private int rows;
    private List<CreateDefaultTermInfo> list = new ArrayList<>();
    private boolean needClear;
    private PkBaseData pkBaseData;
    private Gson gson = new Gson();
    private int currentPosition;
    private String type;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_show_ranking_watch);

    }

    @Override
    public void initView() {
        String pkName = getIntent().getStringExtra("title");
        pkBaseData = getIntent().getParcelableExtra("data");
        // The "data" extra must be present: its title, type and id are used with no null check.
        setTitle(pkBaseData.getTitle());
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list field this class fills, so changes to it appear after
        // a notifyDataSetChanged call.
        final AdapterShowRanking shopAdapter = new AdapterShowRanking(this, list, true, pkBaseData.getPkType() + "");
        list_view.setAdapter(shopAdapter);
        // The recycler view returns its WrapAdapter here, not shopAdapter itself; every later
        // notification goes through this wrapper.
        adapter = list_view.getAdapter();
        // First load uses page 0 with true as the last argument, the same value onRefresh passes.
        new TaskRequestShow(this, page, 10, pkBaseData.getId(), true).execute();

        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Load-more appends, so the list is kept and the next page is asked for with false
                // as the last argument.
                needClear = false;
                loading_views.load(true);
                page++;
                new TaskRequestShow(ActivityShowRankingWatch.this, page, 10, pkBaseData.getId(), false).execute();
            }
        });
        shopAdapter.setLikeClike(new LikeClick() {

            @Override
            public void onClickListener(int position) {
                CreateDefaultTermInfo createDefaultTermInfo = list.get(position);
                // An isLiked of "1" means the row is already liked, so only a toast is shown.
                if ("1".equals(createDefaultTermInfo.getIsLiked())) {
                    ToastUtil.toast(ActivityShowRankingWatch.this, getContent(R.string.you_have_like));
                } else {
                    new TaskSubmitShowLikeData(ActivityShowRankingWatch.this, gson.toJson(list.get(position))).execute();
                    // Both branches add one, e.g. 0 becomes 1 and 4 becomes 5; the row is marked
                    // liked and redrawn right after the submit task starts.
                    if (createDefaultTermInfo.getLikeCount() == 0)
                        createDefaultTermInfo.setLikeCount(1);
                    else
                        createDefaultTermInfo.setLikeCount(createDefaultTermInfo.getLikeCount() + 1);
                    createDefaultTermInfo.setIsLiked("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from the first page with the clearing flag.
        needClear = true;
        page = 0;
        loading_views.load(true);
        new TaskRequestShow(this, page, 10, pkBaseData.getId(), true).execute();
    }

    public void onresultBack(final PkBaseData list, boolean needClear) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        // Clearing first makes a refresh replace the rows instead of adding to them.
        if (needClear) {
            this.list.clear();
            adapter.notifyDataSetChanged();
        }
        // A null result only stops the loading views and, if asked, leaves the list cleared.
        if (list != null) {
            List<CreateDefaultTermInfo> players = list.getPlayers();
            list_view.initRecyclerView(needClear, players, 10, loading_views, no_content_view);
            // Null players leave the list as it is.
            if (players != null)
                this.list.addAll(players);
            adapter.notifyDataSetChanged();
        }



    }

    @Override
    public void onClick(View v) {

    }

}
