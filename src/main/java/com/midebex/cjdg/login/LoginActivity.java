/*
 * Shows the login screen and fills the username, plus the password if remembered, from the "login"
 * preferences. It checks the fields before starting a background login. Task_Login calls
 * HTTP_Login.LoginUser, then reuses a saved rong token for the same login name or fetches a new
 * one, and connects through RongConsts. It posts LOGIN_SUCCESS or LOGIN_FAILD to MyHandler. On the
 * main thread the handler either saves the credentials and opens MainActivity in a fresh task, or
 * shows the failure text. userName and userPaw are written by checkLoginParams and read later by
 * the task and by store.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.login.re.PhonRegisterActivity;
import com.midebex.cjdg.main.message.rong.RongConsts;
import com.midebex.cjdg.retrievepassword.Retrievepassword_activity;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.tool.NetWorkHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class LoginActivity extends Activity implements View.OnClickListener, TextWatcher {
	private EditText ed_userName;// 用户名
	private EditText ed_paw;// 密码
	private Button button_login, regiest;
	private CheckBox box_paw;
	private TextView tv_xieyi, tv_zhpasw;// 服务协议，找回密码
	View_Loading loading_view;
	private String userName;
	private String userPaw;
	public static final int LOGIN_SUCCESS = 1000;
	public static final int LOGIN_FAILD = 1001;
	String action;
	private int click;// 记录点击次数
	boolean loginAgain = false;// 是否是在在其他设备登陆
	/**
	 * Starts true and is set false when a saved rong token is reused; it is then passed to
	 * connectRong.
	 */
	boolean reWright = true;// 控制刚开始连融云的时候判断是否是失败重连融云。

	/**
	 * The Handler is created on the UI thread, so messages from Task_Login are handled where views
	 * may be touched.
	 */
	private Handler MyHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOGIN_SUCCESS:
				loading_view.stop();
				store();
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				// NEW_TASK combined with CLEAR_TASK removes this screen and anything beneath it,
				// so pressing back in MainActivity does not return here.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// The incoming action extra is passed on unchanged and may be null.
				intent.putExtra("action", action);
				startActivity(intent);
				finish();
				break;
			case LOGIN_FAILD:
				loading_view.stop();
				// For failures msg.obj holds the string from LoginUser, which is shown as is.
				String code = (String) msg.obj;
				ToastUtil.toast(LoginActivity.this, code);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		ImageView view = (ImageView) findViewById(R.id.title);
		view.setImageResource(BaseChangeSkin.getInstance().getLoginIcon());
		Intent intent = getIntent();
		if (intent != null) {
			action = intent.getStringExtra("action");
			// An "error" action shows a crash notice, and a true loginAgain extra shows a dialog
			// saying the account was used elsewhere.
			if ("error".equals(action)) {
				ToastUtil.toast(this, "对不起！程序出错了");
			}
			loginAgain = intent.getBooleanExtra("loginAgain", false);
			if (loginAgain) {
				new ConfirmDialog(this, "账号在其他地方登陆,如非本人操作,请修改密码", false, null);
			}
		}
		init();
		// init has to run first, because loadLoginParams writes into the views it looks up.
		loadLoginParams();

		// 获取设备device_token
		PushAgent mPushAgent = PushAgent.getInstance(this);
		// Enables the push agent; Task_Login later sends UmengRegistrar's registration id as the
		// device id.
		mPushAgent.enable();
	}

	private void init() {
		tv_xieyi = (TextView) findViewById(R.id.xieyi);
		tv_zhpasw = (TextView) findViewById(R.id.tv_zhpasw);
		regiest = (Button) findViewById(R.id.regiest);
		button_login = (Button) findViewById(R.id.button_login);
		loading_view = (View_Loading) findViewById(R.id.loading_view);

		ed_userName = (EditText) findViewById(R.id.username);
		ed_userName.addTextChangedListener(this);
		ed_paw = (EditText) findViewById(R.id.ed_mima);
		box_paw = (CheckBox) findViewById(R.id.ch_jizhumima);

		button_login.setOnClickListener(this);
		regiest.setOnClickListener(this);
		tv_xieyi.setOnClickListener(this);
		tv_zhpasw.setOnClickListener(this);
		box_paw.setOnClickListener(this);
		ed_userName.clearFocus();
		ed_paw.clearFocus();

	}

	private void loadLoginParams() {
		// Mode 0 is private mode; store writes to the same "login" file.
		SharedPreferences sp = getSharedPreferences("login", 0);
		userName = sp.getString("username", "");
		// Setting the username fires afterTextChanged, which clears the password field, so the
		// remembered password has to be set after this line.
		ed_userName.setText(userName);
		boolean isremember = sp.getBoolean("isremember", false);
		if (isremember) {// 记住密码就加载密码
			// store saves the password through UtileUse.encryptPwd, and it is read back here with
			// decodePwd.
			userPaw = UtileUse.decodePwd(sp.getString("password", ""));
			ed_paw.setText(userPaw);
			box_paw.setChecked(true);

		}

	}

	/**
	 * Returns true only when neither field contains a space and both are non-empty after trimming.
	 * For example, "ab c" is rejected with the space message before the empty check runs.
	 */
	private boolean checkLoginParams() {
		boolean outval = false;
		// The field values are copied here; Task_Login and store read these copies, not the views.
		userName = ed_userName.getText().toString();
		userPaw = ed_paw.getText().toString();
		if (userName.contains(" ") || userName == null) {
			ToastUtil.toast(this, "用户名不能包含空格");
		} else if (userPaw.contains(" ") || userPaw == null) {
			ToastUtil.toast(this, "密码不能包含空格");
		} else if (userName.trim().length() == 0 || userPaw.trim().length() == 0 || userPaw == null && userName == null) {
			ToastUtil.toast(this, "账号和密码不能为空");
		} else {
			outval = true;
		}
		return outval;

	}

	// 保存用户数据
	public void store() {
		// Runs only after a successful login. The password is kept only while the remember box is
		// checked, and removed otherwise so an old one cannot be reloaded.
		SharedPreferences sp = getSharedPreferences("login", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("username", userName);
		if (box_paw.isChecked()) {
			editor.putString("password", UtileUse.encryptPwd(userPaw));
		} else {
			editor.remove("password");
		}
		editor.putBoolean("isNOTfirst", true);
		editor.putBoolean("isremember", box_paw.isChecked());
		// commit writes the changes synchronously, before MainActivity is started.
		editor.commit();

	}

	// 点击控件事件
	@Override
	public void onClick(View v) {
		if (v == button_login) {
			// The mobile-network toast is informational only; login goes ahead either way.
			boolean netWkState = NetWorkHelper.isMobileConnected(this);
			if (netWkState) {
				Toast.makeText(this, "当前为移动网络", Toast.LENGTH_SHORT).show();
			}
			if (checkLoginParams()) {
				// The loading view starts before the task, and the handler stops it when the
				// result arrives.
				loading_view.load();
				Task_Login l = new Task_Login();
				l.execute();
			}
		} else if (v == regiest) {// 注册
			Intent intent;
			intent = new Intent(LoginActivity.this, PhonRegisterActivity.class);
			startActivity(intent);

		} else if (v == box_paw) {

		} else if (v == tv_xieyi) {// 服务协议
			Intent intent = new Intent(this, Xieyi_activity.class);
			startActivity(intent);

		} else if (v == tv_zhpasw) {// 找回密码
			Intent intent = new Intent(this, Retrievepassword_activity.class);
			startActivity(intent);

		}
	}

	// 退出判断
	public void onBackPressed() {
		// Pressing back while loading only hides the spinner; the running Task_Login continues and
		// still posts its result.
		if (loading_view.isRun()) {
			loading_view.stop();
		} else {
			super.onBackPressed();
			// Otherwise, after the normal back handling, the whole process is ended.
			System.exit(0);
		}
	}

	/**
	 * Does the network login and rong setup on a background thread. It never touches views and
	 * sends its outcome to MyHandler instead.
	 */
	class Task_Login extends AsyncTask<Object, Void, Void> {
		// 用户登录请求
		@Override
		protected Void doInBackground(Object... params) {
			Message msg = Message.obtain();
			String code = HTTP_Login.LoginUser(LoginActivity.this, userName, userPaw,
					UmengRegistrar.getRegistrationId(LoginActivity.this));
			if (!"102".equals(code)) {
				msg.what = LOGIN_FAILD;
				msg.obj = code;
			} else {
				SharedPreferences sp = getSharedPreferences("rong", 0);
				String rongToken = sp.getString("token", null);
				String loginname = sp.getString("loginname", "");
				// A saved token is reused only when it is non-empty and was saved under the same
				// login name that LoginUser just set on the user.
				if (rongToken != null && rongToken.length() > 0
						&& loginname.equals(UserManager.getUser().getLoginName())) {// 有融云id
					UserManager.getUser().setRongToken(rongToken);
					reWright = false;
				} else {
					// The boolean result is not checked; the null test below decides whether to
					// connect.
					HTTP_Login.getToken(LoginActivity.this);
				}

				// The connection is skipped when no rong token was obtained, but login is still
				// reported as successful.
				if (UserManager.getUser() == null || UserManager.getUser().getRongToken() == null) {
				} else {
					RongConsts.getInstance().connectRong(LoginActivity.this, UserManager.getUser().getRongToken(),
							reWright);
				}
				msg.what = LOGIN_SUCCESS;
			}
			MyHandler.sendMessage(msg);
			return null;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any edit of the username clears the password field, so a password never stays paired
		// with a changed account name.
		ed_paw.setText("");

	}

}
