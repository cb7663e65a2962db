/*
 * Fragment that only inflates the shop-details forum layout. Its initView and lazyLoad are empty,
 * so it shows static content and loads nothing.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;

public class FragmentShopDeTailInForum extends BaseFragment {

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_shop_details_about_forum, null);
	}

	@Override
	protected void initView(View v) {
		
	}

	@Override
	protected void lazyLoad() {
		
	}

}
