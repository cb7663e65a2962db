/*
 * Fragment that lists finished exams ten at a time through TaskExamUserFinishExamList, which
 * reports back to onListBack. A refresh resets to page 1 and asks for a cleared list, while the
 * footer load-more listener moves to the next page and appends. Tapping an exam opens
 * ActivityExamDetail with type 1, except when its getOptEnabledType is 1, in which case a toast is
 * shown instead.
 */
package com.midebex.cjdg.exam;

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
import com.midebex.cjdg.exam.task.TaskExamUserFinishExamList;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentExamListFinish extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examlist_finish, null);
        return view;
    }

    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;

    WrapAdapter adapter;
    List<InfoExamModle> list = new ArrayList<>();
    @ViewInject(id = R.id.swip_views)
    SwipeRefreshLayout swip_views;
    boolean hasComplete = true;
    int page = 1;

    private String keyStore = "";

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterExamList listAdapter = new AdapterExamList(getActivity(), list, 1);
        recyclerView.setAdapter(listAdapter);
        adapter = recyclerView.getAdapter();
        recyclerView.setLoadMoreListener(new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page moves forward before the request; after a refresh sets page 1, the
                // first footer load asks for page 2.
                page++;
                new TaskExamUserFinishExamList(FragmentExamListFinish.this, keyStore, page, 10, false).start();
            }
        });
        swip_views.setOnRefreshListener(this);

        listAdapter.setItemClick(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                // Exams whose getOptEnabledType is 1 cannot be opened, so the toast takes the
                // place of the detail screen.
                if (1 != list.get(position).getOptEnabledType()) {
                    Intent i = new Intent(getActivity(), ActivityExamDetail.class);
                    i.putExtra("examId", list.get(position).getExamId());
                    // Only this list sends type 1; the waiting list opens the same activity
                    // without it.
                    i.putExtra("type", 1);
                    startActivity(i);
                } else {
                    ToastUtil.toast(getActivity(), getContent(R.string.cannot_view_details_during_the_official_exam));
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && hasComplete) {
            if (list.size() <= 0) {
                hasComplete = false;
                loading_views.load(false);
                onRefresh();
            }
        }
    }

    public void onRefresh() {
        // Refreshing goes back to the first page, so later footer loads count up from 1 again.
        page = 1;
        new TaskExamUserFinishExamList(this, keyStore, page, 10, true).start();
    }

    public void setKey(String key) {
        this.keyStore = key;
        swip_views.setRefreshing(true);
        onRefresh();
    }

    public void onListBack(List<InfoExamModle> newList, boolean cleanup) {
        loading_views.stop();
        swip_views.setRefreshing(false);
        if (cleanup)
            list.clear();
        // The footer state gets the raw result and the same page size of 10 used in the requests,
        // before the new rows are appended.
        recyclerView.initRecyclerView(cleanup, newList, 10, loading_views, no_content_view);
        if (newList != null && newList.size() > 0)
            list.addAll(newList);
        adapter.notifyDataSetChanged();
    }
}
