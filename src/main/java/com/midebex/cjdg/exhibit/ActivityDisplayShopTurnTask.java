/*
 * Shows the display tasks linked to one shop as a pull-to-refresh list that loads more pages from
 * a footer. initView reads the shop id from the intent, builds the adapter over listTask, requests
 * the first page, and attaches the footer and swipe listeners. displayshopRequest is the single
 * request path for all three triggers, and its callbacks either append to listTask or replace it,
 * then notify the wrapped adapter. The page field is shared state: the footer increments it, a
 * refresh resets it to 1, and a failed load-more rolls it back. Tapping a row routes by the task's
 * shop status.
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
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplayShopTurnTask extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private WrapAdapter adapter;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    private List<DisplayTaskInfo> listTask=new ArrayList<>();
    private int page=1;
    private int showLoadView=0;
    private long shopId;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void initView() {
        setTitle(R.string.shop_about_task_list);
        // Defaults to 0 when the extra is missing, and that 0 is sent unchanged to every request.
        shopId =getIntent().getLongExtra("shopId",0);
        boolean isShowReview = getIntent().getBooleanExtra("isShowReview", false);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterDisplayNewTaskSearch adapterDisplayNewTask = new AdapterDisplayNewTaskSearch(this, listTask, true);
        adapterDisplayNewTask.setShowReview(isShowReview);
        list_view.setAdapter(adapterDisplayNewTask);
        adapterDisplayNewTask.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int llPosition) {
                // Routing by status: 0 opens the html page only if the url is non-empty; 1 opens
                // the exhibit detail screen with the ids passed as strings; any other value opens
                // the page with the access token and share content.
                DisplayTaskInfo displayTaskInfo = listTask.get(llPosition);
                if(displayTaskInfo.getShopTaskStatus()==0){
                    if(!TextUtil.isEmpty(displayTaskInfo.getHtmlUrl())){
                        TurnUtile.turnWebViewAct(mcontext, displayTaskInfo.getTaskName(), displayTaskInfo.getHtmlUrl());
                    }
                }else if(1==displayTaskInfo.getShopTaskStatus()){
                    Intent intent=new Intent(mcontext,ActivityExhibitDetail.class);
                    intent.putExtra("displayTaskId",String.valueOf(displayTaskInfo.getDisplayTaskId()));
                    intent.putExtra("shopId",String.valueOf(displayTaskInfo.getShopId()));
                    intent.putExtra("shopName",displayTaskInfo.getTaskName());
                    startActivity(intent);
                }else{
                    if (!TextUtils.isEmpty(displayTaskInfo.getHtmlUrl())) {
                        // The token is joined with "&", so this only forms a query parameter when
                        // the stored url already carries a query part.
                        String url=displayTaskInfo.getHtmlUrl()+"&accessToken="+ UserManager.getUser().getAccessToken();
                        TurnUtile.turnWebViewActAndShareContent((Activity)mcontext, displayTaskInfo.getTaskName(), displayTaskInfo.getTaskName(),url , displayTaskInfo.getShareUrl(),"",true);
                    }
                }
            }
        });
        // Keeps the adapter returned by the recycler view rather than adapterDisplayNewTask,
        // because the callbacks notify this one after listTask changes.
        adapter = list_view.getAdapter();
        // The first load passes showLoadView 0 so the full loading view appears; the footer and
        // swipe paths pass 1 because they show their own progress.
        displayshopRequest(shopId,page, false, showLoadView);
        list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page is bumped before the request; if it fails, onFail lowers it again so
                // the next footer trigger retries the same page.
                page++;
                showLoadView = 1;
                displayshopRequest(shopId, page, false, showLoadView);
            }
        });
        swip_view.setOnRefreshListener(this);
    }
    private void displayshopRequest(long shopId, int page, final boolean needClear, int showLoadView) {
        // Only a first load starts loading_views, but both callbacks call stop, so stopping an
        // idle view must be harmless.
        if(showLoadView==0){
            loading_views.load(true);
        }
        HttpNewDisplay.displayShopSearchTaskList(this, shopId, page, needClear, DisplayTaskBeanExternal.class, new IResponseCall<DisplayTaskBeanExternal>() {
            @Override
            public void onSuccess(DisplayTaskBeanExternal displayTaskBeanExternal) {
                List<DisplayTaskInfo> displayTaskList = displayTaskBeanExternal.getData().getList();
                // initRecyclerView receives the new batch, the page size 10 and the loading and
                // empty views before listTask is updated.
                list_view.initRecyclerView(needClear, displayTaskList, 10, loading_views, no_content_view);
                // needClear is true only when called from onRefresh, so a refresh replaces the
                // list while a load-more appends to it.
                if (needClear) {
                    listTask.clear();
                }
                listTask.addAll(displayTaskList);
                adapter.notifyDataSetChanged();
                loading_views.stop();
                swip_view.setRefreshing(false);
            }

            @Override
            public void onFail() {
                // Rolls back only for a failed load-more past page 1 while the field still
                // matches. Example: the page 3 request fails while page is 3, so page becomes 2.
                // If a refresh reset the field to 1 meanwhile, the check fails and it stays 1.
                if (!needClear && page > 1 && ActivityDisplayShopTurnTask.this.page == page) {
                    ActivityDisplayShopTurnTask.this.page--;
                }
                loading_views.stop();
                swip_view.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with needClear true, so a successful response replaces listTask
        // instead of appending to it.
        page=1;
        showLoadView=1;
        displayshopRequest(shopId,page,true,showLoadView);
    }
}
