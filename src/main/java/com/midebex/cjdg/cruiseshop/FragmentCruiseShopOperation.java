/*
 * Declares a fragment whose setView returns null, so no layout is inflated, and whose initView and
 * lazyLoad do nothing.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;

public class FragmentCruiseShopOperation extends BaseFragment {
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void lazyLoad() {

    }
}
