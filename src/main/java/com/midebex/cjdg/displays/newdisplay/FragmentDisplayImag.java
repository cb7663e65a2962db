/*
 * A fragment page that inflates fragment_display_imag through BaseFragment's setView hook; its
 * initView and lazyLoad hooks are empty, so it shows only the static layout.
 */
package com.midebex.cjdg.displays.newdisplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

public class FragmentDisplayImag extends BaseFragment {
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_display_imag, null);
    }
    @Override
    protected void initView(View v) {
    }
    @Override
    protected void lazyLoad() {
    }
}
