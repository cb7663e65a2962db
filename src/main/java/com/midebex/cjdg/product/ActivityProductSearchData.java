/*
 * Shows search results in the same two-page layout as the product list. The same config flag
 * chooses which fragment is page 0, the one given status "1" or the plain one, and how the headers
 * are labelled. After a 100 ms delay it reads the ProductContent passed as "listProduct" and hands
 * it to both fragments in one of four ways: a preset list, a text filter, a multi-condition query
 * or, when none applies, a plain reload. Headers follow both clicks and swipes, using fixed
 * colours.
 */
package com.midebex.cjdg.product;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品搜索结果
 */
public class ActivityProductSearchData extends BaseActivity implements ViewPager.OnPageChangeListener {


    @ViewInject(id = R.id.btn_all)
    RelativeLayout btn_all;//全部

    @ViewInject(id = R.id.btn_focus)
    RelativeLayout btn_focus;//关注

    @ViewInject(id = R.id.tv_all)
    TextView tv_all;
    @ViewInject(id = R.id.tv_focus)
    TextView tv_focus;

    @ViewInject(id = R.id.line_all)
    View line_all;
    @ViewInject(id = R.id.line_focus)
    View line_focus;

    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_product_search_list);
    }

    @Override
    public void initView() {
        this.setTitle(R.string.commodity);

        btn_all.setOnClickListener(this);
        btn_focus.setOnClickListener(this);

        tabConfig();
        initData();
    }

    /**
     * Same lookup as in ActivityProductList: first config entry of type 11, first field
     * "isGoodsFollowColumnFront"; anything missing leaves value at "1".
     */
    private void tabConfig() {
        List<AllFieldDataObjBean> appConfigList = UserManager.getConfig().getAppConfigList();

        if (null != appConfigList) {
            List<AllFieldDataBean> fields = null;
            for (int i = 0; i < appConfigList.size(); i++) {
                AllFieldDataObjBean allFieldDataObjBean = appConfigList.get(i);

                if (allFieldDataObjBean.getType() == 11) {
                    fields = allFieldDataObjBean.getFields();
                    break;
                }
            }
            if (null != fields) {
                for (int i = 0; i < fields.size(); i++) {
                    AllFieldDataBean allFieldDataBean = fields.get(i);
                    if ("isGoodsFollowColumnFront".equals(allFieldDataBean.getField())) {
                        value = allFieldDataBean.getValue();
                        break;
                    }
                }
            }
        }
    }

    private List<FragmentProductListData> listFragment = new ArrayList<FragmentProductListData>();
    // value of "isGoodsFollowColumnFront" from the app config
    private String value = "1";
    /**
     * Here status "1" goes on listData1. With value "1" that fragment is page 0 under tv_focus,
     * the same arrangement as the product list; any other value puts it on page 1 and swaps the
     * labels.
     */
    private void initData() {


        FragmentProductListData listData1 = new FragmentProductListData();
        FragmentProductListData listData2 = new FragmentProductListData();
        listData1.setStatus("1");

        if ("1".equals(value)) {
            tv_all.setText(R.string.all);
            tv_focus.setText(R.string.text_lecture_center_fans);
            listFragment.add(listData1);
            listFragment.add(listData2);
        } else {
            tv_all.setText(R.string.text_lecture_center_fans);
            tv_focus.setText(R.string.all);
            listFragment.add(listData2);
            listFragment.add(listData1);
        }

        AdapterProductPager adapterProductPager = new AdapterProductPager(getSupportFragmentManager(), listFragment);

        view_pager.setAdapter(adapterProductPager);
        view_pager.addOnPageChangeListener(this);

        final Intent intent = getIntent();
        view_pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks run in order and the first match wins: a non-null list, then a non-empty
                // filter, then a non-empty searchJson or attrJson, else a full reload. A
                // ProductContent from the search dialog always has searchJson of at least "{}", so
                // it reaches the multi-condition branch. A missing extra falls through to getData.
                if (intent != null) {
                    ProductContent productContent = (ProductContent) intent.getSerializableExtra("listProduct");
                    if (productContent != null && productContent.getList() != null) {
                        listFragment.get(0).setData(productContent);
                        listFragment.get(1).setData(productContent);
                    } else if (productContent != null && !TextUtils.isEmpty(productContent.getFilter())) {
                        //文本查询
                        listFragment.get(0).searchFilter(productContent);
                        listFragment.get(1).searchFilter(productContent);
                    } else if (productContent != null && (!TextUtils.isEmpty(productContent.getSearchJson())||!TextUtils.isEmpty(productContent.getAttrJson()))) {
                        //多条件查询
                        listFragment.get(0).searchMultip(productContent);
                        listFragment.get(1).searchMultip(productContent);
                    } else {
                        getData();
                    }
                }
            }
        }, 100);


    }

    private void getData() {
        if (listFragment.size() > 1) {
            FragmentProductListData fragmentProductListData = listFragment.get(0);
            // Both pages reload through loadData(true), unlike ActivityProductList, which calls
            // getData on its fragments.
            fragmentProductListData.loadData(true);
            FragmentProductListData fragmentProductListData2 = listFragment.get(1);
            fragmentProductListData2.loadData(true);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // The pager position equals selectType's type, with 0 for the btn_focus page.
        selectType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The button-to-page mapping matches ActivityProductList; the direct selectType also
        // covers a click on the page already shown, where the pager reports no change.
        if (v == btn_focus) {
            view_pager.setCurrentItem(0);
            selectType(0);
        } else if (v == btn_all) {
            view_pager.setCurrentItem(1);
            selectType(1);
        }
    }

    /**
     * @param type 0:关注 1：全部
     */
    private void selectType(int type) {
        // Fixed colours: #333333 marks the selected header and #9B9B9B the other, with no
        // night-mode variant; types other than 0 and 1 change nothing.
        if (0 == type) {
            tv_focus.setTextColor(Color.parseColor("#333333"));
            line_focus.setVisibility(View.VISIBLE);
            tv_all.setTextColor(Color.parseColor("#9B9B9B"));
            line_all.setVisibility(View.INVISIBLE);
        } else if (1 == type) {
            tv_focus.setTextColor(Color.parseColor("#9B9B9B"));
            line_focus.setVisibility(View.INVISIBLE);
            tv_all.setTextColor(Color.parseColor("#333333"));
            line_all.setVisibility(View.VISIBLE);
        }
    }
}
