/*
 * Shows the activity_achieve layout under its title; initView binds nothing, so the screen is
 * layout only.
 */
package com.midebex.cjdg.shopercenter;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

/**
 * 我的业绩
 */
public class ActivityAchievements extends MyActivity{


	@Override
	public void setContent() {
		setContentView(R.layout.activity_achieve);
		title ="我的业绩";
	}

	@Override
	public void initView() {

	}
}
