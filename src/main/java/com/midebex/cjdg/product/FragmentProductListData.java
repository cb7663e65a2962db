/*
 * Shows a paged product list for one status in one of three search modes held in searchType: text
 * filter, bar code, or multiple-attribute search. The host switches mode and starts a load with
 * searchFilter, searchMultip, setData or getData. After that, onRefresh, footer load-more and
 * EventProductFocus rerun the loader for the current mode. Each loader sets the shared page
 * counter and starts a task that reports back to onListDataCallback, which replaces or appends
 * listData and updates the empty view.
 */
package com.midebex.cjdg.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.info.ProductListRequestEntity;
import com.midebex.cjdg.info.ProductResponseBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProductListData extends BaseFragment implements IListCallback, OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.product_listView)
    WrapRecyclerView product_listView;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    /**
     * filter serves the Filter mode, barCode the bar code mode, attrJson together with searchMap
     * the multiple mode; status goes with every request.
     */
    private String status, filter, attrJson, barCode;
    private WrapAdapter mAdapter;
    /**
     * Shared by the three loaders; each mode switch resets it to 1.
     */
    private int page = 1;
    private List<ProductBean> listData = new ArrayList<>();
    /**
     * Defaults to Filter, so a refresh before any search call runs loadData.
     */
    private SearchType searchType = SearchType.Filter;
    private JSONObject searchMap;

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list_data, null);
    }


    @Override
    protected void initView(View view) {
        AdapterProductListNight adapterProductListNight = new AdapterProductListNight(listData, getActivity());
        product_listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe_view.setOnRefreshListener(this);
        product_listView.setLoadMoreListener(product_listView.getFootView(getActivity()), this);
        product_listView.setAdapter(adapterProductListNight);
        mAdapter = product_listView.getAdapter();
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Subscribe
    public void onEventMainThread(EventProductFocus callback) {
        // Only status "1" reloads on a focus event: in ActivityProductList through loadData, in
        // ActivityProductSearchData through the current mode's loader; other hosts ignore the
        // event.
        if ("1".equals(status) && getActivity() instanceof ActivityProductList) {
            loadData(true);
        } else if ("1".equals(status) && getActivity() instanceof ActivityProductSearchData) {
            if (searchType == SearchType.Filter) {
                loadData(true);
            } else if (searchType == SearchType.BarCodeSearch) {
                loadProductByCode(true);
            } else if (searchType == SearchType.MultipleFilter) {
                loadMultipleData(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (searchType == SearchType.Filter) {
            loadData(true);
        } else if (searchType == SearchType.BarCodeSearch) {
            loadProductByCode(true);
        } else if (searchType == SearchType.MultipleFilter) {
            loadMultipleData(true);
        }
    }

    @Override
    public void onFootViewRefresh() {
        if (searchType == SearchType.Filter) {
            loadData(false);
        } else if (searchType == SearchType.BarCodeSearch) {
            loadProductByCode(false);
        }else if (searchType == SearchType.MultipleFilter) {
            loadMultipleData(false);
        }
    }

    /**
     * Shows bar code results the caller already has, without a request. Load-more is offered only
     * when exactly 10 items came back, so with 10 the footer asks for page 2 by barCode, and with
     * 7 no further page is offered.
     */
    public void setData(ProductContent content) {
        listData.clear();
        searchType = SearchType.BarCodeSearch;
        page = 1;
        barCode = content.getCode();
        listData.addAll(content.getList());
        mAdapter.notifyDataSetChanged();
        if (listData.size() == 10) {
            product_listView.canShowLoadMore = true;
        } else {
            product_listView.canShowLoadMore = false;
        }
    }


    /**
     * The list is cleared at once so old results disappear before page 1 of the new filter
     * arrives.
     */
    public void searchFilter(ProductContent content) {
        listData.clear();
        mAdapter.notifyDataSetChanged();
        searchType = SearchType.Filter;
        page = 1;
        filter = content.getFilter();
        loading_views.load(false);
        loadData(true);
    }


    public void searchMultip(ProductContent content) {
        listData.clear();
        mAdapter.notifyDataSetChanged();
        searchType = SearchType.MultipleFilter;
        page = 1;
        loading_views.load(true);
        attrJson = content.getAttrJson();
        try {
            // If the search JSON does not parse, searchMap keeps its previous value (null on first
            // use), and the search still runs.
            searchMap = new JSONObject(content.getSearchJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadMultipleData(true);
    }

    /**
     * Dropped when loading_views is not yet available, so a call before the view is built starts
     * nothing.
     */
    public void getData() {
        if (loading_views != null) {
            loading_views.load(false);
            loadData(true);
        }
    }

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        ProductListRequestEntity entity = new ProductListRequestEntity();
        entity.setPage(page);
        entity.setRows(10);
        entity.setFilter(filter);
        entity.setStatus(status);
        TaskProductList taskProductList = new TaskProductList();
        taskProductList.setEntity(entity);
        taskProductList.setiListCallback(this);
        taskProductList.setRefresh(isRefresh);
        taskProductList.startTaskPool();
    }

    public void loadProductByCode(boolean isRefresh) {
        TaskProductByCode productByCode = new TaskProductByCode();
        productByCode.setRefresh(isRefresh);
        productByCode.setiListCallback(this);
        ProductListRequestEntity entity = new ProductListRequestEntity();
        entity.setStatus(status);
        entity.setBarCode(barCode);
        entity.setRows(10);
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        entity.setPage(page);
        productByCode.setEntity(entity);
        productByCode.execute();
    }

    /**
     * Unlike the other two loaders, no row count is set on this request.
     */
    public void loadMultipleData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        TaskMultipleSearch taskMultipleSearch = new TaskMultipleSearch();
        taskMultipleSearch.setMap(searchMap);
        taskMultipleSearch.setPage(page);
        taskMultipleSearch.setAttrJson(attrJson);
        taskMultipleSearch.setStatus(status);
        taskMultipleSearch.setRefresh(isRefresh);
        taskMultipleSearch.setServiceCode(3);
        taskMultipleSearch.setiListCallback(this);
        taskMultipleSearch.execute();
    }

    @Override
    public void onListDataCallback(int code, boolean isRefresh, Object data) {
        // The spinner and the refresh indicator stop for every result, including null.
        loading_views.stop();
        swipe_view.setRefreshing(false);
        // A null result keeps the current items and only updates the empty view.
        if (data == null) {
            swipe_view.setRefreshing(false);
            viewSetting();
            return;
        }

        if (data instanceof List) {
            List<ProductBean> list = (List<ProductBean>) data;
            product_listView.initRecyclerView(isRefresh, list, 10);
            // A refresh replaces the items; a footer load appends the new page.
            if (isRefresh) {
                listData.clear();
            }
            listData.addAll(list);
            mAdapter.notifyDataSetChanged();
            viewSetting();
        } else if (data instanceof ProductResponseBean) {

        }
    }

    /**
     * The empty view follows listData's size, and the adapter is notified again.
     */
    private void viewSetting() {
        if (listData.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Mode chosen by the last search call; it selects which loader refresh, load-more and focus
     * events run.
     */
    public enum SearchType {
        BarCodeSearch, Filter, MultipleFilter
    }
}
