/*
 * Shows a paged list of exhibit tasks, fetched ten rows at a time from the comment-list endpoint
 * and filtered by a task status taken from the fragment arguments. Pull-to-refresh, the load-more
 * footer and an EventRefreshExhibitDp event all go through loadData. loadData shares the page
 * counter and mList with the adapter. After a refresh that returns rows, loadFirstSubData fetches
 * the shop list of the first task and marks it expanded. Tapping a shop either opens a detail
 * screen or opens the shop's web page, depending on the status.
 */
package com.midebex.cjdg.exhibit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ExhibitMainPageBean;
import com.midebex.cjdg.info.ExhibitMainPageResponse;
import com.midebex.cjdg.info.ExhibitMainPageResponseBean;
import com.midebex.cjdg.info.ExhibitShopListBean;
import com.midebex.cjdg.info.ExhibitShopListResponse;
import com.midebex.cjdg.info.ExhibitShopListResponseBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentExhibitUploadList extends BaseFragment implements OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    /**
     * Shared by reference with AdapterExhibitList, so it is cleared and refilled in place and
     * never reassigned. The adapter sees changes only after mWrapAdapter.notifyDataSetChanged.
     */
    private List<ExhibitMainPageBean> mList = new ArrayList<>();

    /**
     * Sent as the taskStatus request parameter and given to the adapter. A value of 1 selects the
     * detail-screen branch on tap, and any other value selects the web-page branch.
     */
    public int taskStatus = 1;

    private int page = 1;

    private WrapAdapter mWrapAdapter;


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        // getArguments() returns null unless the fragment was created with a Bundle, so one must
        // be supplied. If the "taskStatus" key is absent, the status falls back to 1.
        taskStatus = getArguments().getInt("taskStatus", 1);
        return inflater.inflate(R.layout.fragment_exhibit_wait_upload, null);
    }

    @Override
    protected void initView(View view) {
        swipe_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(getContext()));

        AdapterExhibitList adapter = new AdapterExhibitList(getContext(), mList, loading_views);
        list_view.setAdapter(adapter);

        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);
        adapter.setStatus(taskStatus);
        // Change notifications below go through this wrapper rather than through the
        // AdapterExhibitList instance.
        mWrapAdapter = list_view.getAdapter();
        adapter.setListener(new AdapterExhibitList.IExhibitSubListener() {
            @Override
            public void onSubListener(ExhibitMainPageBean mainPage, ExhibitShopListBean shop) {
                // Status 1 opens ActivityExhibitDetail with the task id and the shop's id, status,
                // name and flow tier as extras. Other statuses open the shop's HTML page instead,
                // and do nothing when the shop has no URL.
                if (1 == taskStatus) {
                    Intent intent1 = new Intent(getContext(), ActivityExhibitDetail.class);
                    intent1.putExtra("displayTaskId", mainPage.getDisplayTaskId());
                    intent1.putExtra("shopId", shop.getShopId());
                    intent1.putExtra("taskShopStatus", shop.getShopStatuse());
                    intent1.putExtra("shopName", shop.getShopName());
                    intent1.putExtra("flowTier", shop.getFlowTier());
                    startActivity(intent1);
                } else {
                    if (!TextUtils.isEmpty(shop.getHtmlUrl())) {
                        String htmlUrl = shop.getHtmlUrl() + "&accessToken=" + UserManager.getUser().getAccessToken();
                        TurnUtile.turnWebViewActAndShareContent(getActivity(), shop.getShopName(), shop.getShopName(), htmlUrl, shop.getShareUrl(), "", true);
                    }
                }
            }
        });
        loading_views.load(true);
        loadData(true);
        // Paired with the unregister call in onDestroy. Between the two, each
        // EventRefreshExhibitDp reloads page 1.
        EventUtil.register(this);
    }

    @Subscribe
    public void onEventMainThread(EventRefreshExhibitDp event) {
        loading_views.load(true);
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    /**
     * A refresh resets to page 1. A load-more advances page before the request and steps it back
     * if the request fails, so page holds the last page asked for that did not fail; after a
     * refresh and two successful load-mores it is 3.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Captured so that onFail can tell whether another call has moved page since this request
        // was sent.
        final int requested = page;
        Map<String, String> map = new HashMap<>();
        map.put("taskStatus", "" + taskStatus);
        map.put("page", "" + page);
        map.put("rows", "10");
        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/app/comment/list", map, getContext(), ExhibitMainPageResponse.class, new IResponseCall<ExhibitMainPageResponse>() {
            @Override
            public void onSuccess(ExhibitMainPageResponse response) {
                loading_views.stop();
                swipe_view.setRefreshing(false);
                if (response.getData() != null) {
                    ExhibitMainPageResponseBean data = response.getData();
                    list_view.initRecyclerView(isRefresh, data.getList(), 10);
                    if (isRefresh) {
                        mList.clear();
                        if (data.getList() != null) {
                            mList.addAll(data.getList());
                        }
                        // Shops are fetched only on a refresh and only for the first task, so
                        // load-more pages never trigger this call.
                        if (data.getList() != null && data.getList().size() > 0) {
                            loadFirstSubData();
                        }
                    } else if (data.getList() != null) {
                        mList.addAll(data.getList());
                    }
                    // Also reached when a refresh returned a null list. In that case mList has
                    // just been cleared, and viewSetting then shows the empty view.
                    mWrapAdapter.notifyDataSetChanged();
                }
                viewSetting();
            }

            @Override
            public void onFail() {
                loading_views.stop();
                swipe_view.setRefreshing(false);
                // Example: after page 2 has loaded, a load-more sets page to 3. If that request
                // fails and nothing else ran, page goes back to 2. If a refresh reset page to 1 in
                // the meantime, page no longer equals 3 and is left alone.
                if (!isRefresh && page == requested) {
                    page--;
                }
            }
        });
    }

    private void loadFirstSubData() {
        // Called only after a refresh added at least one item, so index 0 exists at call time. The
        // response updates this captured bean even if a later refresh has since cleared mList.
        ExhibitMainPageBean bean = mList.get(0);
        Map<String, String> map = new HashMap<>();
        // Each task bean keeps its own shop-list page counter, which is separate from the
        // fragment's page field.
        map.put("page", "" + bean.getPage());
        map.put("rows", "10");
        map.put("displayTaskId", bean.getDisplayTaskId());
        map.put("taskStatus", "" + taskStatus);
        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/shop/list", map, getContext(), ExhibitShopListResponse.class, new IResponseCall<ExhibitShopListResponse>() {
            @Override
            public void onSuccess(ExhibitShopListResponse response) {
                ExhibitShopListResponseBean data = response.getData();
                loading_views.stop();
                if (data != null) {
                    List<ExhibitShopListBean> list = data.getList();
                    // The first response installs the list as the bean's shop list, and later
                    // responses append to it. After that, the bean's page advances by one and the
                    // bean is marked expanded.
                    if (bean.getShopList() == null) {
                        bean.setShopList(list);
                    } else {
                        bean.getShopList().addAll(list);
                    }
                    bean.setPage(bean.getPage() + 1);
                    bean.setExpand(true);
                }
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                loading_views.stop();
            }
        });
    }

    /**
     * Also stops the loading view when the list is empty. This matters for the event path, which
     * starts the loading view.
     */
    private void viewSetting() {
        if (mList.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
            loading_views.stop();
        } else {
            no_content_view.setVisibility(View.GONE);
        }
    }
}
