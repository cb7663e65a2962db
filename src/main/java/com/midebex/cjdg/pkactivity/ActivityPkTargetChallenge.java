/*
 * Shows two tabs over a ViewPager, each a FragmentPkTargetChallenge that receives the same
 * PkBaseData from the intent with a different partType. FragmentPagerAdapterUtil pairs list_name
 * with list_fragment by index to fill the pager and tab layout.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPkTargetChallenge extends BaseActivity {

    @ViewInject(id = R.id.tabLayout)
    CustomWidthTabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    ViewPager viewpager;



    /**
     * Tab titles; their order must match list_fragment, where shop challenge uses partType 2 and
     * personal challenge uses 1.
     */
    List<String> list_name = new ArrayList<String>() {
        {
            add("店铺挑战");
            add("个人挑战");
        }
    };
    List<BaseFragment> list_fragment = new ArrayList<BaseFragment>();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_target_pk_challenge);

    }

    @Override
    public void initView() {
        PkBaseData data = getIntent().getParcelableExtra("data");
        list_fragment.add(fragmentNewinstan(data, 2));
        list_fragment.add(fragmentNewinstan(data, 1));
        FragmentPagerAdapterUtil pagerAdapterUtil = new FragmentPagerAdapterUtil(getSupportFragmentManager(), list_name, list_fragment);
        pagerAdapterUtil.init(viewpager, tabLayout);
        TextUtil.setPadding(tabLayout,20);
    }

    /**
     * Passes the data under "data" and the part type under "partType" as the new fragment's
     * arguments.
     */
    public BaseFragment fragmentNewinstan(PkBaseData data, int partType) {
        BaseFragment fragment = new FragmentPkTargetChallenge();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putInt("partType", partType);
        fragment.setArguments(bundle);
        return fragment;
    }


}
