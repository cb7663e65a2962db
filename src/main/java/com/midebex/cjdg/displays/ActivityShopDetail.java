/*
 * Shows one shop's name, phone number and item list for the id passed under CruiseCode.SHOPID.
 * initView starts a TaskShopInfo request with that id and sets up the list. responseCallback fills
 * the views, and tapping the number or the phone icon opens the dialer with that number.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.cruiseshop.CruiseCode;
import com.midebex.cjdg.cruiseshop.TaskShopInfo;
import com.midebex.cjdg.info.ShopInfoBean2;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShopDetail extends BaseActivity implements IResponseCallback {
    @ViewInject(id = R.id.shop_name)
    TextView shop_name;
    @ViewInject(id = R.id.shop_code)
    TextView shop_code;
    @ViewInject(id = R.id.phone_icon)
    ImageView phone_icon;
    @ViewInject(id = R.id.recycl_view)
    RecyclerView recycl_view;
    AdapterDisplayShopDetail adapter;
    /**
     * Backing list owned here and handed to AdapterDisplayShopDetail; it is filled in place so the
     * adapter sees new items.
     */
    private List<ShopInfoBean2.ChildBean> list = new ArrayList<>();
    private String taskId;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    public void initView() {
        setTitle(R.string.shop_detail);
        Intent intent = getIntent();
        if (intent != null) {
            String shopId = intent.getStringExtra(CruiseCode.SHOPID);
            loadShopInfo(shopId);
        }
        recycl_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterDisplayShopDetail(list, this);
        recycl_view.setAdapter(adapter);

        shop_code.setOnClickListener(this);
        phone_icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == phone_icon || view == shop_code) {
            String tel = shop_code.getText().toString().trim();
            // The number is used only if it is all digits, so values containing spaces, dashes or
            // a plus sign show the no-number toast instead. ACTION_DIAL opens the dialer with the
            // number filled in but does not place the call.
            if (UtileUse.notEmpty(tel) && tel.matches("[0-9]+")) {

                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);

            }else {
                ToastUtil.toast(this, getContent(R.string.no_shop_photonum));
            }
        }
    }

    private void loadShopInfo(String shopId) {
        TaskShopInfo taskShopInfo2 = new TaskShopInfo();
        taskShopInfo2.setiResponseCallback(this);
        taskShopInfo2.setShopId(shopId);
        taskShopInfo2.execute();
    }

    @Override
    public void responseCallback(int type, Object data) {
        // A null result leaves the screen unchanged.
        if (data == null) return;
        // The result is cast to ShopInfoBean2. The phone number goes into shop_code, which onClick
        // later reads back.
        ShopInfoBean2 bean = (ShopInfoBean2) data;
        shop_name.setText(bean.getShopName());
        shop_code.setText(bean.getTel());
        if (bean.getKsyList() != null){
            // Items are appended rather than replacing earlier ones.
            list.addAll(bean.getKsyList());
            adapter.notifyDataSetChanged();
        }

    }

}
