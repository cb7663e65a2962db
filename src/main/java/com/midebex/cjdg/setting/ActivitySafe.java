/*
 * Account security screen: it shows the stored phone number and asks TaskFieldlist ("0") for a
 * permission map, which comes back through onLimitListBack. The change-phone entry opens only when
 * the map's "isOrEditTel" is "1". The change-password entry always opens. The static needRefesh
 * flag lets another screen ask onResume to reload the number.
 */
package com.midebex.cjdg.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.myinfo.TaskFieldlist;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivitySafe extends BaseActivity {

	/**
	 * Static, so it can be set without a reference to this activity; onResume reads it once and
	 * resets it to false.
	 */
	public static boolean needRefesh;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_safe);
	}

	@ViewInject(id = R.id.curr_num)
	TextView curr_num;
	@ViewInject(click = "onClick", id = R.id.change_phone)
	TextView change_phone;

	@ViewInject(click = "onClick", id = R.id.change_pwd)
	TextView change_pwd;

	@Override
	public void initView() {
		setTitle(R.string.account_security);

		curr_num.setText(UserManager.getUser().getPhoneNum());
		loading_views.load(true);
		new TaskFieldlist("0", ActivitySafe.this).start();
	}

	/**
	 * Empty until onLimitListBack runs, so a tap on change_phone before the task answers shows the
	 * no-permission toast.
	 */
	Map<String, String> limit_map = new HashMap<String, String>();

	@Override
	public void onClick(View view) {
		if (view == change_phone) {
			if ("1".equals(limit_map.get("isOrEditTel"))) {
				Intent i = new Intent(mcontext, ActivityChangePhone.class);
				startActivity(i);
			} else {
				ToastUtil.toast(this, getContent(R.string.no_permission_modify_phone_number_please_contact_adminstrator));
			}
		} else if (view == change_pwd) {
			Intent i = new Intent(mcontext, ActivityChangePwd.class);
			startActivity(i);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefesh) {
			needRefesh = false;
			curr_num.setText(UserManager.getUser().getPhoneNum());
		}
	}

	public void onLimitListBack(Map<String, String> maps) {
		loading_views.stop();
		// A null result keeps the previous map; the loading view is stopped either way.
		if (maps != null) {
			limit_map = maps;
		}
	}

}
