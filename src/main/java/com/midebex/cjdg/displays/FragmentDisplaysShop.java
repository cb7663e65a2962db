/*
 * Shows a paged list of shop tasks as expandable groups, with pull-to-refresh and load-more, and
 * opens the workbench activity when a shop row is tapped. loadData sends a TaskDisplaysList
 * request with service code 1 and usFlag 2, and onListDataCallback replaces or extends listdata.
 * It then calls loadShopInfo for the first group's task, whose service-code-2 reply is applied to
 * group 0 only while isFirstLoad is true. The shop branch uses listdata.get(0) and
 * expandableAdapter, so it relies on a non-empty group reply having been handled first. Both
 * requests use execute(), AsyncTask's default serial executor, so the shop request runs after
 * earlier queued tasks.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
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

public class FragmentDisplaysShop extends BaseFragment implements IListCallback, PinnedHeaderExpandableListView.OnLoadMore, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page of the last request: 0 before any load and 1 after a refresh. Load-more increments it,
     * and a null load-more reply decrements it.
     */
    private int page = 0;
    /**
     * Public backing list for the groups, shared by reference with the adapter and read by the
     * child-click handler.
     */
    public List<DisplaysTaskBean> listdata = new ArrayList<>();

    private PinnedExpandableAdapter expandableAdapter;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.expand_listview)
    PinnedHeaderExpandableListView expand_listview;

    /**
     * True until the first shop reply fills group 0; it also decides whether loadData shows the
     * loading view. A refresh reply sets it back to true.
     */
    private boolean isFirstLoad = true;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_displays_shop, null);
    }

    @Override
    protected void initView(View view) {

        swip_view.setOnRefreshListener(this);
        expand_listview.setLoadMoreListen(this);
        expand_listview.setHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.item_displays_group, expand_listview, false));

        // groupPosition and childPosition index listdata and that group's feedbackshops. A group
        // whose shops were never loaded would give a null or short list here.
        expand_listview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            DisplaysTaskBean bean = listdata.get(groupPosition);
            DisplaysShopBean shopbean = bean.getFeedbackshops().get(childPosition);
            Intent it = new Intent(getContext(), ActivityDisplaysWorkbench.class);
            it.putExtra("shopId", shopbean.getShopId());
            it.putExtra("shopname", shopbean.getShopName());
            it.putExtra("taskName", bean.getTaskName());
            it.putExtra("taskId", bean.getBasicTaskId());
            // The workbench is always opened with finish set to "0" from this list.
            it.putExtra("finish", "0");
            startActivity(it);

            // Returning false leaves the click unconsumed.
            return false;
        });
        // Consumes the group click and toggles expansion itself, expanding without animation.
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


    @Override
    protected void lazyLoad() {

    }

    /**
     * serviceCode separates the group-list reply (1) from the shop reply for the first group (2).
     */
    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {

        // A null reply stops the loading view, the refresh spinner and the load-more footer.
        if (data == null) {
            loading_views.stop();
            if (serviceCode == 1) {
                if (isRefresh) {
                    swip_view.setRefreshing(false);
                } else {
                    // Takes back the increment from loadData so the next load-more requests the
                    // same page.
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

            // The list view receives only this page's items, before they are merged.
            expand_listview.setLoadMoreList(dataObject);
            if (isRefresh) {
                swip_view.setRefreshing(false);
                listdata.clear();
                // Re-arming the first-load state lets the following shop reply refill and expand
                // group 0 after a refresh.
                isFirstLoad = true;
            } else {
                expand_listview.onLoadComplete();
            }

            listdata.addAll(dataObject);


            // An empty merged list shows the no-content view, and no shop request follows.
            if (listdata.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
                expand_listview.setVisibility(View.GONE);
            } else {
                listdata.size();
                expand_listview.setVisibility(View.VISIBLE);
                no_content_view.setVisibility(View.INVISIBLE);
                if (expandableAdapter == null) {
                    expandableAdapter = new PinnedExpandableAdapter(listdata, getContext(), expand_listview, Width);
                    // List type 2 here, while the type screen passes 1 to the same adapter class.
                    expandableAdapter.setListType(2);
                    expandableAdapter.setClassName(this.getClass().getName());
                    expand_listview.setAdapter(expandableAdapter);
                    expandableAdapter.setViewLoading(loading_views);
                    expand_listview.setIonHeadClickListener(expandableAdapter);
                } else {
                    expandableAdapter.setGroupData(listdata);
                    expandableAdapter.notifyDataSetChanged();
                }

                // Sent after every non-empty reply, load-more included; the reply is ignored
                // unless isFirstLoad is true.
                loadShopInfo(listdata.get(0).getBasicTaskId());
            }

        } else if (serviceCode == 2) {//拉区域任务下面的shop的list
            // Once the first group has been filled, later shop replies are dropped until a refresh
            // re-arms the flag.
            if (isFirstLoad) {

                List<DisplaysShopBean> dataObject = (List<DisplaysShopBean>) data;
                listdata.get(0).setFeedbackshops(dataObject);
                expand_listview.expandGroup(0);
                listdata.get(0).setExpand(true);
                isFirstLoad = false;
                // The adapter gets the updated first-load flag before it is redrawn.
                expandableAdapter.setIsfristLoad(isFirstLoad);

                // Invalidation forces every row to be rebuilt rather than only rebound.
                expandableAdapter.notifyDataSetInvalidated();
            }
        }

    }

    /**
     * isRefresh true starts again at page 1, false asks for the next page. Example: after page 1,
     * load-more requests page 2, and a null reply sets page back to 1.
     */
    public void loadData(boolean isRefresh) {
        if (isFirstLoad)
            loading_views.load(false);

        TaskDisplaysList task = new TaskDisplaysList();
        DisplaysRequestEntity entity = new DisplaysRequestEntity();
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        entity.setP(page);
        entity.setUseshop("1");
        entity.setUsearea("1");
        task.setEntity(entity);
        task.setServiceCode(1);
        // usFlag 2 is set on the entity after it was handed to the task; the task holds the same
        // object, so the value still goes with the request.
        entity.setUsFlag(2);
        task.setiListCallback(this);
        task.setRefresh(isRefresh);
        task.execute();
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void loadMore() {
        loadData(false);
    }

    /**
     * Requests page 1 with r set to 3 for the given task id, tagged service code 2 so the reply
     * goes to the shop branch.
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
        task.execute();
    }


}
