/*
 * Placeholder fragment with no content. setView returns null so no view is built, and initView and
 * lazyLoad do nothing.
 */
package com.midebex.cjdg.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;

public class FragmentLogo extends BaseFragment{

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
