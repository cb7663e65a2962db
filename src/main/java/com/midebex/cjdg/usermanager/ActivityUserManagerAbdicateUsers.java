/*
 * Shows a paged, searchable list of staff who have left. Pull-to-refresh and every change to the
 * search text reload from page 1, and reaching the foot view loads the next page. Each request
 * asks for 20 rows filtered by the search text, and results either replace or extend mList, which
 * the adapter displays. A tap outside the focused input hides the soft keyboard.
 */
package com.midebex.cjdg.usermanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.UserManagerLeaveBean;
import com.midebex.cjdg.info.UserManagerRequestEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 已离职人员
 */
public class ActivityUserManagerAbdicateUsers extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, IListCallback, TextWatcher {
    /**
     * Wrapper adapter returned by WrapRecyclerView around AdapterLeaveUser; change notifications
     * go through it.
     */
    private WrapAdapter mAdapter;
    //刷新控件
    @ViewInject(id = R.id.refresh_view)
    SwipeRefreshLayout refresh_view;
    //人员列表
    @ViewInject(id = R.id.shopListView)
    WrapRecyclerView shopListView;

    /**
     * Backing list shared by reference with AdapterLeaveUser. It is cleared on refresh and
     * appended on load-more.
     */
    private List<UserManagerLeaveBean> mList = new ArrayList<>();
    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;//搜索框
    //搜索过滤参数
    private String fliter = "";

    /**
     * Page last requested. It is reset to 1 on refresh and increased by one for each load-more, so
     * a refresh followed by two load-mores requests page 3.
     */
    private int page;

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_usermanager_abdicate_users);
    }

    @Override
    public void initView() {
        setTitle(R.string.has_left_the_staff);
        request_search_text.setHint(getContent(R.string.search_staff));
        refresh_view.setOnRefreshListener(this);
        search_layout.setOnClickListener(this);
        shopListView.setLayoutManager(new LinearLayoutManager(this));
        // The foot view calls onFootViewRefresh, which loads the next page.
        shopListView.setLoadMoreListener(shopListView.getFootView(this), this);
        AdapterLeaveUser adapter = new AdapterLeaveUser(this, mList);
        shopListView.setAdapter(adapter);
        mAdapter = shopListView.getAdapter();
        request_search_text.addTextChangedListener(this);
        // First load runs with an empty filter.
        loadData(true);
    }


    @Override
    public void onClick(View view) {
        if (view == search_layout) {// 搜索框
            CommonUtils.openKeybord(request_search_text);
        }
    }

    /**
     * The "no data" toast appears only once, for the first empty result that arrives, and then
     * this flag is cleared.
     */
    private boolean isFirstLoad = true;

    /**
     * 获取数据
     *
     * @param refresh 刷新标志
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // The page is advanced before the request is sent, and the callback does not change
            // it.
            page++;
        }
        UserManagerRequestEntity entity = new UserManagerRequestEntity();
        entity.setPage(page);
        // 20 rows per page, the same size passed to initRecyclerView in the callback.
        entity.setRows(20);
        entity.setSearchName(fliter);
        TaskUserManagerLeaverList task = new TaskUserManagerLeaverList(entity);
        // The task passes the refresh flag back to onListDataCallback, which uses it to decide
        // between replacing and appending.
        task.setRefresh(refresh);
        task.setiListCallback(this);
        task.execute();
    }


    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, Object obj) {
        loading_views.stop();
        // A null result only ends the pull-to-refresh spinner and leaves the list unchanged.
        if (obj == null) {
            refresh_view.setRefreshing(false);
            return;
        }
        List<UserManagerLeaveBean> list = (List) obj;
        shopListView.initRecyclerView(refresh, list, 20);
        noDataToast(list);
        // The clear comes before addAll, so a refresh replaces the list and a load-more extends
        // it.
        if (refresh) {//下拉刷新
            mList.clear();
            refresh_view.setRefreshing(false);
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and ViewUtile decides whether the touch falls outside the
        // focused input. The event is still passed on either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), ActivityUserManagerAbdicateUsers.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 搜索框摆布
     *
     * @param length
     */
    @SuppressWarnings("deprecation")
    private void layoutChange(int length) {
        RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) cruise_search_icon
                .getLayoutParams();
        RelativeLayout.LayoutParams serParams = (RelativeLayout.LayoutParams) request_search_text
                .getLayoutParams();
        // Empty text centres the field with the icon to its left. Any text hides the icon and
        // stretches the field full width with left-aligned text.
        if (length == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            serParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            serParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            request_search_text.setGravity(Gravity.CENTER);
            cParams.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            serParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            request_search_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The layout uses the trimmed length, but the filter keeps the untrimmed text, so input of
        // only spaces shows the centred layout and still searches with the spaces.
        int length = s.toString().trim().length();
        layoutChange(length);
        fliter = s.toString();
        // Each edit sends a new page-1 request.
        loadData(true);
    }

    /**
     * 提示用户无数据
     *
     * @param list 返回的数据列表
     */
    private void noDataToast(List list) {
        // Both conditions are needed: a non-empty page never clears the flag.
        if (isFirstLoad && list.size() == 0) {
            ToastUtil.toast(this, getContent(R.string.no_relevant_data));
            isFirstLoad = false;
        }
    }
}
