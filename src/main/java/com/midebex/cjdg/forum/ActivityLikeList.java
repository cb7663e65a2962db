/*
 * Shows, page by page, the users who liked an item, 10 per page. The intent's relevanceId, type
 * and favourType choose what is listed, and type 3 also marks the analytics business type as
 * article. The first load and pull-to-refresh ask for page 1 with the refresh flag, the footer's
 * load-more raises page and asks for the next page, and onFavourListBack replaces or appends the
 * list.
 */
package com.midebex.cjdg.forum;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.info.InfoFaviour;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityLikeList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
{
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_refresh;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView id_recyclerview;
    int like_num;
    int type;
    /**
     * Backs the adapter; replaced on refresh and appended for later pages.
     */
    List<InfoFaviour> list = new ArrayList<InfoFaviour>();
    int page = 1;
    WrapAdapter adapter;
    String relevanceId;
    String favourType;// 赞的类型

    @Override
    public void setContent()
    {
        setContentView(R.layout.activity_like_list);
    }

    @Override
    public void initView()
    {
        setTitle(getContent(R.string.point_details));
        relevanceId = getIntent().getStringExtra("relevanceId");
        // The item id also serves as the business id for analytics.
        setBusinessId(relevanceId);
        type = getIntent().getIntExtra("type", 0);
        if (3 == type)//文章
        {
            CountlyConfig.newInstance().setBusinessType(BussinessType.ARTICLE);
        }
        like_num = getIntent().getIntExtra("like_num", 0);
        favourType = getIntent().getStringExtra("favourType");
        swip_refresh.setOnRefreshListener(this);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        AdapterLikeList adapter_list = new AdapterLikeList(mcontext, list);
        id_recyclerview.setAdapter(adapter_list);
        adapter = id_recyclerview.getAdapter();
        View footView = id_recyclerview.getFootView(this);
        id_recyclerview.setLoadMoreListener(footView, new OnFootViewRefresh()
        {
            @Override
            public void onFootViewRefresh()
            {// 加载更多点赞列表
                // Raised before the request; after a refresh page is 1, so the next pull asks for
                // page 2.
                page++;
                new TaskGetBbsFavourList(ActivityLikeList.this, relevanceId, page + "", "10", type + "", false, favourType)
                        .execute();
            }
        });
        // The first page is requested right after the loading view is shown.
        loading_views.load(false);
        new TaskGetBbsFavourList(this, relevanceId, 1 + "", "10", type + "", true, favourType).execute();
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void onRefresh()
    {
        // Resets paging so the next load-more asks for page 2 again.
        page = 1;
        new TaskGetBbsFavourList(this, relevanceId, 1 + "", "10", type + "", true, favourType).execute();
    }

    public void onFavourListBack(List<InfoFaviour> list, boolean is_refresh)
    {
        swip_refresh.setRefreshing(false);
        // Page size 10 matches the requests; the loading and no-content views are passed so the
        // list can switch between them, and this runs even when list is null.
        id_recyclerview.initRecyclerView(is_refresh, list, 10, loading_views, no_content_view);
        if (list != null)
        {
            // A refresh replaces the old entries; later pages are appended.
            if (is_refresh)
            {
                this.list.clear();
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
