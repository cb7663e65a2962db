/*
 * Shows a lecturer's fans in a pull-to-refresh list with a load-more footer. initView reads the
 * "lecturerId" extra and starts the first load only if that extra is non-empty. Pull-to-refresh
 * and the footer both go through loadData, which resets the page or advances it and starts a
 * TaskGetFans2 for 15 rows. Each answer arrives in onListDataCallback, which merges it into
 * listData, notifies the wrapping adapter and switches the empty-content view.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LectureFansBean;
import com.midebex.cjdg.lecturercenter.AdapterLectureFans;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 粉丝列表
 */
public class ActivityDouyinFansListData extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @ViewInject(id = R.id.fans_list_view)
    WrapRecyclerView fans_list_view;

    /**
     * Backing list shared with AdapterLectureFans. It is changed only in onListDataCallback, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<LectureFansBean> listData = new ArrayList<>();
    WrapAdapter adapter;
    private String lectureId;
    /**
     * Page number, starting at 1. A refresh resets it to 1, and each footer load raises it before
     * sending, so the pages go 1, 2, 3.
     */
    private int page;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_fans_list_data);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_lecture_fans_list);
        swipe_view.setOnRefreshListener(this);
        fans_list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterLectureFans recipeViewAdapter = new AdapterLectureFans(listData, this);
        fans_list_view.setAdapter(recipeViewAdapter);
        // getAdapter returns a WrapAdapter, and that object, not recipeViewAdapter, is the one
        // notified after each load.
        adapter = fans_list_view.getAdapter();
        fans_list_view.setLoadMoreListener(fans_list_view.getFootView(this), this);
        Intent intent = getIntent();
        if (intent != null) {
            lectureId = intent.getStringExtra("lecturerId");
            if (!TextUtils.isEmpty(lectureId)) {
                loading_views.load(true);
                loadData(true);
            }
        }
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // The page advances before the request is sent. A null result does not undo it, so the
            // next footer load asks for the page after.
            page++;
        }
        TaskGetFans2 task = new TaskGetFans2();
        task.setPage(page);
        // 15 is the page size. It is also passed to initRecyclerView in onListDataCallback, so the
        // two values must stay equal.
        task.setRows(15);
        task.setLectureId(lectureId);
        task.setiListCallback(this);
        task.setRefresh(refresh);
        task.startTaskPool();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onListDataCallback(int businessId, boolean refresh, Object object) {
        loading_views.stop();
        // A null result stops the loading views and the refresh spinner but leaves listData
        // untouched.
        if (null == object) {
            swipe_view.setRefreshing(false);
            return;
        }
        List<LectureFansBean> list = (List<LectureFansBean>) object;
        fans_list_view.initRecyclerView(refresh, list, 15);
        if (refresh) {
            swipe_view.setRefreshing(false);
            // Clearing only on refresh makes footer loads append. For example, page 1 with 15 fans
            // followed by page 2 with 15 fans shows 30 rows.
            listData.clear();
        }
        listData.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view shows only when the merged list is empty, for example a refresh that
        // returned zero fans.
        if (listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else if (listData.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }
}
