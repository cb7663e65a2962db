/*
 * Presents an organization picker with two tabs, "not chosen" and "chosen", backed by
 * FragmentNoChoseOrgain and FragmentChoseOrgain in a ViewPager. Both fragments get the same type
 * string and already-selected members from the intent as arguments. Leaving by either back path
 * returns the static FragmentChoseOrgain.orgainTypesChose list and the type with result code
 * 0x000B.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityChoseOrgain extends BaseActivity {
    @ViewInject(id = R.id.pk_table)
    TabLayout tabLayout;
    @ViewInject(id = R.id.pk_viewpager)
    NotSlideViewpage viewPager;
    public List<MemberInfo> ownData;

    private String orgainType;

    private List<String> orgainIsChose;

    private List<BaseFragment> orgainIsChoseFragment;
    private FragmentChoseOrgain fChose;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_pk_chose_origin);

    }

    @Override
    public void initView() {
        setTitle(R.string.tv_text_org_select);
        orgainType = getIntent().getStringExtra("orgainType");
        // Members the caller already selected, passed to both fragments under "alreaddata".
        ownData = getIntent().getParcelableArrayListExtra("ownData");
        viewPager.setCanScroll(true);
        viewPager.setVisibility(View.VISIBLE);
        // Fragment order must match the title order below: index 0 is not chosen and index 1 is
        // chosen.
        orgainIsChoseFragment = new ArrayList<BaseFragment>() {{
            FragmentNoChoseOrgain f = new FragmentNoChoseOrgain();
            fChose = new FragmentChoseOrgain();
            add(fragentNewInstan(f, orgainType,ownData));
            add(fragentNewInstan(fChose, orgainType,ownData));

        }};
        orgainIsChose = new ArrayList<String>() {{

            add(getContent(R.string.no_chose));
            add(getContent(R.string.is_chose));

        }};

        FragmentPagerAdapterUtil fragmentPagerAdapter = new FragmentPagerAdapterUtil(getSupportFragmentManager(), orgainIsChose, orgainIsChoseFragment);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);
        // With only two pages, a limit of 1 keeps the other tab's fragment alive while one is
        // shown.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Puts type under "type" and data under "alreaddata" into a new Bundle, sets it as b's
     * arguments and returns the same fragment; the cast needs data to be an ArrayList.
     */
    public BaseFragment fragentNewInstan(BaseFragment b, String type,List<MemberInfo> data) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putParcelableArrayList("alreaddata", (ArrayList<? extends Parcelable>) data);
        b.setArguments(bundle);
        return b;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void executeActivityBack() {
        Intent intent = new Intent();
        // The result is read from the static field on FragmentChoseOrgain, not from the fChose
        // instance.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) FragmentChoseOrgain.orgainTypesChose);
        intent.putExtra("type", orgainType);
        setResult(0x000B, intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) FragmentChoseOrgain.orgainTypesChose);
        intent.putExtra("type", orgainType);
        setResult(0x000B, intent);
        finish();
    }
}
