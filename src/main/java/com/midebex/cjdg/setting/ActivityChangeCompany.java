/*
 * initView starts TaskAlreadyLoginChangeCompany, and getCompanyData receives its result. Either a
 * token comes back and the user info is loaded directly, or a company list is shown. Tapping a
 * company fetches its account through TaskChangeGetTokenAndPassword into companyNameAndPassReturn,
 * which signs in again and loads the user info. onUserInfoback then restarts the main screen.
 */
package com.midebex.cjdg.setting;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.login.AdapterAboutQuickCompanyChose;
import com.midebex.cjdg.login.QuickLoginCompanyInfo;
import com.midebex.cjdg.login.QuickLoginCompanyInfoNameAndPass;
import com.midebex.cjdg.myinfo.TaskMyGetUserInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the signed-in user to another company of the same phone: lists the companies, takes the
 * chosen company's account, signs in with it and opens the main screen again.
 */
public class ActivityChangeCompany extends BaseActivity {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;

	/**
	 * Shared with the adapter and filled in place, so notifyDataSetChanged is enough to show new
	 * companies.
	 */
	List<QuickLoginCompanyInfo.CompanyInfo> list = new ArrayList<>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_quick_login_company_chose);
	}

	@Override
	public void initView() {
		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterAboutQuickCompanyChose adapter = new AdapterAboutQuickCompanyChose(this, list);
		list_view.setAdapter(adapter);
		// The tap starts the loading view; every exit of the request path stops it again.
		adapter.setItemClick(position -> {
			loading_views.load(true);
			new TaskChangeGetTokenAndPassword(this, list.get(position).getApp_id()).start();
		});
		loading_views.load(true);
		new TaskAlreadyLoginChangeCompany(this, true).start();
	}

	public void getCompanyData(QuickLoginCompanyInfo result) {
		loading_views.stop();
		if (result == null) {
			no_content_view.setVisibility(View.VISIBLE);
			return;
		}
		// A 200 code with data means the token is already available, so the list is skipped and
		// the user info is loaded directly.
		if (result.getCode() == 200 && result.getData() != null) {
			UserManager.getUser().setAccessToken(result.getData().getToken());
			new TaskMyGetUserInfo(this).execute();
		} else if (result.getCompanyInfos() != null) {
			list.clear();
			list.addAll(result.getCompanyInfos());
			list_view.getAdapter().notifyDataSetChanged();
		}
	}

	public void companyNameAndPassReturn(QuickLoginCompanyInfoNameAndPass result) {
		if (result == null) {
			loading_views.stop();
			ToastUtil.toast(this, getContent(R.string.get_data_failed));
			return;
		}
		// The old session is ended with quit before the new credentials are stored and the new
		// token and login name are set on the user.
		UserManager.quit(true);
		UserManager.store(this, result.getPassword(), result.getLogin_name());
		UserManager.getUser().setAccessToken(result.getToken());
		UserManager.getUser().setLoginName(result.getLogin_name());
		// The result comes back through onUserInfoback, which also stops the loading view.
		new TaskMyGetUserInfo(this).execute();
	}

	public void onUserInfoback(User result) {
		loading_views.stop();
		if (result == null) {
			ToastUtil.toast(this, getContent(R.string.get_user_infomation_failed));
			return;
		}
		Intent intent = new Intent();
		// NEW_TASK with CLEAR_TASK drops the back stack, so the main screen opens as the only
		// screen of the new account.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Deppon.turnMain(this, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
	}
}
