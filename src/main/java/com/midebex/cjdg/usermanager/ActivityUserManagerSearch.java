/*
 * Shop search screen built around a ViewPager that holds one page: a shop list inside a
 * pull-to-refresh layout, both created in code. Shops load 20 at a time, filtered by the trimmed
 * search text. Refresh, load-more and typing all check currentPage, and only index 0 leads to
 * loadShop. A separate entry opens the list of staff who have left, and the back view closes the
 * screen. An optional "name" extra replaces the shop tab label.
 */
package com.midebex.cjdg.usermanager;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.UserManagerOrgBean;
import com.midebex.cjdg.info.UserManagerRequestEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 搜索用户、商店界面
 */
public class ActivityUserManagerSearch extends BaseActivity implements IListCallback,
        SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, ViewPager.OnPageChangeListener, TextWatcher {
    //返回
    @ViewInject(id = R.id.back)
    LinearLayout back;
    //数据选择pager
    @ViewInject(id = R.id.search_pager)
    ViewPager search_pager;
    //门店
    @ViewInject(id = R.id.shop_btn)
    TextView shop_btn;
    //用户
    @ViewInject(id = R.id.user_btn)
    TextView user_btn;
    // 搜索布局
    @ViewInject(id = R.id.cruise_search_icon)
    IconTextView cruise_search_icon;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;
    //已离职人员入口按钮
    @ViewInject(id = R.id.btn_Abdicate)
    RelativeLayout btn_Abdicate;


    /**
     * Holds the pager's page views, built in getDataView.
     */
    private DataPagerAdapter dataPagerAdapter;
    //shop listview
    private WrapRecyclerView shop_listView;
    // shop下来刷新
    private SwipeRefreshLayout refreshLayoutShop;
    private WrapAdapter mShopAdapter;
    /**
     * Starts at 1, is reset to 1 on refresh and increases by one for each load-more.
     */
    private int shopPage = 1;
    //当前显示页面编号
    private int currentPage;
    /**
     * Backing list shared by reference with AdapterSearchShop; cleared on refresh and appended on
     * load-more.
     */
    private List<UserManagerOrgBean> orgList = new ArrayList<>();

    //过滤数据请求字段
    private String fliter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_usermanager_search);
    }

    @Override
    public void initView() {
        initListener();
    }

    /**
     * 初始化监听和获取数据
     */
    private void initListener() {
        // Optional extra; when present and not empty it replaces the shop tab text.
        String name = getIntent().getStringExtra("name");
        if (!TextUtil.isEmpty(name)) {
            shop_btn.setText(name);
        }
        back.setOnClickListener(this);
        btn_Abdicate.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        request_search_text.addTextChangedListener(this);
        // Shown here and stopped in onListDataCallback.
        loading_views.load(true);
        // The first request goes out before any text is typed, so its filter is still null. Its
        // callback uses the list and refresh views that getDataView creates, so it relies on the
        // result arriving after this method returns.
        loadShop(true);
        getDataView();
    }

    /**
     * 放入ViewPager并初始化数据
     */
    private void getDataView() {
        //商店数据界面初始化
        refreshLayoutShop = new SwipeRefreshLayout(this);///初始化下拉刷新和数据展示
        // Full width, height wrapping the list.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        refreshLayoutShop.setLayoutParams(lp);
        AdapterSearchShop adapter = new AdapterSearchShop(this, orgList);
        // The list sits inside the refresh layout so the pull gesture applies to it.
        shop_listView = new WrapRecyclerView<>(this);
        refreshLayoutShop.addView(shop_listView);
        shop_listView.setLayoutManager(new LinearLayoutManager(this));
        shop_listView.setAdapter(adapter);
        // The foot view calls onFootViewRefresh, which reaches loadShop(false) through loadData.
        shop_listView.setLoadMoreListener(shop_listView.getFootView(this), this);
        // Wrapper adapter from the list; notifications go through it, not the inner
        // AdapterSearchShop.
        mShopAdapter = shop_listView.getAdapter();

        // The pager gets one page, the shop list at index 0, which is the index loadData and
        // afterTextChanged check for.
        List<SwipeRefreshLayout> pagerList = new ArrayList<>();
        pagerList.add(refreshLayoutShop);
        dataPagerAdapter = new DataPagerAdapter(pagerList);
        search_pager.setAdapter(dataPagerAdapter);
        search_pager.addOnPageChangeListener(this);
        refreshLayoutShop.setOnRefreshListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view == back) {//返回
            finish();
        } else if (view == shop_btn || view == user_btn) {//page选择，不做处理
        } else if (view == btn_Abdicate) {//入口
            startActivity(new Intent(this, ActivityUserManagerAbdicateUsers.class));
        } else if (view == search_layout) {// 搜索框
            CommonUtils.openKeybord(request_search_text);
        }
    }

    /**
     * tab选择状态变换
     *
     * @param isShop 是否选中门店
     */
    private void textColorSwitch(boolean isShop) {
        // White marks the selected tab, and the hint colour marks the other one.
        if (isShop) {
            shop_btn.setTextColor(getResources().getColor(R.color.white));
            user_btn.setTextColor(getResources().getColor(R.color.content_hint));
        } else {
            shop_btn.setTextColor(getResources().getColor(R.color.content_hint));
            user_btn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onListDataCallback(int serviceCode, boolean refresh, Object obj) {
        loading_views.stop();
        // A null result only ends the spinner and keeps the current list.
        if (obj == null) {
            refreshLayoutShop.setRefreshing(false);
            return;
        }
        // Service code 1 is the one loadShop sets.
        if (serviceCode == 1) {//商店
            List<UserManagerOrgBean> list = (List) obj;
            shop_listView.initRecyclerView(refresh, list, 20);
            // The clear comes before addAll, so a refresh replaces the shops and a load-more
            // appends.
            if (refresh) {//下拉刷新
                refreshLayoutShop.setRefreshing(false);
                orgList.clear();
            }
            orgList.addAll(list);
            mShopAdapter.notifyDataSetChanged();
        } else if (serviceCode == 2) {//人员
            List userList = (List) obj;
        }
    }

    /**
     * 获取商店数据
     *
     * @param refresh 刷新标志
     */
    private void loadShop(boolean refresh) {
        if (refresh) {
            shopPage = 1;
        } else {
            shopPage++;
        }
        UserManagerRequestEntity entity = new UserManagerRequestEntity();
        entity.setPage(shopPage);
        // Trimmed text from afterTextChanged, or null before the first edit.
        entity.setSearchOrgCodeName(fliter);
        TaskUserManagerSearchShop task = new TaskUserManagerSearchShop();
        task.setEntity(entity);
        entity.setRows(20);
        task.setRefresh(refresh);
        task.setServiceCode(1);
        task.setiListCallback(this);
        task.execute();
    }

    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int currentPage) {
        // Index 0 means shops and any other index means staff. The hint and tab colours follow
        // that choice.
        this.currentPage = currentPage;
        if (this.currentPage == 0) {// Shop 选择状态
            request_search_text.setHint(getContent(R.string.search_shops));
            textColorSwitch(true);
        } else {// user 选择状态
            request_search_text.setHint(getContent(R.string.search_staff));
            textColorSwitch(false);
        }
    }

    /**
     * 根据选择状态来刷新数据
     *
     * @param refresh true为刷新,false为更多
     */
    private void loadData(boolean refresh) {
        // Only the shop page loads data, so refresh and load-more do nothing on any other index.
        if (currentPage == 0) {// 商店
            loadShop(refresh);
        }
    }


    /**
     * 搜索框摆布
     *
     * @param length
     */
    private void layoutChange(int length) {
        RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) cruise_search_icon
                .getLayoutParams();
        RelativeLayout.LayoutParams serParams = (RelativeLayout.LayoutParams) request_search_text
                .getLayoutParams();
        // Empty text centres the field with the icon to its left. Otherwise the icon is hidden and
        // the field is full width with left-aligned text.
        if (length == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            serParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            serParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            request_search_text.setGravity(Gravity.CENTER);
            cParams.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            serParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            request_search_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.toString().trim().length();
        layoutChange(length);
        // Unlike the left-staff list, the stored filter is trimmed, so spaces alone search with an
        // empty string.
        fliter = s.toString().trim();
        // Typing reloads page 1 only while the shop page is shown.
        if (currentPage == 0) {
            loadShop(true);
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin delegate bound to this activity instead of the default AppCompat
        // delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on ACTION_DOWN; ViewUtile decides whether the touch is outside the focused input,
        // and the event is still passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, ev)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), ActivityUserManagerSearch.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
