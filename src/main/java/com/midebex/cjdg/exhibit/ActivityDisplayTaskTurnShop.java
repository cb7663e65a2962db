/*
 * Shows the shops attached to one display task, in a paged list with pull-to-refresh and
 * footer-triggered loading. initView reads the task id and display flags from the intent,
 * configures the adapter, requests page 1, and wires the footer and swipe listeners.
 * displayshopRequest sends every request and then appends to or replaces listShop before notifying
 * the wrapped adapter. The shared page counter goes up on load-more, resets to 1 on refresh, and
 * is restored when a load-more fails. Tapping a row routes by shop task status.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplayTaskTurnShop extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read as an int from the intent, 0 when absent, and passed unchanged to each request.
     */
    private int displayTaskId;
    private WrapAdapter adapter;
    private List<DisplayShopInfo> listShop = new ArrayList<>();
    private int page = 1;
    private int showLoadView = 0;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void initView() {
        setTitle(R.string.task_about_shop);
        Intent intent = getIntent();
        // Without an intent, the adapter, first request and footer listener are all skipped; only
        // the swipe listener is attached.
        if (intent != null) {
            displayTaskId = intent.getIntExtra("displayTaskId", 0);
            boolean isShowReview = intent.getBooleanExtra("isShowReview", false);
            boolean isShowFoc = intent.getBooleanExtra("isShowFoc", false);

            list_view.setLayoutManager(new LinearLayoutManager(this));
            AdapterDisplayNewShopSearch adapterDisplayNewShop = new AdapterDisplayNewShopSearch(this, listShop,true);
            adapterDisplayNewShop.setShowFoc(isShowFoc);
            adapterDisplayNewShop.setShowReview(isShowReview);
            list_view.setAdapter(adapterDisplayNewShop);
            // Captured after setAdapter, so this is the recycler view's own adapter, which the
            // callbacks notify.
            adapter = list_view.getAdapter();
            adapterDisplayNewShop.setItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int llPosition) {
                    // Status 0 opens the html page when a url exists; status 1 or 5 opens the
                    // exhibit detail screen with the ids as strings; every other status opens the
                    // page with the access token appended plus share data.
                    DisplayShopInfo displayShopInfo = listShop.get(llPosition);
                    if(displayShopInfo.getShopTaskStatus()==0){
                        if(!TextUtil.isEmpty(displayShopInfo.getHtmlUrl())){
                            TurnUtile.turnWebViewAct(mcontext, displayShopInfo.getShopName(), displayShopInfo.getHtmlUrl());
                        }
                    }else if(1==displayShopInfo.getShopTaskStatus()||5==displayShopInfo.getShopTaskStatus()){
                        Intent intent=new Intent(mcontext,ActivityExhibitDetail.class);
                        intent.putExtra("displayTaskId",String.valueOf(displayShopInfo.getDisplayTaskId()));
                        intent.putExtra("shopId",String.valueOf(displayShopInfo.getShopId()));
                        intent.putExtra("shopName",displayShopInfo.getShopName());
                        startActivity(intent);
                    }else{
                        if (!TextUtils.isEmpty(displayShopInfo.getHtmlUrl())) {
                            // The token is joined with "&", so the stored url is expected to
                            // already contain a query string.
                            String url=displayShopInfo.getHtmlUrl()+"&accessToken="+ UserManager.getUser().getAccessToken();
                            TurnUtile.turnWebViewActAndShareContent((Activity)mcontext, displayShopInfo.getShopName(), displayShopInfo.getShopName(),url , displayShopInfo.getShareUrl(),"",true);
                        }
                    }
                }
            });

            // The first load passes showLoadView 0, the only case that shows the full loading
            // view.
            displayshopRequest(displayTaskId, page, false, showLoadView);
            list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
                @Override
                public void onFootViewRefresh() {
                    // The increment happens before the request, and onFail undoes it when that
                    // load fails.
                    page++;
                    showLoadView = 1;
                    displayshopRequest(displayTaskId, page, false, showLoadView);
                }
            });

        }
        swip_view.setOnRefreshListener(this);
    }

    /**
     * page is final so the callbacks can compare it with the field after the response arrives.
     */
    private void displayshopRequest(int displayTaskId, final int page, final boolean needClear, int showLoadView) {
        if(showLoadView==0){
            loading_views.load(true);
        }
        HttpNewDisplay.displayTaskSearchShopList(this, displayTaskId, page, needClear, DisplayShopBeanExternal.class, new IResponseCall<DisplayShopBeanExternal>() {
            @Override
            public void onSuccess(DisplayShopBeanExternal displayShopBeanExternal) {
                List<DisplayShopInfo> displayShopList = displayShopBeanExternal.getData().getList();
                // Hands the batch, page size 10 and the loading and empty views to the recycler
                // view before listShop changes.
                list_view.initRecyclerView(needClear, displayShopList, 10, loading_views, no_content_view);
                if (needClear) {
                    listShop.clear();
                }
                // The swipe spinner is stopped before the data is merged, and the list is cleared
                // only for a refresh.
                swip_view.setRefreshing(false);
                listShop.addAll(displayShopList);
                adapter.notifyDataSetChanged();
                loading_views.stop();
            }

            @Override
            public void onFail() {
                // Example: a load-more for page 4 fails while the field is still 4, so it is set
                // to 3. A refresh or a newer load-more that changed the field in the meantime
                // prevents the rollback.
                if (!needClear && page > 1 && ActivityDisplayTaskTurnShop.this.page == page) {
                    ActivityDisplayTaskTurnShop.this.page = page - 1;
                }
                swip_view.setRefreshing(false);
                loading_views.stop();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 with needClear true, so a successful response replaces the
        // current shops.
        page=1;
        showLoadView=1;
        displayshopRequest(displayTaskId,page,true,showLoadView);
    }
}
