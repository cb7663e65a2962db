/*
 * Menu screen whose three rows each open a different achievement screen: my achievements, store
 * achievements and shop achievements. setContent sets a default title from a string resource, and
 * initView then calls setTitle with the name extra from the intent.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Achievements extends MyActivity {

	/**
	 * The click attribute binds the row to the onClick method below by name.
	 */
	@ViewInject(id = R.id.my_performance, click = "onClick")
	RelativeLayout my_performance; // 我的业绩

	@ViewInject(id = R.id.store_performance, click = "onClick")
	RelativeLayout store_performance; // 门店业绩

	@ViewInject(id = R.id.shop_performance, click = "onClick")
	RelativeLayout shop_performance; // 导购业绩

	@Override
	public void setContent() {
		setContentView(R.layout.activity_achieve);
		title = getResources().getString(R.string.shoper_title_achiements);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.my_performance: // 我的业绩
			intent = new Intent(this, Activity_My_Achievements.class);
			startActivity(intent);

			break;
		case R.id.store_performance: // 门店业绩
			intent = new Intent(this, Activity_Store_Achievements.class);
			startActivity(intent);
			break;
		case R.id.shop_performance: // 导购业绩
			intent = new Intent(this, Activity_Shop_Achievements.class);
			startActivity(intent);
			break;
		}
		// Runs after the switch on every click, including ids that match no case.
		super.onClick(v);
	}

}
