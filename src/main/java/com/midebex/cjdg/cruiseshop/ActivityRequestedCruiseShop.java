/*
 * Lists shops for a keyword search. An empty keyword loads the default list through loadData
 * (TaskRequestedShop, service code 0, 10 rows per page). A non-empty keyword searches through
 * loadShop (TaskUserManagerSearchShop, service code 1). Both paths share page and loadGeneration:
 * a refresh resets page to 1 and raises the generation, while a load-more advances page.
 * callbackFor drops replies that belong to an earlier generation. onListDataCallback merges the
 * rows into listData and sets the title visibility and the adapter type from the service code.
 */
package com.midebex.cjdg.cruiseshop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;
import com.midebex.cjdg.info.UserManagerRequestEntity;
import com.midebex.cjdg.usermanager.TaskUserManagerSearchShop;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GrayTitleView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityRequestedCruiseShop extends BaseActivity
        implements TextWatcher, IListCallback,
        SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, TextView.OnEditorActionListener {

    @ViewInject(id = R.id.title_view)
    GrayTitleView title_view;

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.shop_list_view)
    WrapRecyclerView shop_list_view;

    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;

    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;

    /**
     * Trimmed search text; an empty value selects the loadData path. It is set by afterTextChanged
     * and by onEditorAction.
     */
    private String keyword = "";
    /**
     * Shared by both paths. Switching paths always goes through a refresh, so the new path starts
     * again from page 1.
     */
    private int page;
    /**
     * Raised by every refresh load; only responses of the latest one are shown.
     */
    private int loadGeneration;
    /**
     * The same list is handed to the adapter, so it is changed in place and then notified.
     */
    private List<Serializable> listData = new ArrayList<>();
    private AdapterRequestedCruiseShop adapter;
    private WrapAdapter wrapAdapter;


    @ViewInject(id = R.id.toolbar)
    RelativeLayout toolbar;

    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_shop_requested);
    }

    @Override
    public void initView() {
        toolbar.setOnClickListener(this);
        request_search_text.addTextChangedListener(this);
        swipe_view.setOnRefreshListener(this);
        shop_list_view.setLayoutManager(new LinearLayoutManager(this));

        // Reaching the footer calls onFootViewRefresh, which loads the next page on the current
        // path.
        shop_list_view.setLoadMoreListener(shop_list_view.getFootView(this), this);
        search_layout.setOnClickListener(this);

        adapter = new AdapterRequestedCruiseShop(listData, this);
        adapter.setShopTYPE(0);
        shop_list_view.setAdapter(adapter);
        // Change notifications go through this wrapper from the list view rather than through
        // adapter itself.
        wrapAdapter = shop_list_view.getAdapter();
        request_search_text.setOnEditorActionListener(this);
        loading_views.load(true);
        loadData(true);
    }


    @Override
    public void onClick(View v) {
        if (v == toolbar) {
            finish();
        } else if (search_layout == v) {
            CommonUtils.openKeybord(request_search_text);
        }
    }

    /**
     * With empty text, the field is centred and the icon sits to its left. With any text, the icon
     * is hidden and the field fills the width, left aligned.
     */
    private void layoutChange(int textlength) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
        if (textlength == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            request_search_text.setGravity(Gravity.CENTER);
            params.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            request_search_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
            // Example: a refresh starts generation 1, then typing starts generation 2; the late
            // reply for generation 1 is then ignored.
            loadGeneration++;
        } else {
            // A load-more keeps the current generation, so its reply is accepted unless a refresh
            // has started since.
            page++;
        }
        CruiseShopReportQueryRequestEntity entity = new CruiseShopReportQueryRequestEntity();
        entity.setPage(page);
        entity.setKeyword(keyword);
        // The same page size of 10 is passed to initRecyclerView when the reply arrives.
        entity.setRows(10);
        TaskRequestedShop task = new TaskRequestedShop();
        task.setiListCallback(callbackFor(loadGeneration));
        task.setServiceCode(0);
        task.setEntity(entity);
        task.setRefresh(refresh);
        task.execute();
    }

    private void loadShop(boolean refresh) {
        if (refresh) {
            page = 1;
            loadGeneration++;
        } else {
            page++;
        }
        UserManagerRequestEntity entity = new UserManagerRequestEntity();
        entity.setPage(page);
        // The search request sets no row count, only the page and the keyword.
        entity.setSearchOrgCodeName(keyword);
        TaskUserManagerSearchShop task = new TaskUserManagerSearchShop();
        task.setEntity(entity);
        task.setRefresh(refresh);
        task.setServiceCode(1);
        task.setiListCallback(callbackFor(loadGeneration));
        task.execute();
    }

    /**
     * Captures the generation at request time and forwards the reply only if no later refresh has
     * raised loadGeneration.
     */
    private IListCallback callbackFor(final int generation) {
        return new IListCallback() {
            @Override
            public void onListDataCallback(int serviceCode, boolean refresh, Object object) {
                if (generation == loadGeneration) {
                    ActivityRequestedCruiseShop.this.onListDataCallback(serviceCode, refresh, object);
                }
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit starts a fresh load. Going from empty to non-empty text, or back, switches
        // between the two paths.
        layoutChange(s.toString().trim().length());
        keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            loadData(true);
        } else {
            loadShop(true);
        }
    }

    @Override
    public void onFootViewRefresh() {
        if (TextUtils.isEmpty(keyword)) {
            loadData(false);
        } else {
            loadShop(false);
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(keyword)) {
            loadData(true);
        } else {
            loadShop(true);
        }
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, Object object) {
        loading_views.stop();
        // A null reply clears the list and shows the empty view, even for a load-more.
        if (object == null) {
            listData.clear();
            viewSetting();
            wrapAdapter.notifyDataSetChanged();
            swipe_view.setRefreshing(false);
            return;
        }
        List list = (List) object;
        shop_list_view.initRecyclerView(refresh, list, 10);
        // A refresh replaces the rows, while a load-more appends them to the current list.
        if (refresh) {
            listData.clear();
            swipe_view.setRefreshing(false);
        }
        listData.addAll(list);
        // Service code 0 shows the title and uses row type 0; code 1 hides the title and uses row
        // type 1.
        if (serviceCode == 0) {
            title_view.setVisibility(View.VISIBLE);
            adapter.setShopTYPE(0);
        } else if (serviceCode == 1) {
            title_view.setVisibility(View.GONE);
            adapter.setShopTYPE(1);
        }
        wrapAdapter.notifyDataSetChanged();
        viewSetting();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // On a touch down, the keyboard is hidden when ViewUtile.isShouldHideInput approves
            // for the focused view. The event is always passed on afterwards.
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), ActivityRequestedCruiseShop.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // An empty search shows a toast and sends nothing. Otherwise the keyboard is closed and
        // the search path is refreshed. Every case returns false.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            keyword = textView.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.toast(this, getContent(R.string.search_not_be_empty));
                return false;
            }
            CommonUtils.closeKeybord(request_search_text, this);
            loadShop(true);
        }
        return false;
    }

    /**
     * The empty view shows whenever listData has no rows, including after a failed reply.
     */
    private void viewSetting() {
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }
}
