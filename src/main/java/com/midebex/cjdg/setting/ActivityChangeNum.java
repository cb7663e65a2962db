/*
 * Binds a phone number to the current user in two steps: the number is checked and a code is
 * requested, then the typed code is submitted with that number. isCode stores the number in
 * newshoujihao and starts a countdown that locks the request label. getCode reacts to the send
 * result by revealing the submit button or resetting the label. examine builds the update from
 * newshoujihao and the typed code, and onChangeBack writes the number into the cached user only
 * when the result is "102".
 */
package com.midebex.cjdg.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 设置手机号
 * 
 */
public class ActivityChangeNum extends MyActivity {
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
	MyCount mc;
	String newNumber;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_change_number);
		super.title = "绑定手机号";
	}

	@Override
	public void initView() {
		dismissRight();
		String name = getIntent().getStringExtra("name");
		setTitle(name);
		// The timer runs 60000 ms in 1000 ms ticks, so the label counts down from about 60
		// seconds, one step per second; the same timer object is restarted on every valid request.
		mc = new MyCount(60 * 1000, 1000);
		// Submit stays hidden until getCode receives 102 or 121, so a code cannot be submitted
		// before one has been requested.
		change_subit.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.change_num:
			isCode();
			break;
		case R.id.change_subit:
			loading_view.load();
			examine();
			break;
		default:
			break;
		}
	}

	String newshoujihao;

	public void isCode() {
		newshoujihao = change_haoma.getText().toString();
		// Only entries of 11 or more characters with no spaces get through; a 10-digit entry fails
		// the length check.
		if (newshoujihao == null || newshoujihao.length() <= 0) {
			ToastUtil.toast(this, "手机号不能为空");
		} else {
			if (newshoujihao.contains(" ")) {
				ToastUtil.toast(this, "手机号不能包含空格");
			} else if (newshoujihao.length() < 11) {
				ToastUtil.toast(this, "手机号长度不够");
			} else {
				// The countdown starts before the send result is known; getCode cancels it and
				// restores the label when the result is neither 102 nor 121.
				mc.start();
				new TaskSenMSM(this, newshoujihao).execute();
			}
		}
	}

	public void getCode(String code) {
		if ("102".equals(code)) {
			ToastUtil.toast(this, "发送成功，请注意查收");
			change_subit.setVisibility(View.VISIBLE);
		} else if ("121".equals(code)) {
			ToastUtil.toast(this, "发送成功，请注意查收");
			new ConfirmDialog(this,
					"验证码发送成功！手机号已经被其他账号绑定，提交后该手机号将绑定当前账号！",
					false, new DialogClickImp() {
						@Override
						public void onBtClick(int pos) {
						}
					});
			change_subit.setVisibility(View.VISIBLE);
		} else {
			// Any other value is shown verbatim as the message, so an error text passed in appears
			// as is.
			ToastUtil.toast(this, code);
			mc.cancel();
			change_num.setClickable(true);
			change_num.setText("获取验证码");
		}
	}

	/**
	 * 验证验证码
	 */
	String newyanzhengma;

	void examine() {
		newyanzhengma = change_input_code.getText().toString().trim();
		// The input is already trimmed, so 5 characters fail here while 6 or more go on to the
		// update, with no upper limit.
		if (newyanzhengma.trim().length() < 6) {
			loading_view.stop();
			ToastUtil.toast(ActivityChangeNum.this, "验证码不能小于6位");
		} else {
			UserInfoEdit ue = new UserInfoEdit();
			ue.setAuthCode(newyanzhengma);
			// This uses newshoujihao from the last isCode call, not the current field text, so a
			// number edited after requesting a code is not what gets submitted.
			ue.setTel(newshoujihao);
			new TaskUpdateUser(this, ue).execute();
		}
	}

	public void onChangeBack(String result) {
		loading_view.stop();
		if ("102".equals(result)) {
			// On "102" only the cached user's phone changes and the screen closes; any other
			// result is shown as text and the screen stays open for another try.
			UserManager.getUser().setPhon(newshoujihao);
			ToastUtil.toast(ActivityChangeNum.this, "手机号绑定成功");
			finish();
		} else {
			ToastUtil.toast(ActivityChangeNum.this, result);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks that would otherwise update change_num after the activity
		// is destroyed.
		if (mc != null) {
			mc.cancel();
		}
		super.onDestroy();
	}

	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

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
	}

}
