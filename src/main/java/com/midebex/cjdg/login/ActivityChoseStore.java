/*
 * Lets the user search stores by keyword and pick one, handing the pick back to the calling
 * screen. Typing or the keyboard search key runs loadSearch, which asks TaskGetSysOrgNameList for
 * page 1. Reaching the list footer requests the next page of 15, and pull-to-refresh reloads page
 * 1 for the current keyword. Results come back through onListBack, which fills the list shared
 * with the adapter and, on a fresh load, puts the store passed in as "shopInfo" first. Tapping a
 * row returns a UserInfoEdit with result code 12 and closes the screen.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoStore;
import com.midebex.cjdg.info.MainInfoStore;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.login.task.TaskGetSysOrgNameList;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityChoseStore extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.search_flag)
    LinearLayout search_flag;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;

    /**
     * Backing rows shared with AdapterSearch; onListBack changes them and then notifies the
     * adapter, and the item click reads them by position.
     */
    List<InfoStore> list = new ArrayList<InfoStore>();
    WrapAdapter adapter;
    /**
     * Last keyword sent; while it is empty onRefresh sends nothing and only stops the spinner.
     */
    String keyStore = "";
    /**
     * Page of the last request: loadSearch and onRefresh reset it to 1, and the footer listener
     * raises it before asking, so after two footer loads it is 3.
     */
    int page = 1;

    private MainInfoStore mainInfoStore;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_chose_store);
    }

    @Override
    public void initView() {
        setTitle(getContent(R.string.chose) + getResources().getString(R.string.store));
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        request_search_text.setOnEditorActionListener(this);
        AdapterSearch mAdapter = new AdapterSearch(this, list);
        list_view.setAdapter(mAdapter);
        // Reads back the WrapAdapter that list_view exposes for mAdapter, so later
        // notifyDataSetChanged calls go through it.
        adapter = list_view.getAdapter();

        search_layout.setOnClickListener(this);

        //==加载更多==
        list_view.setLoadMoreListener(list_view.getFootView(mcontext), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Asks with refresh false so onListBack appends rather than clears; the page size
                // "15" matches the 15 given to initRecyclerView.
                page++;
                new TaskGetSysOrgNameList(ActivityChoseStore.this, page + "", "15", keyStore, false).execute();
            }
        });
        mAdapter.setOnitemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Index 0 can be the prepended main store, which is picked like any other row; the
                // caller finds the UserInfoEdit under "UserInfoEdit" inside the "bundle" extra
                // with result code 12.
                UserInfoEdit userInfo = new UserInfoEdit();
                userInfo.setStoreName(list.get(position).getOrgName());
                userInfo.setStoreId(list.get(position).getSysOrgId());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("UserInfoEdit", userInfo);
                intent.putExtra("bundle", bundle);
                setResult(12, intent);
                finish();

            }
        });
        // If "shopInfo" is absent mainInfoStore stays null and no main-store row is prepended.
        Intent intent = getIntent();
        if (intent != null) {
            mainInfoStore = (MainInfoStore) intent.getSerializableExtra("shopInfo");
        }
        request_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank field empties the list locally without a request; any other text,
                // trimmed, starts a new page-1 search on every edit.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    keyStore = s.toString().trim();
                    loadSearch();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            // On each finger-down, hides the soft keyboard when ViewUtile reports the touch falls
            // outside the focused view; the event is still dispatched as usual.
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Blank input only shows a toast; otherwise the keyboard closes and the search reruns.
        // Both paths return false, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String buildName = v.getText().toString().trim();
            if (TextUtils.isEmpty(buildName)) {
                ToastUtil.toast(this, getContent(R.string.search_not_be_empty));
                return false;
            }
            CommonUtils.closeKeybord(request_search_text, this);
            keyStore = buildName;
            loadSearch();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (search_layout == v) {
            CommonUtils.openKeybord(request_search_text);
            request_search_text.requestFocus();
        }
    }

    /**
     * Always restarts at page 1 with refresh true, so the results replace the list rather than
     * extend it.
     */
    private void loadSearch() {
        loading_views.load(true);
        page = 1;
        new TaskGetSysOrgNameList(this, "1", "15", keyStore, true).execute();
    }

    @Override
    public void onRefresh() {
        // With no keyword yet there is nothing to reload, so the spinner is stopped at once.
        if (keyStore.length() > 0) {
            page = 1;
            new TaskGetSysOrgNameList(this, "1", "15", keyStore, true).execute();
        } else {
            swip_view.setRefreshing(false);
        }
    }


    /**
     * Called with a page of results; initRecyclerView gets the page size 15 and the loading and
     * empty views. A null pList leaves the rows as they are. On a refresh the rows are cleared and
     * the main store, flagged with setMyShop(true), goes first, so 15 results show as 16 rows.
     */
    public void onListBack(List<InfoStore> pList, boolean refresh) {
        swip_view.setRefreshing(false);
        search_flag.setVisibility(View.GONE);
        list_view.initRecyclerView(refresh, pList, 15, loading_views, no_content_view);
        if (pList != null) {
            if (refresh) {
                list.clear();
            }
            if (refresh && mainInfoStore != null) {
                InfoStore mianStore = new InfoStore();
                mianStore.setMyShop(true);
                mianStore.setOrgName(mainInfoStore.getOrgName());
                mianStore.setSysOrgId(mainInfoStore.getSysOrgId());
                list.add(mianStore);
            }
            list.addAll(pList);
            adapter.notifyDataSetChanged();
        }
    }


}
