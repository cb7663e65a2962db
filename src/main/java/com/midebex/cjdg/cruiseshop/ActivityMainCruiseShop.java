/*
 * Shows the details of one shop. The shop id comes from the launching intent; TaskShopInfo fetches
 * the shop, and responseCallback fills in the name, the phone text and a collapsible child list.
 * Three tabs on a ViewPager each hold a fragment that addFragment builds for the same shop id.
 * PagerDataAdapter serves those fragments from listFragment and takes their titles from
 * reportType, so the two must keep the same length and order. The toggle button shows or hides the
 * child list, and tapping the phone text or icon opens the dialer when the text is all digits.
 */
package com.midebex.cjdg.cruiseshop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ShopInfoBean2;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMainCruiseShop extends BaseActivity implements IResponseCallback {
    @ViewInject(id = R.id.shop_name)
    TextView shop_name;
    @ViewInject(id = R.id.shop_code)
    TextView shop_code;
    @ViewInject(id = R.id.phone_icon)
    ImageView phone_icon;
    @ViewInject(id = R.id.shop_manager)
    TextView shop_manager;
    @ViewInject(id = R.id.shop_say)
    ImageView shop_say;
    @ViewInject(id = R.id.shop_host_name)
    TextView shop_host_name;
    @ViewInject(id = R.id.btn_load_shop_info)
    RelativeLayout btn_load_shop_info;
    @ViewInject(id = R.id.info_case)
    TextView info_case;
    @ViewInject(id = R.id.tabLayout)
    TabLayout tabLayout;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id = R.id.recycl_view)
    RecyclerView recycl_view;
    AdapterCruiseShop adapter;
    /**
     * Shared with AdapterCruiseShop: responseCallback appends to this same instance and then
     * notifies the adapter, so it must not be replaced after the adapter is built.
     */
    List<ShopInfoBean2.ChildBean> list = new ArrayList<>();
    private PagerDataAdapter pagerDataAdapter;
    private List<Fragment> listFragment = new ArrayList<Fragment>();
    private String[] reportType;
    /**
     * True while the child list is hidden, meaning the next toggle tap will show it; onClick flips
     * it on each tap.
     */
    public boolean isShow = true;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_main_cruise_shop);
    }

    @Override
    public void initView() {
        setTitle(R.string.shop_detail);
        // Tab titles in display order. Index i here must match the fragment that addFragment(i)
        // creates.
        reportType = new String[]{TextUtil.getContent(this, R.string.shop_member), TextUtil.getContent(this, R.string.problem_tracking), TextUtil.getContent(this, R.string.patrol_report)};
        Intent intent = getIntent();
        // Stays null when there is no intent; the fragments are still created, with a null shop
        // id.
        String shopId = null;
        if (intent != null) {
            shopId = intent.getStringExtra(CruiseCode.SHOPID);
            // responseCallback uses adapter, which is only assigned further down, so the reply has
            // to arrive after initView has returned.
            loadShopInfo(shopId);
        }
        pagerDataAdapter = new PagerDataAdapter(getSupportFragmentManager());
        view_pager.setCurrentItem(1);
        view_pager.setAdapter(pagerDataAdapter);
        tabLayout.setupWithViewPager(view_pager);
        // Fragments must be added in index order, because PagerDataAdapter.getItem reads
        // listFragment by position.
        for (int i = 0; i < reportType.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            if (i == 0) {
                tabLayout.addTab(tab, 0, true);
            } else {
                tabLayout.addTab(tab, i, false);
            }
            addFragment(i, shopId);
        }
        recycl_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterCruiseShop(this, list);
        recycl_view.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, which are the
        // reportType strings.
        tabLayout.setupWithViewPager(view_pager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        btn_load_shop_info.setOnClickListener(this);
        shop_code.setOnClickListener(this);
        phone_icon.setOnClickListener(this);
        shop_say.setOnClickListener(this);
        shop_host_name.setOnClickListener(this);
    }

    /**
     * Page 0 and page 2 both use FragmentShopMain, one with the member list type and one with the
     * report type; page 1 is issue tracking. Any other index adds nothing, which would leave
     * listFragment shorter than reportType.
     */
    private void addFragment(int i, String shopId) {
        switch (i) {
            case 0:
                FragmentShopMain fragmentM = new FragmentShopMain();
                fragmentM.setListType(AdapterShopMain.ShopMainListType.shopMembers);
                fragmentM.setShopId(shopId);
                listFragment.add(fragmentM);
                break;
            case 1:
                FragmentCruiseShopIssueTracking fragmentIT = new FragmentCruiseShopIssueTracking();
                fragmentIT.setShopId(shopId);
                listFragment.add(fragmentIT);
                break;
            case 2:
                FragmentShopMain fragmentMRisk = new FragmentShopMain();
                fragmentMRisk.setListType(AdapterShopMain.ShopMainListType.shopReport);
                fragmentMRisk.setShopId(shopId);
                listFragment.add(fragmentMRisk);
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The toggle swaps both the list visibility and the background of info_case, so the two
        // always change together.
        if (v == btn_load_shop_info) {
            if (isShow) {
                recycl_view.setVisibility(View.VISIBLE);
                isShow = false;
                info_case.setBackgroundResource(R.drawable.btn_cruise_info_hiden);
            } else {
                recycl_view.setVisibility(View.GONE);
                isShow = true;
                info_case.setBackgroundResource(R.drawable.btn_cruise_info_show);
            }

        } else if (v == shop_code || v == phone_icon) {
            String code = shop_code.getText().toString().trim();
            // The pattern accepts digits only. "13800000000" dials, while "138-0000" or the
            // placeholder text set in responseCallback falls through to the toast.
            if (UtileUse.notEmpty(code) && code.matches("[0-9]+")) {//电话
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + code));
                startActivity(intent);
            } else {
                ToastUtil.toast(this, getContent(R.string.no_shop_photonum));
            }
        } else if (v == shop_host_name) {

        } else if (v == shop_say) {

        }

    }

    private void loadShopInfo(String shopId) {
        TaskShopInfo task = new TaskShopInfo();
        task.setiResponseCallback(this);
        task.setShopId(shopId);
        task.execute();

    }

    @Override
    public void responseCallback(int serviceCode, Object object) {
        // A null reply leaves the header and the list as they are.
        if (object == null) {
            return;
        }
        ShopInfoBean2 bean = (ShopInfoBean2) object;
        shop_name.setText(bean.getShopName());
        if (TextUtil.isEmpty(bean.getTel())) {
            shop_code.setText("暂无联系方式");
        } else {
            shop_code.setText(bean.getTel());
        }
        // Entries are appended without clearing first, so each reply adds to what is already
        // shown.
        if (bean.getKsyList() != null) {
            list.addAll(bean.getKsyList());
            adapter.notifyDataSetChanged();
        }
    }


    private class PagerDataAdapter extends FragmentPagerAdapter {

        public PagerDataAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from reportType, not from listFragment; getItem would go out of
            // bounds if listFragment held fewer entries.
            return reportType.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return reportType[position];
        }
    }


}
