/*
 * Shows the basic details of a self-operated shop for the organization passed as the "belongOrg"
 * extra. initView starts TaskGetOnselfShopDetails and leaves the loading view running until
 * infoReturn is called with the result. infoReturn fills the header text fields and adds a
 * FragmentAdvanceInfo into ll2, passing the whole info object as a parcelable argument. A null
 * result shows the empty view instead.
 */
package com.midebex.cjdg.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.CircleImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 自营店基本信息
 */
public class ActivityOnselfShopDetail extends BaseActivity {
    @ViewInject(id = R.id.top_shop_title)
    TextView top_shop_title;
    // 简称
    @ViewInject(id = R.id.top_shop_abbrevaition)
    TextView top_shop_abbrevaition;
    // 电话
    @ViewInject(id = R.id.top_shop_phone)
    TextView top_shop_phone;
    // 地址
    @ViewInject(id = R.id.top_shop_address)
    TextView top_shop_address;
    // 门店头像
    @ViewInject(id = R.id.shop_details_icon)
    CircleImageView shop_details_icon;

    @ViewInject(id = R.id.pk_table)
    TabLayout pk_table;
    @ViewInject(id = R.id.pk_viewpager)
    ViewPager pk_viewpager;
    @ViewInject(id = R.id.sc)
    ScrollView sc;
    @ViewInject(id = R.id.ll2)
    RelativeLayout ll2;

    private List<OnSelfShopDetailsInfo.BaseOtherInfo> list = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_onself_details);
    }

    @Override
    public void initView() {
        setTitle(R.string.shop_detail_onself);
        String belongOrg = getIntent().getStringExtra("belongOrg");
        getIntent().getStringExtra("belongOrg");

        loading_views.load(true);
        new TaskGetOnselfShopDetails(this, belongOrg).start();
        // The tab layout stays hidden; the details go into ll2 rather than the view pager.
        pk_table.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores the info under the key "info" in the fragment's arguments and returns the same
     * fragment.
     */
    public BaseFragment fragmentNewInstance(BaseFragment fragment, OnSelfShopDetailsInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    public void infoReturn(OnSelfShopDetailsInfo info) {
        loading_views.stop();
        if (info == null) {
            no_content_view.setVisibility(View.VISIBLE);
            return;
        }
        OnSelfShopDetailsInfo.BaseInfo baseInfo = info.getBaseInfo();
        top_shop_title.setText(TextUtil.deleteString(baseInfo.getShopName()));
        top_shop_abbrevaition.setText(TextUtil.deleteString(baseInfo.getShortName()));
        top_shop_phone.setText(TextUtil.deleteString(baseInfo.getShopTel()));
        // The address is written only when it is non-empty, prefixed with the address label in
        // square brackets.
        if (!TextUtil.isEmpty(baseInfo.getShopAddress()))
            top_shop_address.setText("[" + getContent(R.string.address) + "]" + baseInfo.getShopAddress());
        // Collects the detail entries of both the organization part and the other-info part; list
        // is never cleared, so a second call would add them again.
        list.addAll(info.getOrgInfo().getDetail());
        list.addAll(info.getOtherInfo().getDetail());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added rather than replaced, so each call puts another fragment into ll2.
        transaction.add(R.id.ll2, fragmentNewInstance(new FragmentAdvanceInfo(), info));
        transaction.commit();
    }
}
