/*
 * Builds the personal page: a header with the cached user's name, avatar and store, counters
 * loaded by TaskMyCount, and a list of modules. The list holds modules that TaskGetModulesMy
 * returns to onModelBack, followed by local entries that addItem appends. Both the adapter's skip
 * callback and the item click handler route by comparing a module's name with localized strings,
 * and use ViewUtile.getModleView for any other module. lazyLoad requests the module list and an
 * analytics check, whose results arrive in onModelBack and queryIsorNoTurnONTestCountly. For some
 * builds a second task checks a badge for the current user, and userIsWhellBIgV receives the
 * result.
 */
package com.midebex.cjdg.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.countly.CountFloatView;
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.countly.TaskRequestIsCountlyTest;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.login.ActivityActivate;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskIsWhellBigV;
import com.midebex.cjdg.myinfo.ActivityMyVideoLoad;
import com.midebex.cjdg.myinfo.ActivityMyinfo;
import com.midebex.cjdg.qa.ActivityQaList;
import com.midebex.cjdg.setting.ActivitySetting;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import skin.support.widget.SkinCompatCardView;

public class FragmentNewV6Mine extends BaseFragment implements View.OnClickListener, RecyclerViewItemClickListener {

    @ViewInject(id = R.id.right_icon, click = "onClick")
    RelativeLayout right_icon;
    @ViewInject(id = R.id.my_setting, click = "onClick")
    RelativeLayout my_setting;
    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @ViewInject(id = R.id.my_head_icon, click = "onClick")
    CircleImageView my_head_icon;
    @ViewInject(id = R.id.my_name)
    TextView my_name;
    @ViewInject(id = R.id.one_line_hour)
    TextView one_line_hour;
    @ViewInject(id = R.id.study_hour)
    TextView study_hour;
    @ViewInject(id = R.id.gold_num)
    TextView gold_num;

    @ViewInject(id = R.id.my_material, click = "onClick")
    TextView my_material;

    @ViewInject(id = R.id.save_num)
    TextView save_num;
    @ViewInject(id = R.id.answer_num)
    TextView answer_num;
    @ViewInject(id = R.id.listview)
    RecyclerView listview;
    @ViewInject(click = "onClick", id = R.id.btn_save)
    View btn_save;
    @ViewInject(click = "onClick", id = R.id.btn_repay_qa)
    View btn_repay;
    @ViewInject( id = R.id.tv_big_v )
    TextView tv_big_v;

    @ViewInject( click = "onClick", id = R.id.btn_gold_num )
    View btn_gold_num;

    @ViewInject( id = R.id.content )
    SkinCompatCardView content;

    /**
     * Set to the hosting activity in initView and used as the context for most intents.
     */
    private Context context;
    /**
     * The same list object is handed to the adapter; onModelBack clears and refills it in place,
     * and addItem appends the local entries.
     */
    private List<ModuleInfo> list_module = new ArrayList<>();
    /**
     * Stays true until the server turns the analytics view on, and while it stays true each
     * lazyLoad asks again.
     */
    private boolean isOneInitData = true;

    private AdapterMineNewRecycle mAdapter;
    /**
     * A static flag shared by all instances; onResume consumes it, re-reading the user's name once
     * and then clearing it.
     */
    public static boolean needRefresh;

    @Override
    protected View setView(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_new_v6_mine, null);
    }

    @Override
    protected void initView(View view) {

        context = getActivity();

        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMineNewRecycle( context, list_module );
        listview.setAdapter( mAdapter );
        mAdapter.setItemClick( this );
        // skip
        mAdapter.setOnDataSelectSkip(info -> {
            if ((info.getModuleName().equals(getContent(R.string.my_download)))) {
                startActivity(new Intent(getContext(), ActivityMyVideoLoad.class));
                CountlyConfig.newInstance().setModuleType(40);
            } else if (info.getModuleName().equals(getContent(R.string.setting))) {
                startActivity(new Intent(context, ActivitySetting.class));
                CountlyConfig.newInstance().setModuleType(39);
            } else if (info.getModuleName().equals(getContent(R.string.my_collection))) {
                startActivity(new Intent(context, ActivityCollect.class));
                CountlyConfig.newInstance().setModuleType(38);
            } else if (info.getModuleName().equals(getContent(R.string.activation))) {
                startActivity(new Intent(getActivity(), ActivityActivate.class));
            } else {
                ViewUtile.getModleView( getActivity(), info);
            }
        });

        // 获取缓存user信息
        FinalActivity.initInjectedView(this, view.findViewById(R.id.headView));
        // Relies on the header fields being bound by the injection call just above; without it the
        // header views would still be null here.
        my_name.setText(UtileUse.toDBC(ViewUtile.getName(UserManager.getUser().getName())));

        List<String> list = new ArrayList<>();
        // Only the current user's id is checked; the result comes back through userIsWhellBIgV.
        list.add(UserManager.getUser().getSysUserId());

        if( UtileUse.isDeppon() ) {
            new TaskIsWhellBigV( this, list, 3 ).start();
        }

        ViewUtile.setHeadIcon(context, my_head_icon, UserManager.getUser().getHeadPic());

        // The same typeface is applied to the gold, study-time, favorites and replies counters;
        // the login count keeps the default font.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/DIN Condensed Bold.ttf");
        gold_num.setTypeface( typeface );
        study_hour.setTypeface( typeface );
        my_material.setText(UtileUse.toDBC(UserManager.getUser().getStoreName()));

        save_num.setTypeface( typeface );
        answer_num.setTypeface( typeface );

        // Opens the same reply list as btn_repay in onClick, with the flag "myrepay" set to 1.
        answer_num.setOnClickListener( v -> {
            Intent intent = new Intent( getContext(), ActivityQaList.class );
            intent.putExtra( "myrepay", 1 );
            startActivity( intent );
        });

        // addModule
        addItem();

        // A pull reloads only the counters, not the module list.
        swipe_refresh.setOnRefreshListener( () -> loadMyCount() );

        loadMyCount();
    }

    @SuppressLint("SetTextI18n")
    private void loadMyCount() {
        TaskMyCount task = new TaskMyCount();
        task.setiResponseCallback( ( code, data ) -> {
            // The spinner stops whatever the result; when data is null every counter keeps its
            // previous text.
            swipe_refresh.setRefreshing( false );
            if( data != null ){
                // Unlike the other counters, the login count is set even when the value is empty.
                one_line_hour.setText( data.getLoginNum() );
                if(!TextUtils.isEmpty( data.getLearnTime() )){
                    study_hour.setText( data.getLearnTime() );
                }
                if(!TextUtils.isEmpty( data.getGold() )){
                    try {
                        // Gold is parsed once as a double for the threshold. Below it, the display
                        // drops any fractional part. A non-numeric string throws; the exception
                        // is swallowed and the previous text stays.
                        double num = Double.parseDouble( data.getGold() );
                        long g = (long) num;
                        if( num >= 100000 ){
                            // Example: "150000" gives 150000 / 1000 = 150.0, which goes through
                            // TextUtil.getDouble with 2 and is shown with a "k" suffix; "99999.9"
                            // stays below the threshold and shows 99999.
                            double ks = TextUtil.getDouble( num / 1000, 2 );
                            gold_num.setText( ks + "k" );
                        }else{
                            gold_num.setText("" + g );
                        }
                    }catch ( Exception e ){}
                }
                if(!TextUtils.isEmpty( data.getFavNum() )){
                    save_num.setText( data.getFavNum() );
                }
                if(!TextUtils.isEmpty( data.getReplyNum() )){
                    answer_num.setText( data.getReplyNum() );
                }
            }
        });
        task.execute();
    }

    // 添加item
    public void addItem() {
        // Appends two entries, download (type 1000) and settings (type 1004), and a third for
        // activation (type 1001) only when the app id equals "mona". Run from initView on an empty
        // list and from onModelBack after a clear, so the local entries are not doubled.
        ModuleInfo moduleInfo = new ModuleInfo();
        moduleInfo.setModuleName(getContent(R.string.my_download));
        moduleInfo.setType(1000);
        list_module.add(moduleInfo);

        // 是否能够激活课程
        if ("mona".equals(UserManager.getUser().getAppId())) {
            ModuleInfo moduleInfo1 = new ModuleInfo();
            moduleInfo1.setModuleName(getContent(R.string.activation));
            moduleInfo1.setType(1001);
            list_module.add(moduleInfo1);
        }

        ModuleInfo moduleInfo2 = new ModuleInfo();
        moduleInfo2.setModuleName(getContent(R.string.setting));
        moduleInfo2.setType(1004);
        list_module.add(moduleInfo2);

        mAdapter.setList(list_module);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void lazyLoad() {
        // Both flags come from BaseFragment; the loading below runs only when the view is ready
        // and the fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Three is the most entries addItem adds on its own, so a size of 3 or less is read as no
        // server modules yet. Example: 2 local plus 4 server entries gives 6, and no new fetch
        // starts.
        if (list_module.size() <= 3) {
            TaskGetModulesMy task = new TaskGetModulesMy(this);
            // Runs on the shared thread-pool executor rather than the default serial one.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (isOneInitData) {
            TaskRequestIsCountlyTest task = new TaskRequestIsCountlyTest(this);
            task.execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the injected fields; an unmatched view does
        // nothing.
        if (v == my_head_icon) {
            Intent intent = new Intent(context, ActivityMyinfo.class);
            startActivity(intent);
        } else if (v == my_setting) {
            startActivity(new Intent(context, ActivitySetting.class));
            CountlyConfig.newInstance().setModuleType(39);
        } else if (v == right_icon) {
            startActivity(new Intent(context, ActivityMyinfo.class));
        } else if (v == btn_save) {
            startActivity(new Intent(context, ActivityCollect.class));
            CountlyConfig.newInstance().setModuleType(38);
        } else if (v == btn_repay) {
            Intent intent = new Intent(getContext(), ActivityQaList.class);
            intent.putExtra("myrepay", 1);
            startActivity(intent);
        } else if( v == btn_gold_num ){
            startActivity( new Intent( getContext(), ActivityGoldBill.class ) );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            my_name.setText(ViewUtile.getName(UserManager.getUser().getName()));
        }
        // The avatar is reloaded on every resume, not only when needRefresh is set.
        ViewUtile.setHeadIcon(context, my_head_icon, UserManager.getUser().getHeadPic());
    }

    // module
    public void onModelBack(List<ModuleInfo> list) {
        // A null or empty result leaves only the local entries that addItem puts back.
        list_module.clear();
        if (list != null && list.size() > 0) {
            list_module.addAll(list);
        }
        addItem();
    }

    @Override
    public void OnItemClickListener(int position) {
        // Position indexes list_module, which also backs the adapter, so both see the same order.
        if ((list_module.get(position).getModuleName().equals(getContent(R.string.my_download)))) {
            startActivity(new Intent(getContext(), ActivityMyVideoLoad.class));
            CountlyConfig.newInstance().setModuleType(40);
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.setting))) {
            startActivity(new Intent(context, ActivitySetting.class));
            CountlyConfig.newInstance().setModuleType(39);
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.my_collection))) {
            startActivity(new Intent(context, ActivityCollect.class));
            CountlyConfig.newInstance().setModuleType(38);
        } else if (list_module.get(position).getModuleName().equals(getContent(R.string.activation))) {
            startActivity(new Intent(getActivity(), ActivityActivate.class));
        } else {
            ModuleInfo module = list_module.get(position);
            ViewUtile.getModleView( getActivity(), module );
        }
    }

    public void queryIsorNoTurnONTestCountly(Integer ton) {
        // Only the value 1 has an effect: it stops further checks from lazyLoad, marks the user
        // for the analytics view and shows the floating view. Null and any other value change
        // nothing.
        if (ton == null) {
            return;
        }
        if (ton == 1) {
            isOneInitData = false;
            UserManager.getUser().setShowCounlyAnylse(true);
            CountFloatView.newInstance().initcountlyAnyleView(getActivity(), getActivity());
        }
    }

    public void userIsWhellBIgV(Map<String, BigVInfo> map) {
        // The badge is set only when the map has the current user's id and that entry's v_sign is
        // 1; otherwise tv_big_v is left unchanged.
        if (map != null && map.containsKey(UserManager.getUser().getSysUserId())) {
            BigVInfo bigVInfo = map.get(UserManager.getUser().getSysUserId());
            if (bigVInfo.getV_sign() == 1) {
                TextUtil.bigVSetting(tv_big_v, 12);
            }
        }
    }

}
