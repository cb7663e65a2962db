/*
 * Shows the signed-in user's profile screen: a header with name, avatar, store name and login,
 * task and gold counts, plus a RecyclerView of module entries. initView binds the views, wires the
 * adapter, seeds the list through addItem and loads the header counts through loadMyCount;
 * pull-to-refresh loads the counts again. lazyLoad fetches the module list with TaskGetModulesMy,
 * whose result arrives in onModelBack, which replaces list_module and calls addItem again. Header
 * clicks, adapter callbacks and row clicks all open activities by matching a module name against
 * string resources, and most of them also record a module type on CountlyConfig.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.midebex.cjdg.myinfo.ActivityMyInfoEdit;
import com.midebex.cjdg.myinfo.ActivityMyVideoLoad;
import com.midebex.cjdg.myinfo.ActivityMyinfo;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.setting.ActivitySetting;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatCardView;

/**
  * class Type:FragmentNewV6My
  * desc:个人的fragment
  */
public class FragmentNewV6My extends BaseFragment
        implements View.OnClickListener,
        RecyclerViewItemClickListener {

    Context context;

    CircleImageView my_head_icon;
    RelativeLayout my_setting;
    View btn_edit;

    View headView;

    TextView my_name;
    TextView my_material;

    TextView my_load;
    TextView my_save;
    TextView my_replay;

    SkinCompatCardView content;
    TextView gold_num;
    TextView one_line_hour;//登陆次数
    TextView study_hour;//任务数
    TextView on_line_d, task_d, gold_d;

    /**
     * Static, so any code can ask for the name to be redrawn; onResume clears it after one redraw.
     */
    public static boolean needRefresh;
    RecyclerView listview;

    /**
     * Raw module list: the server modules from onModelBack, plus the activation entry that addItem
     * may append. OnItemClickListener indexes this list directly by adapter position.
     */
    List<ModuleInfo> list_module = new ArrayList<>();

    SwipeRefreshLayout swipe_refresh;

    AdapterMyNewRecycle mAdapter;
    
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_v6_my, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Nested list built from list_module by TextUtil.subList with initialIndex. It starts empty,
     * and addItem replaces the reference and hands the new list to the adapter.
     */
    List<List<ModuleInfo>> listData = new ArrayList<>();
    String[] name_contrast = null;
    
    @Override
    protected void initView(View view) {
        context = getActivity();
        name_contrast = getActivity().getResources().getStringArray(R.array.name_contrast);
        my_head_icon = (CircleImageView) view.findViewById(R.id.my_head_icon);
        my_name = (TextView) view.findViewById(R.id.my_name);
        my_material = (TextView) view.findViewById(R.id.my_material);// 素材系统
        my_setting = (RelativeLayout) view.findViewById(R.id.my_setting);
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

        my_material.setOnClickListener(this);
        my_head_icon.setOnClickListener(this);
        my_setting.setOnClickListener(this);
        // listview
        listview = (RecyclerView) view.findViewById(R.id.listview);
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        btn_edit = view.findViewById(R.id.btn_edit);//编辑资料
       
        // The adapter starts with the still-empty listData. Rows appear only after addItem calls
        // setList and notifyDataSetChanged.
        mAdapter = new AdapterMyNewRecycle(context, listData);
        listview.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        btn_edit.setOnClickListener(this);
        
        // The adapter routes a chosen entry by its display name: download, setting, collection and
        // activation open fixed screens. Every other entry goes to ViewUtile.getModleView, so a
        // new fixed entry needs its own branch placed before the else.
        mAdapter.setOnDataSelectSkip(new AdapterMyNewRecycle.OnDataSelectSkip() {
            @Override
            public void onSkipSelect(ModuleInfo moduleInfo) {
                //下载
                if (moduleInfo.getModuleName().equals(getContent(R.string.my_download))) {
                    Intent intent = new Intent(getContext(), ActivityMyVideoLoad.class);
                    startActivity(intent);
                    CountlyConfig.newInstance().setModuleType(40);//下载
                } else if (moduleInfo.getModuleName().equals(getContent(R.string.setting))) {
                    //设置界面
                    Intent intent = new Intent(context, ActivitySetting.class);
                    startActivity(intent);
                    CountlyConfig.newInstance().setModuleType(39);//设置
                } else if (moduleInfo.getModuleName().equals(getContent(R.string.my_collection))) {
                    //收藏
                    Intent intent = new Intent(context, ActivityCollect.class);
                    startActivity(intent);
                    CountlyConfig.newInstance().setModuleType(38);//收藏
                } else if (moduleInfo.getModuleName().equals(getContent(R.string.activation))) {
                    //网易易盾激活
                    Intent intent = new Intent(getActivity(), ActivityActivate.class);
                    startActivity(intent);
                } else {
                    ViewUtile.getModleView(getActivity(), moduleInfo);
                }
            }
        });
        
        headView = view.findViewById(R.id.headView);
        content = (SkinCompatCardView) headView.findViewById(R.id.content);

        // The name passes through ViewUtile.getName and then UtileUse.toDBC before display.
        // onResume redraws it without the toDBC step.
        my_name.setText(UtileUse.toDBC(ViewUtile.getName(UserManager.getUser().getName())));
        ViewUtile.setHeadIcon(context, my_head_icon, UserManager.getUser().getHeadPic());
        gold_num = (TextView) headView.findViewById(R.id.gold_num);//积分
        one_line_hour = (TextView) headView.findViewById(R.id.one_line_hour);//登陆
        study_hour = (TextView) headView.findViewById(R.id.study_hour);//任务
        // Loaded once here and shared by the three count views. Typeface.createFromAsset throws if
        // the font file is not in the assets.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN Condensed Bold.ttf");
        gold_num.setTypeface(type);
        one_line_hour.setTypeface(type);
        study_hour.setTypeface(type);

        // on_line_d：登录次数 task_d：任务，积分
        on_line_d = (TextView) headView.findViewById(R.id.on_line_d);
        task_d = (TextView) headView.findViewById(R.id.task_d);
        gold_d = (TextView) headView.findViewById(R.id.gold_d);

        my_material.setText(UtileUse.toDBC(UserManager.getUser().getStoreName()));
        my_replay = (TextView) headView.findViewById(R.id.my_replay);
        my_load = (TextView) headView.findViewById(R.id.my_load);
        my_save = (TextView) headView.findViewById(R.id.my_save);

        my_save.setOnClickListener(this);
        my_load.setOnClickListener(this);
        my_replay.setOnClickListener(this);

        // At this point list_module is usually still empty, so the list shows at most the
        // activation entry until onModelBack delivers the server modules.
        addItem();

        // Pull-to-refresh reloads only the header counts, not the module list.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMyCount();
            }
        });

        loadMyCount();

    }

    //头部信息导入
    private void loadMyCount() {
        // The callback always stops the refresh spinner, even on failure. When data is null the
        // previous counts stay on screen.
        TaskMyCount taskMyCount = new TaskMyCount();
        taskMyCount.setiResponseCallback(new IResponseCallback<MyMainCountData>() {
            @Override
            public void responseCallback(int flag, MyMainCountData data) {
                swipe_refresh.setRefreshing(false);
                if (data != null) {

                    one_line_hour.setText(data.getLoginNum());
                    study_hour.setText(data.getTaskNum());
                    gold_num.setText(ViewUtile.getNormalData(data.getGold()));

                }
            }
        });
        taskMyCount.execute();
    }

    /**
     * Appends the activation entry with type 1001 only when the user's app id is "mona", then
     * rebuilds listData from list_module and pushes it to the adapter. Each call appends another
     * entry, so callers clear list_module first, as onModelBack does.
     */
    public void addItem() {
         /*===================模块入库配置=====================*/
        if ("mona".equals(UserManager.getUser().getAppId())) {
            ModuleInfo instance = new ModuleInfo();
            instance.setModuleName(getContent(R.string.activation));
            instance.setType(1001);
            list_module.add(instance);
        }

        listData = TextUtil.subList(list_module, initialIndex);

        mAdapter.setList(listData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the views exist and the fragment is visible; otherwise the call is a
        // no-op.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Fetches modules only while list_module holds initialIndex (3) or fewer entries. For
        // example, after a reply of 5 modules, later visibility changes skip the fetch, while a
        // reply of 2 leaves it to retry.
        if (list_module.size() <= initialIndex) {
            // The thread-pool executor lets this fetch run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            new TaskGetModulesMy(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // isOneInitData stays true until queryIsorNoTurnONTestCountly receives 1. Until then,
        // every visible lazyLoad repeats this check.
        if (isOneInitData) {
            new TaskRequestIsCountlyTest(this).execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Branches compare view identity, so only the views registered in initView reach an
        // action; any other view does nothing.
        if (v == my_material) {
            // 打开我的信息
            startActivity(new Intent(context, ActivityMyinfo.class));
        } else if (v == my_head_icon) {
            // 全屏头像
            if (UtileUse.notEmpty(UserManager.getUser().getHeadPic())) {
                TurnUtile.showPhotoList(context, 0, new String[]{UserManager.getUser().getHeadPic()});
            }
        } else if (v == my_setting) {
            // 设置界面
            startActivity(new Intent(context, ActivitySetting.class));
            CountlyConfig.newInstance().setModuleType(39);//设置
        } else if (v == my_load) {
            startActivity(new Intent(getContext(), ActivityMyVideoLoad.class));
            CountlyConfig.newInstance().setModuleType(40);//下载
        } else if (v == my_save) {
            startActivity(new Intent(context, ActivityCollect.class));
            CountlyConfig.newInstance().setModuleType(38);//收藏
        } else if (v == btn_edit) {
            startActivity(new Intent(getContext(), ActivityMyInfoEdit.class));
        } else if (v == my_replay) {
            Intent intent = new Intent(getContext(), ActivityQaList.class);
            // Opens the Q&A list with the "myrepay" extra set to 1.
            intent.putExtra("myrepay", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新
        if (needRefresh) {
            needRefresh = false;
            my_name.setText(ViewUtile.getName(UserManager.getUser().getName()));
        }

        ViewUtile.setHeadIcon(context, my_head_icon, UserManager.getUser().getHeadPic());

    }

    /**
     * Clears before copying, so a null or empty reply empties the list. addItem then rebuilds it,
     * leaving at most the activation entry.
     */
    public void onModelBack(List<ModuleInfo> backData) {
        list_module.clear();
        if (backData != null && backData.size() > 0) {
            list_module.addAll(backData);
        }

        addItem();
    }

    /**
     * Serves as both the argument to TextUtil.subList in addItem and the size threshold for
     * refetching modules in lazyLoad.
     */
    private int initialIndex = 3;
    
    @Override
    public void OnItemClickListener(int position) {

        if (list_module.get(position).getModuleName().equals(getContent(R.string.my_download))) {
            startActivity(new Intent(getContext(), ActivityMyVideoLoad.class));
            CountlyConfig.newInstance().setModuleType(40);//下载

        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.setting))) {

            startActivity(new Intent(context, ActivitySetting.class));//设置
            CountlyConfig.newInstance().setModuleType(39);//设置
            
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.my_collection))) {
            startActivity(new Intent(context, ActivityCollect.class));//收藏
            CountlyConfig.newInstance().setModuleType(38);//收藏
            
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.activation))) {
            startActivity(new Intent(getActivity(), ActivityActivate.class)); // 网易易盾激活
        } else {
            ModuleInfo info = list_module.get(position);
            ViewUtile.getModleView(getActivity(), info);
        }
    }

    /**
      * desc:统计开关打开否
      */
    private boolean isOneInitData = true;

    /**
     * null is ignored. Only the value 1 sets the user flag, shows the floating analytics view and
     * stops further checks; any other value leaves isOneInitData true, so the next lazyLoad asks
     * again.
     */
    public void queryIsorNoTurnONTestCountly(Integer isTest) {
        if (isTest == null) {
            return;
        }
        if (isTest == 1) {
            isOneInitData = false;
            UserManager.getUser().setShowCounlyAnylse(true); //设置流量打开
            CountFloatView.newInstance().initcountlyAnyleView(getActivity(), getActivity());
        }


    }
}
