/*
 * Shows a pager of cruise-shop record pages, one page per entry of the mrecordsName string array:
 * the first three pages are FragmentCruiseTaskRecords with record types "0", "1" and "2", and any
 * later pages are FragmentCruiseShopReport. On start it sends TaskGetCruiseStart, whose reply
 * comes back through responseCallback to reveal the floating button and set isStartCruise. If the
 * app config allows it, it also fetches a plan URL that enables btn_add_que. Starting a cruise,
 * from the button menu or the popup, first requires fine-location permission and a non-empty
 * RNkey. EventBus refresh events switch the visible page, and a separate location path saves the
 * first valid fix on the current user.
 */
package com.midebex.cjdg.cruiseshop;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.baidumap.LocationService;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.PermissionCallback;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.CruiseShopEventRefresh;
import com.midebex.cjdg.info.CruiseShopPlanUrl;
import com.midebex.cjdg.login.task.TaskAdress;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.MyNightTabLayout;
import com.midebex.cjdg.widget.PopCruiseShop;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityCruiseTaskRecords extends BaseActivity implements IResponseCallback {

    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;
    @ViewInject(id = R.id.tabLayout)
    MyNightTabLayout tabLayout;
    @ViewInject(id = R.id.view_pager)
    ViewPager viewPager;
    @ViewInject(id = R.id.add_que)
    TextView add_que;
    @ViewInject(id = R.id.btn_add_que)
    RelativeLayout btn_add_que;
    @ViewInject(id = R.id.btn_add_cruise)
    View btn_add_cruise;
    @ViewInject(id = R.id.btn_start_cruise)
    View btn_start_cruise;
    @ViewInject(id = R.id.btn_draft_box)
    View btn_draft_box;
    @ViewInject(id = R.id.add_source_lay)
    View add_source_lay;
    @ViewInject(id = R.id.fab)
    View fab;

    /**
     * Set only by the TaskGetPlanUrl reply, together with planName; it starts as an empty string
     * rather than null, so a btn_add_que click before any reply passes an empty URL.
     */
    private String urlPlan = "";
    private String planName;
    /**
     * Becomes true only when a config module of type 13 has the field isShowPatrolShop with value
     * "1". Once true it is never reset, and it decides whether getPlanUrl sends its request.
     */
    private boolean isCruisePlan;

    /**
     * Created lazily on the first showCruisePop call and reused afterwards, so its action listener
     * is attached only once.
     */
    private PopCruiseShop popCruiseShop;
    /**
     * Handed to the popup only when the popup is created; picking either popup action clears it.
     */
    private boolean isPopShow;

    /**
     * Read from the "URL" intent extra. A null or empty value stops a cruise from starting and
     * shows a toast asking for the administrator instead.
     */
    String RNkey;
    private LocationService locationService;

    /**
     * Filled in initData so that list index, pager position and mrecordsName index all refer to
     * the same page.
     */
    private List<Fragment> listfragment;
    private String[] mrecordsName;
    /**
     * False until the TaskGetCruiseStart reply arrives, so an early start tap shows the
     * immediately_open toast instead of starting.
     */
    private boolean isStartCruise;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_cruise_tasks);
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }
    @Override
    public void initView() {
        // The array length sets the page and tab count, so it must be read before initData builds
        // fragments from it.
        mrecordsName = getResources().getStringArray(R.array.mrecordsName);
        setTitle(getContent(R.string.title_text_cruise_shop));
        RNkey = getIntent().getStringExtra("URL");
        listfragment = new ArrayList<>();
        btn_add_que.setOnClickListener(this);
        initData();
    }

    private void initData() {
        getIntent();
        search_layout.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so refresh events are only received while
        // this activity exists.
        EventBus.getDefault().register(this);
        // Example with five titles: positions 0–2 get record fragments typed "0", "1" and "2", the
        // one at position 1 is also given setCurrentItem(1), and positions 3 and 4 get report
        // fragments.
        for (int i=0;i<mrecordsName.length;i++){
            if (i<3){
                FragmentCruiseTaskRecords fragment = new FragmentCruiseTaskRecords();
                fragment.setRecordsType(i+"");
                if (i == 1){
                    fragment.setCurrentItem(1);
                }
                listfragment.add(fragment);
            }else if (i>=3){
                FragmentCruiseShopReport fragmentCruiseShopReport = new FragmentCruiseShopReport();
                listfragment.add(fragmentCruiseShopReport);
            }
        }
        PagerDataAdapter dataAdapter = new PagerDataAdapter(getSupportFragmentManager());
        viewPager.setCurrentItem(1);
        viewPager.setAdapter(dataAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Adds one tab per title and creates the tab at index 1 already selected.
        for (int i=0;i<mrecordsName.length;i++){
            TabLayout.Tab tab = tabLayout.newTab();
            if (i==1){
                tabLayout.addTab(tab,1,true);
            }else{
                tabLayout.addTab(tab,i,false);
            }
        }
        tabLayout.setTabsFromPagerAdapter(dataAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        btn_add_que.setOnClickListener(this);
        add_source_lay.setOnClickListener(this);
        btn_add_cruise.setOnClickListener(this);
        btn_draft_box.setOnClickListener(this);
        btn_start_cruise.setOnClickListener(this);
        fab.setOnClickListener(this);
        // Both requests finish asynchronously and in no fixed order; the plan request is sent only
        // if the config check passes.
        loadCruiseStartPermission();
        getPlanUrl();
    }

    private void getPlanUrl() {
        // The break only leaves the inner field loop, so the remaining modules are still scanned.
        // A null config list or a null field list just skips that level.
        List<AllFieldDataObjBean> appConfigList = UserManager.getConfig().getAppConfigList();
        if(appConfigList != null){
            for (int i = 0; i < appConfigList.size(); i++) {
                AllFieldDataObjBean module = appConfigList.get(i);
                if(13 == module.getType()){
                    List<AllFieldDataBean> appFieldList = module.getFields();
                    if(appFieldList != null){
                        for (int j = 0; j < appFieldList.size(); j++) {
                            AllFieldDataBean appFieldModule = appFieldList.get(j);
                            if("isShowPatrolShop".equals(appFieldModule.getField()) && "1".equals(appFieldModule.getValue())){
                                isCruisePlan = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if(!isCruisePlan){
            return;
        }
        TaskGetPlanUrl task = new TaskGetPlanUrl();
        // A null reply changes nothing, so btn_add_que keeps whatever visibility the layout gave
        // it.
        task.setiResponseCallback(new IResponseCallback<CruiseShopPlanUrl>() {
            @Override
            public void responseCallback(int type, CruiseShopPlanUrl data) {
                if (data != null) {
                    urlPlan = data.getUrl();
                    planName = data.getName();
                    btn_add_que.setVisibility(View.VISIBLE);
                }

            }
        });
        task.startTaskPool();
    }

    // 判断当前用户是否能巡店
    private void loadCruiseStartPermission() {
        // Service code 1 marks the request, and the reply goes to this activity's responseCallback
        // as type 1 carrying a boolean.
        TaskGetCruiseStart task = new TaskGetCruiseStart();
        task.setServiceCode(1);
        task.setiResponseCallback(this);
        task.execute();
    }

    /**
     * Each call shows the popup under btn_add_que, shifted left by 85dp and up by 5px, and
     * switches add_que to the "adding" drawable; the dismiss listener puts back the normal
     * drawable. The listener is set again on every call, replacing the previous one.
     */
    private void showCruisePop() {
        if (popCruiseShop == null) {
            popCruiseShop = new PopCruiseShop(ActivityCruiseTaskRecords.this, UtileUse.notEmpty(RNkey));
            popCruiseShop.setVisible(isPopShow);
            popCruiseShop.setOnCruisePopListener(new PopCruiseShop.OnCruisePopListener() {
                @Override
                public void onAddQue() {
                    isPopShow = false;
                    Intent intent = new Intent(ActivityCruiseTaskRecords.this, ActivityCruiseShopAnswerDo.class);
                    startActivity(intent);
                }

                @Override
                public void onStartCruise() {
                    // Uses the same permission, key check and hand-off as the btn_start_cruise
                    // click in onClick.
                    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                            new PermissionCallback() {
                                @Override
                                public void onPersionSuccess() {
                                    isPopShow = false;
                                    if(isStartCruise) {
                                        if(TextUtils.isEmpty(RNkey)){
                                            ToastUtil.toast(ActivityCruiseTaskRecords.this, getContent(R.string.key_null_set_administrator));
                                            return;
                                        }
                                        ViewUtile.turnPantao(ActivityCruiseTaskRecords.this, RNkey);
                                    }else{
                                        ToastUtil.toast(ActivityCruiseTaskRecords.this, getContent(R.string.immediately_open));
                                    }
                                }

                                @Override
                                public void onPersionFaild() {
                                    ToastUtil.toast(mcontext,R.string.tv_text_not_available_without_permission);
                                }
                            });
                }

            });
        }
        popCruiseShop.showAsDropDown(btn_add_que, -ViewUtile.dp2px(85, ActivityCruiseTaskRecords.this), -5);
        add_que.setBackground(mcontext.getResources().getDrawable(R.drawable.item_menu_adding_que));

        popCruiseShop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                add_que.setBackground(mcontext.getResources().getDrawable(R.drawable.item_menu_add_que));
            }
        });


        // onCreateOptionsMenu returns true without adding items, so this only asks the framework
        // to rebuild an empty menu.
        invalidateOptionsMenu();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view against the injected views; a click on any
        // other view does nothing.
        if (v == search_layout) {
            startActivity(new Intent(this, ActivityRequestedCruiseShop.class));
        }else if (v == btn_add_que){
            // planName stays null until the plan reply arrives, while urlPlan falls back to its
            // empty initial value.
            TurnUtile.turnWebViewAct(this, planName,urlPlan);
        }else if (v == btn_add_cruise){
            hideBtn();
            startActivity(new Intent(this,ActivityCruiseShopAnswerDo.class));
        }else if (v== fab){
            // The start button is toggled only when cruising is allowed and is forced hidden
            // otherwise. Example: all buttons GONE and isStartCruise true, so a tap shows the
            // start button, add_source_lay and btn_add_cruise, and a second tap hides all three.
            if (isStartCruise){
                if (btn_start_cruise.getVisibility() == View.GONE){
                    btn_start_cruise.setVisibility(View.VISIBLE);
                }else{
                    btn_start_cruise.setVisibility(View.GONE);
                }
            }else{
                btn_start_cruise.setVisibility(View.GONE);
            }

            if (add_source_lay.getVisibility()==View.GONE){
                add_source_lay.setVisibility(View.VISIBLE);
                btn_add_cruise.setVisibility(View.VISIBLE);
            }else if (add_source_lay.getVisibility() == View.VISIBLE){
                add_source_lay.setVisibility(View.GONE);
                btn_add_cruise.setVisibility(View.GONE);
            }
        }else if (v == add_source_lay){
            // Tapping add_source_lay closes the menu through hideBtn.
            hideBtn();
        }else if (v == btn_start_cruise){
            // The menu is closed before the permission prompt, so it is not left open behind the
            // dialog.
            hideBtn();
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    new PermissionCallback() {
                        @Override
                        public void onPersionSuccess() {
                            isPopShow = false;
                            if(isStartCruise) {
                                if(TextUtils.isEmpty(RNkey)){
                                    ToastUtil.toast(ActivityCruiseTaskRecords.this, getContent(R.string.key_null_set_administrator));
                                    return;
                                }
                                ViewUtile.turnPantao(ActivityCruiseTaskRecords.this, RNkey);
                            }else{
                                ToastUtil.toast(ActivityCruiseTaskRecords.this, getContent(R.string.immediately_open));
                            }
                        }

                        @Override
                        public void onPersionFaild() {
                            ToastUtil.toast(mcontext,R.string.tv_text_not_available_without_permission);
                        }
                    });


        }
    }

    /**
     * Also hides btn_draft_box, which the fab toggle itself never shows or hides.
     */
    private void hideBtn() {
        add_source_lay.setVisibility(View.GONE);
        btn_draft_box.setVisibility(View.GONE);
        btn_start_cruise.setVisibility(View.GONE);
        btn_add_cruise.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void responseCallback(int type, Object data) {
        // The fab is shown on every reply, whatever its type, and stays visible from then on.
        fab.setVisibility(View.VISIBLE);
        if (type == 1) {
            // For type 1, data must be a non-null Boolean, because the cast unboxes it.
            isStartCruise = (boolean) data;
        }
    }

    private class PagerDataAdapter extends FragmentPagerAdapter {

        public PagerDataAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Relies on initData having built one fragment per title before this adapter was
            // attached.
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return mrecordsName.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mrecordsName[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(CruiseShopEventRefresh refreshevent) {
        if (refreshevent!=null){
            // Status "0" selects page 0 and "1" selects page 1. A null event or any other status
            // leaves the current page unchanged.
            if ("0".equals(refreshevent.getStatus())){
                viewPager.setCurrentItem(0);
            }else if ("1".equals(refreshevent.getStatus())){
                viewPager.setCurrentItem(1);
            }
        }
    }

    //权限请求
    public void checkPermission() {
        // On success, location updates start through UpdataLatitudeAndLongitude; on refusal only a
        // toast is shown.
        checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionCallback() {
                    @Override
                    public void onPersionSuccess() {
                        UpdataLatitudeAndLongitude();
                    }

                    @Override
                    public void onPersionFaild() {
                        ToastUtil.toast(mcontext,R.string.tv_text_some_features_not_working_properly);
                    }
                });
    }
    private void UpdataLatitudeAndLongitude() {
        // A new LocationService is created and registered on every call, replacing the one held in
        // the field.
        locationService = new LocationService(mcontext);
        locationService.registerListener(bdLocationListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }


    public BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            // Double.MIN_VALUE is treated as "no fix". Only when both coordinates differ from it
            // does the listener unregister and stop the service, so only the first valid fix is
            // sent to TaskAdress and stored on the user with its address.
            if (latitude!= Double.MIN_VALUE && longitude!=Double.MIN_VALUE) {
                locationService.unregisterListener(bdLocationListener);
                locationService.stop();
                new TaskAdress(Double.toString(latitude), Double.toString(longitude)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                UserManager.getUser().setLatitude(latitude);
                UserManager.getUser().setLongitude(longitude);
                UserManager.getUser().setAddress(bdLocation.getAddrStr());

            }
        }

        // A no-op, so hotspot messages are ignored.
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };




}
