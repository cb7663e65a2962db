/*
 * Shows a paged, searchable list of TeachingTaskInfo entries, with pull-to-refresh and a footer
 * that loads more. Each request is a TaskTaskQuery for 10 rows, with the fixed "0" argument and
 * the current keyword. Its final boolean is true for a first load or a refresh and false for
 * load-more. onListBack later applies a page to the shared list, clearing the list first when that
 * flag is true. Tapping a row opens a screen chosen by the row's task status. The static
 * needRefresh flag and setKey let other code force a reload from page 1.
 */
package com.midebex.cjdg.jourey;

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
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentManagerJoureyInto extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyleView;
    WrapAdapter adapter;

    List<TeachingTaskInfo> list = new ArrayList<TeachingTaskInfo>();

    /**
     * One-based page number. Refresh and resume reset it to 1, and load-more raises it before
     * sending, so the first footer request asks for page 2.
     */
    int page = 1;
    /**
     * lazyLoad only fires while this is true.
     */
    boolean hasComplete = true;

    /**
     * Search text sent with every query. It starts empty and is replaced by setKey.
     */
    String keyword = "";

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_recycle_list_fragment, null);
    }

    @Override
    protected void initView(View view) {
        swip_view.setOnRefreshListener(this);
        recyleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyleView.setLoadMoreListener(recyleView.getFootView(getActivity()),
                new OnFootViewRefresh() {
                    @Override
                    public void onFootViewRefresh() {
                        // The page is raised before the request, and false is passed as the last
                        // argument, so the next page is appended rather than replacing the list.
                        page++;
                        new TaskTaskQuery(FragmentManagerJoureyInto.this, null, page, 10, "0", keyword, false).start();
                    }
                });
        // The local adapter is used only to attach the click listener. The field keeps the adapter
        // that the recycler view reports back, typed WrapAdapter, and onListBack notifies that
        // one.
        AdapterManagerJoureyInto adapter = new AdapterManagerJoureyInto(getActivity(), list, 0);
        recyleView.setAdapter(adapter);
        this.adapter = recyleView.getAdapter();
        adapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position indexes the shared list directly. Statuses other than "3", "2",
                // "5", "6" and "7" do nothing on tap.
                TeachingTaskInfo info = list.get(position);
                if ("3".equals(info.getTaskStatus())) {
                    Intent intent = new Intent(getActivity(), ActivityChooseTeacher.class);
                    intent.putExtra("TeachingTaskInfo", info);
                    startActivity(intent);
                } else if ("2".equals(info.getTaskStatus())) {
                    Intent intent = new Intent(getActivity(), ActivityEvaluation.class);
                    intent.putExtra("TeachingTaskInfo", info);
                    startActivity(intent);
                } else if ("5".equals(info.getTaskStatus())) {
                    Intent intent = new Intent(getActivity(), ActivityPraphrasedEdit.class);
                    // For status 5 a fresh InfoLevel is built from the task's checkpoint, path and
                    // level ids, and the user and task detail ids travel beside it with type 0.
                    InfoLevel level = new InfoLevel();
                    level.setCheckpointId(info.getCheckpointId());
                    level.setPathId(info.getPathId());
                    level.setGrowupLevelId(info.getLevelId());
                    intent.putExtra("InfoLevel", level);
                    intent.putExtra("userId", info.getUserId());
                    intent.putExtra("taskDetailId", info.getTaskDetailId());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if ("6".equals(info.getTaskStatus())) {
                    Intent intent = new Intent(getActivity(), ActivityPraphrasedList.class);
                    // Status 6 passes the task's own level info, its objId as ExerciseId, and type
                    // 2.
                    intent.putExtra("InfoLevel", info.getLevelInfo());
                    intent.putExtra("ExerciseId", info.getObjId());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if ("7".equals(info.getTaskStatus())) {
                    Intent intent = new Intent(getActivity(), ActivityStudyPlan.class);
                    intent.putExtra("TeachingTaskInfo", info);
                    startActivity(intent);
                }
            }
        });
        loading_views.load(false);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is prepared, visible and still empty, so returning to a
        // filled tab does not fetch again.
        if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
            new TaskTaskQuery(this, null, page, 10, "0", keyword, true).start();
        }
    }

    /**
     * Static, so it is shared by every instance. It is cleared before the reload, so one request
     * triggers one reload.
     */
    public static boolean needRefresh;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            page = 1;
            // Unlike the other call sites this uses execute() instead of start(), and it asks for
            // page 1 with clearing on.
            new TaskTaskQuery(this, null, 1, 10, "0", keyword, true).execute();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskTaskQuery(this, null, page, 10, "0", keyword, true).start();
    }

    /**
     * Stops the refresh spinner, then hands needClear, the page, the page size 10 and the loading
     * and empty views to initRecyclerView. It then rebuilds the list. A null result adds nothing,
     * so with needClear it leaves the list empty.
     */
    public void onListBack(List<TeachingTaskInfo> result, boolean needClear) {
        swip_view.setRefreshing(false);
        recyleView.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
        if (needClear) {
            list.clear();
        }
        if (result != null) {
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * With refresh false the keyword is only stored for the next request. With refresh true the
     * loading view is shown and page 1 is fetched with the new keyword.
     */
    public void setKey(String keyword, boolean refresh) {
        this.keyword = keyword;
        if (refresh) {
            loading_views.load(true);
            onRefresh();
        }
    }
}
