/*
 * Shows a paged list of unfinished tasks with two dropdown filters above it: a fixed three-entry
 * sort menu and a category menu that is fetched from the server on first use. Both menus share one
 * dropdown list, lsit, which is refilled from sort_num or all_types. isShow records which button
 * opened the dropdown, and pressOne/pressTwo toggle it on repeated taps. Picking an entry stores
 * its index in timeSortFlag or cateFilterFlag and reloads page 1 through
 * TaskFindUnFinishedTaskList, which reports back through onTaskListBack. Swipe refresh and the
 * load-more footer reuse the same two indexes, and the very first load is started from lazyLoad.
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
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Registered as its own swipe listener in initView, so pull-to-refresh lands in onRefresh.
 */
public class FragmentUnFinished extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.no_content_view)
    View no_content_view;
    @ViewInject(id = R.id.tv_sort)
    TextView tv_sort;
    @ViewInject(id = R.id.all_sort)
    TextView all_sort;
    @ViewInject(id = R.id.iv1)
    ImageView iv1;
    @ViewInject(id = R.id.iv2)
    ImageView iv2;
    /**
     * Dropdown list that displays lsit; it is separate from recyclerview, which holds the tasks.
     */
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(click = "onClick", id = R.id.all_types)
    LinearLayout ll_all_types;
    @ViewInject(click = "onClick", id = R.id.sort_sum)
    LinearLayout ll_sort_sum;
    @ViewInject(id = R.id.ll_sort_contetn)
    LinearLayout ll_sort_contetn;
    /**
     * Overlay that holds the dropdown; its visibility is the open or closed state of either menu,
     * and tapping it closes the menu.
     */
    @ViewInject(click = "onClick", id = R.id.ll_show_sort_data)
    LinearLayout ll_show_sort_data;
    /**
     * Tasks shown by the main adapter; onTaskListBack clears it on refresh and appends each page.
     */
    List<InfoTask> list = new ArrayList<InfoTask>();
    WrapRecyclerView recyclerview;
    @ViewInject(id = R.id.pb_show)
    ProgressBar pb_show;
    /**
     * 1-based page number; it is reset to 1 on refresh or a new filter and incremented by the
     * load-more footer.
     */
    int page = 1;
    @ViewInject(id = R.id.loading_views)
    ViewLoading loading_views;
    SwipeRefreshLayout swip_view;
    /**
     * Index into sort_num of the chosen sort, passed unchanged to every list request.
     */
    private int timeSortFlag = 0;
    /**
     * Index into all_types of the chosen category; once categories are loaded, that entry's task
     * type id goes into every request.
     */
    private int cateFilterFlag = 0;
    /**
     * The three fixed sort entries built in initView; the first one starts out chosen.
     */
    private List<TaskAllSortInfo> sort_num = new ArrayList<>();
    /**
     * Categories rebuilt by initcagote; the list stays empty until they arrive, and lazyLoad and
     * the request builders test for that.
     */
    private List<TaskAllSortInfo> all_types = new ArrayList<>();
    /**
     * Backing list of the dropdown; it holds the very objects of sort_num or all_types, so
     * setChose on an entry here also marks the source entry.
     */
    private List<TaskAllSortInfo> lsit = new ArrayList<>();
    /**
     * "A" after the sort button was tapped, "B" after the category button, and empty once the menu
     * is closed through the overlay or by a pick.
     */
    private String isShow = "";
    /**
     * Dropdown index picked last; the next pick uses it to clear that entry's chosen mark.
     */
    private int lastPostion = 0;
    private String lastIsShow = "A";//上一次选中的是哪个类别A综合排序，B全部分类
    /**
     * Set to false when lazyLoad starts its request and never set back in this class, so the first
     * load runs at most once per fragment.
     */
    private boolean hasComplete = true;
    private WrapAdapter mWrapAdapter;
    private WrapAdapter notifidataChange;  //适配器刷新
    /**
     * Tap counters for the sort and category buttons: an odd count opens the menu and an even one
     * closes it. Both are reset to 0 when the menu closes any other way.
     */
    private int pressOne;
    private int pressTwo;
    private int x = 1;
    View footView;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.finish_task_list, null);
    }

    @Override
    protected void initView(View view) {
        recyclerview = (WrapRecyclerView) view.findViewById(R.id.recyclerview);
        swip_view = (SwipeRefreshLayout) view.findViewById(R.id.swip_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        AdapterFinishTask task = new AdapterFinishTask(getActivity(), list);
        recyclerview.setAdapter(task);
        // The -1 ids mark these entries as sort options; their positions 0, 1 and 2 become the
        // timeSortFlag value sent to the server.
        TaskAllSortInfo info1 = new TaskAllSortInfo(-1, "", getContent(R.string.integrated_sort), true);
        TaskAllSortInfo info2 = new TaskAllSortInfo(-1, "", getContent(R.string.latest_task_latest_task), false);
        TaskAllSortInfo info3 = new TaskAllSortInfo(-1, "", getContent(R.string.positive_sequence_by_time), false);
        sort_num.add(info1);
        sort_num.add(info2);
        sort_num.add(info3);

        // getAdapter returns the WrapAdapter around the task adapter, and that wrapper is what
        // gets notified after data changes.
        mWrapAdapter = recyclerview.getAdapter();
        footView = recyclerview.getFootView(getActivity());
        recyclerview.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The next page keeps the current sort and category; for example, after two footer
                // loads page is 3.
                page++;
                // Until categories are loaded, the request carries the sort but no category.
                if (all_types != null && all_types.size() > 0) {
                    new TaskFindUnFinishedTaskList(FragmentUnFinished.this, page + "", "10", false, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
                } else
                    new TaskFindUnFinishedTaskList(FragmentUnFinished.this, page + "", "10", false, timeSortFlag, "").start();
            }
        });
        swip_view.setOnRefreshListener(this);
        task.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoTask info = list.get(position);
                ViewUtile.turnTaskViewFinish(getActivity(), list.get(position), 2);
            }
        });
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterTaskSort sort = new AdapterTaskSort(getActivity(), lsit);
        list_view.setAdapter(sort);
        notifidataChange = list_view.getAdapter();
        sort.itemClickListen(new LikeClick() {
            @Override
            public void onClickListener(int pos) {
                // Ignore picks when no button has opened the menu since it last closed.
                if (TextUtil.isEmpty(isShow)) return;
                // Clear the previous pick's mark. If the user has switched menus since that pick,
                // the entry sits in the other source list at lastPostion; otherwise it is in the
                // list now shown. The size checks keep a stale index from running past the end.
                if (!TextUtils.isEmpty(lastIsShow) && !isShow.equals(lastIsShow)) {
                    if ("A".equals(isShow) && all_types.size() > lastPostion)
                        all_types.get(lastPostion).setChose(false);
                    else if ("B".equals(isShow) && sort_num.size() > lastPostion)
                        sort_num.get(lastPostion).setChose(false);
                } else {
                    if (lsit.size() > lastPostion)
                        lsit.get(lastPostion).setChose(false);
                }

                // Tell the menus apart by whether lsit holds the first sort entry or the first
                // category, then update that button's label and arrow and record which menu the
                // pick came from.
                if (lsit.contains(sort_num.get(0)) && sort_num.size() > pos) {
                    tv_sort.setText(sort_num.get(pos).getTaskTypeName());
                    iv1.setImageResource(R.drawable.bg_red_bottom);
                    lastIsShow = "A";
                } else if (lsit.contains(all_types.get(0)) && all_types.size() > pos) {
                    lastIsShow = "B";
                    all_sort.setText(all_types.get(pos).getTaskTypeName());
                    iv2.setImageResource(R.drawable.bg_red_bottom);
                }
                // Starts the reload and closes the menu before the new pick is marked chosen.
                deleteSortData(pos);
                lsit.get(pos).setChose(true);
                notifidataChange.notifyDataSetChanged();
                lastPostion = pos;
            }
        });
    }

    /*
     * 排序后的数据
     * */
    private void deleteSortData(int pos) {
        // Shows loading, returns to page 1 and closes the menu with all toggle state reset, then
        // uses list membership to decide which filter changed.
        loading_views.load(true);
        page = 1;
        ll_show_sort_data.setVisibility(View.GONE);
        isShow = "";
        pressOne = 0;
        pressTwo = 0;
        // A sort pick keeps the current category, or sends an empty category while none are
        // loaded.
        if (sort_num.contains(lsit.get(pos)) && sort_num.size() > pos) {
            timeSortFlag = pos;
            if (all_types != null && all_types.size() > 0)
                new TaskFindUnFinishedTaskList(this, "1", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
            else
                new TaskFindUnFinishedTaskList(this, "1", "10", true, timeSortFlag, "").start();
        } else if (all_types.contains(lsit.get(pos)) && all_types.size() > pos) {

            // A category pick keeps the current sort index.
            cateFilterFlag = pos;
            if (all_types != null && all_types.size() > 0) {
                loading_views.load(true);
                new TaskFindUnFinishedTaskList(this, "1", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is set up and visible, and only until the first load has
        // started.
        if (isPrepared && isVisible && hasComplete) {
            if (all_types.size() <= 0) {
                hasComplete = false;
                loading_views.load(false);
                // The first request uses the short constructor, with no sort or category.
                new TaskFindUnFinishedTaskList(this, page + "", "10", true).start();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reload page 1 with whatever sort and category are current.
        page = 1;
        if (all_types != null && all_types.size() > 0)
            new TaskFindUnFinishedTaskList(this, page + "", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
        else
            new TaskFindUnFinishedTaskList(this, page + "", "10", true, timeSortFlag, "").start();
    }


    /**
     * Callback from TaskFindUnFinishedTaskList. The parameter list is one page, and this.list is
     * the accumulated data.
     */
    public void onTaskListBack(List<InfoTask> list, boolean isRefresh) {
        swip_view.setRefreshing(false);
        ll_sort_contetn.setVisibility(View.VISIBLE);
        // Receives the page, the page size 10 used by every request, and the loading and empty
        // views.
        recyclerview.initRecyclerView(isRefresh, list, 10, loading_views, no_content_view);
        // A refresh replaces the data and a load-more appends to it; a null page adds nothing.
        if (isRefresh)
            this.list.clear();
        if (list != null)
            this.list.addAll(list);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_show_sort_data:
                // Tapping the overlay closes the menu and resets both counters, so the next button
                // tap opens it again.
                if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
                    ll_show_sort_data.setVisibility(View.GONE);
                    isShow = "";
                    pressOne = 0;
                    pressTwo = 0;
                }
                break;
            case R.id.all_types:
                if (all_types != null && all_types.size() > 0) {
                    // Switching over from the sort menu shows the categories at once and sets the
                    // counter to 1, so the next tap on this button closes the menu.
                    if (!TextUtils.isEmpty(isShow) && "A".equals(isShow)) {
                        lsit.clear();
                        lsit.addAll(all_types);
                        ll_show_sort_data.setVisibility(View.VISIBLE);
                        notifidataChange.notifyDataSetChanged();
                        pressTwo = 1;
                    } else {
                        // Same menu as before, so toggle by parity: pressTwo going from 1 to 2
                        // closes the menu, and from 2 to 3 reopens it.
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
                    // No categories yet, so show progress and fetch them; initcagote is the method
                    // that fills the menu with them and opens it.
                    pb_show.setVisibility(View.VISIBLE);
                    pressTwo = 1;
                    new TaskGetAllTypes(this, 2).start();
                }
                // Set after either branch, so even a close leaves "B" here; it marks this button
                // as the last one tapped, which the sort button checks to switch menus.
                isShow = "B";
                barStatueChange(all_sort, tv_sort, iv2, iv1);
                break;
            case R.id.sort_sum:
                // Mirrors the category button, using pressOne and sort_num; the sort entries need
                // no fetch.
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
                // As with "B", this overwrites the empty value that a close has just set.
                isShow = "A";
                barStatueChange(tv_sort, all_sort, iv1, iv2);
                break;
        }
    }

    /**
     * Highlights tv in red and greys si. v1 shows an up arrow while the menu is open and a down
     * arrow otherwise, and v2 always shows the idle arrow. Callers set the panel's visibility
     * first, so the arrow matches the new state.
     */
    private void barStatueChange(TextView tv, TextView si, ImageView v1, ImageView v2) {
        tv.setTextColor(Color.RED);
        si.setTextColor(Color.parseColor("#2D2D2D"));
        if (ll_show_sort_data.getVisibility() == View.VISIBLE)
            v1.setImageResource(R.drawable.bg_red_up);
        else
            v1.setImageResource(R.drawable.bg_red_bottom);
        v2.setImageResource(R.drawable.bg_black_bottom);
    }

    /**
     * Rebuilds all_types from fresh copies of the server entries with no choice marked. Id "-3"
     * goes to the front, "-1" to the end, and the rest keep their order: ids [5, -1, -3, 7] give
     * [-3, 5, 7, -1]. Several "-3" entries end up in reverse order, and only the last "-1" is
     * kept.
     */
    public void initcagote(List<TaskAllSortInfo> cagote) {

        all_types.clear();
        if (cagote != null && cagote.size() > 0) {
            TaskAllSortInfo allInfo = null;
            for (TaskAllSortInfo c : cagote) {
                TaskAllSortInfo finish = new TaskAllSortInfo();

                finish.setCount(c.getCount());
                finish.setTaskTypeName(c.getTaskTypeName());
                finish.setTaskTypeId(c.getTaskTypeId());
                finish.setChose(false);

                if ("-3".equals(c.getTaskTypeId())) {
                    all_types.add(0, finish);
                } else if ("-1".equals(c.getTaskTypeId())) {
                    allInfo = finish;
                } else {
                    all_types.add(finish);
                }
            }
            if(allInfo!=null)
                all_types.add(allInfo);
            // A non-empty result opens the menu on the categories; an empty or null one leaves it
            // closed.
            lsit.clear();
            lsit.addAll(all_types);
            ll_show_sort_data.setVisibility(View.VISIBLE);
            notifidataChange.notifyDataSetChanged();
        } else
            ll_show_sort_data.setVisibility(View.GONE);
        // Always refresh the bar and hide the progress bar shown during the fetch.
        barStatueChange(all_sort, tv_sort, iv2, iv1);
        pb_show.setVisibility(View.GONE);

    }


}
