/*
 * Shows one shop's paged members or reports in the night layout, chosen by listType, with
 * pull-to-refresh and a footer for the next page. loadData sets the page and starts
 * TaskGetShopUser (code 2) or TaskCruiseShopReportQuery (code 4), each asking for 10 rows. Results
 * reach onListDataCallback, which fills listData, the list AdapterShopMainNight was built on. The
 * adapter's LikeClick passes a position to deleteData, and a confirmed delete starts
 * TaskDeleteCruiseRepost with this fragment. setShopId and setListType must be called before
 * initView, since it starts the first load.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.CruiseShopReportItemBean;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentShopMainNight extends BaseFragment implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    private WrapAdapter wrapAdapter;
    /**
     * Shared with the adapter and assigned only in the constructor, so every change happens in
     * place.
     */
    private List listData;
    /**
     * Starts at 0; loadData sets it to 1 before the first request.
     */
    private int page;
    private String shopId;
    private AdapterShopMainNight.ShopMainListType listType;
    private Gson gson = new Gson();
    /**
     * Row captured at confirmation, later removed as an object rather than by index.
     */
    private Object pendingDeleteItem;

    public FragmentShopMainNight() {
        listData = new ArrayList();
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setListType(AdapterShopMainNight.ShopMainListType listType) {
        this.listType = listType;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_main_night, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // listType is read here, so it has to be set before the view is built.
        AdapterShopMainNight shopMainAdapter = new AdapterShopMainNight(listData, getActivity(), listType);
        list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        list_view.setAdapter(shopMainAdapter);
        // The footer triggers onFootViewRefresh to fetch the next page.
        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);
        swipe_view.setOnRefreshListener(this);
        // Notifications go to the adapter list_view reports rather than to shopMainAdapter.
        wrapAdapter = list_view.getAdapter();
        loading_views.load(true);
        loadData(true);
        shopMainAdapter.setLikeClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                deleteData(position);
            }
        });
    }

    public void deleteData(final int position) {
        // Deletion is allowed only when getDelable() joined to "" reads "1"; a null value becomes
        // "null" and falls to the notice.
        if ("1".equals(""+((CruiseShopReportItemBean) listData.get(position)).getDelable())){
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getContent(R.string.after_the_deletion_the_data_of_the_reprt_will_be_lost), true, new DialogClickImp() {
                @Override
                public void onBtClick(int i) {
                    switch (i) {
                        // Only BT_CLICK triggers the delete request.
                        case ConfirmDialog.BT_CLICK: {
                            loading_views.load(true);
                            // The item is serialized with Gson and kept so the result removes the
                            // same row.
                            pendingDeleteItem = listData.get(position);
                            new TaskDeleteCruiseRepost(FragmentShopMainNight.this, gson.toJson(pendingDeleteItem), position).execute();
                            break;
                        }
                    }
                }
            });
            confirmDialog.setLeftBtnName(getContent(R.string.cancel));
            confirmDialog.setRightBtnName(getContent(R.string.sure));
            confirmDialog.setLeftTextColor(R.color.cruise_shop_name_text);
            confirmDialog.setRightTextColor(R.color.title_name_red);
            confirmDialog.show();
        }else {
            // Rows that cannot be deleted show a single-button notice with no action behind it.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getContent(R.string.tv_text_by_someone_else_cannot_be_deleted), false, new DialogClickImp() {
                @Override
                public void onBtClick(int i) {
                }
            });
            confirmDialog.setRightBtnName(getContent(R.string.sure));
            confirmDialog.setLeftTextColor(R.color.cruise_shop_name_text);
            confirmDialog.show();
        }
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // A listType that matches neither value, or is null, starts no request even though page
        // has changed.
        if (listType == AdapterShopMainNight.ShopMainListType.shopMembers) {
            loadShopUser(isRefresh);
        } else if (listType == AdapterShopMainNight.ShopMainListType.shopReport) {
            loadShopReport(isRefresh);
        }
    }

    private void loadShopUser(boolean isRefresh) {
        CruiseShopReportQueryRequestEntity requestEntity = new CruiseShopReportQueryRequestEntity();
        requestEntity.setPage(page);
        // Ten rows per page, the same size initRecyclerView is given.
        requestEntity.setRows(10);
        requestEntity.setShopId(shopId);
        TaskGetShopUser taskGetShopUser = new TaskGetShopUser();
        taskGetShopUser.setEntity(requestEntity);
        taskGetShopUser.setiListCallback(this);
        taskGetShopUser.setRefresh(isRefresh);
        // Code 2 identifies the members result in onListDataCallback.
        taskGetShopUser.setServiceCode(2);
        taskGetShopUser.execute();
    }

    private void loadShopReport(boolean isRefresh) {
        CruiseShopReportQueryRequestEntity requestEntity = new CruiseShopReportQueryRequestEntity();
        requestEntity.setPage(page);
        requestEntity.setRows(10);
        requestEntity.setShopId(shopId);
        TaskCruiseShopReportQuery taskCruiseShopReportQuery = new TaskCruiseShopReportQuery();
        taskCruiseShopReportQuery.setEntity(requestEntity);
        taskCruiseShopReportQuery.setiListCallback(this);
        taskCruiseShopReportQuery.setRefresh(isRefresh);
        // Code 4 identifies the reports result.
        taskCruiseShopReportQuery.setServiceCode(4);
        taskCruiseShopReportQuery.execute();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isrefresh, Object object) {
        loading_views.stop();
        // Called before the null check, so failed loads reach the list view too.
        list_view.initRecyclerView(isrefresh, (List) object, 10);
        if (object == null) {
            swipe_view.setRefreshing(false);
            // A failed footer load undoes its increment: a failed page 3 sets page back to 2, and
            // the next footer load retries 3.
            if (!isrefresh) {
                page--;
            }
            return;
        }
        // Codes 2 and 4 share dataSetting; an unknown code only updates the empty view.
        if (serviceCode == 2) {
            dataSetting(isrefresh, (List) object);
        }
        if (serviceCode == 4) {
            dataSetting(isrefresh, (List) object);
        }
        viewSetting();
    }

    private void dataSetting(boolean isrefresh, List object) {
        // Only a refresh clears the old rows and stops the swipe spinner; a footer page is
        // appended.
        if (isrefresh) {
            swipe_view.setRefreshing(false);
            listData.clear();
        }
        listData.addAll(object);
        wrapAdapter.notifyDataSetChanged();
    }

    private void viewSetting() {
        // The empty view follows the merged list, visible only when it has no rows.
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the item kept when the delete was confirmed. On failure nothing is removed and only
     * the loading view stops. The event reloads the type "0" task records.
     */
    public void deleteCuriseReport(Boolean result,int position){
        loading_views.stop();
        if (result){
            // Removing the stored object targets the confirmed row even if positions moved while
            // the request ran.
            listData.remove(pendingDeleteItem);
            wrapAdapter.notifyDataSetChanged();
            EventUtil.sendMessage(new EventRemoveReport(),getClass().getName());
            ToastUtil.toast(getActivity(),R.string.report_deleted_successfully);
        }
    }
}
