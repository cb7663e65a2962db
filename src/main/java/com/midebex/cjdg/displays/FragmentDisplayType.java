/*
 * Shows a paged list of task groups in a pinned-header expandable list, with pull-to-refresh and
 * load-more. loadData sends a TaskDisplaysList request with service code 1, and onListDataCallback
 * either replaces or extends listdata with the reply. After every non-empty group reply,
 * loadShopInfo asks for the shops of the first group's task with service code 2, and that reply
 * fills group 0 only while isFirstLoad is true. Because the shop branch reads listdata.get(0) and
 * expandableAdapter, it relies on a non-empty code-1 reply having been handled first.
 */
package com.midebex.cjdg.displays;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.DisplaysListResponseBean;
import com.midebex.cjdg.info.DisplaysRequestEntity;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentDisplayType extends BaseFragment implements IListCallback, PinnedHeaderExpandableListView.OnLoadMore, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page of the last request: 0 before any load, set to 1 by a refresh, and incremented by
     * load-more. A failed load-more decrements it again.
     */
    private int page = 0;
    /**
     * Backing list for the groups; the adapter is built with this same list, and setGroupData
     * passes it again after later replies.
     */
    private List<DisplaysTaskBean> listdata = new ArrayList<>();

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.expand_listview)
    PinnedHeaderExpandableListView expand_listview;

    /**
     * Controls whether the full-screen loading view is shown and whether a service-code-2 reply is
     * applied. A refresh reply sets it back to true, and the first applied shop reply sets it to
     * false.
     */
    private boolean isFirstLoad = true;

    /**
     * Created on the first non-empty reply and reused, so later replies only swap data and notify.
     */
    private PinnedExpandableAdapter expandableAdapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_displays_shop_area, null);
    }

    @Override
    protected void initView(View view) {

        swip_view.setOnRefreshListener(this);
        expand_listview.setLoadMoreListen(this);
        // The pinned header reuses the group row layout; attachToRoot is false, so the list
        // supplies layout params but the view is not added as a row.
        expand_listview.setHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.item_displays_group, expand_listview, false));
        // Returning true consumes the click so the default toggle does not also run; expandGroup
        // with false expands without animation.
        expand_listview.setOnGroupClickListener((parent, v, groupPosition, id) -> {

            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition, false);
            }
            return true;
        });

        loadData(true);
    }

    public void loadData(boolean isRefresh) {
        // Only the initial load shows the loading view; later loads rely on the swipe spinner or
        // the load-more footer.
        if (isFirstLoad)
            loading_views.load(false);

        TaskDisplaysList task = new TaskDisplaysList();
        DisplaysRequestEntity entity = new DisplaysRequestEntity();
        task.setServiceCode(1);

        if (isRefresh) {
            // Example: after pages 1 and 2, load-more asks for page 3; a null reply to that
            // request puts page back to 2.
            page = 1;
        } else {
            page = page + 1;
        }
        entity.setP(page);
        entity.setUseshop("1");
        entity.setUsearea("1");


        task.setEntity(entity);
        task.setiListCallback(this);
        task.setRefresh(isRefresh);
        // Runs on the thread pool instead of AsyncTask's default serial executor, so it does not
        // wait behind other queued tasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void loadMore() {
        loadData(false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {

        // A null reply stops the loading view and the refresh or load-more indicator, then returns.
        if (data == null) {
            loading_views.stop();
            if (serviceCode == 1) {
                if (isRefresh) {
                    swip_view.setRefreshing(false);
                } else {
                    // Undoes the increment from loadData so the next load-more asks for the same
                    // page again.
                    page = page - 1;
                    expand_listview.onLoadComplete();
                }
            }
            return;
        }
        loading_views.stop();
        if (serviceCode == 1) {//获取门店任务

            DisplaysListResponseBean response = (DisplaysListResponseBean) data;
            List<DisplaysTaskBean> dataObject = response.getDataObject();
            // The list view gets only the new page here, not the merged list.
            expand_listview.setLoadMoreList(dataObject);
            if (isRefresh) {
                swip_view.setRefreshing(false);
                // A refresh re-arms the first-load state so the upcoming shop reply refills and
                // expands group 0.
                isFirstLoad = true;
                listdata.clear();
            } else {
                expand_listview.onLoadComplete();
            }

            // On refresh the list was just cleared, so the reply replaces it; on load-more it is
            // appended.
            listdata.addAll(dataObject);

            // When the merged list is empty, no shop request is sent.
            if (listdata.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
                expand_listview.setVisibility(View.GONE);
            } else {
                listdata.size();
                expand_listview.setVisibility(View.VISIBLE);
                no_content_view.setVisibility(View.INVISIBLE);
                if (expandableAdapter == null) {
                    expandableAdapter = new PinnedExpandableAdapter(listdata, getContext(), expand_listview, Width);
                    expandableAdapter.setListType(1);
                    expandableAdapter.setClassName(this.getClass().getName());
                    expand_listview.setAdapter(expandableAdapter);
                    expandableAdapter.setViewLoading(loading_views);
                    expand_listview.setIonHeadClickListener(expandableAdapter);
                } else {
                    expandableAdapter.setGroupData(listdata);
                    expandableAdapter.notifyDataSetChanged();
                }

                // Sent after every non-empty reply, load-more included; the answer is used only
                // while isFirstLoad is true.
                loadShopInfo(listdata.get(0).getBasicTaskId());
            }
        } else if (serviceCode == 2) {//拉区域任务下面的shop的list

            if (isFirstLoad) {
                // Unchecked cast: a service-code-2 reply is expected to be a list of
                // DisplaysShopBean for the first group's task.
                List<DisplaysShopBean> dataObject = (List<DisplaysShopBean>) data;
                listdata.get(0).setFeedbackshops(dataObject);
                expand_listview.expandGroup(0);
                listdata.get(0).setExpand(true);
                isFirstLoad = false;
                expandableAdapter.setIsfristLoad(isFirstLoad);
                // Invalidating, rather than only notifying a change, makes the list rebuild every
                // row with the new first-load flag.
                expandableAdapter.notifyDataSetInvalidated();
            }


        }

    }

    /**
     * Requests page 1 with r set to 3 for the given task id, tagged with service code 2 so the
     * reply reaches the shop branch.
     */
    private void loadShopInfo(String taskid) {
        TaskShopAndAreaFromTid task = new TaskShopAndAreaFromTid();
        task.setiListCallback(this);
        DisplaysRequestEntity entity = new DisplaysRequestEntity();
        entity.setTaskid(taskid);
        entity.setP(1);
        entity.setR(3);
        task.setEntity(entity);
        task.setServiceCode(2);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

}
