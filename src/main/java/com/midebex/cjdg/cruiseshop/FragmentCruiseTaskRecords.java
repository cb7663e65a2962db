/*
 * Shows cruise task records grouped by shop in a pinned-header expandable list, filtered by
 * recordsType. getCruiseData picks the page and sends a CruiseTaskRecordsNet request, and the
 * result arrives in responseCallback. That method either replaces or appends to the shared list
 * that the adapter also holds. The first load runs once, from onActivityCreated when currentItem
 * is 1 or else from onVisible, and isFristLoad keeps the other path from loading again.
 * Pull-to-refresh and two EventBus events reload from page 1. setRecordsType must come before
 * initView, because initView hands recordsType to the adapter.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.CruiseShopEventRefresh;
import com.midebex.cjdg.info.CruiseShopInfor;
import com.midebex.cjdg.info.ShopCruiseItemInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCruiseTaskRecords extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        PinnedHeaderExpandableListView.OnLoadMore, IResponseCallback, View.OnClickListener{

    @ViewInject(id = R.id.list_view)
    private PinnedHeaderExpandableListView pinnedHeaderExpandableListView;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swip_view;

    @ViewInject(id = R.id.action_work_do)
    Button action_work_do;
    @ViewInject(id = R.id.icon_layout)
    LinearLayout icon_layout;
    /**
     * The adapter receives this same instance, so responseCallback changes it in place and then
     * only notifies.
     */
    private List<CruiseShopInfor> list;
    /**
     * Page sent with each request, starting at 1: a refresh resets it to 1, and any other call
     * moves it up by one.
     */
    private int page = 1;
    private PinnedHeaderExpandableAdapter pinnedHeaderExpandableAdapter;
    /**
     * Mode of the latest request, read later by responseCallback to choose between clearing and
     * appending.
     */
    private boolean isrefresh;
    private boolean isFristLoad = true;
    /**
     * When this is 1, onActivityCreated starts the first load itself instead of waiting for
     * onVisible.
     */
    private int currentItem;
    /**
     * Sent with the request, given to the adapter and passed to the detail screen; only the value
     * "0" reacts to EventRemoveReport.
     */
    private String recordsType;

    public void setRecordsType(String recordsType) {
        this.recordsType = recordsType;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_cruisetask_recoder, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so the two onEventMainThread handlers
        // only run while the fragment exists.
        EventBus.getDefault().register(this);
        swip_view.setOnRefreshListener(this);
        list = new ArrayList<>();
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_cruise_shop, null);
        pinnedHeaderExpandableListView.setHeaderView(headView);
        pinnedHeaderExpandableAdapter = new PinnedHeaderExpandableAdapter(getContext(), pinnedHeaderExpandableListView);
        // The adapter reads recordsType only at this point, so a later setRecordsType does not
        // reach it.
        pinnedHeaderExpandableAdapter.setStatus(recordsType);
        pinnedHeaderExpandableListView.setLoadMoreListen(this);
        pinnedHeaderExpandableListView.setIonHeadClickListener(pinnedHeaderExpandableAdapter);
        action_work_do.setOnClickListener(this);
        pinnedHeaderExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                // groupPosition indexes list directly because the adapter shows that same list; a
                // group with a null item list ignores the click, and true marks it handled either
                // way.
                List<ShopCruiseItemInfo> cruiseItemInfoList = list.get(groupPosition).getCruiseItemInfoList();

                if (cruiseItemInfoList != null) {
                    ShopCruiseItemInfo cruiseItemInfo = cruiseItemInfoList.get(childPosition);
                    Intent intent = new Intent(getContext(), ActivityCruiseShopQUEDetail.class);
                    intent.putExtra("taskId", cruiseItemInfo.getTaskId());
                    intent.putExtra("recordsType",recordsType);
                    intent.putExtra("feedbackDeadline",cruiseItemInfo.getFeedbackDeadline());
                    getContext().startActivity(intent);
                    ((MyActivity) (getActivity())).setBusinessId(cruiseItemInfo.getTaskId());
                }
                return true;
            }
        });

        pinnedHeaderExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the tap, so groups are not collapsed by it;
                // expandAllItem opens every group after each load.
                return true;
            }
        });
    }

    @Override
    protected void onVisible() {
        // isPrepared comes from BaseFragment and blocks loading until the views exist.
        if (!isPrepared){
            return;
        }
        if (isFristLoad) {
            getCruiseData(true);
            isFristLoad = false;
        }
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFristLoad) {
            if (currentItem == 1) {
                getCruiseData(true);
                isFristLoad = false;
            }
        }

    }

    @Override
    public void onRefresh() {
        swip_view.setRefreshing(true);
        getCruiseData(true);
    }

    private void getCruiseData(boolean isrefresh) {
        // Example of paging: a refresh sends page 1, and a following non-refresh call sends page
        // 2.
        loading_views.load(true);
        this.isrefresh = isrefresh;
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        CruiseTaskRecordsNet cruiseReplayNet = new CruiseTaskRecordsNet();
        cruiseReplayNet.setPage(page);
        cruiseReplayNet.setRecordsType(recordsType);
        cruiseReplayNet.setiResponseCallback(this);
        cruiseReplayNet.execute();
    }

    @Override
    public void responseCallback(int requestCode, Object result) {
        // Both spinners stop first, so they end on every outcome, including a null result.
        swip_view.setRefreshing(false);
        loading_views.stop();
        // A null result hides the empty icon and ends the load-more state, but the rows already
        // shown stay.
        if (result == null) {
            icon_layout.setVisibility(View.GONE);
            pinnedHeaderExpandableListView.onLoadComplete();
            return;
        }
        List<CruiseShopInfor> listTemp = (List<CruiseShopInfor>) result;
        if (listTemp.size() > 0) {
            pinnedHeaderExpandableListView.setVisibility(View.VISIBLE);
            icon_layout.setVisibility(View.GONE);
            action_work_do.setText(TextUtil.getContent(getActivity(),R.string.add_field_problem));
            // Only a refresh drops the old rows; otherwise the new page is added after them.
            if (isrefresh) {
                list.clear();
            }
            list.addAll(listTemp);
            pinnedHeaderExpandableListView.onLoadComplete();
            // The adapter is attached on the first non-empty result; later results only notify,
            // since it already holds list.
            if (pinnedHeaderExpandableAdapter.getGroupData() == null) {
                pinnedHeaderExpandableAdapter.setGroupData(list);
                pinnedHeaderExpandableListView.setAdapter(pinnedHeaderExpandableAdapter);
            } else {
                pinnedHeaderExpandableAdapter.notifyDataSetChanged();
            }
            pinnedHeaderExpandableListView.expandAllItem(list);
        } else {
            // An empty page changes the view only on refresh: the empty icon appears, and the list
            // hides if old rows are still in it.
            if (listTemp.size()==0&&isrefresh){
                if (list.size()>0){
                    pinnedHeaderExpandableListView.setVisibility(View.GONE);
                }
                icon_layout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_work_do:{
                // The action button opens the screen for adding a field problem, whatever records
                // are shown.
                startActivity(new Intent(getContext(), ActivityCruiseShopAnswerDo.class));
                break;
            }
        }
    }
    @Override
    public void loadMore() {
        swip_view.setRefreshing(false);
        pinnedHeaderExpandableListView.onLoadComplete();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEventMainThread(CruiseShopEventRefresh event) {
        // A CruiseShopEventRefresh reloads from page 1 whatever recordsType is.
        if (event != null) {
            getCruiseData(true);
        }
    }

    @Subscribe
    public void onEventMainThread(EventRemoveReport event) {
        if (event != null&&"0".equals(recordsType)) {
            getCruiseData(true);
        }
    }
}
