/*
 * Lets the logged-in user submit a request that needs their password, with a reason taken from the
 * launching intent's "lizhi" extra. initView fills in the account name and the company name from
 * UserManager and wires both clicks. The submit button runs SetData, which checks the password,
 * starts the loading view and hands the activity, the reason and the password to Task_leave.
 * dateApplyfor is the public entry for the integer result: it stops that loading view and shows a
 * toast for the outcome.
 */
package com.midebex.cjdg.enterprise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

public class Enterpise_Activity_leave extends MyActivity implements
		View.OnClickListener {
	private EditText username, password;
	private TextView tv_qiye_lizhi, title_name;
	private Button button;
	private ImageView imageView;
	private View_Loading loading_lizhi;
	/**
	 * Read once in initView and passed to Task_leave unchanged; it is null if the intent has no
	 * "lizhi" extra.
	 */
	private String cause;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qiyezhuce_5);
	}

	@Override
	public void initView() {
		User entity = UserManager.getUser();
		loading_lizhi = (View_Loading) findViewById(R.id.loading_lizhi);
		imageView = (ImageView) findViewById(R.id.title_back);
		username = (EditText) findViewById(R.id.qiye_username);
		password = (EditText) findViewById(R.id.qiye_ed_mima);
		tv_qiye_lizhi = (TextView) findViewById(R.id.tv_qiye_lizhi);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("离职申请");
		button = (Button) findViewById(R.id.qe_lizhi);

		username.clearFocus();
		password.clearFocus();
		tv_qiye_lizhi.setText("请输入您的密码，您将退出"
				+ entity.getSuoshugongsi() + "大家庭！");
		username.setText(UserManager.getUser().getLoginName());
		cause = getIntent().getStringExtra("lizhi");
		imageView.setOnClickListener(this);
		button.setOnClickListener(this);

	}

	/**
	 * The space check comes first, so "a b" gets the space toast and "" falls through to the empty
	 * toast. Only non-empty text without spaces starts the task.
	 */
	void SetData() {

		String paswoid = password.getText().toString();
		if (paswoid.contains(" ") || paswoid == null) {
			ToastUtil.toast(getApplicationContext(), "密码不能包含空格");
		} else if (paswoid.trim().length() == 0 || paswoid == null) {
			ToastUtil.toast(getApplicationContext(), "密码不能为空");
		} else {
			loading_lizhi.load();
			Task_leave task_leave = new Task_leave();
			// The arguments go in this order: activity, reason, password.
			task_leave.execute(this, cause, paswoid);
		}

	}

	/**
	 * The loading view is stopped before any branch. Only 102 closes the screen; 0, 101 and 103
	 * have their own toasts, and any other value, such as -1, gets the generic failure toast.
	 */
	public void dateApplyfor(int data) {
		loading_lizhi.stop();
		if (data == 0) {
			ToastUtil.toast(getApplicationContext(), "服务器错误");
		} else if (data == 102) {
			ToastUtil.toast(getApplicationContext(), "申请成功");
			this.finish();
		} else if (data == 101) {
			ToastUtil.toast(getApplicationContext(), "密码错误");
		} else if (data == 103) {
			ToastUtil.toast(getApplicationContext(), "已经在申请中");
		} else {
			ToastUtil.toast(getApplicationContext(), "申请失败");
		}
	}

	@Override
	public void onClick(View v) {
		// Matches on view references, not ids.
		if (v == imageView) {
			this.finish();
		} else if (v == button) {
			SetData();
		}

	}

}
