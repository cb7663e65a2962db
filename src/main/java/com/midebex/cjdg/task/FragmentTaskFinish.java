/*
 * Shows the finished-task list with pull-to-refresh and page-by-page loading of 10 items, filtered
 * by a sort order and a task category. One dropdown list, lsit, shows either the three fixed sort
 * entries or the categories, depending on which header bar was tapped; isShow and the press
 * counters track which one is open. The first load runs from lazyLoad. Categories come from
 * TaskGetAllTypes through initcagote. Choosing an entry records the chosen index and restarts from
 * page 1 through deleteSortData. Every task request reports back through onTaskListBack, which
 * replaces or extends list.
 */
package com.midebex.cjdg.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.main.AdapterTaskSort;
import com.midebex.cjdg.main.TaskAllSortInfo;
import com.midebex.cjdg.main.TaskGetAllTypes;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentTaskFinish extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(click = "onClick", id = R.id.all_types)
    LinearLayout ll_all_types;
    @ViewInject(click = "onClick", id = R.id.sort_sum)
    LinearLayout ll_sort_sum;
    @ViewInject(id = R.id.tv_sort)
    TextView tv_sort;
    @ViewInject(click = "onClick", id = R.id.ll_show_sort_data)
    LinearLayout ll_show_sort_data;
    @ViewInject(id = R.id.all_sort)
    TextView all_sort;
    @ViewInject(id = R.id.pb_show)
    ProgressBar pb_show;
    @ViewInject(id = R.id.iv1)
    ImageView iv1;
    @ViewInject(id = R.id.iv2)
    ImageView iv2;
    @ViewInject(id = R.id.ll_sort_contetn)
    LinearLayout ll_sort_contetn;

    WrapRecyclerView recyclerview;
    SwipeRefreshLayout swip_view;
    /**
     * Backs the task list adapter; onTaskListBack clears it on refresh and appends to it
     * otherwise.
     */
    List<InfoTask> list = new ArrayList<>();
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    private WrapAdapter mWrapAdapter;
    /**
     * Wrapper adapter of the dropdown list; notifications go through it, not through the inner
     * AdapterTaskSort.
     */
    private WrapAdapter notifidataChange;
    int page = 1;
    View footView;
    private int timeSortFlag = 0;// 0 综合排序 1最新 2正序
    /**
     * Index into all_types, so it is only valid while all_types is non-empty, which is why every
     * request checks the size before reading it.
     */
    private int cateFilterFlag = 0;// all_types 中选中的下标
    /**
     * Tap counters for the sort bar (pressOne) and category bar (pressTwo): an odd count after a
     * tap opens the dropdown and an even count closes it.
     */
    private int pressOne;
    private int pressTwo;
    /**
     * Set false once the first request starts, so lazyLoad fires it at most once.
     */
    private boolean hasComplete = true;
    private List<TaskAllSortInfo> sort_num = new ArrayList<TaskAllSortInfo>();
    private List<TaskAllSortInfo> all_types = new ArrayList<TaskAllSortInfo>();
    /**
     * Contents of the dropdown, refilled from sort_num or all_types; it holds the same entry
     * objects, so setChose on an entry changes both lists.
     */
    private List<TaskAllSortInfo> lsit = new ArrayList<TaskAllSortInfo>();
    /**
     * "A" while the sort dropdown was opened last, "B" for the category dropdown, empty when
     * closed.
     */
    private String isShow = "";
    /**
     * Index in lsit of the entry chosen last, used to unmark it on the next choice.
     */
    private int lastPostion = 0;
    /**
     * Which list the last choice came from: "A" for sort entries, "B" for categories.
     */
    private String lastIsShow = "A";
    private int x = 1;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.finish_task_list, null);
    }

    @Override
    protected void initView(View view) {
        recyclerview = (WrapRecyclerView) view.findViewById(R.id.recyclerview);
        swip_view = (SwipeRefreshLayout) view.findViewById(R.id.swip_view);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterFinishTask adapterTask = new AdapterFinishTask(getActivity(), list);
        recyclerview.setAdapter(adapterTask);
        mWrapAdapter = recyclerview.getAdapter();

        // The three sort entries line up with timeSortFlag 0, 1 and 2; the first starts marked as
        // chosen.
        TaskAllSortInfo info = new TaskAllSortInfo(-1, "", getContent(R.string.integrated_sort), true);
        TaskAllSortInfo info1 = new TaskAllSortInfo(-1, "", getContent(R.string.latest_task_latest_task), false);
        TaskAllSortInfo info2 = new TaskAllSortInfo(-1, "", getContent(R.string.positive_sequence_by_time), false);
        sort_num.add(info);
        sort_num.add(info1);
        sort_num.add(info2);
        footView = recyclerview.getFootView(getActivity());
        recyclerview.setLoadMoreListener(footView, new OnFootViewRefresh() {

            @Override
            public void onFootViewRefresh() {
                // The page is advanced before the request, and each page holds "10" items. The
                // category is sent only once categories have loaded.
                page++;
                if (all_types != null && all_types.size() > 0) {
                    new TaskGetFinishTask(FragmentTaskFinish.this, page + "", "10", false, timeSortFlag,
                            all_types.get(cateFilterFlag).getTaskTypeId()).start();
                } else {
                    new TaskGetFinishTask(FragmentTaskFinish.this, page + "", "10", false, timeSortFlag, "").start();
                }
            }

        });
        swip_view.setOnRefreshListener(this);
        adapterTask.setItemClick(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                // The position is used directly as an index into list, which the wrapped adapter
                // displays.
                InfoTask info = list.get(position);
                ViewUtile.turnTaskViewFinish(getActivity(), info, 1);
            }

        });

        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterTaskSort adapterTaskSort = new AdapterTaskSort(getActivity(), lsit);
        list_view.setAdapter(adapterTaskSort);
        notifidataChange = list_view.getAdapter();
        adapterTaskSort.itemClickListen(new LikeClick() {

            @Override
            public void onClickListener(int position) {
                // Choices are ignored while no dropdown is open.
                if (TextUtil.isEmpty(isShow)) {
                    return;
                }
                // When the open dropdown differs from the one last chosen from, the earlier entry
                // in the other list is unmarked; otherwise the earlier entry in the shown list is.
                // Example: sort index 1 was chosen, then the category dropdown is opened, so
                // sort_num[1] is unmarked.
                if (!TextUtils.isEmpty(lastIsShow) && !isShow.equals(lastIsShow)) {
                    if ("A".equals(isShow) && all_types.size() > lastPostion) {
                        all_types.get(lastPostion).setChose(false);
                    } else if ("B".equals(isShow) && sort_num.size() > lastPostion) {
                        sort_num.get(lastPostion).setChose(false);
                    }
                } else {
                    if (lsit.size() > lastPostion) {
                        lsit.get(lastPostion).setChose(false);
                    }
                }
                // The shown list is recognised by its first element: a sort entry updates the sort
                // label, a category updates the category label, and each records lastIsShow.
                if (lsit.contains(sort_num.get(0)) && sort_num.size() > position) {
                    tv_sort.setText(sort_num.get(position).getTaskTypeName());
                    iv1.setImageResource(R.drawable.bg_red_bottom);
                    lastIsShow = "A";
                } else if (lsit.contains(all_types.get(0)) && all_types.size() > position) {
                    lastIsShow = "B";
                    all_sort.setText(all_types.get(position).getTaskTypeName());
                    iv2.setImageResource(R.drawable.bg_red_bottom);
                }
                // Runs before the new entry is marked; it closes the dropdown and starts the
                // request.
                deleteSortData(position);
                lsit.get(position).setChose(true);
                notifidataChange.notifyDataSetChanged();
                lastPostion = position;
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // 准备好没有，可见了没有，请求没有完成 一次
        if (isPrepared && isVisible && hasComplete && all_types.size() <= 0) {
            hasComplete = false;
            loading_views.load(false);
            // The first request carries no sort flag or category.
            new TaskGetFinishTask(this, page + "", "10", true).start();
        }
    }

    /**
     * 当选择了某一项的时候，进行网络请求
     *
     * @param timeSortFlag
     */
    private void deleteSortData(int timeSortFlag) {
        // Page, open-dropdown state and both tap counters reset, so the next bar tap starts a
        // fresh open/close cycle.
        loading_views.load(true);
        page = 1;
        ll_show_sort_data.setVisibility(View.GONE);
        isShow = "";
        pressOne = 0;
        pressTwo = 0;
        if (sort_num.contains(lsit.get(timeSortFlag)) && sort_num.size() > timeSortFlag) {
            this.timeSortFlag = timeSortFlag;
            if (all_types != null && all_types.size() > 0) {
                new TaskGetFinishTask(this, "1", "10", true, this.timeSortFlag,
                        all_types.get(cateFilterFlag).getTaskTypeId()).start();
            } else {
                // Without categories the category id is sent as an empty string.
                new TaskGetFinishTask(this, page + "", "10", true, this.timeSortFlag, "").start();
            }
        } else if (all_types.contains(lsit.get(timeSortFlag)) && all_types.size() > timeSortFlag) {
            cateFilterFlag = timeSortFlag;
            new TaskGetFinishTask(this, "1", "10", true, this.timeSortFlag,
                    all_types.get(cateFilterFlag).getTaskTypeId()).start();
        }

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 with the current sort and category.
        page = 1;
        if (all_types != null && all_types.size() > 0) {
            new TaskGetFinishTask(this, page + "", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
        } else {
            new TaskGetFinishTask(this, page + "", "10", true, timeSortFlag, "").start();
        }
    }

    /**
     * Receives one page of tasks; isRefresh true replaces the shown rows, false appends them.
     */
    public void onTaskListBack(List<InfoTask> list, boolean isRefresh) {
        swip_view.setRefreshing(false);
        loading_views.stop();
        ll_sort_contetn.setVisibility(View.VISIBLE);
        // The expected page size of 10 is passed along with the loading and empty-content views.
        recyclerview.initRecyclerView(isRefresh, list, 10, loading_views, no_content_view);
        if (isRefresh) {
            this.list.clear();
        }
        // A null page leaves list unchanged, but the adapter is still notified.
        if (list != null)
            this.list.addAll(list);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Category bar: if the sort dropdown is open, its contents switch to categories and
            // the counter restarts at 1; otherwise each tap toggles open and closed by the
            // counter's parity, e.g. 0 to 1 opens, 1 to 2 closes.
            case R.id.all_types:
                if (all_types != null && all_types.size() > 0) {
                    if (!TextUtils.isEmpty(isShow) && "A".equals(isShow)) {
                        lsit.clear();
                        lsit.addAll(all_types);
                        ll_show_sort_data.setVisibility(View.VISIBLE);
                        notifidataChange.notifyDataSetChanged();
                        pressTwo = 1;
                    } else {
                        pressTwo++;
                        if (pressTwo % 2 == 0) {
                            ll_show_sort_data.setVisibility(View.GONE);
                            isShow = "";
                        } else {
                            lsit.clear();
                            lsit.addAll(all_types);
                            ll_show_sort_data.setVisibility(View.VISIBLE);
                            notifidataChange.notifyDataSetChanged();
                        }
                    }
                } else {
                    pb_show.setVisibility(View.VISIBLE);
                    new TaskGetAllTypes(this, 1).execute();
                    pressTwo = 1;
                }
                // Set after either branch, so isShow ends as "B" after every tap on this bar.
                isShow = "B";
                barStatueChange(all_sort, tv_sort, iv2, iv1);
                break;
            case R.id.sort_sum:
                // Sort bar: mirrors the category bar with pressOne and "A", switching contents
                // when the category dropdown is open.
                if (!TextUtils.isEmpty(isShow) && "B".equals(isShow)) {
                    lsit.clear();
                    lsit.addAll(sort_num);
                    ll_show_sort_data.setVisibility(View.VISIBLE);
                    notifidataChange.notifyDataSetChanged();
                    pressOne = 1;
                } else {
                    pressOne++;
                    if (pressOne % 2 == 0) {
                        ll_show_sort_data.setVisibility(View.GONE);
                        isShow = "";
                    } else {
                        lsit.clear();
                        lsit.addAll(sort_num);
                        ll_show_sort_data.setVisibility(View.VISIBLE);
                        notifidataChange.notifyDataSetChanged();
                    }
                }
                isShow = "A";
                barStatueChange(tv_sort, all_sort, iv1, iv2);
                break;
            // Tapping the dropdown's backdrop closes it and resets both counters.
            case R.id.ll_show_sort_data:
                if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
                    ll_show_sort_data.setVisibility(View.GONE);
                    isShow = "";
                    pressOne = 0;
                    pressTwo = 0;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Highlights the first bar in red and greys the other; the arrow points up only while the
     * dropdown is visible, so this is called after visibility has been updated.
     */
    private void barStatueChange(TextView textView, TextView greyDark, ImageView imageView, ImageView grayImageView) {
        textView.setTextColor(Color.RED);
        greyDark.setTextColor(Color.parseColor("#2D2D2D"));
        if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
            imageView.setImageResource(R.drawable.bg_red_up);
        } else {
            imageView.setImageResource(R.drawable.bg_red_bottom);
        }
        grayImageView.setImageResource(R.drawable.bg_black_bottom);
    }

    /**
     * Rebuilds all_types from fresh copies marked unchosen. Id "-3" goes to the front, id "-1" to
     * the end and others keep their order: ids 5, -1, -3, 7 become -3, 5, 7, -1. If several "-1"
     * entries arrive, only the last is kept.
     */
    public void initcagote(List<TaskAllSortInfo> allTypes) {
        all_types.clear();
        if (allTypes != null && allTypes.size() > 0) {
            TaskAllSortInfo allInfo = null;
            for (TaskAllSortInfo info : allTypes) {
                TaskAllSortInfo taskAllSortInfo = new TaskAllSortInfo();
                taskAllSortInfo.setCount(info.getCount());
                taskAllSortInfo.setTaskTypeName(info.getTaskTypeName());
                taskAllSortInfo.setTaskTypeId(info.getTaskTypeId());
                taskAllSortInfo.setChose(false);
                if ("-3".equals(info.getTaskTypeId())) {
                    all_types.add(0, taskAllSortInfo);
                } else if ("-1".equals(info.getTaskTypeId())) {
                    allInfo = taskAllSortInfo;
                } else {
                    all_types.add(taskAllSortInfo);
                }
            }
            if (allInfo != null) {
                all_types.add(allInfo);
            }
            // Loaded categories replace the dropdown contents and open it at once.
            lsit.clear();
            lsit.addAll(all_types);
            ll_show_sort_data.setVisibility(View.VISIBLE);
            notifidataChange.notifyDataSetChanged();
        } else {
            // An empty or null result leaves all_types empty and the dropdown hidden, so later
            // requests send no category.
            ll_show_sort_data.setVisibility(View.GONE);
        }
        // The progress bar and header state are updated whatever the result.
        pb_show.setVisibility(View.GONE);
        barStatueChange(all_sort, tv_sort, iv2, iv1);
    }

}
