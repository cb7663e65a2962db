/*
 * Shows a paged list of finished tasks inside a host ActivityNewTaskHistory and reloads it through
 * refresh, footer paging and search. lazyLoad reads the search text, the refresh flag and the
 * shared loading view from the host, so it has to run before onTaskListBack uses loading_views.
 * Requests are filtered by a begin date computed in httpListRequest, and each request's result
 * comes back through onTaskListBack.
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

public class FragmentNewFinish extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    private WrapAdapter adapter;

    /**
     * Not injected; it is taken from the host activity in lazyLoad.
     */
    ViewLoading loading_views;

    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    private String beginData;

    private String searchText = "";
    private boolean needRefresh;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_task_finish, null);
    }

    List<NewTaskInfo> list = new ArrayList<NewTaskInfo>();
    boolean hasComplete = true;

    @Override
    protected void initView(View view) {
        AdapterNewTaskHomeList home = new AdapterNewTaskHomeList(getActivity(), list);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view.setAdapter(home);
        swip_view.setOnRefreshListener(this);
        adapter = list_view.getAdapter();
        // Each footer load raises page by one before the request; refresh and search set page back
        // to 1.
        list_view.setLoadMoreListener(list_view.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                httpListRequest(false);
            }
        });

        home.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {
                NewTaskInfo newTaskInfo = list.get(postion);
                // Uses the first row's templateFlag, so every task group shown in the list needs
                // at least one row. The detail screen is opened with status "2" and the same
                // beginData as the list request.
                NewTaskInfo.RowsBean bean = newTaskInfo.getRows().get(0);
                Intent intent = new Intent(getActivity(), ActivityNewTaskSubClass.class);
                intent.putExtra("title", newTaskInfo.getName());
                intent.putExtra("templateFlag", bean.getTemplateFlag());
                intent.putExtra("beginData", beginData);
                intent.putExtra("status", "2");
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    private int page = 1;

    /**
     * Recomputes beginData on every call by formatting the date from TextUtil.getThisMonthOfYear
     * as "yyyy-MM" and adding "-01 00:00:00", so a month YYYY-MM becomes "YYYY-MM-01 00:00:00".
     * The offset passed is -2, or -3 on the first day of the month. It sends the current page as
     * it is, so callers have to set page first.
     */
    public void httpListRequest(boolean isRefresh) {

        int i = -2;
        if (TextUtil.getDayOfMonth() == 1) i = -3;//当月的一号
        beginData = new SimpleDateFormat("yyyy-MM").format(TextUtil.getThisMonthOfYear(i)) + "-01 00:00:00";
        TaskGetNewTaskList taskGetNewTaskList = new TaskGetNewTaskList(this, page + "", "2", beginData, isRefresh);
        taskGetNewTaskList.start();
    }

    @Override
    protected void lazyLoad() {

        if (getActivity() != null) {
            searchText = ((ActivityNewTaskHistory) getActivity()).getSearchText();
            needRefresh = ((ActivityNewTaskHistory) getActivity()).isFinishNeedRefresh();
            loading_views = ((ActivityNewTaskHistory) getActivity()).loading_views;
        }
        if (!isPrepared || !isVisible) {
            return;
        }
        // Loads only when the host says this tab needs a refresh and the list is still empty, so
        // returning to a filled tab does not reload it.
        if (needRefresh && hasComplete) {
            if (list.size() <= 0) {
                page = 1;
                loading_views.load(true);
                httpListRequest(true);
            }
        }
    }

    @Override
    public void onSearch(String searchText) {
        page = 1;
        // A search resets paging and uses a separate search task instead of httpListRequest.
        TaskgetNewfinishList task = new TaskgetNewfinishList(this, searchText, page, true);
        task.start(new Void[]{});
        this.searchText = searchText;
        super.onSearch(searchText);
    }

    @Override
    public void onRefresh() {
        page = 1;
        httpListRequest(true);
    }

    public void onTaskListBack(List<NewTaskInfo> mlist, boolean isRefresh) {
        // A refresh clears the list before appending, and a null result adds nothing but still
        // stops the loading and refresh indicators.
        list_view.initRecyclerView(isRefresh, mlist, 10, loading_views, no_content_view);
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (isRefresh) {
            list.clear();
        }
        if (mlist != null) {
            list.addAll(mlist);
        }
        adapter.notifyDataSetChanged();
    }
}
