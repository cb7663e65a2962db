/*
 * Shows product details as a web page. initView hides the attributes list, shows the web view and
 * turns image zoom off, and setUrl loads an address into the web view. The attributes list,
 * adapter, id and listAttrs are set up but not used by the methods shown.
 */
package com.midebex.cjdg.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.webview.BaseWebview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentProductDetail extends BaseFragment {

    @ViewInject(id = R.id.base_webview)
    BaseWebview base_webview;
    @ViewInject(id = R.id.attrs_list_view)
    WrapRecyclerView attrs_list_view;
    WrapAdapter wrapAdapter;
    private String id;
    private List<Serializable> listAttrs = new ArrayList<Serializable>();

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, null);
    }

    @Override
    protected void initView(View view) {
        attrs_list_view.setVisibility(View.GONE);
        base_webview.setVisibility(View.VISIBLE);
        base_webview.setCanZoomImg(false);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Does nothing while the web view has not been injected, so a call made before the view is
     * created is lost.
     */
    public void setUrl(String code) {
        if (base_webview != null) {
            base_webview.loadUrl(code);
        }
    }
}
