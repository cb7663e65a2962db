/*
 * Shows a paged list of tasks for the current week, starting from this week's Monday at 00:00:00.
 * initView wires the adapter, the pull-to-refresh and the footer load-more, then fires the first
 * request. dataRequest starts a TaskGetTaskList for page index; results come back through
 * onTaskListBack, which replaces the list when isShow is true and appends when it is false.
 * Clicking a row remembers its position, so onResume can drop that row when TextUtil reports that
 * task status needs refreshing.
 */
package com.midebex.cjdg.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.task.TaskGetTaskList;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 本周任务
 */
public class ActivityWeekTaskData extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycler_view;
    /**
     * Backing list, shared by reference with AdapterThisWeekTask, so adding to or removing from it
     * here and then notifying the adapter is what updates the rows.
     */
    List<InfoTask> list = new ArrayList<InfoTask>();
    private WrapAdapter adapter;
    /**
     * One-based page number: reset to 1 by a refresh and bumped by each footer load-more.
     */
    private int index = 1;
    private int classify = -1;
    private boolean needClear;
    /**
     * Position of the last clicked row, used by onResume to remove that task after returning from
     * its detail view.
     */
    private int currentPos;

    @Override
    public void setContent() {
        setContentView(R.layout.base_recyclerview_includer_title1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setTitle(R.string.this_week_task);
        swip_view.setOnRefreshListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterThisWeekTask adapterTask = new AdapterThisWeekTask(this, list);
        recycler_view.setAdapter(adapterTask);
        // Keeps the adapter the recycler view actually holds, a WrapAdapter around adapterTask, so
        // notifications also reach the wrapper that manages the footer.
        adapter = recycler_view.getAdapter();
        loading_views.load(true);
        dataRequest(true);

        recycler_view.setLoadMoreListener(recycler_view.getFootView(ActivityWeekTaskData.this),
                new OnFootViewRefresh() {

                    @Override
                    public void onFootViewRefresh() {
                        // Advances to the next page before requesting it; isShow false makes
                        // onTaskListBack append rather than clear.
                        index++;
                        dataRequest(false);
                    }

                });

        adapterTask.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                currentPos = pos;
                InfoTask infoTask = list.get(pos);
                ViewUtile.getTaskView(ActivityWeekTaskData.this, infoTask);
                setBusinessId(infoTask.getTaskId());

            }

        });


    }

    /**
     * Builds the request arguments as strings. For example, a Monday formatted as 2-digit month
     * and day becomes "yyyy-MM-dd 00:00:00", with the page number and a fixed page size of 10.
     */
    private void dataRequest(boolean isShow) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String monday = simpleDateFormat.format(TextUtil.getThisWeekMonday()) + " 00:00:00";
        String index = this.index + "";
        String pageSize = "10";
        new TaskGetTaskList(this, index, pageSize, isShow, monday).start();
    }

    @Override
    protected void onResume() {
        if (TextUtil.isNeedRefreshFragmentTaskStatus()) {
            // The size check keeps remove from throwing when the list shrank after the click, for
            // example after a refresh to a shorter first page.
            if (list != null && list.size() > currentPos) {
                list.remove(currentPos);
                adapter.notifyDataSetChanged();
            }

        }
        super.onResume();
    }

    @Override
    public void onRefresh() {
        index = 1;
        dataRequest(true);
    }

    public void onTaskListBack(List<InfoTask> mylist, boolean isShow) {
        swip_view.setRefreshing(false);
        // The 10 passed here matches the page size sent in dataRequest, so the view can compare it
        // with the returned count.
        recycler_view.initRecyclerView(isShow, mylist, 10, loading_views, no_content_view);

        // isShow is true for the first load and for pull-to-refresh, so those calls replace the
        // list; load-more pages (false) are appended.
        if (isShow) {
            list.clear();
        }
        if (mylist != null) {
            list.addAll(mylist);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
