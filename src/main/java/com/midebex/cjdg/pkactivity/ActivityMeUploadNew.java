/*
 * Shows the user's upload records as two swipeable tabs, one for uploaded order numbers and one
 * for uploaded performance. initView reads a Parcelable under "data" from the launching intent,
 * gives that same object to both fragments through their arguments, and then joins the ViewPager
 * and TabLayout through FragmentPagerAdapterUtil.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.FragmentPagerAdapterUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description: 上报记录
 */
public class ActivityMeUploadNew extends BaseActivity {
    @ViewInject(id = R.id.table_layout)
    TabLayout table_layout;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_me_upload_new);
    }

    /**
     * Tab titles are matched to list_fragment by index: the first title goes with
     * FragmentAlreadyUploadNumber and the second with FragmentAlreadyUploadAchieve.
     */
    private List<String> list_title = new ArrayList<String>() {
        {
            add("已上报单号");
            add("已上报业绩");
        }
    };
    private List<BaseFragment> list_fragment = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("我的上报");
        PkBaseData baseData = getIntent().getParcelableExtra("data");
        list_fragment.add(fragentNewInstan(new FragmentAlreadyUploadNumber(), baseData));
        list_fragment.add(fragentNewInstan(new FragmentAlreadyUploadAchieve(), baseData));
        // Both fragments must already be in list_fragment here, because the adapter takes the two
        // lists as they stand at this point.
        FragmentPagerAdapterUtil fragmentPagerAdapterUtil = new FragmentPagerAdapterUtil(getSupportFragmentManager(), list_title, list_fragment);
        fragmentPagerAdapterUtil.init(view_pager, table_layout);
    }

    /**
     * Builds a new Bundle holding only "data" and sets it as the fragment's arguments, replacing
     * any it had before.
     */
    public BaseFragment fragentNewInstan(BaseFragment fragment, PkBaseData data) {
        Bundle b = new Bundle();
        b.putParcelable("data", data);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
