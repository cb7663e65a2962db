/*
 * Lists, for the task id passed in the intent, the entries fetched page by page by
 * TaskGetUserNotTaskFeedDetail, 10 per page. Pull-to-refresh resets to page 1, and the footer's
 * load-more asks for the next page. Each result arrives in onListBack, which replaces the list on
 * a refresh and appends to it otherwise. The list is passed by reference to AdapterUndo, so
 * changing it in place and notifying the adapter updates the rows.
 */
package com.midebex.cjdg.display;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoNoFeedback;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityUndoList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

    /**
     * Shared with AdapterUndo by reference. Clear and fill it in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    List<InfoNoFeedback> list = new ArrayList<>();
    private WrapAdapter adapter;

    /**
     * One-based page number, sent to the task as a string.
     */
    int page = 1;
	String sysTaskId;
    @Override
    public void setContent() {
        setContentView(R.layout.base_list_layout);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setTitle("");

		sysTaskId = getIntent().getStringExtra("sysTaskId");

        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));

		AdapterUndo undo = new AdapterUndo(list, this);
		list_view.setAdapter(undo);

        // Change notifications go through the adapter that list_view reports, held here as a
        // WrapAdapter, not through AdapterUndo directly.
        adapter = list_view.getAdapter();
        View viewFoot = list_view.getFootView(mcontext);
        list_view.setLoadMoreListener(viewFoot, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page number goes up before the request. The false flag marks the result as a
                // load-more, so onListBack appends it.
                page++;
                new TaskGetUserNotTaskFeedDetail(page + "","10",sysTaskId,ActivityUndoList.this,false).execute();
            }
        });
        loading_views.load(false);
		new TaskGetUserNotTaskFeedDetail(page + "","10",sysTaskId,this,true).execute();
    }

    @Override
    public void onRefresh() {
        page = 1;
		new TaskGetUserNotTaskFeedDetail(page + "","10",sysTaskId,this,true).execute();
    }

    public void onListBack(List<InfoNoFeedback> data, boolean isrefresh) {
        // Runs before the null check, so the loading and empty-content views are updated even when
        // data is null.
        list_view.initRecyclerView(isrefresh, data,10,loading_views,no_content_view);
        if (data != null) {
            // A refresh replaces the rows and a load-more adds to them. For example, page 1 with
            // 10 items and then page 2 with 10 items gives 20 rows.
            if (isrefresh) {
                list.clear();
            }
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }
}
