/*
 * Lets a user who signed in with a phone number and verification code pick one of several
 * companies, then finishes the login for that company. The company list comes from the launching
 * Intent under "data", with "phone" and "code" beside it. Tapping a row starts
 * TaskQuickLoginOperation with that row's app id. companyDataReturn takes the login result and, on
 * success, starts TaskMyGetUserInfo, whose result onUserInfoback uses to route to ActivityActivate
 * or the main screen. The loading view is shown before the first task and stopped in both
 * handlers.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.login.task.TaskQuickLoginOperation;
import com.midebex.cjdg.myinfo.TaskMyGetUserInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityQuickLoginCampanyChose extends MyActivity {

	@ViewInject(id = R.id.loading_views)
	ViewLoading loading_views;
	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.no_content_view)
	View no_content_view;

	private WrapAdapter adapter;
	/**
	 * Backing list handed to the adapter by reference and filled once in onCreate; tapped
	 * positions index straight into it, so it must match the rows the adapter shows.
	 */
	List<QuickLoginCompanyInfo.CompanyInfo> list = new ArrayList<>();

	private String phone;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_login_company_chose);
		FinalActivity.initInjectedView(this);

		List<QuickLoginCompanyInfo.CompanyInfo> list_Info = getIntent().getParcelableArrayListExtra("data");
		// A missing or empty "data" extra shows the empty-state view and leaves the list empty, so
		// there is no row to tap.
		if (list_Info != null && list_Info.size() > 0) {
			no_content_view.setVisibility(View.GONE);
			list.addAll(list_Info);
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}

		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");

		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterAboutQuickCompanyChose adapterAboutQuickCompanyChose = new AdapterAboutQuickCompanyChose(this, list);
		list_view.setAdapter(adapterAboutQuickCompanyChose);
		adapter = list_view.getAdapter();

		adapterAboutQuickCompanyChose.setItemClick(new LikeClick() {
			@Override
			public void onClickListener(int position) {
				// The loading view started here is stopped in companyDataReturn, which runs for
				// both success and failure.
				loading_views.load(true);
				new TaskQuickLoginOperation(ActivityQuickLoginCampanyChose.this, phone, code, list.get(position).getApp_id(), true).execute();
			}
		});
	}


	//登录接口
	public void companyDataReturn(QuickLoginCompanyInfo getCompany_info, boolean isSuccess) {
		loading_views.stop();
		if (getCompany_info == null)
			return;
		// 200 means the company login succeeded; the old user is quit before the new credentials,
		// token and login name are stored, then user info is fetched.
		if (getCompany_info.getCode() == 200) {
			UserManager.quit(true);
			UserManager.store(ActivityQuickLoginCampanyChose.this, getCompany_info.getData().getPassword(), getCompany_info.getData().getLogin_name());
			UserManager.getUser().setAccessToken(getCompany_info.getData().getToken());
			UserManager.getUser().setLoginName(getCompany_info.getData().getLogin_name());
			new TaskMyGetUserInfo(ActivityQuickLoginCampanyChose.this).execute();
		} else if (getCompany_info.getCode() == 300) {
			ToastUtil.toast(ActivityQuickLoginCampanyChose.this, getCompany_info.getTipString());
		}
	}

	public void onUserInfoback(User result) {
		loading_views.stop();
		if (result != null) {
			loading_views.stop();
			// Only an app id equal to "ganp" goes to ActivityActivate; every other value,
			// including null, goes to the main screen.
			if ("ganp".equals(UserManager.getUser().getAppId())) {
				Intent intent = new Intent(this, ActivityActivate.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			} else
				turnMain();
		} else {
			ToastUtil.toast(this, "获取用户信息失败");
		}
	}


	/**
	 * 登陆成功界面
	 **/
	public void turnMain() {
		Intent it = new Intent();
		// NEW_TASK with CLEAR_TASK empties the task, so Back from the main screen cannot return to
		// these login screens.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Deppon.turnMain(this, it);
		this.finish();
	}

}
