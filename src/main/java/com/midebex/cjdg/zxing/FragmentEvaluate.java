/*
 * A fragment that inflates the fragment_lable_vip layout and does nothing else, because its view
 * setup and lazy-load hooks are empty.
 */
package com.midebex.cjdg.zxing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

/**
 * 测评
 */
public class FragmentEvaluate extends BaseFragment {

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		// No parent is passed, so the layout's root params are not resolved against a container
		// here.
		View view = inflater.inflate(R.layout.fragment_lable_vip, null);
		return view;
	}

	@Override
	protected void initView(View view) {
	}

	@Override
	protected void lazyLoad() {
	}

}
