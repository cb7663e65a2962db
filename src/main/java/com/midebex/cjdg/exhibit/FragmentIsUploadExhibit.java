/*
 * Shows a two-column grid of display tasks from the task-list endpoint with param 2, ten rows per
 * page, plus a keyword search over the same kind of items. searchKey decides the mode: null means
 * the plain list and non-null means search results. onFootViewRefresh uses searchKey to choose
 * between loadData(false) and searchMore for the next page. A swipe refresh, the clear button or
 * an EventRefreshHomeExhibit each call loadData(true), which clears searchKey and returns to page
 * 1 of the plain list. Both modes share page and mList, so only one mode's pages are held at a
 * time.
 */
package com.midebex.cjdg.exhibit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.ExhibitDisplayTaskBean;
import com.midebex.cjdg.info.ExhibitDisplayTaskDataBean;
import com.midebex.cjdg.info.ExhibitDisplayTaskResponse;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.MySpaceItemDecoration;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentIsUploadExhibit extends BaseFragment implements OnFootViewRefresh, SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.exhibit_search)
    EditText exhibit_search;
    @ViewInject(id = R.id.btn_search)
    TextView btn_search;
    @ViewInject(id = R.id.btn_search_del)
    TextView btn_search_del;

    /**
     * Shared by both modes. searchLoad and loadData(true) reset it to 1, and each load-more
     * advances it before its request is sent.
     */
    private int page = 1;
    /**
     * Set by searchLoad before the request is sent, so it stays set even when that search fails.
     * Only loadData(true) clears it.
     */
    private String searchKey;
    /**
     * Shared by reference with AdapterExhibitIsUpload and changed in place. The grid redraws only
     * after wrapAdapter.notifyDataSetChanged.
     */
    private List<ExhibitDisplayTaskDataBean> mList = new ArrayList<>();

    WrapAdapter wrapAdapter;


    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exhibit_is_upload, null);
    }

    @Override
    protected void initView(View view) {
        swipe_view.setOnRefreshListener(this);
        exhibit_search.setOnEditorActionListener(this);
        // Clearing the text also leaves search mode, because loadData(true) resets searchKey.
        btn_search_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exhibit_search.setText("");
                loadData(true);
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard search action in onEditorAction applies the same rule as this
                // button. A key that is blank after trimming only shows a toast. Otherwise the
                // keyboard is closed and page 1 of the search is loaded.
                String key = exhibit_search.getText().toString().trim();
                if(TextUtils.isEmpty(key)) {
                    ToastUtil.toast(getContext(), getContent(R.string.search_not_be_empty));
                } else {
                    CommonUtils.closeKeybord(exhibit_search, getContext());
                    searchLoad(key);
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list_view.addItemDecoration(new MySpaceItemDecoration(15, 2));
        list_view.setLayoutManager(layoutManager);
        AdapterExhibitIsUpload adapter = new AdapterExhibitIsUpload(getContext(), mList);
        list_view.setAdapter(adapter);
        wrapAdapter = list_view.getAdapter();
        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);
        EventUtil.register(this);
        loading_views.load(false);
        loadData(true);
        // Only the clear button's visibility follows the text; typing alone never starts a search.
        exhibit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length() > 0) {
                    btn_search_del.setVisibility(View.VISIBLE);
                } else {
                    btn_search_del.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A refresh resets to page 1. A load-more advances page before the request and steps it back
     * if the request fails, so page holds the last page loaded; rows is fixed at 10.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Dropping the key here makes the next load-more continue the plain list rather than
            // the last search.
            searchKey = null;
        } else {
            page++;
        }
        // Captured so that onFail can tell whether a later call has already moved page.
        final int requested = page;
        Map<String, String> map = new HashMap<>();
        map.put("rows", "10");
        map.put("page", "" + page);
        map.put("param", "2");
        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/app/list", map, getContext(), ExhibitDisplayTaskResponse.class,
                new IResponseCall<ExhibitDisplayTaskResponse>() {
                    @Override
                    public void onSuccess(ExhibitDisplayTaskResponse response) {
                        loading_views.stop();
                        swipe_view.setRefreshing(false);
                        ExhibitDisplayTaskBean data = response.getData();
                        // A null data or list leaves mList and the list state untouched.
                        // viewSetting still runs, so an empty mList shows the empty view.
                        if (data != null && data.getList() != null) {
                            list_view.initRecyclerView(isRefresh, data.getList(), 10);
                            if(isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(data.getList());
                            wrapAdapter.notifyDataSetChanged();
                        }
                        viewSetting();
                    }

                    @Override
                    public void onFail() {
                        swipe_view.setRefreshing(false);
                        loading_views.stop();
                        // Example: a load-more moves page from 2 to 3. If it fails, page returns
                        // to 2, unless a refresh or search has reset page in the meantime. A
                        // failed refresh leaves page at 1.
                        if (!isRefresh && page == requested) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Replaces mList with page 1 of the results on success. It does not stop the swipe indicator.
     * A failed search keeps the previous items, even though searchKey already holds the new key.
     */
    private void searchLoad(String key) {
        page = 1;
        searchKey = key;
        loading_views.load(true);
        HttpNewDisplay.isUploadExhibitSearch((BaseActivity) getActivity(), key, page,
                ExhibitDisplayTaskResponse.class, new IResponseCall<ExhibitDisplayTaskResponse>() {
            @Override
            public void onSuccess(ExhibitDisplayTaskResponse response) {
                loading_views.stop();
                ExhibitDisplayTaskBean data = response.getData();
                if (data != null && data.getList() != null) {
                    // Passed as true, like a refresh, because these results start a new list.
                    list_view.initRecyclerView(true, data.getList(), 10);
                    mList.clear();
                    mList.addAll(data.getList());
                    wrapAdapter.notifyDataSetChanged();
                }
                viewSetting();
            }

            @Override
            public void onFail() {
                loading_views.stop();
            }
        });
    }

    private void searchMore() {
        // Advanced before the request and captured. Example: page 2 becomes 3, and on failure it
        // returns to 2 only if no other load has changed it since.
        final int requested = ++page;
        HttpNewDisplay.isUploadExhibitSearch((BaseActivity) getActivity(), searchKey, page,
                ExhibitDisplayTaskResponse.class, new IResponseCall<ExhibitDisplayTaskResponse>() {
            @Override
            public void onSuccess(ExhibitDisplayTaskResponse response) {
                ExhibitDisplayTaskBean data = response.getData();
                if (data != null && data.getList() != null) {
                    list_view.initRecyclerView(false, data.getList(), 10);
                    mList.addAll(data.getList());
                    wrapAdapter.notifyDataSetChanged();
                }
                viewSetting();
            }

            @Override
            public void onFail() {
                if (page == requested) {
                    page--;
                }
            }
        });
    }

    private void viewSetting() {
        if (mList.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Reloads the plain list, which also ends any search in progress.
     */
    @Subscribe
    public void onEventMainThread(EventRefreshHomeExhibit event) {
        loadData(true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString().trim();
            if(TextUtils.isEmpty(key)) {
                ToastUtil.toast(getContext(), getContent(R.string.search_not_be_empty));
            } else {
                CommonUtils.closeKeybord(exhibit_search, getContext());
                searchLoad(key);
            }
            // Returning false in both branches leaves the action unconsumed, so the editor's
            // default handling still runs.
            return false;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        // The footer keeps paging in whichever mode produced the current items.
        if (searchKey != null) {
            searchMore();
        } else {
            loadData(false);
        }
    }
}
