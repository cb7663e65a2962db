/*
 * Shows the product catalogue as two swipeable lists in a ViewPager, with two tab headers that
 * follow both clicks and swipes. initView first reads the "isGoodsFollowColumnFront" flag from the
 * cached app config (entry type 11). That flag decides which FragmentProductListData sits on page
 * 0, the one given status "1" or the plain one, and how the headers are labelled. Both fragments
 * are told to load after a short delay. Each onResume requests the app config again and caches the
 * reply in UserManager, and the toolbar menu opens the product search screen.
 */
package com.midebex.cjdg.product;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.main.TaskGetAppConfig;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品列表
 */
public class ActivityProductList extends BaseActivity implements ViewPager.OnPageChangeListener {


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

    /**
     * Holds two pages: page 0 sits under btn_focus/tv_focus and page 1 under btn_all/tv_all,
     * whatever text initData gives those headers.
     */
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;

    // value of "isGoodsFollowColumnFront" from the app config
    private String value = "1";

    @Override
    public void setContent() {
        setContentView(R.layout.activity_product_list);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.product_search_menu, menu);
        return true;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.product_action_search:
                // Only acts when the item's title is exactly "product_search"; REORDER_TO_FRONT
                // brings an existing search activity forward rather than stacking a second one.
                if ("product_search".equals(item.getTitle())) {
                    Intent intent = new Intent(this, ActivityProductSearch.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {
        this.setTitle(R.string.commodity);
        // An optional "name" extra replaces the default commodity title; a null or empty extra
        // keeps the default.
        String name = getIntent().getStringExtra("name");
        if (!TextUtil.isEmpty(name)) {
            this.setTitle(name);
        }

        tabConfig();
        initData();

        btn_all.setOnClickListener(this);
        btn_focus.setOnClickListener(this);
    }

    /**
     * Takes the first config entry of type 11 and, inside it, the first field named
     * "isGoodsFollowColumnFront". If the list, the entry or the field is missing, value keeps its
     * default "1". A null field value lands in initData's else branch, since "1".equals(null) is
     * false.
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

    /**
     * @param type 0:关注 1：全部
     */
    private void selectType(int type) {
        // Type 0 highlights the page-0 header and greys the other (#9B9B9B); type 1 does the
        // reverse. The highlight uses the night colour when ViewUtile.isDeepColor() is true. Any
        // other type changes nothing.
        if (0 == type) {
            if (ViewUtile.isDeepColor()) {
                tv_focus.setTextColor(getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                tv_focus.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
            }

            line_focus.setVisibility(View.VISIBLE);
            tv_all.setTextColor(Color.parseColor("#9B9B9B"));
            line_all.setVisibility(View.INVISIBLE);
        } else if (1 == type) {
            tv_focus.setTextColor(Color.parseColor("#9B9B9B"));
            line_focus.setVisibility(View.INVISIBLE);
            if (ViewUtile.isDeepColor()) {
                tv_all.setTextColor(getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                tv_all.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
            }

            line_all.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // setCurrentItem reports no page change when that page is already showing, so this direct
        // selectType call keeps the headers right in that case too; otherwise onPageSelected
        // applies the same type again.
        if (v == btn_focus) {
            view_pager.setCurrentItem(0);
            selectType(0);
        } else if (v == btn_all) {
            view_pager.setCurrentItem(1);
            selectType(1);
        }
    }

    private List<FragmentProductListData> listFragment = new ArrayList<FragmentProductListData>();

    private void initData() {
        AdapterProductPager adapterProductPager = new AdapterProductPager(getSupportFragmentManager(), listFragment);

        FragmentProductListData listData1 = new FragmentProductListData();
        FragmentProductListData listData2 = new FragmentProductListData();

        listData2.setStatus("1");
        // With value "1", the status-"1" fragment is page 0 and tv_focus gets the
        // text_lecture_center_fans label; otherwise it moves to page 1 and the labels swap. Either
        // way each header's text matches the fragment beneath it.
        if ("1".equals(value)) {
            tv_all.setText(R.string.all);
            tv_focus.setText(R.string.text_lecture_center_fans);
            listFragment.add(listData2);
            listFragment.add(listData1);
        } else {
            tv_all.setText(R.string.text_lecture_center_fans);
            tv_focus.setText(R.string.all);
            listFragment.add(listData1);
            listFragment.add(listData2);
        }

        view_pager.setAdapter(adapterProductPager);
        view_pager.addOnPageChangeListener(this);
        // Loading is posted to run 10 ms later on the view's thread, after initView has returned
        // and the adapter is set, and it loads both pages, not only the visible one.
        view_pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 10);
    }

    private void getData() {
        if (listFragment.size() > 1) {
            FragmentProductListData fragmentProductListData = listFragment.get(0);
            fragmentProductListData.getData();
            FragmentProductListData fragmentProductListData2 = listFragment.get(1);
            fragmentProductListData2.getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reply is only cached here; within this class tabConfig reads it, and only from
        // initView, so this reply does not reorder the pages already shown.
        getAppConfig();
    }

    private void getAppConfig() {
        TaskGetAppConfig getAppConfig = new TaskGetAppConfig();
        getAppConfig.setiResponseCallback(new IResponseCallback<List<AllFieldDataObjBean>>() {
            @Override
            public void responseCallback(int responseId, List<AllFieldDataObjBean> data) {
                UserManager.getConfig().setAppConfigList(data);

                EaseUserUtils easeUserUtils = new EaseUserUtils();

                // A default user picture is set only when the config holds a non-empty one, using
                // its img_w640 public URL.
                if (!TextUtil.isEmpty(UserManager.getConfig().getUserDefault())) {
                    easeUserUtils.setDefaultUserPic(FileManager.getPublicURL(UserManager.getConfig().getUserDefault(), FileManager.Type.img_w640));
                }
            }
        });
        getAppConfig.execute();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        selectType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }
}
