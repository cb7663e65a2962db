/*
 * A BaseFragment whose lifecycle hooks are empty and whose setView returns null, so it inflates no
 * layout of its own.
 */
package com.midebex.cjdg.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;

public class FragmentOtherInfo extends BaseFragment {

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

}
