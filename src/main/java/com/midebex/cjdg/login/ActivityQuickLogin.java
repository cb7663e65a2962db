/*
 * Builds the quick-login form in code, checks the phone number locally, then starts tasks for the
 * code and for the login. Each button disables itself before its task starts and is enabled again
 * only in onGetCodeBack or companyDataReturn. A 200 answer stores the new account and fetches its
 * user info, and onUserInfoback then picks the next screen. A 301 answer hands phone, code and
 * company list to the company chooser.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.login.task.TaskQuickLoginOperation;
import com.midebex.cjdg.login.task.TaskSendAuthCodeForQuickLogin;
import com.midebex.cjdg.myinfo.TaskMyGetUserInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;

/**
 * Quick login with a phone number and the code sent to it. The answer's code 200 signs in, 301
 * lists the companies of the number (ActivityQuickLoginCampanyChose), 300 carries a tip.
 */
public class ActivityQuickLogin extends MyActivity {

	EditText phone, code;
	Button get_code, login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getContent(R.string.quick_registration));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		phone = new EditText(this);
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		code = new EditText(this);
		code.setInputType(InputType.TYPE_CLASS_NUMBER);
		get_code = new Button(this);
		get_code.setText("获取验证码");
		login = new Button(this);
		login.setText(R.string.sure);
		root.addView(phone);
		root.addView(code);
		root.addView(get_code);
		root.addView(login);
		setContentView(root);

		get_code.setOnClickListener(v -> {
			String number = phone.getText().toString().trim();
			// checkPhone shows its own toast on failure, so nothing more is needed here when it
			// returns false.
			if (checkPhone(number)) {
				// Kept disabled so the code cannot be requested twice at once; onGetCodeBack
				// enables it again whether the send worked or not.
				get_code.setEnabled(false);
				new TaskSendAuthCodeForQuickLogin(this, number).execute();
			}
		});
		login.setOnClickListener(v -> {
			String number = phone.getText().toString().trim();
			String authCode = code.getText().toString().trim();
			if (!checkPhone(number)) {
				return;
			}
			// The code is checked only for being non-empty; its format is left to the server.
			if (TextUtils.isEmpty(authCode)) {
				ToastUtil.toast(this, getContent(R.string.verification_code_must_fill));
				return;
			}
			login.setEnabled(false);
			new TaskQuickLoginOperation(this, number, authCode, true).execute();
		});
	}

	private boolean checkPhone(String number) {
		if (TextUtils.isEmpty(number)) {
			ToastUtil.toast(this, getContent(R.string.phone_not_empty));
			return false;
		}
		// Only a lower bound: "1380000000" (10 characters) is refused, but 12 or more characters
		// pass.
		if (number.length() < 11) {
			ToastUtil.toast(this, getContent(R.string.phone_num_not_less_then_11));
			return false;
		}
		return true;
	}

	public void onGetCodeBack(Boolean result) {
		get_code.setEnabled(true);
		// The result is a boxed Boolean, so a null result counts as a failure, like false.
		if (result != null && result) {
			ToastUtil.toast(this, getContent(R.string.verification_send_please_check));
		} else {
			ToastUtil.toast(this, getContent(R.string.get_data_failed));
		}
	}

	public void companyDataReturn(QuickLoginCompanyInfo info, boolean needClear) {
		// Enabled again before any branch, so a null answer, or a code other than 200, 301 or 300,
		// still leaves login usable; such other codes do nothing else.
		login.setEnabled(true);
		if (info == null) {
			ToastUtil.toast(this, getContent(R.string.get_data_failed));
			return;
		}
		if (info.getCode() == 200) {
			// The old session is quit before the new login name, password and token are stored,
			// and the user info is requested only after that.
			UserManager.quit(true);
			UserManager.store(this, info.getData().getPassword(), info.getData().getLogin_name());
			UserManager.getUser().setAccessToken(info.getData().getToken());
			UserManager.getUser().setLoginName(info.getData().getLogin_name());
			new TaskMyGetUserInfo(this).execute();
		} else if (info.getCode() == 301) {
			Intent intent = new Intent(this, ActivityQuickLoginCampanyChose.class);
			// putParcelableArrayListExtra takes an ArrayList, so the list is copied into one; a
			// null list is passed on as null.
			intent.putParcelableArrayListExtra("data", info.getCompanyInfos() == null ? null
					: new ArrayList<>(info.getCompanyInfos()));
			// Phone and code are read again from the fields so the chooser can log in once more,
			// this time with a chosen app id.
			intent.putExtra("phone", phone.getText().toString().trim());
			intent.putExtra("code", code.getText().toString().trim());
			startActivity(intent);
		} else if (info.getCode() == 300) {
			ToastUtil.toast(this, info.getTipString());
		}
	}

	public void onUserInfoback(User result) {
		if (result == null) {
			ToastUtil.toast(this, getContent(R.string.get_user_infomation_failed));
			return;
		}
		// Only the "ganp" app id goes to activation, with CLEAR_TOP; every other user goes to the
		// main screen with NEW_TASK and CLEAR_TASK, which empties the back stack.
		if ("ganp".equals(UserManager.getUser().getAppId())) {
			Intent intent = new Intent(this, ActivityActivate.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			Intent it = new Intent();
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Deppon.turnMain(this, it);
		}
		// Runs in both branches, so this screen never stays behind the next one.
		finish();
	}
}
