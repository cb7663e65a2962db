/*
 * Menu screen titled from the name extra, whose three rows each open one of the personal, shop and
 * store achievement screens. The @ViewInject click attribute routes every row tap to onClick,
 * which tells the rows apart by comparing the tapped view with the injected fields.
 */
package com.midebex.cjdg.achievement;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的业绩（个人业绩、门店业绩、门店业绩）
 */
public class ActivityAchievements extends BaseActivity {

	@ViewInject(id = R.id.my_performance, click = "onClick")
	RelativeLayout my_performance;
	@ViewInject(id = R.id.shop_performance, click = "onClick")
	RelativeLayout shop_performance;
	@ViewInject(id = R.id.store_performance, click = "onClick")
	RelativeLayout store_performance;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_achieve);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		setTitle(name);
	}

	@Override
	public void onClick(View v) {
		// Any other view falls through all three tests and does nothing.
		if (v == my_performance) {// 个人业绩
			startActivity(new Intent(mcontext, ActivityMyAchievements.class));
		} else if (v == shop_performance) {// 门店业绩
			startActivity(new Intent(mcontext, ActivityShopAchievements.class));
		} else if (v == store_performance) {// 门店业绩
			startActivity(new Intent(mcontext, ActivityStoreAchievements.class));
		}
	}

}
