/*
 * Shows a pageable, pull-to-refresh task list with two dropdown filters: a fixed three-entry sort
 * order and a category list fetched on demand. Both dropdowns share one recycler, list_view, whose
 * rows in lsit are refilled from either sort_num or all_types; isShow records which header was
 * tapped last. Picking a row stores its index in timeSortFlag or cateFilterFlag, resets page to 1
 * and starts TaskGetTaskList, while onTaskListBack applies a returned page to list. onResume uses
 * the static needRefrash flag and task_remove, the task last opened, to drop that task from the
 * list and play a reward animation.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;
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
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.task.AdapterFinishTask;
import com.midebex.cjdg.task.TaskGetTaskList;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * 新任务列表
 */
public class FragmentNewTaskList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.all_sort)
    TextView all_sort;
    @ViewInject(id = R.id.tv_sort)
    TextView tv_sort;
    @ViewInject(click = "onClick", id = R.id.all_types)
    LinearLayout ll_all_types;

    @ViewInject(click = "onClick", id = R.id.sort_sum)
    LinearLayout ll_sort_sum;

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.ll_sort_contetn)
    LinearLayout ll_sort_contetn;

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;

    @ViewInject(id = R.id.gold_tv_animate)
    TextView gold_tv_animate;
    @ViewInject(id = R.id.pb_show)
    ProgressBar pb_show;
    @ViewInject(click = "onClick", id = R.id.ll_show_sort_data)
    LinearLayout ll_show_sort_data;

    @ViewInject(id = R.id.iv1)
    ImageView iv1;
    @ViewInject(id = R.id.iv2)
    ImageView iv2;

    /**
     * Rows of the main recycler, handed to AdapterFinishTask; the code only changes it in place
     * (clear, addAll, remove) and then notifies mWrapAdapter.
     */
    List<InfoTask> list = new ArrayList<InfoTask>();
    /**
     * One-based page number, sent as a string with a page size of "10"; every full reload sets it
     * back to 1 and the footer load-more raises it.
     */
    int page = 1;
    /**
     * Stays true until lazyLoad has started its first fetch, so that fetch runs only once unless
     * taskListRefresh asks for another.
     */
    boolean hasComplete = true;
    View footView;

    private WrapAdapter mWrapAdapter;

    /**
     * Wrapped adapter of the dropdown recycler; call it after each change to lsit.
     */
    private WrapAdapter notifidataChange;

    /**
     * Index in lsit of the row marked chosen last, so that row's flag can be cleared on the next
     * pick.
     */
    public int lastPostion = 0;
    private String lastIsShow = "A"; //状态初始定位A

    private List<TaskAllSortInfo> sort_num = new ArrayList<>();//排序列表数据
    private List<TaskAllSortInfo> all_types = new ArrayList<>();//全部类型数据

    /**
     * Rows of the open dropdown; addAll copies references, so setChose on an lsit row also marks
     * the same object in sort_num or all_types.
     */
    private List<TaskAllSortInfo> lsit = new ArrayList<>();

    /**
     * "A" after the sort header is tapped, "B" after the category header, and "" once the dropdown
     * is hidden.
     */
    private String isShow = "";

    private int timeSortFlag = 0;      //排序下标
    private int cateFilterFlag = 0;    //分类下标
    private String saveId;
    /**
     * Tap counters for the sort and category headers: an odd count opens that dropdown, an even
     * count closes it.
     */
    private int pressOne;
    private int pressTwo;

    /**
     * Set by taskListRefresh; forces the next lazyLoad to fetch again and is cleared there.
     */
    private boolean unReadNumChange = false;

    /**
     * Static so other screens can set it; onResume checks and clears it.
     */
    public static boolean needRefrash = false;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list, null);
    }


    @Override
    protected void initView(View v) {

        setHasOptionsMenu(true);//显示ActionBar的Menu
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterFinishTask adapter = new AdapterFinishTask(getActivity(), list);

        // Each sort row's index, 0 to 2, becomes timeSortFlag; only the first starts as chosen.
        TaskAllSortInfo task1 = new TaskAllSortInfo(-1, "", getContent(R.string.integrated_sort), true);
        TaskAllSortInfo task2 = new TaskAllSortInfo(-1, "", getContent(R.string.latest_task_latest_task), false);
        TaskAllSortInfo task3 = new TaskAllSortInfo(-1, "", getContent(R.string.positive_sequence_by_time), false);

        sort_num.add(task1);
        sort_num.add(task2);
        sort_num.add(task3);

        recyclerview.setAdapter(adapter);
        // Notifications go through the wrapped adapter the recycler returns, not the inner
        // AdapterFinishTask.
        mWrapAdapter = recyclerview.getAdapter();

        footView = recyclerview.getFootView(getActivity());

        recyclerview.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Raised before the request, so after page 1 the footer asks for page 2; false
                // makes onTaskListBack append rather than clear.
                page++;
                // With categories loaded, load-more keeps the current sort index and category id;
                // before that it asks with no filter.
                if (all_types != null && all_types.size() > 0) {
                    new TaskGetTaskList(FragmentNewTaskList.this, page + "", "10", false, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
                } else {
                    new TaskGetTaskList(FragmentNewTaskList.this, page + "", "10", false).start();
                }
            }
        });

        swip_view.setOnRefreshListener(this);


        adapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int mPosition) {
                if (list != null) {
                    InfoTask info = list.get(mPosition);

                    // Remembered so onResume can remove this task once the task view returns with
                    // needRefrash set.
                    task_remove = info;
                    ViewUtile.getTaskView(getActivity(), info);
                    ((MyActivity) getActivity()).setBusinessId(info.getTaskId());
                }
            }
        });

        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterTaskSort adapterTaskSort = new AdapterTaskSort(getActivity(), lsit);
        list_view.setAdapter(adapterTaskSort);
        notifidataChange = list_view.getAdapter();

        adapterTaskSort.itemClickListen(new LikeClick() {
            @Override
            public void onClickListener(int currentPosition) {

                //防止状态异常跳出
                if (TextUtil.isEmpty(isShow)) {
                    return;
                }
                //取消上一次的选中状态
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

                // Which list is open is judged by whether lsit holds the first sort row; a sort
                // pick labels tv_sort, a category pick labels all_sort.
                if (lsit.contains(sort_num.get(0)) && sort_num.size() > currentPosition) {
                    tv_sort.setText(sort_num.get(currentPosition).getTaskTypeName());
                    iv1.setImageResource(R.drawable.bg_red_bottom);
                    lastIsShow = "A";
                } else if (lsit.contains(all_types.get(0)) && all_types.size() > currentPosition) {
                    lastIsShow = "B";
                    all_sort.setText(all_types.get(currentPosition).getTaskTypeName());
                    iv2.setImageResource(R.drawable.bg_red_bottom);
                }
                // The reload is started first; then the tapped row is marked chosen and the
                // dropdown redrawn.
                deleteSortData(currentPosition);

                lsit.get(currentPosition).setChose(true);
                notifidataChange.notifyDataSetChanged();
                lastPostion = currentPosition;
            }
        });
    }

    /**
     * 按选中的排序或分类重新加载数据
     */
    private void deleteSortData(int currentPosition) {

        // A new filter always starts at page 1; hiding the dropdown and zeroing isShow and both
        // counters makes the next header tap open it again.
        page = 1;

        ll_show_sort_data.setVisibility(View.GONE);
        isShow = "";
        pressOne = 0;
        pressTwo = 0;

        loading_views.load(true);
        // A row found in sort_num sets the sort index and keeps the current category; tapping the
        // third sort row, for example, sends timeSortFlag 2.
        if (sort_num.contains(lsit.get(currentPosition)) && sort_num.size() > currentPosition) {
            timeSortFlag = currentPosition;
            // An empty saveId means no category stays marked when initcagote rebuilds the list.
            saveId = "";
            if (all_types != null && all_types.size() > 0) {
                new TaskGetTaskList(FragmentNewTaskList.this, page + "", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
            } else {
                new TaskGetTaskList(FragmentNewTaskList.this, page + "", "10", true, timeSortFlag, "").start();
            }
            return;
        }
        // A category pick stores its index and type id; initcagote later uses saveId to mark the
        // same category chosen after a refetch.
        if (all_types.contains(lsit.get(currentPosition)) && all_types.size() > currentPosition) {
            cateFilterFlag = currentPosition;
            saveId = lsit.get(cateFilterFlag).getTaskTypeId();
            if (all_types != null && all_types.size() > 0) {
                loading_views.load(true);
                new TaskGetTaskList(FragmentNewTaskList.this, page + "", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with refresh true, so onTaskListBack clears the list, keeping the current
        // sort and category.
        page = 1;
        if (all_types != null && all_types.size() > 0) {
            new TaskGetTaskList(this, page + "", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
        } else {
            new TaskGetTaskList(this, page + "", "10", true, timeSortFlag, "").start();
        }

    }

    @Override
    protected void lazyLoad() {
        // Runs only once the view is prepared and the fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }

        // Fetches on the first visible load while no categories are loaded, or after
        // taskListRefresh; true is passed to load only for a refetch after the first load, and
        // this request carries no filter.
        if ((hasComplete && all_types.size() <= 0) || unReadNumChange) {
            no_content_view.setVisibility(View.GONE);
            if (unReadNumChange && !hasComplete) {
                loading_views.load(true);
            } else {
                loading_views.load(false);
            }
            hasComplete = false;
            unReadNumChange = false;
            page = 1;
            new TaskGetTaskList(this, page + "", "10", true).start();
        }

    }


    public void onTaskListBack(List<InfoTask> create_list, boolean refresh) {
        // Stops both the swipe indicator and the loading view, then lets the recycler set its
        // footer state for a page size of 10.
        swip_view.setRefreshing(false);
        ll_sort_contetn.setVisibility(View.VISIBLE);
        loading_views.stop();
        recyclerview.initRecyclerView(refresh, create_list, 10);
        // A refresh always clears the list. Only a non-empty result adds items.
        if (refresh) {
            list.clear();
        }
        if (create_list != null && create_list.size() > 0) {
            // Deppon.isShowTask records whether the last returned page held any tasks.
            Deppon.isShowTask = true;
            list.addAll(create_list);
        } else
            Deppon.isShowTask = false;
        mWrapAdapter.notifyDataSetChanged();

        // The empty view follows the merged list, so an empty appended page keeps earlier rows on
        // screen.
        if (list.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
        // Posts this fragment itself on EventBus after each result.
        EventBus.getDefault().post(this);
    }

    public void taskListRefresh() {
        unReadNumChange = true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_types:
                // With categories loaded, the dropdown not GONE and isShow not "A", a category tap
                // only toggles by pressTwo; any other case fetches categories again and sets
                // pressTwo to 1.
                if (all_types != null && all_types.size() > 0 && ll_show_sort_data.getVisibility() != View.GONE && !"A".equals(isShow)) {
                    if (!TextUtils.isEmpty(isShow) && "B".equals(isShow)) {
                        pressTwo++;
                        if (pressTwo % 2 == 0) {
                            ll_show_sort_data.setVisibility(View.GONE);
                        } else {
                            lsit.clear();
                            lsit.addAll(all_types);
                            ll_show_sort_data.setVisibility(View.VISIBLE);
                            notifidataChange.notifyDataSetChanged();
                        }
                    }
                } else {
                    //网络请求数据
                    pb_show.setVisibility(View.VISIBLE);
                    new TaskGetAllTypes(FragmentNewTaskList.this, 0).start();
                    pressTwo = 1;
                }
                isShow = "B";

                barStatueChange(all_sort, tv_sort, iv2, iv1);
                break;
            case R.id.sort_sum:
                // On the first sort tap the previous pick is reset to row 0, which is the sort row
                // that starts chosen.
                if (isOneOpen) {
                    lastPostion = 0;
                    isOneOpen = false;
                }
                // Coming from the category dropdown, the sort list opens at once with pressOne 1;
                // otherwise pressOne goes 0 to 1 to open, 1 to 2 to hide.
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
            case R.id.ll_show_sort_data:
                // A tap on the dropdown area closes it.
                hideFiledData();
                break;

        }
    }

    private boolean isOneOpen = true;

    public void hideFiledData() {
        // Acts only while the dropdown is visible, restoring both headers to the unselected colour
        // and down arrows.
        if (ll_show_sort_data != null && ll_show_sort_data.getVisibility() == View.VISIBLE) {
            ll_show_sort_data.setVisibility(View.GONE);
            isShow = "";
            pressOne = 0;
            iv2.setImageResource(R.drawable.bg_black_bottom);
            iv1.setImageResource(R.drawable.bg_black_bottom);
            all_sort.setTextColor(SkinCompatResources.getInstance().getColor(R.color.pury_black));
            tv_sort.setTextColor(SkinCompatResources.getInstance().getColor(R.color.pury_black));
        }
    }

    private void barStatueChange(TextView textView1, TextView textView2, ImageView imageView1, ImageView imageView2) {
        // The first pair is the active header, highlighted; the second pair is reset to the
        // default colour and down arrow.
        textView1.setTextColor(SkinCompatResources.getInstance().getColor(R.color.user_color));
        textView2.setTextColor(SkinCompatResources.getInstance().getColor(R.color.pury_black));
        //判断如果是隐藏则把箭头朝下，如果是显示则把箭头朝上面
        if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
            imageView1.setImageResource(R.drawable.bg_red_up);
        } else {
            imageView1.setImageResource(R.drawable.bg_red_bottom);
        }
        imageView2.setImageResource(R.drawable.bg_black_bottom);
    }

    @Override
    protected void onInvisible() {
        hideFiledData();
    }

    /**
     * 全部类型
     */

    public void initcagote(List<TaskAllSortInfo> lsit1) {
        // Rebuilds all_types from fresh copies of the fetched rows, marking chosen the one whose
        // id equals saveId.
        all_types.clear();
        if (lsit1 != null && lsit1.size() > 0) {
            TaskAllSortInfo typeInfos2 = null; //全部选项移动到最后位置
            for (TaskAllSortInfo info : lsit1) {
                TaskAllSortInfo taskInfo = new TaskAllSortInfo();
                taskInfo.setCount(info.getCount());
                taskInfo.setTaskTypeName(info.getTaskTypeName());
                taskInfo.setTaskTypeId(info.getTaskTypeId());
                if (info.getTaskTypeId().equals(saveId)) {
                    taskInfo.setChose(true);
                } else {
                    taskInfo.setChose(false);
                }
                // Ordering: id "-3" goes first, id "-1" is held and appended last, the rest keep
                // their order; ids 5, -1, -3, 7 become -3, 5, 7, -1.
                if ("-3".equals(info.getTaskTypeId())) {
                    all_types.add(0, taskInfo);//第一个位置
                } else if ("-1".equals(info.getTaskTypeId())) {
                    typeInfos2 = taskInfo;
                } else {
                    all_types.add(taskInfo);  //中间位置
                }
            }
            if (typeInfos2 != null) {
                all_types.add(typeInfos2);//底部位置
            }
            // A non-empty result opens the dropdown on the categories; an empty one hides it and
            // shows a toast.
            lsit.clear();
            lsit.addAll(all_types);
            ll_show_sort_data.setVisibility(View.VISIBLE);
            notifidataChange.notifyDataSetChanged();
        } else {
            ll_show_sort_data.setVisibility(View.GONE);
            ToastUtil.toast(getActivity(), "暂无分类数据");
        }
        // In both cases the spinner is hidden and the category header is styled active.
        pb_show.setVisibility(View.GONE);
        barStatueChange(all_sort, tv_sort, iv2, iv1);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Cleared first so the work runs once for each time another screen sets the flag.
        if (needRefrash) {
            needRefrash = false;

            EventUtil.sendMessage(new EventTaskRedNum(), getClass().getName());

            // With a remembered task, rewards are added and animated unless isAddGold is false or
            // the template flag is "3"; a false isAddGold is set back to true after skipping once.
            if (task_remove != null) {
                if (isAddGold) {
                    if (!"3".equals(task_remove.getTemplateFlag())) {
                        ViewUtile.addRewardsNum(task_remove.getGold(), task_remove.getAbilityExp(), task_remove.getEnergyVal());
                        gold_tv_animate.setText("+" + task_remove.getGold());
                        AnimationUtil.goldMove(getActivity(), gold_tv_animate);
                        EventBus.getDefault().post(new Note());
                    }
                }
                if (!isAddGold) {
                    isAddGold = true;
                }
                // The task is dropped locally; if that empties the list, a full page 1 reload
                // follows.
                list.remove(task_remove);
                task_remove = null;
                mWrapAdapter.notifyDataSetChanged();
                if (list.size() < 1) {
                    onRefresh();
                }
            } else {
                // Without a remembered task, page 1 is reloaded with the current filters on the
                // AsyncTask thread pool, but only once categories are loaded.
                page = 1;
                if (all_types != null && all_types.size() > 0) {
                    new TaskGetTaskList(this, page + "", "10", true, timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    private InfoTask task_remove;

    /**
     * Static; false makes onResume skip the reward for the next removed task.
     */
    public static boolean isAddGold = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
