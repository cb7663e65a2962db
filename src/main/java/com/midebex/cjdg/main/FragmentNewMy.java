/*
 * Shows the signed-in user's profile page: name, avatar and store name from UserManager, a list
 * header with counters loaded by TaskMyCount, and rows of module entries. Module entries live flat
 * in list_module and are regrouped into listData for AdapterMyNew whenever addItem runs.
 * onModelBack replaces the fetched part and re-appends the built-in entries. A tap on an entry,
 * from either adapter callback, is routed by comparing its module name with string resources and
 * opens the matching activity, recording a Countly module type for some. lazyLoad drives the
 * module fetch and the Countly test query, whose answer arrives in queryIsorNoTurnONTestCountly.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.countly.CountFloatView;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.countly.TaskRequestIsCountlyTest;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.MyMainCountData;
import com.midebex.cjdg.login.ActivityActivate;
import com.midebex.cjdg.myinfo.ActivityMyVideoLoad;
import com.midebex.cjdg.myinfo.ActivityMyinfo;
import com.midebex.cjdg.setting.ActivitySetting;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentNewMy extends BaseFragment implements View.OnClickListener, RecyclerViewItemClickListener {

    /**
     * Static, so any code can ask every instance to reload the user's name on its next onResume;
     * it is cleared as soon as it is used.
     */
    public static boolean needRefresh = false;
    CircleImageView my_head_icon;
    TextView my_name;
    TextView my_material;
    RelativeLayout my_setting;
    ListView listview;
    SwipeRefreshLayout swipe_refresh;

    /**
     * Flat list of modules in display order: fetched modules first, then the built-in download,
     * collection and optional activation entries added by addItem. OnItemClickListener indexes
     * into it directly.
     */
    List<ModuleInfo> list_module = new ArrayList<ModuleInfo>();

    /**
     * The same modules regrouped by TextUtil.subList for the adapter; addItem replaces this list
     * instead of changing it.
     */
    List<List<ModuleInfo>> listData = new ArrayList<List<ModuleInfo>>();
    AdapterMyNew adapter;

    Context context;
    String[] name_contrast = null;
    /**
     * Threshold for lazyLoad: while list_module holds at most this many entries, modules are
     * fetched again.
     */
    private int initialIndex = 3;
    /**
     * Stays true until the Countly test query answers 1, so the query is repeated on each lazyLoad
     * until then.
     */
    private boolean isOneInitData = true;//是否是第一次初始化打开
    TextView gold_d, gold_num, one_line_hour, study_hour, on_line_d, task_d;
    View headView;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_my, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void initView(View view) {
        context = getActivity();
        name_contrast = getActivity().getResources().getStringArray(R.array.name_contrast);

        my_head_icon = (CircleImageView) view.findViewById(R.id.my_head_icon);
        my_name = (TextView) view.findViewById(R.id.my_name);
        my_material = (TextView) view.findViewById(R.id.my_material);
        my_setting = (RelativeLayout) view.findViewById(R.id.my_setting);
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        my_material.setOnClickListener(this);
        my_head_icon.setOnClickListener(this);
        my_setting.setOnClickListener(this);
        listview = (ListView) view.findViewById(R.id.listview);
        // The adapter starts over the initial empty listData; addItem later hands it the grouped
        // list.
        adapter = new AdapterMyNew(context, listData);
        listview.setAdapter(adapter);
        adapter.setItemClick(this);
        adapter.setOnDataSelectSkip(new AdapterMyNew.OnDataSelectSkip() {
            @Override
            public void onSkipSelect(ModuleInfo info) {
                // Routing is by display name, so it depends on module names matching these string
                // resources exactly; any other name goes to ViewUtile.getModleView.
                if (info.getModuleName().equals(getContent(R.string.my_download))) {
                    Intent intent = new Intent(getContext(), ActivityMyVideoLoad.class);
                    startActivity(intent);
                    CountlyConfig.newInstance().setModuleType(40);
                } else if (info.getModuleName().equals(getContent(R.string.setting))) {
                    Intent intent = new Intent(context, ActivitySetting.class);
                    startActivity(intent);
                    CountlyConfig.newInstance().setModuleType(39);
                } else if (info.getModuleName().equals(getContent(R.string.my_collection))) {
                    Intent intent = new Intent(context, ActivityCollect.class);
                    startActivity(intent);
                    CountlyConfig.newInstance().setModuleType(38);
                } else if (info.getModuleName().equals(getContent(R.string.activation))) {
                    Intent intent = new Intent(getActivity(), ActivityActivate.class);
                    startActivity(intent);
                } else {
                    ViewUtile.getModleView(getActivity(), info);
                }
            }
        });

        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_my_fragment_head, null);
        // The header holding the counters is added before the counter views are looked up in it;
        // loadMyCount writes into these views.
        listview.addHeaderView(headView);

        my_name.setText(ViewUtile.getName(UserManager.getUser().getName()));
        ViewUtile.setHeadIcon(context, my_head_icon, UserManager.getUser().getHeadPic());
        gold_num = (TextView) headView.findViewById(R.id.gold_num);
        one_line_hour = (TextView) headView.findViewById(R.id.one_line_hour);
        study_hour = (TextView) headView.findViewById(R.id.study_hour);
        on_line_d = (TextView) headView.findViewById(R.id.on_line_d);
        task_d = (TextView) headView.findViewById(R.id.task_d);
        gold_d = (TextView) headView.findViewById(R.id.gold_d);
        my_material.setText(UserManager.getUser().getStoreName());
        // Runs once here, so list_module starts with two entries, or three for the mona app id.
        addItem();

        // Pull-to-refresh reloads only the counters, not the module list.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMyCount();
            }
        });
        loadMyCount();

    }

    /**
     * Starts TaskMyCount; its callback always stops the refresh spinner, even when the result is
     * null, and fills the counters only when data came back.
     */
    private void loadMyCount() {
        TaskMyCount taskMyCount = new TaskMyCount();
        taskMyCount.setiResponseCallback(new IResponseCallback<MyMainCountData>() {

            @Override
            public void responseCallback(int what, MyMainCountData object) {
                swipe_refresh.setRefreshing(false);
                if (object != null) {
                    one_line_hour.setText(object.getLoginNum());
                    study_hour.setText(object.getTaskNum());
                    gold_num.setText(ViewUtile.getNormalData(object.getGold()));
                }
            }
        });
        taskMyCount.execute();
    }

    /**
     * Appends the built-in entries without clearing list_module, so a caller must clear it first
     * to avoid duplicates, as onModelBack does. It then regroups the list with TextUtil.subList
     * (argument 3) and refreshes the adapter.
     */
    public void addItem() {
        ModuleInfo info = null;

        info = new ModuleInfo();//下载功能
        info.setModuleName(getContent(R.string.my_download));
        info.setType(1000);
        list_module.add(info);

        info = new ModuleInfo();//收藏功能
        info.setModuleName(getContent(R.string.my_collection));
        info.setType(1001);
        list_module.add(info);

        // The activation entry reuses type 1001; routing depends on names, not type.
        if ("mona".equals(UserManager.getUser().getAppId())) {//mona加入激活码功能
            ModuleInfo activeInfo = new ModuleInfo();//激活码功能
            activeInfo.setModuleName(getContent(R.string.activation));
            activeInfo.setType(1001);
            list_module.add(activeInfo);
        }

        listData = TextUtil.subList(list_module, 3);// List<List<ModuleInfo>>
        adapter.setList(listData);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Example: with no fetched modules and no activation entry, list_module has 2 entries, 2
        // <= 3, so every visible lazyLoad fetches again; once fetched modules push the size to 4
        // or more, fetching stops.
        if (list_module.size() <= initialIndex) {
            // Runs on the thread pool executor, so it is not queued behind serially executed
            // AsyncTasks such as TaskMyCount.
            new TaskGetModulesMy(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (isOneInitData) {
            TaskRequestIsCountlyTest test = new TaskRequestIsCountlyTest(this);
            test.execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == my_material) {
            startActivity(new Intent(context, ActivityMyinfo.class));
        } else if (v == my_head_icon) {
            // The photo viewer opens only when an avatar URL is set.
            if (UtileUse.notEmpty(UserManager.getUser().getHeadPic())) {
                TurnUtile.showPhotoList(context, 0, new String[]{UserManager.getUser().getHeadPic()});
            }
        } else if (v == my_setting) {
            startActivity(new Intent(context, ActivitySetting.class));
            CountlyConfig.newInstance().setModuleType(39);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            my_name.setText(ViewUtile.getName(UserManager.getUser().getName()));
        }
        // The avatar is reloaded on every resume, unlike the name, which waits for needRefresh.
        ViewUtile.setHeadIcon(context, my_head_icon, UserManager.getUser().getHeadPic());
    }

    /**
     * Callback for TaskGetModulesMy: a null or empty result leaves only the built-in entries.
     */
    public void onModelBack(List<ModuleInfo> list) {
        list_module.clear();
        if (list != null && list.size() > 0) {
            list_module.addAll(list);
        }
        addItem();
    }

    @Override
    public void OnItemClickListener(int position) {
        // position indexes the flat list_module, and the name checks match those in onSkipSelect.
        if (list_module.get(position).getModuleName().equals(getContent(R.string.my_download))) {
            Intent intent = new Intent(getContext(), ActivityMyVideoLoad.class);
            startActivity(intent);
            CountlyConfig.newInstance().setModuleType(40);
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.setting))) {
            Intent intent = new Intent(context, ActivitySetting.class);
            startActivity(intent);
            CountlyConfig.newInstance().setModuleType(39);
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.my_collection))) {
            Intent intent = new Intent(context, ActivityCollect.class);
            startActivity(intent);
            CountlyConfig.newInstance().setModuleType(38);
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.activation))) {
            Intent intent = new Intent(getActivity(), ActivityActivate.class);
            startActivity(intent);
        } else {
            ModuleInfo info = list_module.get(position);
            ViewUtile.getModleView(getActivity(), info);
        }
    }

    public void queryIsorNoTurnONTestCountly(Integer paly) {
        // Only 1 turns analysis on; null or any other value changes nothing, so the query runs
        // again on the next lazyLoad.
        if (paly == null) return;
        if (paly == 1) {//1代表开放
            isOneInitData = false;
            UserManager.getUser().setShowCounlyAnylse(true);
            CountFloatView.newInstance().initcountlyAnyleView(getActivity(), getActivity());
        }
    }

}
