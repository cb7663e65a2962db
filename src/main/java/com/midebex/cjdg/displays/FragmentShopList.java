/*
 * Shows a paged list of shops in a recycler view with pull-to-refresh and footer load-more.
 * loadData sends a TaskDisplaysShopList request carrying the page, the shop and area switches and
 * usFlag 2. The reply's feedback shops replace shoplist on refresh or are appended on load-more,
 * and the wrapping adapter is then notified. Only the very first call shows the loading view,
 * because isfristLoad is cleared as soon as it is used.
 */
package com.midebex.cjdg.displays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.DisplaysSearchDataBean;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentShopList extends BaseFragment implements OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener, IListCallback {

    @ViewInject(id = R.id.shop_data_list_view)
    WrapRecyclerView shop_data_list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    private int page;
    /**
     * Wrapping adapter returned by the list view; notifying it refreshes the rows built from
     * shoplist.
     */
    private WrapAdapter wrapAdapter;
    /**
     * Cleared the first time loadData runs, so later refreshes never show the loading view again.
     */
    private boolean isfristLoad = true;
    private ShopDataListAdatper listAdatper;
    private List<DisplaysShopBean> shoplist = new ArrayList<>();

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_displays_shop_data, null);
    }

    @Override
    protected void initView(View view) {
        shop_data_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Footer load-more calls onFootViewRefresh, which requests the next page.
        shop_data_list_view.setLoadMoreListener(shop_data_list_view.getFootView(getContext()), this);
        swip_view.setOnRefreshListener(this);

        listAdatper = new ShopDataListAdatper(shoplist, getContext());
        shop_data_list_view.setAdapter(listAdatper);
        wrapAdapter = shop_data_list_view.getAdapter();


        loadData(true);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * isRefresh true requests page 1, false requests page + 1. Example: after pages 1 and 2, the
     * next load-more sends p=3.
     */
    public void loadData(boolean isRefresh) {
        if (isfristLoad) {
            loading_views.load(false);
            isfristLoad = false;
        }
        TaskDisplaysShopList task = new TaskDisplaysShopList();
        DisplaysSearchListRequestEntity entity = new DisplaysSearchListRequestEntity();

        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        entity.setP(page);
        entity.setUseshop("1");
        entity.setUsearea("1");
        entity.setUsFlag(2);
        task.setSearchRequest(entity);
        task.setiListCallback(this);
        task.setRefresh(isRefresh);
        task.execute();
    }


    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
        // The loading view and the spinner are stopped for every reply, including null ones.
        loading_views.stop();
        swip_view.setRefreshing(false);

        if (data == null) {
            // A failed load-more undoes the increment so the same page is asked for next time; a
            // failed refresh leaves page at 1.
            if (!isRefresh) page = page - 1;
            return;
        }

        DisplaysSearchDataBean response = (DisplaysSearchDataBean) data;
        List<DisplaysShopBean> dataObject1 = response.getFeedbackShops();
        // Called before the null check, so the list view is told about the reply even when it
        // carries no shops; 20 is passed here against 15 on the feedback screen.
        shop_data_list_view.initRecyclerView(isRefresh, dataObject1, 20);
        if (dataObject1 != null) {
            if (isRefresh) {
                // The spinner is also stopped above for every reply; load-more uses the
                // footer.
                swip_view.setRefreshing(false);
                shoplist.clear();
            }

            shoplist.addAll(dataObject1);
            wrapAdapter.notifyDataSetChanged();
            // Refreshes the empty view from the merged list, not just this page.
            contentViewSetting(shoplist);
        }
    }

    private void contentViewSetting(List list) {
        // The no-content view is hidden whenever at least one shop is listed.
        if (list.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }
}
