/*
 * Shows a lecturer's fans in pages of 15 rows. Nothing is requested unless the "lecturerId" extra
 * is present and non-empty. Pull-to-refresh reloads page 1, and the footer view requests the next
 * page. Each TaskGetFans result comes back through onListDataCallback, which replaces or extends
 * listData, notifies the recycler's adapter and toggles the empty placeholder.
 */
package com.midebex.cjdg.lecturercenter;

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
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 讲师粉丝列表
 */
public class ActivityLectureFansListData extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

    @ViewInject(id = R.id.swipe_view)
    SwipeRefreshLayout swipe_view;

    @ViewInject(id = R.id.fans_list_view)
    WrapRecyclerView fans_list_view;

    /**
     * Number of the last page requested: reset to 1 on refresh and incremented before each footer
     * load.
     */
    private int    page;
    private String lectureId;

    private List<LectureFansBean> listData = new ArrayList<>();
    WrapAdapter adapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_lecture_fans_list_data);
    }

    @Override
    public void initView() {
        setTitle(R.string.text_lecture_fans_list);
        swipe_view.setOnRefreshListener(this);
        fans_list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterLectureFans adapterLectureFans = new AdapterLectureFans(listData, this);
        fans_list_view.setAdapter(adapterLectureFans);
        adapter = fans_list_view.getAdapter();
        fans_list_view.setLoadMoreListener(fans_list_view.getFootView(this), this);

        Intent intent = getIntent();
        if (intent != null) {
            lectureId = intent.getStringExtra("lecturerId");
            // With a missing or empty id no request is made, so the list stays empty and the
            // loading view is never started.
            if (!TextUtils.isEmpty(lectureId)) {
                loading_views.load(true);
                loadData(true);
            }
        }
    }

    /**
     * Example: the first load requests page 1, a footer load requests page 2, and a later refresh
     * requests page 1 again.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        TaskGetFans task = new TaskGetFans();
        task.setPage(page);
        // The row count here matches the 15 passed to initRecyclerView in onListDataCallback, so
        // change both together.
        task.setRows(15);
        task.setLectureId(lectureId);
        task.setiListCallback(this);
        task.setRefresh(isRefresh);
        task.startTaskPool();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onListDataCallback(int serviceCode, boolean isRefresh, Object listData) {
        loading_views.stop();
        // A null result stops both the loading view and the swipe spinner and leaves the shown
        // list unchanged.
        if (listData == null) {
            swipe_view.setRefreshing(false);
            return;
        }

        List list = (List) listData;
        fans_list_view.initRecyclerView(isRefresh, list, 15);
        // A refresh clears the old rows before adding the new batch, while a footer load appends
        // to what is already shown.
        if (isRefresh) {
            swipe_view.setRefreshing(false);
            this.listData.clear();
        }
        this.listData.addAll(list);
        adapter.notifyDataSetChanged();

        // After the merge, the placeholder is shown only when the list has no rows.
        if (this.listData.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else if (this.listData.size() == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }
}
