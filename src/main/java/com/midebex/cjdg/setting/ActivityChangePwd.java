/*
 * A submit button is created in code, and its tap checks the three trimmed fields before
 * TaskUpdateUserPassword runs. onResultBack closes the screen on success and otherwise shows a
 * failure message.
 */
package com.midebex.cjdg.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.util.ToastUtil;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Changes the password: the old one, the new one twice. The server checks the old password.
 */
public class ActivityChangePwd extends BaseActivity {
	@ViewInject(id = R.id.pwd)
	EditText pwd;
	@ViewInject(id = R.id.new_pwd)
	EditText new_pwd;
	@ViewInject(id = R.id.affirm_pwd)
	EditText affirm_pwd;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	Button submit;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_change_pwd);
	}

	@Override
	public void initView() {
		// Added to the same parent as the old-password field, after its existing children.
		submit = new Button(this);
		submit.setText(R.string.submit);
		submit.setOnClickListener(this);
		((ViewGroup) pwd.getParent()).addView(submit);
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view are ignored.
		if (v != submit) {
			return;
		}
		String oldPassword = pwd.getText().toString().trim();
		String newPassword = new_pwd.getText().toString().trim();
		// Checks run in order: any field empty, then the two new entries differing, then the new
		// password equal to the old.
		if (oldPassword.isEmpty() || newPassword.isEmpty() || affirm_pwd.getText().toString().trim().isEmpty()) {
			ToastUtil.toast(this, "输入不能为空");
		} else if (!newPassword.equals(affirm_pwd.getText().toString().trim())) {
			ToastUtil.toast(this, "两次输入新密码不相同");
		} else if (newPassword.equals(oldPassword)) {
			ToastUtil.toast(this, "新密码不能和旧密码相同");
		} else {
			loading_view.load();
			// The new password is passed before the old one.
			new TaskUpdateUserPassword(this, newPassword, oldPassword).execute();
		}
	}

	/**
	 * A null result counts as failure.
	 */
	public void onResultBack(Boolean result) {
		loading_view.stop();
		if (result != null && result) {
			ToastUtil.toast(this, "修改成功");
			finish();
		} else {
			ToastUtil.toast(this, "修改失败");
		}
	}
}
