/*
 * Shows a paged list of tasks in a swipe-to-refresh RecyclerView and lets the user narrow it with
 * two dropdown headers, one for a fixed sort order and one for task categories. Every fetch goes
 * through TaskGetTaskList with a page number, a page size of 10, a flag that says whether to
 * replace or append, and the current sort index and category id; the results come back in
 * onTaskListBack. Both dropdowns share one panel whose adapter reads lsit, so opening a header
 * copies sort_num or all_types into lsit, and isShow records which one is open. When the user
 * returns from a task, onResume uses task_remove and the static flags to drop that task and show
 * its reward.
 */
package com.midebex.cjdg.main;

import android.graphics.Color;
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

import cn.jzvd.JZVideoPlayerStandard;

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
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.Note;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * The onClick methods named in the ViewInject click attributes must keep that exact name and
 * signature, because the injection looks them up by that name.
 */
public class FragmentTaskList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;
    /**
     * Backs the task adapter. onTaskListBack replaces or extends it, and onResume removes the task
     * the user opened.
     */
    List<InfoTask> list = new ArrayList<InfoTask>();
    View footView;
    /**
     * One-based page number. It is reset to 1 on refresh, filter change and first load, and it is
     * incremented only by the load-more footer.
     */
    int page = 1;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * Stays true until the first lazyLoad request. After that, lazyLoad reloads only when
     * taskListRefresh has set unReadNumChange.
     */
    boolean hasComplete = true;
    /**
     * The task the user last tapped. onResume reads it once after the return and then clears it.
     */
    private InfoTask task_remove;
    private WrapAdapter mWrapAdapter;
    /**
     * Static, so it can be set from outside the fragment. onResume acts on it once and resets it
     * to false.
     */
    public static boolean needRefrash = false;
    /**
     * When false, the next onResume skips the reward for the removed task and sets this back to
     * true.
     */
    public static boolean isAddGold = true;
    @ViewInject(id = R.id.gold_tv_animate)
    TextView gold_tv_animate;
    //自定义排序
    @ViewInject(id = R.id.all_sort)
    TextView all_sort;
    //显示排序栏
    @ViewInject(click = "onClick", id = R.id.sort_sum)
    LinearLayout ll_sort_sum;
    @ViewInject(click = "onClick", id = R.id.all_types)
    LinearLayout ll_all_types;
    //分类bar统计名称
    @ViewInject(id = R.id.tv_sort)
    TextView tv_sort;
    //可点击包含内容栏
    @ViewInject(id = R.id.ll_sort_contetn)
    LinearLayout ll_sort_contetn;
    //显示排序栏
    @ViewInject(click = "onClick", id = R.id.ll_show_sort_data)
    LinearLayout ll_show_sort_data;
    //列表条目
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    //点击图标
    @ViewInject(id = R.id.iv1)
    ImageView iv1;
    @ViewInject(id = R.id.iv2)
    ImageView iv2;
    //加载框
    @ViewInject(id = R.id.pb_show)
    ProgressBar pb_show;
    /**
     * Tap counters for the two headers: an odd count shows the panel and an even count hides it.
     * They are reset to 0 whenever the panel closes.
     */
    private int pressOne;
    private int pressTwo;
    //分类后数据类
    private WrapAdapter notifidataChange;
    //点击条目
    public int lastPostion = 0;
    /**
     * Id of the chosen category. initcagote uses it to mark the matching fresh entry as chosen,
     * and choosing a sort entry empties it.
     */
    private String saveId;
    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        //忽略屏幕尺寸,显示播放速度
        JZVideoPlayerStandard.setIgnoreScreenSizeShowSpeed(true);
        View v = inflater.inflate(R.layout.fragment_task_list, null);
        return v;
    }

    @Override
    protected void initView(View view) {
        // The load-more footer is attached to this view further down, so the layout manager and
        // the adapter must be set before getFootView is called.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        final AdapterFinishTask task = new AdapterFinishTask(getActivity(), list);

        // The order of these three adds fixes timeSortFlag: 0, 1 and 2 are the values sent to the
        // server. Reordering them changes which sort is requested, and the first entry starts as
        // chosen.
        TaskAllSortInfo taskAllSortInfo1 = new TaskAllSortInfo(-1, "", getContent(R.string.integrated_sort), true);
        TaskAllSortInfo taskAllSortInfo2 = new TaskAllSortInfo(-1, "", getContent(R.string.latest_task_latest_task), false);
        TaskAllSortInfo taskAllSortInfo3 = new TaskAllSortInfo(-1, "",getContent(R.string.positive_sequence_by_time), false);
        sort_num.add(taskAllSortInfo1);
        sort_num.add(taskAllSortInfo2);
        sort_num.add(taskAllSortInfo3);

        recyclerview.setAdapter(task);
        // Later refreshes notify this wrapper returned by WrapRecyclerView, not the
        // AdapterFinishTask instance itself.
        mWrapAdapter = recyclerview.getAdapter();
        footView = recyclerview.getFootView(getActivity());
        // page is incremented before the request and clearOld is false, so the next page is
        // appended. For example, after page 1 is shown, the request asks for "2" with size "10".
        // The current sort and category are sent only once categories exist; the four-argument
        // form sends neither.
        recyclerview.setLoadMoreListener(footView, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                if (all_types != null && all_types.size() > 0) {
                    new TaskGetTaskList(FragmentTaskList.this, page + "", "10", false,
                            timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
                } else {
                    new TaskGetTaskList(FragmentTaskList.this, page + "", "10", false).start();
                }
            }
        });
        swip_view.setOnRefreshListener(this);
        task.setItemClick(new RecyclerViewItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                // position indexes list directly. The tapped task is kept in task_remove so
                // onResume can remove it after the user returns, and its id is passed to the
                // hosting activity.
                if (list != null) {
                    InfoTask info = list.get(position);
                    task_remove = info;
                    ViewUtile.getTaskView(getActivity(), info);
                    ((MyActivity) getActivity()).setBusinessId(info.getTaskId());
                }
            }
        });
        // 点击其它弹出分类bar
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The dropdown adapter holds lsit itself, so later clear and addAll calls on lsit switch
        // the panel between sort and category options without a new adapter.
        AdapterTaskSort AdapterTaskSort = new AdapterTaskSort(getActivity(), lsit);
        list_view.setAdapter(AdapterTaskSort);
        notifidataChange = list_view.getAdapter();
        //条目点击排序
        AdapterTaskSort.itemClickListen(new LikeClick() {
            @Override
            public void onClickListener(int postion) {
                // An empty isShow means no panel is open, so taps are ignored.
                if (TextUtil.isEmpty(isShow)) {
                    return;
                } else {
                    // First the previous choice is unchecked. If it was made in the list now open,
                    // lsit is used. Otherwise it is cleared in the other list: for example, with
                    // the sort panel open ("A") and lastIsShow "B", entry lastPostion of all_types
                    // is cleared.
                    if (TextUtils.isEmpty(lastIsShow) || isShow.equals(lastIsShow)) {
                        //相同内容的不同状态 切换
                        if (lsit.size() > lastPostion)
                            lsit.get(lastPostion).setChose(false);
                    } else {
                        //不同内容的 切换
                        if ("A".equals(isShow)) {
                            if (all_types.size() > lastPostion)
                                all_types.get(lastPostion).setChose(false);
                        } else if ("B".equals(isShow)) {
                            if (sort_num.size() > lastPostion)
                                sort_num.get(lastPostion).setChose(false);
                        }
                    }
                    // Which list lsit holds is told by whether it contains sort_num's first
                    // object. A sort choice relabels tv_sort, and a category choice relabels
                    // all_sort.
                    if (lsit.contains(sort_num.get(0)) && sort_num.size() > postion) {
                        tv_sort.setText(sort_num.get(postion).getTaskTypeName());
                        iv1.setImageResource(R.drawable.bg_red_bottom);
                        lastIsShow = "A";
                    } else if (lsit.contains(all_types.get(0)) && all_types.size() > postion) {
                        lastIsShow = "B";
                        all_sort.setText(all_types.get(postion).getTaskTypeName());
                        iv2.setImageResource(R.drawable.bg_red_bottom);
                    }
                    // deleteSortData closes the panel and starts the request. The new choice is
                    // marked only afterwards, and lastPostion is remembered for unchecking on the
                    // next tap.
                    deleteSortData(postion);
                    lsit.get(postion).setChose(true);
                    notifidataChange.notifyDataSetChanged();
                    lastPostion = postion;
                }
            }
        });
    }


    /**
     * Applies a dropdown choice: resets paging, closes the panel, resets both tap counters and
     * starts a page-1 request with clearOld true. lsit holds the same objects as sort_num or
     * all_types, because addAll copies references, so contains tells which list the entry came
     * from.
     */
    private void deleteSortData(int position) {
        page = 1;
        //隐藏布局
        ll_show_sort_data.setVisibility(View.GONE);
        isShow = "";
        pressOne = 0;
        pressTwo = 0;
        loading_views.load(true);
        // A sort choice stores its index as timeSortFlag and forgets saveId. The current category
        // is still sent when categories exist.
        if (sort_num.contains(lsit.get(position)) && sort_num.size() > position) {
            //按照时间排序
            timeSortFlag = position;
            saveId = "";
            if (all_types != null && all_types.size() > 0) {
                new TaskGetTaskList(FragmentTaskList.this, page + "", "10", true,
                        timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
            } else {
                new TaskGetTaskList(FragmentTaskList.this, page + "", "10", true, timeSortFlag, "").start();
            }
        } else if (all_types.contains(lsit.get(position)) && all_types.size() > position) {
            //按照类型接口排序
            //传过来的是all_types 条目的内容位置
            cateFilterFlag = position;
            saveId = lsit.get(cateFilterFlag).getTaskTypeId();
            if (all_types != null && all_types.size() > 0) {
                loading_views.load(true);
                new TaskGetTaskList(FragmentTaskList.this, page + "", "10", true,
                        timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 with the current sort and category and replaces the
        // list.
        page = 1;


        if (all_types != null && all_types.size() > 0) {
            new TaskGetTaskList(FragmentTaskList.this, page + "", "10", true,
                    timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).start();
        } else {
            new TaskGetTaskList(FragmentTaskList.this, page + "", "10", true, timeSortFlag, "").start();
        }


    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is both prepared and visible. It fires on the first load
        // while no categories are loaded, or after taskListRefresh. This request carries no sort
        // or category.
        if (isPrepared && isVisible)
            if ((hasComplete && all_types.size() <= 0) || (unReadNumChange)) {
                no_content_view.setVisibility(View.GONE);
                // load(true) is passed only when a refresh was requested after the first load;
                // every other case passes false.
                if (unReadNumChange && !hasComplete)
                    loading_views.load(true);
                else
                    loading_views.load(false);
                hasComplete = false;
                unReadNumChange = false;
                page = 1;
                new TaskGetTaskList(this, page + "", "10", true).start();
            }

    }

    /**
     * Handles one page of results. clearOld replaces the list, also with an empty or null result.
     */
    public void onTaskListBack(List<InfoTask> result_taskList, boolean clearOld) {
        // Every callback, including an empty one, ends the refresh spinner and stops the loading
        // view. It also reveals the filter bar.
        swip_view.setRefreshing(false);
        ll_sort_contetn.setVisibility(View.VISIBLE);
        loading_views.stop();
        // initRecyclerView gets the same clearOld flag and the page size 10 used by every request.
        recyclerview.initRecyclerView(clearOld, result_taskList, 10);
        if (clearOld) {
            list.clear();
        }
        // Deppon.isShowTask reflects only this page. A later empty page sets it to false even if
        // earlier pages are still listed.
        if (result_taskList != null && result_taskList.size() > 0) {
            Deppon.isShowTask = true;
            list.addAll(result_taskList);
        } else {
            Deppon.isShowTask = false;
        }
        mWrapAdapter.notifyDataSetChanged();
        // The empty view depends on the whole list, not on this page, so an empty appended page
        // keeps the earlier rows visible.
        if (list.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }

        // Posts the fragment itself, so EventBus subscribers to this type receive it after each
        // load.
        EventBus.getDefault().post(FragmentTaskList.this);
    }

    private boolean unReadNumChange = false;

    /**
     * Only sets a flag. The reload happens at the next lazyLoad, when the fragment is prepared and
     * visible.
     */
    public void taskListRefresh() {
        unReadNumChange = true;
    }

    /**
     * sort_num holds the three fixed sort entries, all_types holds the server categories built in
     * initcagote, and lsit is the panel's current content. lastIsShow names the list of the last
     * choice, "A" for sort and "B" for category.
     */
    private List<TaskAllSortInfo> sort_num = new ArrayList<>();
    private List<TaskAllSortInfo> all_types = new ArrayList<>();
    private List<TaskAllSortInfo> lsit = new ArrayList<>();
    private String lastIsShow = "A";

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.sort_sum:
                // On the first tap of the sort header only, lastPostion goes back to 0, the sort
                // entry chosen in initView.
                if (isOneOpen) {
                    lastPostion = 0;
                    isOneOpen = false;
                }
                // If the category panel is open, the sort options replace it directly and pressOne
                // becomes 1, so the next tap hides the panel.
                if (!TextUtils.isEmpty(isShow) && "B".equals(isShow)) {
                    //如果是B显示本身颜色
                    lsit.clear();
                    lsit.addAll(sort_num);
                    ll_show_sort_data.setVisibility(View.VISIBLE);
                    notifidataChange.notifyDataSetChanged();
                    pressOne = 1;
                } else {
                    // Toggles by parity: the first tap shows the panel and the second hides it.
                    pressOne++;
                    if (pressOne % 2 == 0) {
                        //偶数 隐藏
                        ll_show_sort_data.setVisibility(View.GONE);
                        isShow = "";
                    } else {
                        //奇数 显示
                        lsit.clear();
                        lsit.addAll(sort_num);
                        ll_show_sort_data.setVisibility(View.VISIBLE);
                        notifidataChange.notifyDataSetChanged();
                    }
                }
                // isShow is "A" when this branch ends, and barStatueChange reads the panel
                // visibility that was just set.
                isShow = "A";
                barStatueChange(tv_sort, all_sort, iv1, iv2);
                break;
            case R.id.all_types:
                //判断是否有数据可以展开
                //初始值
                if (all_types != null && all_types.size() > 0 && ll_show_sort_data.getVisibility() != View.GONE
                        && !"A".equals(isShow)) {
                    if (!TextUtils.isEmpty(isShow)) {
                        if ("B".equals(isShow)) {
                            pressTwo++;
                            //如果是B
                            if (pressTwo % 2 == 0) {
                                //偶数 隐藏
                                ll_show_sort_data.setVisibility(View.GONE);
                            } else {
                                //显示开
                                lsit.clear();
                                lsit.addAll(all_types);
                                ll_show_sort_data.setVisibility(View.VISIBLE);
                                notifidataChange.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    pb_show.setVisibility(View.VISIBLE);
                    //请求接口
                    new TaskGetAllTypes(this, 0).start();
                    pressTwo = 1;
                }
                isShow = "B";
                barStatueChange(all_sort, tv_sort, iv2, iv1);
                break;
            case R.id.ll_show_sort_data:
                // Tapping the panel area closes it and resets both counters, so the next header
                // tap starts an odd count again.
                if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
                    ll_show_sort_data.setVisibility(View.GONE);
                    isShow = "";
                    pressOne = 0;
                    pressTwo = 0;
                }
                break;
        }
    }


    //解析获取对应分类
    public void initcagote(List<TaskAllSortInfo> list) {
        all_types.clear();
        if (list != null && list.size() > 0) {
            TaskAllSortInfo tail = null;
            for (TaskAllSortInfo info : list) {
                TaskAllSortInfo design = new TaskAllSortInfo();
                design.setCount(info.getCount());
                design.setTaskTypeName(info.getTaskTypeName());
                design.setTaskTypeId(info.getTaskTypeId());
                if (info.getTaskTypeId().equals(saveId)) {
                    design.setChose(true);
                } else {
                    design.setChose(false);
                }
                if ("-3".equals(info.getTaskTypeId())) {
                    all_types.add(0, design);
                } else if ("-1".equals(info.getTaskTypeId())) {
                    tail = design;
                } else {
                    all_types.add(design);
                }
            }
            if (tail != null){
                all_types.add(tail);
            }
            lsit.clear();
            lsit.addAll(all_types);
            ll_show_sort_data.setVisibility(View.VISIBLE);
            notifidataChange.notifyDataSetChanged();
        } else {
            ll_show_sort_data.setVisibility(View.GONE);
        }

        pb_show.setVisibility(View.GONE);
        barStatueChange(all_sort, tv_sort, iv2, iv1);
    }



    /**
     * Indexes into sort_num and all_types. They are read on every filtered request, so
     * cateFilterFlag must stay below all_types' size after a rebuild.
     */
    private int timeSortFlag = 0;
    private int cateFilterFlag = 0;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /*==============================
    * 显示bar状态
    * */
    private String isShow = "";
    /**
     * True until the sort header's first tap.
     */
    private boolean isOneOpen = true;
    private int x = 1;
    /**
     * Highlights the first header red and dims the second. The active arrow points up while the
     * panel is visible, so callers must change the visibility before calling this.
     */
    private void barStatueChange(TextView tv_one, TextView tv_two, ImageView iv_one, ImageView iv_two) {
        //改变颜色
        tv_one.setTextColor(Color.RED);
        tv_two.setTextColor(Color.parseColor("#2D2D2D"));
        //改变图标
        if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
            //用于显示
            iv_one.setImageResource(R.drawable.bg_red_up);
        } else {
            //用于收起
            iv_one.setImageResource(R.drawable.bg_red_bottom);
        }
        iv_two.setImageResource(R.drawable.bg_black_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefrash is cleared first, so the return handling runs once per set.
        if (needRefrash) {
            needRefrash = false;
            EventUtil.sendMessage(new EventTaskRedNum(), getClass().getName());
            if (task_remove != null) {
                //模板标识为3的任务不增加金币
                if (isAddGold && !"3".equals(task_remove.getTemplateFlag())) {
                    ViewUtile.addRewardsNum(task_remove.getGold(), task_remove.getAbilityExp(),
                            task_remove.getEnergyVal());
                    gold_tv_animate.setText("+" + task_remove.getGold());
                    AnimationUtil.goldMove(getActivity(), gold_tv_animate);
                    EventBus.getDefault().post(new Note());
                }
                if (!isAddGold)
                    isAddGold = true;
                // After the opened task is removed, an empty list triggers a full refresh.
                list.remove(task_remove);
                task_remove = null;
                mWrapAdapter.notifyDataSetChanged();
                if (list.size() < 1) {
                    onRefresh();
                }
            } else {
                // Without a remembered task, page 1 is reloaded only when categories exist. It
                // runs on AsyncTask's thread pool instead of through start().
                page = 1;
                //===对应类进入任务后返回逻辑====
                if (all_types != null && all_types.size() > 0) {
                    new TaskGetTaskList(FragmentTaskList.this, "1", "10", true,
                            timeSortFlag, all_types.get(cateFilterFlag).getTaskTypeId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

}
