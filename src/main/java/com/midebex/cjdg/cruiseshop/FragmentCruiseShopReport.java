/*
 * Shows a shop's cruise reports in a paged, pull-to-refresh list and lets the user delete one.
 * loadData requests pages of ten through TaskCruiseShopReportQuery, which is given this fragment
 * as its callback, and onListDataCallback merges each result into listData. Deleting goes through
 * a confirm dialog and TaskDeleteCruiseRepost. pendingDeleteItem holds the chosen row between the
 * request and deleteCuriseReport. checkCanDelete and showDialog offer a second path that shows the
 * description from DeleteCruiseReportInfo and, only when deletion is allowed, a confirm button.
 */
package com.midebex.cjdg.cruiseshop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentCruiseShopReport extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IListCallback, OnFootViewRefresh {
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.report_list_view)
    WrapRecyclerView report_list_view;
    @ViewInject(id = R.id.icon_layout)
    LinearLayout icon_layout;
    WrapAdapter wrapAdapter;
    /**
     * Optional filter. When it is null or empty, the query is sent without a shop id.
     */
    private String shopId;

    /**
     * Last page requested, starting at 1. It is raised before each load-more and lowered back if
     * that page comes back null.
     */
    private int page = 1;
    private List<CruiseShopReportItemBean> listData = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Row chosen for deletion. It is kept from the delete request until deleteCuriseReport removes
     * it by identity rather than by index.
     */
    private CruiseShopReportItemBean pendingDeleteItem;
    /**
     * Guards the first load, so whichever of onActivityCreated or onVisible gets there first
     * starts it and the other skips it.
     */
    private boolean isFristLoad = true;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cruise_shop_report, null);
    }

    @Override
    protected void initView(View view) {
        report_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inner adapter is built over listData. The adapter read back through getAdapter is
        // kept as wrapAdapter and notified after each change to listData.
        CruiseShopReportAdapterNight cruiseShopReportAdapter = new CruiseShopReportAdapterNight(getContext(), listData);
        report_list_view.setAdapter(cruiseShopReportAdapter);
        // The footer view calls back onFootViewRefresh, which requests the next page.
        report_list_view.setLoadMoreListener(report_list_view.getFootView(getContext()), this);
        wrapAdapter = report_list_view.getAdapter();
        swipe_view.setOnRefreshListener(this);
        cruiseShopReportAdapter.setLikeClick(new LikeClick() {
            @Override
            public void onClickListener(int position) {
                // The adapter's LikeClick callback is what starts deletion of the row at position
                // here.
                deleteData(position);
            }
        });
    }

    public void deleteData(int position) {
        // 删除按钮询问
        DialogClickImp dcImp = new DialogClickImp() {
            @Override
            public void onBtClick(int confirm) {

                // Only BT_CLICK starts the delete. Any other code closes the dialog with no
                // request.
                if (confirm == ConfirmDialog.BT_CLICK) {
                    loading_views.load(true);
                    // The item is serialized by the position captured when the dialog opened, and
                    // kept so the result removes that same row.
                    pendingDeleteItem = listData.get(position);
                    new TaskDeleteCruiseRepost(FragmentCruiseShopReport.this, gson.toJson(pendingDeleteItem), position).execute();
                }
            }
        };
        // The dialog is built with the data-loss warning and dcImp. The left button is labeled
        // cancel and the right one sure.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), getContent(R.string.after_the_deletion_the_data_of_the_reprt_will_be_lost), true, dcImp);
        dialog.setLeftBtnName(getContent(R.string.cancel));
        dialog.setRightBtnName(getContent(R.string.sure));
        dialog.setLeftTextColor(R.color.cruise_shop_name_text);
        dialog.setRightTextColor(R.color.title_name_red);
        dialog.show();
    }

    private void loadData(boolean refresh) {
        // Example: a refresh followed by two load-mores requests pages 1, 2 and 3. A refresh at
        // any point starts again at 1.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        TaskCruiseShopReportQuery task = new TaskCruiseShopReportQuery();
        task.setiListCallback(this);
        task.setRefresh(refresh);
        CruiseShopReportQueryRequestEntity entity = new CruiseShopReportQueryRequestEntity();
        entity.setPage(page);
        // Ten rows per page, the same size passed to initRecyclerView in onListDataCallback.
        entity.setRows(10);
        if (!TextUtils.isEmpty(shopId)) {
            entity.setShopId(shopId);
        }
        task.setEntity(entity);
        task.startTaskPool();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFristLoad) {
            isFristLoad = false;
            loading_views.load(true);
            loadData(true);
        }
    }

    @Override
    protected void onVisible() {
        // Does nothing until the base fragment marks it prepared. A later onVisible call can still
        // start the first load while isFristLoad is true.
        if (!isPrepared) {
            return;
        }
        if (isFristLoad) {
            isFristLoad = false;
            loading_views.load(true);
            loadData(true);
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onListDataCallback(int requestCode, boolean refreshFlag, Object responseObject) {
        loading_views.stop();
        // On a null response the refresh spinner stops and a failed load-more page is retried next
        // time. The list and empty-state icon are left as they were.
        if (responseObject == null) {
            swipe_view.setRefreshing(false);
            if (!refreshFlag) {
                page--;
            }
            return;
        }
        List<CruiseShopReportItemBean> list = (List<CruiseShopReportItemBean>) responseObject;
        // Called before listData changes, with the refresh flag, the new page and the same page
        // size of 10 used in the request.
        report_list_view.initRecyclerView(refreshFlag, list, 10);
        // A refresh replaces the rows and a load-more appends them. Example: a refresh returning
        // 10 rows, then a load-more returning 4, leaves 14.
        if (refreshFlag) {
            listData.clear();
            swipe_view.setRefreshing(false);
        }
        listData.addAll(list);
        wrapAdapter.notifyDataSetChanged();
        viewSetting();
    }

    private void viewSetting() {
        // The empty-state icon shows only when no rows remain, including after a refresh that
        // returned an empty list.
        if (listData.size() > 0) {
            icon_layout.setVisibility(View.GONE);
        } else {
            icon_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The loading view stops in every case, but a null info shows no dialog.
     */
    public void checkCanDelete(DeleteCruiseReportInfo deleteCruiseReportInfo, int position) {
        loading_views.stop();
        if (deleteCruiseReportInfo != null) {
            showDialog(position, getActivity(), deleteCruiseReportInfo);
        }
    }

    private void showDialog(int position, final Context context, final DeleteCruiseReportInfo deleteCruiseReportInfo) {
        // The dialog content is fixed at 280 by 145 dp, converted for the context's screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtile.dp2px(280, context), ViewUtile.dp2px(145, context));
        View view = LayoutInflater.from(context).inflate(R.layout.curise_report_delete, null);
        final Dialog deletedialog = new Dialog(context);
        deletedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deletedialog.addContentView(view, params);
        // Not cancelable, so the dialog closes only through one of its buttons.
        deletedialog.setCancelable(false);
        deletedialog.show();
        Button cancle = view.findViewById(R.id.interactive_community_cancle);
        Button sure = view.findViewById(R.id.interactive_community_sure);
        Button bt_checkDelete = view.findViewById(R.id.bt_checkDelete);
        TextView title = view.findViewById(R.id.title);
        TextView secondTitle = view.findViewById(R.id.secondTitle);
        LinearLayout ll_bt = view.findViewById(R.id.ll_bt);
        title.setText(getContent(R.string.prompt));
        // When deletion is allowed, the cancel and sure pair is shown. Otherwise only
        // bt_checkDelete is shown, and it just closes the dialog.
        if (deleteCruiseReportInfo.isCanDelete()) {
            ll_bt.setVisibility(View.VISIBLE);
            bt_checkDelete.setVisibility(View.GONE);
        } else {
            bt_checkDelete.setVisibility(View.VISIBLE);
            ll_bt.setVisibility(View.GONE);
        }
        secondTitle.setText(deleteCruiseReportInfo.getDeleteDescript());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletedialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same delete request as the confirm dialog in deleteData, for the
                // position handed to checkCanDelete.
                deletedialog.cancel();
                loading_views.load(true);
                pendingDeleteItem = listData.get(position);
                new TaskDeleteCruiseRepost(FragmentCruiseShopReport.this, gson.toJson(pendingDeleteItem), position).execute();
            }
        });
        bt_checkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletedialog.cancel();
            }
        });

    }

    /**
     * On success the confirmed row is removed. A removal event is sent tagged with this class's
     * name, so other screens can react. A false result leaves the list unchanged.
     */
    public void deleteCuriseReport(Boolean result, int position) {
        loading_views.stop();
        if (result) {
            listData.remove(pendingDeleteItem);
            wrapAdapter.notifyDataSetChanged();
            EventUtil.sendMessage(new EventRemoveReport(), FragmentCruiseShopReport.this.getClass().getName());
            ToastUtil.toast(getActivity(), getContent(R.string.report_deleted_successfully));
        }
    }
}
