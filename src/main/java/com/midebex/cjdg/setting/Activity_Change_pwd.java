/*
 * Changes the user's password from three fields: old, new and repeated new, submitted through the
 * title's right-hand action. onClick validates the fields and starts TaskUpdateUserPassword with
 * the loading view shown. onResultBack stops the loading view, reports the result string, and
 * leaves the screen on "102".
 */
package com.midebex.cjdg.setting;

import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 修改密码
 */
public class Activity_Change_pwd extends MyActivity {
	@ViewInject(id = R.id.pwd)
	EditText pwd;
	@ViewInject(id = R.id.new_pwd)
	EditText new_pwd;
	@ViewInject(id = R.id.affirm_pwd)
	EditText affirm_pwd;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_change_pwd);
		super.title = "修改密码";
	}

	@Override
	public void initView() {
		showRight();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_other:
			// isEmpty trims, so a field holding only spaces counts as empty and blocks submission.
			if (!isEmpty(new_pwd) && !isEmpty(pwd) && !isEmpty(affirm_pwd)) {
				// The repeat check compares untrimmed text, so "abc " and "abc" are rejected as
				// different even though both trim to the same password.
				if (new_pwd.getText().toString()
						.equals(affirm_pwd.getText().toString())) {
					String newPassword = new_pwd.getText().toString().trim();
					// The old and the new password are both trimmed, as login trims. The
					// equality check compares these two forms.
					String oldPassword = pwd.getText().toString().trim();
					if (newPassword.equals(oldPassword)) {
						ToastUtil.toast(this, "新密码不能和旧密码相同");
						return;
					}
					loading_view.load();
					new TaskUpdateUserPassword(this, newPassword, oldPassword)
							.execute();
				} else {
					ToastUtil.toast(this, "两次输入新密码不相同");
				}
			} else {
				ToastUtil.toast(this, "输入不能为空");
			}
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	public void onResultBack(String result) {
		loading_view.stop();
		// A null result gives the generic failure text, and a non-null result other than "102" is
		// shown as is.
		if (result != null) {
			if ("102".equals(result)) {
				ToastUtil.toast(Activity_Change_pwd.this, "修改成功");
				onBackPressed();
			} else {
				ToastUtil.toast(Activity_Change_pwd.this, result);
			}
		} else {
			ToastUtil.toast(Activity_Change_pwd.this, "修改失败");
		}
	}

	boolean isEmpty(EditText et) {
		return et.getText().toString().trim().length() <= 0;
	}
}
