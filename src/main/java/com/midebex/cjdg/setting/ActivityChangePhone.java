/*
 * Sending a code and saving the number are two steps. The send button starts a 60-second countdown
 * and TaskSendMsm. The submit button stays hidden until onCodeBack reports success. Submit sends
 * the number and code through TaskUpdateUser, and onEditBack stores the number on the user and
 * flags the safety screen to refresh.
 */
package com.midebex.cjdg.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Binds a new phone number: a code is sent to it, then the number and the code are saved to the
 * user. The "name" extra is the title.
 */
public class ActivityChangePhone extends BaseActivity {
	@ViewInject(id = R.id.change_haoma)
	EditText change_haoma;
	@ViewInject(id = R.id.change_num, click = "onClick")
	TextView change_num;
	@ViewInject(id = R.id.change_input_code)
	EditText change_input_code;
	@ViewInject(id = R.id.change_subit, click = "onClick")
	Button change_subit;
	@ViewInject(id = R.id.Change_loading)
	View_Loading loading_view;
	CountDownTimer timer;
	/**
	 * Captured when the code is requested and reused on submit, so the saved number is the one the
	 * code went to, even if the field is edited later.
	 */
	String phone;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_change_number);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		if (name != null) {
			setTitle(name);
		}
		// Hidden until onCodeBack reports that a code was sent.
		change_subit.setVisibility(View.GONE);
		// 60 seconds in one-second ticks. The label shows the whole seconds left, for example 59
		// after the first tick, and the button stays unclickable until onFinish.
		timer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				change_num.setText("等待" + millisUntilFinished / 1000 + "秒");
				change_num.setClickable(false);
			}

			@Override
			public void onFinish() {
				change_num.setClickable(true);
				change_num.setText("获取验证码");
			}
		};
	}

	@Override
	public void onClick(View v) {
		if (v == change_num) {
			phone = change_haoma.getText().toString();
			// Checks run in order: empty, then spaces, then fewer than 11 characters. Longer input
			// passes and is sent.
			if (phone.length() <= 0) {
				ToastUtil.toast(this, "手机号不能为空");
			} else if (phone.contains(" ")) {
				ToastUtil.toast(this, "手机号不能包含空格");
			} else if (phone.length() < 11) {
				ToastUtil.toast(this, "手机号长度不够");
			} else {
				timer.start();
				new TaskSendMsm(phone, this).execute();
			}
		} else if (v == change_subit) {
			String code = change_input_code.getText().toString().trim();
			// The trimmed code must have at least 6 characters; longer codes are accepted.
			if (code.length() < 6) {
				ToastUtil.toast(this, "验证码不能小于6位");
				return;
			}
			loading_view.load();
			UserInfoEdit ue = new UserInfoEdit();
			ue.setAuthCode(code);
			ue.setTel(phone);
			new TaskUpdateUser(this, ue).execute();
		}
	}

	public void onCodeBack(Boolean result) {
		if (result != null && result) {
			ToastUtil.toast(this, "发送成功，请注意查收");
			change_subit.setVisibility(View.VISIBLE);
		} else {
			ToastUtil.toast(this, "发送失败");
			timer.cancel();
			// cancel does not call onFinish, so it is called by hand to restore the label and make
			// the button clickable again at once.
			timer.onFinish();
		}
	}

	public void onEditBack(Boolean result) {
		loading_view.stop();
		if (result != null && result) {
			UserManager.getUser().setPhoneNum(phone);
			// Static flag read by ActivitySafe, telling it to reload its data.
			ActivitySafe.needRefesh = true;
			ToastUtil.toast(this, "手机号绑定成功");
			finish();
		} else {
			ToastUtil.toast(this, "手机号绑定失败");
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so no tick touches the views after the screen is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
