package com.midebex.cjdg.login.re;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.thirdparty.TParty;
import com.midebex.cjdg.login.thirdparty.Task_thrid_regiest_bind;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RegisterActivity extends Activity implements View.OnClickListener {

	private Button bt_OK;
	private Button phon_zhuce;
	private EditText ed_username;
	private EditText ed_userpaw;
	private EditText ed_user2paw;
	private View nobind_warring_text;

	private static final String TAG = RegisterActivity.class.getSimpleName();
	private boolean isThridLogin;
	private String username;
	private String userPaw;
	private String user2paw;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		init();
	}

	private void init() {
		nobind_warring_text = findViewById(R.id.nobind_warring_text);

		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getBooleanExtra("thrid", false)) {
				isThridLogin = true;
			}
		}

		resetToBind();

		bt_OK = (Button) findViewById(R.id.button_OK);
		phon_zhuce = (Button) findViewById(R.id.text_phon_login);
		ed_username = (EditText) findViewById(R.id.ed_userName);
		ed_userpaw = (EditText) findViewById(R.id.ed_userpaw);
		ed_user2paw = (EditText) findViewById(R.id.ed_userpaw_queren);

		bt_OK.setOnClickListener(this);
		phon_zhuce.setOnClickListener(this);

	}

	void checkParams(String username, String paw, String paw2) {
		if (username.contains(" ")) {
			showdata("用户名不包括空格");
		} else if (username.length() > 20) {
			showdata("用户名超出长度");
		} else if (username.length() < 4) {
			showdata("用户名长度不够");
		} else if (paw.contains(" ")) {
			showdata("密码不能包括空格");
		} else if (paw.length() > 16) {
			showdata("密码超出长度");
		} else if (paw.length() < 6) {
			showdata("密码长度不够");
		} else if (!paw.equals(paw2)) {
			showdata("两次密码输入不一致");
		} else {
			zhuce();
		}
	}

	void showdata(String data) {
		Toast.makeText(this, data, Toast.LENGTH_LONG).show();
	}

	public static boolean checkEmail(String userName) {
		String regex = "\\p{Alpha}\\w{2,15}[@][a-z0-9]{3,}[.]\\p{Lower}{2,}";
		return userName.matches(regex);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_OK) {

			username = ed_username.getText().toString();
			userPaw = ed_userpaw.getText().toString();
			user2paw = ed_user2paw.getText().toString();
			checkParams(username, userPaw, user2paw);
		} else if (v == phon_zhuce) {
			Intent intent = new Intent(RegisterActivity.this,
					PhonRegisterActivity.class);
			startActivity(intent);
		}
	}

	void zhuce() {
		ExecutorService exec = Executors.newCachedThreadPool();
		exec.execute(new Runnable() {
			@Override
			public void run() {
				regis(username, userPaw);
			}
		});

	}

	void regis(String name, String paw) {
		long userId = Http_register.phon_Register(RegisterActivity.this, name,
				paw, null);

		Message msg = new Message();
		if (userId == -1) {
			msg.what = REGIEST_FAILD;
		} else if (userId == -2) {
			msg.what = BAD_NET;
		} else {
			msg.what = REGIEST_SUCCESS;
		}

		if (isThridLogin && msg.what == REGIEST_SUCCESS) {
			Task_thrid_regiest_bind task = new Task_thrid_regiest_bind();
			task.execute(RegisterActivity.this, handler, UserManager.getUser()
					.getOpenId(), String.valueOf(UserManager.getUser().getPlatform()), name,
					paw);
		} else {
			handler.sendMessage(msg);
		}
	}

	public static final int REGIEST_SUCCESS = 1000;
	public static final int REGIEST_FAILD = 1001;
	public static final int BAD_NET = 1002;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REGIEST_SUCCESS:
				Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG)
						.show();
				// 注册成功
				Intent intent = new Intent(RegisterActivity.this,
						MainActivity.class);
				intent.putExtra("name", username);
				intent.putExtra("userPaw", userPaw);
				RegisterActivity.this.startActivity(intent);
				break;
			case REGIEST_FAILD:
				Toast.makeText(RegisterActivity.this, "该账号已经被注册过",
						Toast.LENGTH_LONG).show();
				break;
			case BAD_NET:
				Toast.makeText(RegisterActivity.this, "连接服务器失败",
						Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	private void resetToBind() {
		if (isThridLogin) {
			nobind_warring_text.setVisibility(View.VISIBLE);
		} else {
			nobind_warring_text.setVisibility(View.INVISIBLE);
		}
		Log.d(TAG, "没有绑定过, 需要登陆或注册!");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			RegisterActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	class Task_login_after_regiest extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Message msg = new Message();
			if ("false".equals(result)) {
				msg.what = 2;
			} else if ("faild".equals(result)) {
				msg.what = 4;
			} else {
				if (isThridLogin) {
					msg.what = TParty.HANDLER_TO_BIND;
				} else {
					msg.what = 3;
				}
			}
			handler.sendMessage(msg);
		}
	}

}
