/*
 * Fragment that lists exams waiting to be taken and opens ActivityExamDetail for a tapped exam.
 * Loading goes through TaskExamUserWaitExamList, which reports back to onListBack, and every
 * request carries the current search key. The first load happens in lazyLoad once the fragment is
 * prepared and visible, and the static needClear flag triggers a reload in onResume.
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
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.exam.task.TaskExamUserWaitExamList;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentExamList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_recycle_list_fragment_night, null);
        return view;
    }

    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;

    WrapAdapter adapter;
    List<InfoExamModle> list = new ArrayList<>();
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    /**
     * Cleared before the first automatic load; nothing here sets it back to true, so lazyLoad
     * starts at most one load.
     */
    boolean hasComplete = true;
    int page = 1;

    String keyStore = "";

    /**
     * Static, so it is shared by every instance. initView resets it to false, and onResume reloads
     * the list while it is true.
     */
    public static boolean needClear = false;

    @Override
    protected void initView(View view) {
        needClear = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterExamList listAdapter = new AdapterExamList(getActivity(), list, 0);
        recyclerView.setAdapter(listAdapter);
        adapter = recyclerView.getAdapter();
        swip_view.setOnRefreshListener(this);
        listAdapter.setItemClick(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                Intent i = new Intent(getActivity(), ActivityExamDetail.class);
                i.putExtra("examId", list.get(position).getExamId());
                startActivity(i);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && hasComplete) {
            // The automatic load runs only while no rows are held yet.
            if (list.size() <= 0) {
                hasComplete = false;
                loading_views.load(false);
                onRefresh();
            }
        }
    }

    public void onRefresh() {
        new TaskExamUserWaitExamList(this, keyStore, true).start();
    }

    public void setKey(String key) {
        this.keyStore = key;
        // The spinner is started here and stopped again in onListBack.
        swip_view.setRefreshing(true);
        onRefresh();
    }

    /**
     * With cleanup the old rows are dropped and an empty result shows the empty view. Without
     * cleanup an empty result leaves the rows and the empty view as they were.
     */
    public void onListBack(List<InfoExamModle> newList, boolean cleanup) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (cleanup)
            list.clear();
        if (newList != null && newList.size() > 0) {
            list.addAll(newList);
            no_content_view.setVisibility(View.GONE);
        } else if (cleanup) {
            no_content_view.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        //需要时重新加载接口，刷新数据
        if (needClear) {
            onRefresh();
        }
    }
}
