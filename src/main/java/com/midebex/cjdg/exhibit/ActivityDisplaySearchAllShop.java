/*
 * Paged, pull-to-refresh list of every shop matching a search text, opened from the search
 * screen's see-more link. Intent extras supply the keyword, an int searchFlag and an optional
 * taskId, and all three go with each page request. Page 1 loads on start and on refresh and
 * replaces the list; reaching the footer increments page and appends. A failed append rolls page
 * back, so the next footer pull retries the same page.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplaySearchAllShop extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycler_view;
    private List<DisplayShopInfo> listShop = new ArrayList<>();
    /**
     * Current page, starting at 1. It is raised before each load-more request and lowered again if
     * that request fails.
     */
    private int page = 1;
    private String searchText;
    private Context context = this;
    private WrapAdapter adapter;
    private int searchFlag;
    private String taskId = "";

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void initView() {
        setTitle(R.string.display_shop_search);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        searchText = getIntent().getStringExtra("searchText");
        // Defaults to 0 when the extra is absent. ActivityDisplayNewSearchc sends no searchFlag,
        // so that is the value when opened from there.
        searchFlag = getIntent().getIntExtra("searchFlag", 0);

        taskId = getIntent().getStringExtra("taskId");
        boolean isShowReview = getIntent().getBooleanExtra("isShowReview", false);
        // Both display flags default to false when the caller omits them.
        boolean isShowFoc = getIntent().getBooleanExtra("isShowFoc", false);
        // When TextUtil.isEmpty reports taskId empty, it is set to an empty string, so the request
        // receives "" rather than the raw extra.
        if (TextUtil.isEmpty(taskId)) {
            taskId = "";
        }
        AdapterDisplayNewShopSearch displayNewShopSearch = new AdapterDisplayNewShopSearch(this, listShop, true);
        displayNewShopSearch.setSearchText(searchText);
        displayNewShopSearch.setShowFoc(isShowFoc);
        displayNewShopSearch.setShowReview(isShowReview);
        recycler_view.setAdapter(displayNewShopSearch);
        adapter = recycler_view.getAdapter();
        displayshopRequest(searchText, page, true);
        recycler_view.setLoadMoreListener(recycler_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                displayshopRequest(searchText, page, false);
            }
        });
        swip_view.setOnRefreshListener(this);
        displayNewShopSearch.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                DisplayShopInfo info = listShop.get(position);
                Intent intent = new Intent(context, ActivityDisplayShopTurnTask.class);
                intent.putExtra("shopId", info.getShopId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1 with needClear true, so the list is replaced rather than
        // appended.
        page = 1;
        displayshopRequest(searchText, page, true);
    }

    private void displayshopRequest(final String keyword, int pageNo, final boolean needClear) {
        loading_views.load(true);
        HttpNewDisplay.displayShopRequestContainTaskId(this, keyword, searchFlag, taskId, pageNo, DisplayShopBeanExternal.class
                , new IResponseCall<DisplayShopBeanExternal>() {
                    @Override
                    public void onSuccess(DisplayShopBeanExternal result) {
                        loading_views.stop();
                        swip_view.setRefreshing(false);
                        searShopReturn(needClear, result);
                    }

                    @Override
                    public void onFail() {
                        loading_views.stop();
                        swip_view.setRefreshing(false);
                        // pageNo is the page this request asked for, and page is decremented only
                        // if nothing has moved it since. For example, page 3 fails while page is
                        // still 3, so page drops to 2 and the next footer pull requests 3 again.
                        // Failed refreshes pass needClear true and leave page at 1.
                        if (!needClear && page == pageNo) {
                            page--;
                        }
                    }
                });
    }

    public void searShopReturn(boolean needClear, DisplayShopBeanExternal result) {
        List<DisplayShopInfo> alist = result.getData().getList();
        recycler_view.initRecyclerView(needClear, alist, 10, loading_views, no_content_view);
        // The list is cleared only for page-1 loads; later pages append. Page 1 with 10 rows
        // followed by page 2 with 4 rows leaves 14 shops.
        if (needClear) {
            listShop.clear();
        }
        // A null or empty page adds nothing, but the adapter is still notified.
        if (alist != null && alist.size() > 0) {
            listShop.addAll(alist);
        }
        adapter.notifyDataSetChanged();
    }
}
