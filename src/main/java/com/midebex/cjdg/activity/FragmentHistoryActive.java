/*
 * Shows a paged list of past activities with swipe-to-refresh and load-more. initView wires the
 * adapter and starts the first request for page 1 with 10 rows. Scrolling to the footer increments
 * page and requests the next page, while onRefresh resets page to 1. Fetched pages are merged
 * through onActivityListBack. Tapping a row opens either a web view or a detail screen and bumps
 * that row's read count locally.
 */
package com.midebex.cjdg.activity;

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
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentHistoryActive extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView recycleview;

    /**
     * The same instance the adapter was given. Refills clear and extend it in place rather than
     * replacing it, so the adapter keeps seeing the data.
     */
    List<InfoActivities> list = new ArrayList<InfoActivities>();
    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swip_view;
    /**
     * Passed unchanged to every list request.
     */
    int type;
    /**
     * One-based page number, advanced before each load-more request and reset to 1 on refresh.
     */
    int page = 1;

    private WrapAdapter mWrapAdapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_active, null);
    }

    @Override
    protected void initView(View view) {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        AdapterFinishActive adapter = new AdapterFinishActive(list, getContext());
        recycleview.setAdapter(adapter);
        // Notifications go through the wrapper returned by the recycler view, since that is the
        // adapter actually attached.
        mWrapAdapter = recycleview.getAdapter();
        recycleview.setLoadMoreListener(recycleview.getFootView(getContext()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskGetActivityListOverdue(FragmentHistoryActive.this, false, page + "", "10", type)
                        .execute();
            }
        });
        swip_view.setOnRefreshListener(this);
        adapter.setListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoActivities activities = list.get(position);
                // Activities with actType 1 open in a web view with share data and also record a
                // browse. Any other type opens ActivityActivitiesDetails with the actId extra.
                if (1 == activities.getActType()) {
                    getPreviewURL(activities.getActId(), activities.getActTitle(), activities.getActLogo(), activities.getIsShare(), activities);
                    new TaskFindBrowsRecordAndSave(activities.getActId(), "3", "2", FragmentHistoryActive.this).execute();
                } else {
                    Intent intent = new Intent(getContext(), ActivityActivitiesDetails.class);
                    intent.putExtra("actId", list.get(position).getActId());
                    startActivity(intent);
                }
                // The read count is raised locally so the list reflects the visit without a
                // reload.
                activities.setReadNum(activities.getReadNum() + 1);
                mWrapAdapter.notifyDataSetChanged();
            }
        });
        loading_views.load(false);
        // The first load is a refresh request for page 1, so its result replaces any rows already
        // present.
        new TaskGetActivityListOverdue(FragmentHistoryActive.this, true, page + "", "10", type).execute();
    }

    private void getPreviewURL(String actId, String appName, String imageUrl, int isShare, InfoActivities activities) {
        // An isShare of 0 opens the web view with sharing off; any other value turns it on.
        if (isShare == 0) {
            TurnUtile.turnWebViewActAndShareContent(getActivity(), appName, actId, activities.getMaterialUrl(), activities.getShareUrl(), imageUrl, false);
        } else {
            TurnUtile.turnWebViewActAndShareContent(getActivity(), appName, actId, activities.getMaterialUrl(), activities.getShareUrl(), imageUrl, true);
        }
    }

    /**
     * Stops the swipe spinner and hands the page to initRecyclerView with a page size of 10. A
     * null page leaves the rows and empty view as they were. A refresh clears old rows before
     * appending.
     */
    public void onActivityListBack(List<InfoActivities> list, boolean isRefresh) {
        swip_view.setRefreshing(false);
        recycleview.initRecyclerView(isRefresh, list, 10, loading_views, no_content_view);
        if (list != null) {
            if (isRefresh) {
                this.list.clear();
            }
            this.list.addAll(list);
            mWrapAdapter.notifyDataSetChanged();
            showNoContentView(this.list.size());
        }
    }

    private void showNoContentView(int size) {
        // The empty view shows only when no rows remain after a merge.
        if (size == 0) {
            no_content_view.setVisibility(View.VISIBLE);
        } else {
            no_content_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A pull resets paging so the result replaces the list.
        page = 1;
        new TaskGetActivityListOverdue(FragmentHistoryActive.this, true, page + "", "10", type).execute();
    }

    @Override
    protected void lazyLoad() {
    }

}
