/*
 * Runs the second registration step. It reads phon and code from the Intent, asks for the password
 * twice, validates it, and registers through Http_register.phon_Register inside AsyTask_. When the
 * result is 102 it saves the login details, returns to LaunchActivity with FLAG_ACTIVITY_CLEAR_TOP
 * and finishes. Any other result only hides the loading view. Validation messages appear in
 * tv_hint.
 */
package com.midebex.cjdg.login.re;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BaseActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.login.LaunchActivity;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

public class Register_activity extends BaseActivity implements OnClickListener {

	private EditText regis_ed_userpaw;

	private EditText phon_ed_user_paw2;

	private Button re_button_zhuce;

	private String code = "";

	private String phon;

	private String pawd, pawd2 = "";

	private View_Loading loading__re_view;

	private TextView tv_hint;

	private ImageView title_break;

	public ImageView im_title_tijiao;

	public View title_back, title_other;

	public TextView title_name, title_other_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regis_tu);

		title_back = findViewById(R.id.title_back);
		title_other = findViewById(R.id.title_other);
		title_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("注  册");
		title_other_text = (TextView) findViewById(R.id.title_other_text);
		im_title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);

		initView();
	}

	public void initView() {
		phon = getIntent().getStringExtra("phon");
		// These extras come from PhonRegisterActivity.onResult and are later sent back to the
		// server with the password.
		code = getIntent().getStringExtra("code");

		loading__re_view = (View_Loading) this.findViewById(R.id.loading__re_view);

		tv_hint = (TextView) this.findViewById(R.id.tv_hint);

		regis_ed_userpaw = (EditText) this.findViewById(R.id.regis_ed_userpaw);
		phon_ed_user_paw2 = (EditText) this.findViewById(R.id.phon_ed_user_paw2);
		re_button_zhuce = (Button) this.findViewById(R.id.re_button_zhuce);
		re_button_zhuce.setOnClickListener(this);

		// This looks up the same title_back view again, and onClick compares the clicked view
		// against this reference.
		title_break = (ImageView) this.findViewById(R.id.title_back);
		title_break.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == re_button_zhuce) {
			// 注册
			ifpaw();
		} else if (v == title_break) {
			finish();
		}

	}

	// 判断输入的密码是否正确
	private void ifpaw() {
		// The checks run in order (empty, contains a space, mismatch, too short), and only the
		// first failure is reported.
		pawd = regis_ed_userpaw.getText().toString();
		pawd2 = phon_ed_user_paw2.getText().toString();
		if (pawd.length() == 0 || pawd2.length() == 0)
			tv_hint.setText("密码不能为空");
		else {
			if (pawd.contains(" ") || pawd2.contains(" ")) {
				regis_ed_userpaw.requestFocus();
				regis_ed_userpaw.setText("");
				phon_ed_user_paw2.setText("");
				tv_hint.setText("密码中不包括空格");
			} else {
				if (!pawd2.trim().equals(pawd.trim())) {
					regis_ed_userpaw.setText("");
					phon_ed_user_paw2.setText("");
					tv_hint.setText("密码不相同请重新输入");
					regis_ed_userpaw.requestFocus();
				} else {
					// The minimum length is 6, so "abc12" clears both fields and "abc123" starts
					// the request. Equality was already checked, so testing pawd alone is enough.
					if (pawd.length() < 6) {

						tv_hint.setText("密码长度小于6,请重新输入");

						regis_ed_userpaw.setText("");
						phon_ed_user_paw2.setText("");
						if (pawd.length() < 6)
							regis_ed_userpaw.requestFocus();
						else if (pawd2.length() < 6)
							phon_ed_user_paw2.requestFocus();
					} else {
						loading__re_view.load();
						new AsyTask_().execute();
					}
				}
			}
		}
	}

	// 网络请求，，异步请求
	class AsyTask_ extends AsyncTask<Object, Void, Integer> {

		@Override
		protected Integer doInBackground(Object... p) {
			// phon, pawd and code are fields set before execute() and read here on the background
			// thread.
			return Http_register.phon_Register(Register_activity.this, phon, pawd, code);
		}

		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			loading__re_view.stop();
			// Only 102 leads anywhere. The -2 failure result leaves the user on the form with the
			// loading view hidden.
			if (102 == result) {
				ToastUtil.toast(Register_activity.this, "注册成功");
				store();
				Intent intent = new Intent(Register_activity.this, LaunchActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}
	}

	// 存密码
	public void store() {

		// The username and the encrypted password go into the private "login" preferences. The
		// later putBoolean replaces the earlier one, so isremember is saved as true.
		SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
		Editor editor = pref.edit();

		editor.putString("username", phon);
		editor.putBoolean("isremember", false);
		editor.putString("password", UtileUse.encryptPwd(pawd));
		editor.putBoolean("isremember", true);
		// commit() writes synchronously before the screen is left.
		editor.commit();
	}

}
