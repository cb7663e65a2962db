/*
 * Paged list screen for one lecturer's fans, followed users or received likes, chosen by the
 * "type" extra. Every load goes through loadData, which builds a TaskGetFans2 request from the
 * shared page, lectureId, type and searchKey fields. Results come back in onListDataCallback,
 * which replaces or extends listData and refreshes the adapter that wraps AdapterLectureFans.
 * Swipe-refresh, text changes, the search key and a resume with needRefresh set all reload from
 * page 1. Only the load-more footer asks for the next page.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureFansBean;
import com.midebex.cjdg.lecturercenter.AdapterLectureFans;
import com.midebex.cjdg.lecturercenter.douyin.task.TaskGetFans2;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDouyinFansListData extends BaseActivity
        implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
    /**
     * The TYPE_ values are sent as the list type in every request. TYPE_LIKE also keeps the search
     * bar hidden.
     */
    public static final String TYPE_FANS = "fans";//粉丝
    public static final String TYPE_FOCUS = "focus";//关注
    public static final String TYPE_LIKE = "like";//获赞
    public static final String TITLE_LIKE = "获赞";
    public static final String TITLE_FANS = "粉丝";
    public static final String TITLE_FOCUS = "关注";
    @ViewInject(id = R.id.fans_list_view)
    WrapRecyclerView fans_list_view;
    @ViewInject(id = R.id.search_ed)
    EditText search_ed;
    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.nestedscroll)
    MyNestedScrollView nestedscroll;
    @ViewInject(id = R.id.bbb_search)
    RelativeLayout bbb_search;
    private int page;
    private String lectureId;
    private List<LectureFansBean> listData = new ArrayList<>();
    WrapAdapter adapter;
    /**
     * Static, so another screen can set it. onResume clears it and reloads, but only when a
     * lecturer id is present.
     */
    public static boolean needRefresh;
    /**
     * Overwritten in initView by the "type" extra. If that extra is missing, type becomes null,
     * which counts as "not TYPE_LIKE", so the search bar can appear.
     */
    private String type =TYPE_LIKE;
    /**
     * Sent with every request and starts empty. Only the text watcher updates it.
     */
    String searchKey="";

    @Override
    public void setContent() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.douyin_back_color));
        setContentView(R.layout.activity_lecture_fans_list_data);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_lecture_fans_list);
        // The string-resource title stays unless a non-null "title" extra replaces it.
        String title = getIntent().getStringExtra("title");
        if (null != title) {
            setTitle(title);
        }
        type =  getIntent().getStringExtra("type");

        swipe_view.setOnRefreshListener(this);
        fans_list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterLectureFans adapter = new AdapterLectureFans(listData, this);
        fans_list_view.setAdapter(adapter);
        // The field holds what getAdapter returns, typed as WrapAdapter. Later
        // notifyDataSetChanged calls go through it, not through the local AdapterLectureFans.
        this.adapter = fans_list_view.getAdapter();
        nestedscroll.setLoadMoreListener(fans_list_view, this);

        fans_list_view.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        if (null != intent) {
            lectureId = intent.getStringExtra("lecturerId");
            // The first load and the spinner run only when the "lecturerId" extra is non-empty.
            // Without it the list stays empty until a refresh or a search triggers a request.
            if (!TextUtils.isEmpty(lectureId)) {
                loading_views.load(true);
                loadData(true);
            }
        }
        if(TYPE_LIKE.equals(type)){
            bbb_search.setVisibility(View.GONE);
        }
        no_content_view.setTextColor(getResources().getColor(R.color.white));
        search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text and reloads from page 1, so typing sends one
                // request per change, even when the key is unchanged.
                searchKey = search_ed.getText().toString().trim();
                loadData(true);

            }
        });

        search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path reloads only for IME_NULL or IME_ACTION_SEARCH when the KeyEvent is
                // non-null. A search action delivered with a null event does nothing here.
                // Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        loading_views.load(true);
                        loadData(true);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Refresh resets page to 1 and load-more increments it before the request is built. For
     * example, after pages 1 and 2, one footer pull requests page 3.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Pages hold 20 rows each.
        TaskGetFans2 task = new TaskGetFans2(page, 20, lectureId,type,searchKey);
        task.setiListCallback(this);
        task.setRefresh(isRefresh);
        task.startTaskPool();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onListDataCallback(int page, boolean isRefresh, Object periodlist) {
        loading_views.stop();
        swipe_view.setRefreshing(false);
        // A null result stops the spinners but keeps the current list and page number. The
        // load-more footer stays, so the next request is a refresh from page 1.
        if (null == periodlist)
            return;

        List<LectureFansBean> list = (List<LectureFansBean>) periodlist;
        fans_list_view.initRecyclerView(isRefresh, list, 15);
        // On refresh the old rows are cleared before the new page is appended, so the list shows
        // only page 1. A load-more result is appended after the existing rows.
        if (isRefresh) {
            swipe_view.setRefreshing(false);
            this.listData.clear();
        }
        listData.addAll(list);
        adapter.notifyDataSetChanged();
        // When rows exist, the search bar is shown for every type except likes. When the list is
        // empty, the bar is hidden only if no search key is active, so a search with no matches
        // keeps the box available for editing.
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
            if (!TYPE_LIKE.equals(type)) {
                bbb_search.setVisibility(View.VISIBLE);
            }
        } else {
            no_content_view.setVisibility(View.VISIBLE);
            if(!UtileUse.notEmpty(searchKey)){
                bbb_search.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh&&UtileUse.notEmpty(lectureId)) {
            needRefresh = false;
            loadData(true);
        }
    }
}
