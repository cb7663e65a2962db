/*
 * Lists unfinished task groups in pages counted from a computed start date, with pull-to-refresh,
 * load-more and search. lazyLoad reads the loading view, search text and refresh flag from the
 * host ActivityNewTaskHistory, so it must run before onTaskListBack uses loading_views. Tapping a
 * group opens ActivityNewTaskSubClass with the group name, its first row's template flag and the
 * same start date.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentNewUnFinish extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Not injected; taken from the host activity in lazyLoad.
     */
    ViewLoading loading_views;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;


    private WrapAdapter adapter;
    List<NewTaskInfo> list = new ArrayList<>();
    /**
     * Start date from the latest httpListRequest, passed on to the detail screen.
     */
    private String beginData;
    boolean hasComplete = true;
    private int page = 1;
    private String lastSearchText = "";
    private boolean needRefresh;



    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_task_unfinish, null);
    }

    @Override
    protected void initView(View view) {
        AdapterNewTaskHomeList homeListAdapter = new AdapterNewTaskHomeList(getActivity(), list);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view.setAdapter(homeListAdapter);
        //下拉刷新
        swip_view.setOnRefreshListener(this);

        //设置加载更多
        adapter = list_view.getAdapter();
        View footView = list_view.getFootView(getActivity());
        list_view.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Next page is appended, since false keeps the existing rows.
                page++;
                httpListRequest(false);
            }
        });

        homeListAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int mPosition) {
                // Only the group's first row is read, so each group must hold at least one row.
                NewTaskInfo newTaskInfo = list.get(mPosition);
                NewTaskInfo.RowsBean rowsBean = newTaskInfo.getRows().get(0);
                Intent intent = new Intent(getActivity(), ActivityNewTaskSubClass.class);
                intent.putExtra("title", newTaskInfo.getName());
                intent.putExtra("templateFlag", rowsBean.getTemplateFlag());
                intent.putExtra("beginData", beginData);
                intent.putExtra("status", "3");
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSearch(String search) {
        // A search restarts at page 1 and replaces the list; the text is kept for later.
        page = 1;
        new TaskgetNewUnfinishList(this, search, page, true).start();
        lastSearchText = search;
        super.onSearch(search);
    }

    @Override
    protected void lazyLoad() {
        // Host state is read before the visibility check, so it is updated on every call.
        if (getActivity() != null) {
            lastSearchText = ((ActivityNewTaskHistory) getActivity()).getSearchText();
            needRefresh = ((ActivityNewTaskHistory) getActivity()).isUnFinishNeedRefresh();
            loading_views = ((ActivityNewTaskHistory) getActivity()).loading_views;
        }

        if (!isPrepared || !isVisible) {
            return;
        }

        // Loads only when the host asks for it, before the first load, and while the list is
        // empty.
        if (needRefresh && hasComplete && list.size() <= 0) {
            page = 1;
            loading_views.load(true);
            httpListRequest(true);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        httpListRequest(true);
    }

    public void httpListRequest(boolean isFlag) {
        int year;
        // Month offset for TextUtil.getThisMonthOfYear is -3 on day 1 of the month and -2 on other
        // days; the yyyy-MM result is completed as the 1st at 00:00:00.
        if (TextUtil.getDayOfMonth() == 1) {
            year = -3;
        } else {
            year = -2;
        }
        beginData = new SimpleDateFormat("yyyy-MM").format(TextUtil.getThisMonthOfYear(year)) + "-01 00:00:00";

        new TaskGetNewTaskList(FragmentNewUnFinish.this, page + "", 3 + "", beginData, isFlag).start();
    }

    public void onTaskListBack(List<NewTaskInfo> rows, boolean isFlag) {
        // The recycler is given page size 10 and the loading and empty views; a refresh clears the
        // list before the rows are added.
        list_view.initRecyclerView(isFlag, rows, 10, loading_views, no_content_view);
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (isFlag) {
            list.clear();
        }
        if (rows != null) {
            list.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }

}
