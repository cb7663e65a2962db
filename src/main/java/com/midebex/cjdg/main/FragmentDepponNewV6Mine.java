/*
 * Builds the user's profile tab: a header with the signed-in user's name, store, avatar and
 * counters, above a RecyclerView of module entries whose taps open other screens. initView wires
 * the adapter and the header and fills the list through addItem. It then calls onRefresh, which
 * sends a TaskGetXunzhang request whose callback, onNumBack, fills the question, answer and medal
 * counts. onModelBack can later replace the list contents, and userIsWhellBIgV takes a map keyed
 * by user id to mark the header. list_module is shared by the adapter and both click paths, so a
 * position passed to OnItemClickListener indexes straight into it.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.os.Bundle;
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
import com.midebex.cjdg.countly.CountlyConfig;
import com.midebex.cjdg.countly.TaskRequestIsCountlyTest;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.login.ActivityActivate;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.bean.InfoXunZhang;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.qa.ActivityDepponMyQa;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetXunzhang;
import com.midebex.cjdg.main.deppon.tasknet.TaskIsWhellBigV;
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
import java.util.Map;
import java.util.Objects;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentDepponNewV6Mine extends BaseFragment implements View.OnClickListener, RecyclerViewItemClickListener , SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.listview)
    RecyclerView listview;
    /**
     * Created in initView over list_module; addItem also hands the same list to it before
     * notifying.
     */
    private AdapterMineNewRecycle mAdapter;

    @ViewInject(id = R.id.tv_big_v)
    TextView tv_big_v;
    @ViewInject(id = R.id.my_name)
    TextView my_name;
    @ViewInject(id = R.id.my_material)
    TextView my_material;

    @ViewInject(id = R.id.my_head_icon, click = "onClick")
    CircleImageView my_head_icon;

    @ViewInject(id = R.id.right_icon, click = "onClick")
    RelativeLayout right_icon;

    @ViewInject(id = R.id.my_setting, click = "onClick")
    RelativeLayout my_setting;

    @ViewInject(id = R.id.btn_ask_num, click = "onClick")
    View btn_ask_num;
    @ViewInject(id = R.id.ask_num)
    TextView ask_num;

    @ViewInject(id = R.id.bt_anser_num, click = "onClick")
    View bt_anser_num;
    @ViewInject(id = R.id.anser_num)
    TextView anser_num;

    @ViewInject(id = R.id.btn_gold_num, click = "onClick")
    View btn_gold_num;
    @ViewInject(id = R.id.gold_num)
    TextView gold_num;

    @ViewInject(id = R.id.btn_medal_num, click = "onClick")
    View btn_medal_num;
    @ViewInject(id = R.id.medal_num)
    TextView medal_num;

    @ViewInject(id = R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    /**
     * Backing list for mAdapter; addItem appends to it and onModelBack clears it first, so its
     * order decides what a click position refers to.
     */
    private List<ModuleInfo> list_module=new ArrayList<>();
    /**
     * Medal centre URL from the last count response that had a result; it stays empty until
     * onNumBack sets it, and the medal button opens whatever it holds.
     */
    String turnPageUrl="";

    /**
     * Static flag read by onResume; when it is set, the shown name is reloaded from UserManager
     * once and the flag is cleared.
     */
    public static boolean needRefresh;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deppon_new_v6_mine, null);
    }

    @Override
    protected void initView(View view) {
        // Nothing is wired without a live context behind the weak reference.
        if (weakContext == null || weakContext.get() == null) {
            return;
        }

        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMineNewRecycle(weakContext.get(), list_module);
        listview.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        // The adapter's selection callback dispatches on the module name compared with localized
        // string resources, so a changed string resource changes which branch matches.
        mAdapter.setOnDataSelectSkip(new AdapterMineNewRecycle.OnDataSelectSkip() {
            @Override
            public void onSelect(ModuleInfo info) {
                if (weakContext == null || weakContext.get() == null) {
                    return;
                }

                if (info.getModuleName().equals(getContent(R.string.my_download))) {
                    Intent it = new Intent(getContext(), ActivityMyVideoLoad.class);
                    startActivity(it);
                    // Each built-in entry records its own module type number with CountlyConfig
                    // after launching its screen.
                    CountlyConfig.newInstance().setModuleType(40);
                } else if (info.getModuleName().equals(getContent(R.string.setting))) {
                    Intent it = new Intent(weakContext.get(), ActivitySetting.class);
                    startActivity(it);
                    CountlyConfig.newInstance().setModuleType(39);
                } else if (info.getModuleName().equals(getContent(R.string.my_collection))) {
                    Intent it = new Intent(weakContext.get(), ActivityCollect.class);
                    startActivity(it);
                    CountlyConfig.newInstance().setModuleType(38);
                }
                else if (info.getModuleName().equals(getContent(R.string.activation))) {
                    Intent it = new Intent(getActivity(), ActivityActivate.class);
                    startActivity(it);
                } else {
                    // Any module whose name matches none of the branches is passed whole to
                    // ViewUtile.getModleView.
                    ViewUtile.getModleView(getActivity(), info);
                }
            }
        });

        // Runs view injection against the headView subtree so the header fields and their click
        // bindings are bound before the setText calls below use them.
        FinalActivity.initInjectedView(this, view.findViewById(R.id.headView));
        my_name.setText(UtileUse.toDBC(ViewUtile.getName(UserManager.getUser().getName())));

        // The big-V request takes a list of account ids; here it holds only the current user's id,
        // and it is sent only when UtileUse.isDeppon() is true.
        List<String> accoutStrList = new ArrayList<>();
        accoutStrList.add(UserManager.getUser().getSysUserId());
        if (UtileUse.isDeppon()) {
            TaskIsWhellBigV taskGetIsWhellBigV = new TaskIsWhellBigV(this, accoutStrList, 3);
            taskGetIsWhellBigV.start();
        }

        ViewUtile.setHeadIcon(weakContext.get(), my_head_icon, UserManager.getUser().getHeadPic());
        my_material.setText(UtileUse.toDBC(UserManager.getUser().getStoreName()));

        // addItem notifies mAdapter, so it must run after the adapter is created above.
        addItem();

        swipe_refresh.setOnRefreshListener(this);
        // Called directly so the counters load once when the view opens, not only on a
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // No request is sent without a user id, and the spinner is stopped.
        if (TextUtil.isEmpty(UserManager.getUser().getSysUserId())) {
            swipe_refresh.setRefreshing(false);
            return;
        }
        // The lambda routes the response to onNumBack, which stops the spinner whether or not a
        // result came back.
        new TaskGetXunzhang(info -> onNumBack(info), UserManager.getUser().getSysUserId()).start();
    }

    /**
     * The spinner is stopped first; on a null result the old counts and turnPageUrl stay as they
     * were. The gold count comes from the cached user, not from this response.
     */
    private void onNumBack(BaseDepponInfo<InfoXunZhang> info) {
        swipe_refresh.setRefreshing(false);
        if (info.getResult() != null) {
            InfoXunZhang infoXunZhang = info.getResult();
            ask_num.setText(String.valueOf(infoXunZhang.getQuestion_count()));
            anser_num.setText(String.valueOf(infoXunZhang.getAnswer_count()));
            gold_num.setText(String.valueOf(UserManager.getUser().getGold()));
            medal_num.setText(String.valueOf(infoXunZhang.getMedal_count()));
            turnPageUrl=infoXunZhang.getMedal_center_url();
        }
    }

    /**
     * Appends the fixed entries to the end of list_module: download, then activation only when the
     * user's app id equals "mona", then settings. On an empty list this gives 2 or 3 items;
     * earlier entries are not removed, so each call adds another set.
     */
    public void addItem() {
        ModuleInfo mInfo=new ModuleInfo();
        mInfo.setModuleName(getContent(R.string.my_download));
        mInfo.setType(1000);
        list_module.add(mInfo);
        if ("mona".equals(UserManager.getUser().getAppId())) {
            ModuleInfo mInfo2=new ModuleInfo();
            mInfo2.setModuleName(getContent(R.string.activation));
            mInfo2.setType(1001);
            list_module.add(mInfo2);
        }

        ModuleInfo mInfo2=new ModuleInfo();
        mInfo2.setModuleName(getContent(R.string.setting));
        mInfo2.setType(1004);
        list_module.add(mInfo2);
        mAdapter.setList(list_module);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {
        // Deferred loading runs only once the view is prepared and the fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }

        // Modules are fetched only while the list holds at most three items, such as the 2 or 3
        // fixed entries from addItem, so a list already holding fetched modules is not requested
        // again.
        if(list_module.size()<=3)
            new TaskGetModulesMy(this).start();

        // The Countly test request starts on every lazy load that passes the guard.
        new TaskRequestIsCountlyTest(this).start();
    }

    @Override
    public void onClick(View v) {
        if (weakContext == null || weakContext.get() == null) {
            return;
        }

        // Dispatch is by identity against the injected views; the avatar and right_icon both open
        // the profile screen.
        if (v == my_head_icon) {
            Intent it = new Intent(weakContext.get(), ActivityMyinfo.class);
            startActivity(it);
        } else if (v == my_setting) {
            Intent it = new Intent(weakContext.get(), ActivitySetting.class);
            startActivity(it);
            CountlyConfig.newInstance().setModuleType(39);
        } else if (v == right_icon) {
            Intent it = new Intent(weakContext.get(), ActivityMyinfo.class);
            startActivity(it);
        } else if (v == btn_ask_num) {
            Intent it = new Intent(weakContext.get(), ActivityDepponMyQa.class);
            startActivity(it);
        } else if (v == bt_anser_num) {
            Intent it = new Intent(weakContext.get(), ActivityDepponMyQa.class);
            // Opens the same Q&A screen as the ask button, but passes selectPos 1, which the ask
            // button does not set.
            it.putExtra("selectPos", 1);
            startActivity(it);
        } else if (v == btn_medal_num) {
            // Opens a web page titled 勋章 at turnPageUrl, which is still empty if no count result
            // has arrived.
            TurnUtile.turnWebViewAct(weakContext.get(), "勋章", turnPageUrl);
        } else if (v == btn_gold_num) {
            Intent it = new Intent(getContext(), ActivityGoldBill.class);
            startActivity(it);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (weakContext == null || weakContext.get() == null) {
            return;
        }
        if (needRefresh) {
            needRefresh = false;
            my_name.setText(ViewUtile.getName(UserManager.getUser().getName()));
        }
        // The avatar is reloaded on every resume, whatever needRefresh holds.
        ViewUtile.setHeadIcon(weakContext.get(), my_head_icon, UserManager.getUser().getHeadPic());
    }

    /**
     * Replaces the list with the given modules, leaving it empty for null or empty input; addItem
     * then appends the fixed entries and notifies. For example, five modules give seven or eight
     * items.
     */
    public void onModelBack(List<ModuleInfo> list) {
        list_module.clear();
        if (list != null && list.size() > 0) {
            list_module.addAll(list);
        }
        addItem();
    }

    /**
     * Follows the same name dispatch as the adapter's onSelect but looks the entry up by position,
     * so pos must be within list_module.
     */
    @Override
    public void OnItemClickListener(int pos) {
        if (weakContext == null || weakContext.get() == null) {
            return;
        }
        if (list_module.get(pos).getModuleName().equals(getContent(R.string.my_download))) {
            Intent it = new Intent(getContext(), ActivityMyVideoLoad.class);
            startActivity(it);
            CountlyConfig.newInstance().setModuleType(40);
        } else if (list_module.get(pos).getModuleName().equals(getContent(R.string.setting))) {
            Intent it = new Intent(weakContext.get(), ActivitySetting.class);
            startActivity(it);
            CountlyConfig.newInstance().setModuleType(39);
        } else if (list_module.get(pos).getModuleName().equals(getContent(R.string.my_collection))) {
            Intent it = new Intent(weakContext.get(), ActivityCollect.class);
            startActivity(it);
            CountlyConfig.newInstance().setModuleType(38);
        }
        else if (list_module.get(pos).getModuleName().equals(getContent(R.string.activation))) {
            Intent it = new Intent(getActivity(), ActivityActivate.class);
            startActivity(it);
        } else {
            ModuleInfo info = list_module.get(pos);
            ViewUtile.getModleView(getActivity(), info);
        }

    }

    /**
     * Marks tv_big_v through TextUtil.bigVSetting only when the current user's id is in the map
     * and its v_sign equals 1; requireNonNull throws if that key maps to null.
     */
    public void userIsWhellBIgV(Map<String, BigVInfo> userIsWhellBigV) {
        if (userIsWhellBigV != null
                && userIsWhellBigV.containsKey(UserManager.getUser().getSysUserId())) {
            if (Objects.requireNonNull(
                    userIsWhellBigV.get(UserManager.getUser().getSysUserId())).getV_sign() == 1) {
                TextUtil.bigVSetting(tv_big_v, 12);
            }
        }
    }
}
