/*
 * Review tab of the label detail screen. It only inflates its layout, and initView and lazyLoad do
 * nothing, so it loads no data.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

/**
 * 评论
 */

public class FragmentLableFeview extends BaseFragment{

	
	
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_lable_feview, null);
	}

	@Override
	protected void initView(View v) {
		
	}

	@Override
	protected void lazyLoad() {
		
	}

	
}
