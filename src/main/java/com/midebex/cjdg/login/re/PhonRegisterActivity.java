/*
 * Runs the first registration step: take a phone number, request an SMS code, and verify it before
 * opening Register_activity. The get-code button starts Task_get_regiest_code and a 60-second
 * MyCount countdown that keeps the button disabled. A failed request cancels the countdown and
 * restores the button right away. The next button checks the input, shows the loading view and
 * runs TaskAuthCode, which calls onResult. onResult then passes phon and code forward as Intent
 * extras.
 */
package com.midebex.cjdg.login.re;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BaseActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

// 注册///// 手机注册,,
public class PhonRegisterActivity extends BaseActivity implements OnClickListener {

	boolean WiFi, wl;

	private EditText ed_phon, authCode;

	private Button but_stop, bt_Securitycode;

	public ImageView im_title_tijiao;

	public View title_back, title_other;

	public TextView title_name, title_other_text;

	private View thrid_login_warring_text;

	/**
	 * This field is overwritten on each click and read by Task_get_regiest_code on its background
	 * thread.
	 */
	private String phon;

	private String code = "";

	private MyCount mc;

	public View_Loading loading_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonres);

		title_back = findViewById(R.id.title_back);
		title_other = findViewById(R.id.title_other);
		title_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("手机注册");
		title_other_text = (TextView) findViewById(R.id.title_other_text);
		im_title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);

		initView();
	}

	// 初始化组件
	public void initView() {
		thrid_login_warring_text = findViewById(R.id.thrid_login_warring_text);
		but_stop = (Button) findViewById(R.id.phon_button_xiayi);
		but_stop.setOnClickListener(this);
		bt_Securitycode = (Button) findViewById(R.id.bt_yanzheng);
		bt_Securitycode.setOnClickListener(this);
		ed_phon = (EditText) findViewById(R.id.phon_ed_phon);
		authCode = (EditText) findViewById(R.id.authCode);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		authCode.clearFocus();
		ed_phon.clearFocus();
		// The timer runs for 60000 ms and ticks every 1000 ms, so the button label counts down
		// from about 60 seconds, one step per second.
		mc = new MyCount(60000, 1000);

	}

	// 点击获取验证码按钮后执行操作

	void ifphon() {
		phon = ed_phon.getText().toString();
		// The check rejects empty input or any space. Other non-digit characters still pass.
		if ("".equals(phon) || phon == null || phon.contains(" ")) {
			ToastUtil.toast(this, "手机号码输入错误！");
		} else {
			// The button is disabled before the request starts, so repeated taps cannot launch a
			// second request while the countdown is starting.
			bt_Securitycode.setClickable(false);
			(new Task_get_regiest_code()).execute();
			mc.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops its tick callbacks from updating the button after the
		// activity is destroyed.
		mc.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private boolean isChed() {
		this.phon = this.ed_phon.getText().toString();
		int c = this.phon.length();
		// Only a minimum length is enforced. A 10-character entry fails, and anything with 11 or
		// more characters passes whatever it contains.
		return c >= 11;
	}

	// 处理返回、获取验证码和下一步的点击
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 当点击后退键执行的效果设置
		case R.id.title_back:
			this.onBackPressed();
			break;
		// 当点击获取验证码后执行的效果
		case R.id.bt_yanzheng:
			ifphon();
			break;
		// 当点击下一步时效果
		case R.id.phon_button_xiayi:
			if (isChed()) {
				code = authCode.getText().toString();
				phon = ed_phon.getText().toString();
				if ("".equals(phon) || "".equals(code)) {
					ToastUtil.toast(this, "填写信息错误。请从新输入");
				} else {
					loading_view.load();
					// The activity itself is the first argument, which lets TaskAuthCode call
					// onResult on it.
					new TaskAuthCode().execute(this, phon, code);
				}
			} else {
				ToastUtil.toast(this, "手机号长度不够！");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The loading view is hidden in both cases. On false nothing else happens, so the user stays
	 * on this screen to retry.
	 */
	public void onResult(boolean Success) {
		loading_view.stop();
		if (Success) {
			Intent intent = new Intent(this, Register_activity.class);
			intent.putExtra("code", code);
			intent.putExtra("phon", phon);
			startActivity(intent);
		}
	}

	// 关于倒计时的界面显示设置
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// For example, 42000 ms remaining shows a 42-second wait.
			bt_Securitycode.setText("等待" + millisUntilFinished / 1000 + "秒");
			bt_Securitycode.setClickable(false);
		}

		@Override
		public void onFinish() {
			bt_Securitycode.setClickable(true);
			bt_Securitycode.setText("获取验证码");
		}
	}

	class Task_get_regiest_code extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return Http_register.Phon_verificationcode(phon);
		}

		@Override
		protected void onPostExecute(String code) {
			super.onPostExecute(code);
			if ("102".equals(code)) {
				ToastUtil.toast(PhonRegisterActivity.this, "验证码已经发送，注意查收");
			} else {
				// On failure the countdown is stopped and the button restored so the user can ask
				// again. The toast shows the server message when there is one.
				mc.cancel();
				bt_Securitycode.setClickable(true);
				bt_Securitycode.setText("获取验证码");
				if (code != null)
					ToastUtil.toast(PhonRegisterActivity.this, code);
				else
					ToastUtil.toast(PhonRegisterActivity.this, "获取失败");
			}
		}

	}

}
