/*
 * First step of password recovery: the user enters a phone number and requests a code through
 * TaskGetAuthCode, then submits the code through TaskCheckPhone. On success it opens
 * Retriecepassword_tu_activity with both values and closes itself. A 60-second MyCount timer locks
 * the request-code button between requests, and the submit button stays hidden until a code has
 * been sent successfully. The two tasks report back through onResultBack and onCheckBack.
 */
package com.midebex.cjdg.retrievepassword;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BaseActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

public class Retrievepassword_activity extends BaseActivity implements
		View.OnClickListener
{
	private ImageView im_return;
	private TextView title_name;
	private ImageView title_tijiao;
	private EditText ed_phon;
	private EditText ed_checkcode;
	private Button bt_checkcode;
	private Button bt_below;
	/**
	 * Captured when a code is requested, not when it is submitted, so editing the phone field
	 * afterwards does not change what TaskCheckPhone sends.
	 */
	String phone;
	String authcode;
	private MyCount mc;
	View_Loading loading_view;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve);
		initView();
	}

	public void initView()
	{
		ed_phon = (EditText) findViewById(R.id.ed_phon);
		ed_phon.setInputType(InputType.TYPE_CLASS_PHONE);
		ed_checkcode = (EditText) findViewById(R.id.ed_code);
		bt_below = (Button) findViewById(R.id.bt_below);
		bt_checkcode = (Button) findViewById(R.id.bt_code);
		im_return = (ImageView) findViewById(R.id.title_back);
		title_name = (TextView) findViewById(R.id.title_name);
		title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		title_tijiao.setVisibility(View.GONE);
		title_name.setText("找回密码");
		bt_below.setOnClickListener(this);
		bt_below.setVisibility(View.GONE);
		bt_checkcode.setOnClickListener(this);
		im_return.setOnClickListener(this);
		// 60 000 ms in total with a tick every 1 000 ms; this timer is created once and restarted
		// by each request.
		mc = new MyCount(60 * 1000, 1000);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_back:
			finish();
			break;
		case R.id.bt_code:
			ifphon();
			break;
		case R.id.bt_below:
			ifdata();
			break;

		default:
			break;
		}

	}

	void ifphon()
	{
		phone = ed_phon.getText().toString();
		if ("".equals(phone) || phone == null || phone.contains(" "))
		{
			ToastUtil.toast(this, "手机号码输入错误！");
		}
		else
		{
			// The button is locked and the countdown started before the request returns;
			// onResultBack undoes both if sending fails.
			bt_checkcode.setClickable(false);
			mc.start();
			bt_checkcode
					.setBackgroundResource(R.drawable.login_regiest_button);
			bt_checkcode.setTextColor(getResources().getColor(
					R.color.common_text_color_black));

			new TaskGetAuthCode(phone, this).execute();
		}
	}

	public void ifdata()
	{
		authcode = ed_checkcode.getText().toString();
		if ("".equals(authcode) || (authcode == null) || authcode.contains(" "))
		{
			ToastUtil.toast(this, "验证码不能为空或者空格");

		}
		else
		{
			loading_view.load();
			new TaskCheckPhone(authcode, phone, this).execute();

		}

	}

	public void stopMc()
	{
		bt_checkcode.setClickable(true);
		bt_checkcode.setText("获取验证码");
		bt_checkcode.setBackgroundResource(R.drawable.login_login_button);
		bt_checkcode.setTextColor(getResources().getColor(
				R.color.common_text_color_button));
	}

	class MyCount extends CountDownTimer
	{

		public MyCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// Integer division drops the fraction, so 42 600 ms left shows 42. Clickable is reset
			// on every tick to keep the button locked until onFinish.
			bt_checkcode.setText("等待" + (millisUntilFinished / 1000) + "秒");
			bt_checkcode.setClickable(false);
		}

		@Override
		public void onFinish()
		{
			stopMc();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling stops pending ticks from touching the views of a destroyed activity.
		mc.cancel();
	}

	public void onResultBack(String result)
	{
		if ("102".equals(result))
		{
			// bt_below, hidden in initView, is revealed only here, so a code must be sent
			// successfully before it can be checked.
			bt_below.setVisibility(View.VISIBLE);
			ToastUtil.toast(this, "发送成功, 请注意查收!");
		}
		else
		{
			mc.cancel();
			stopMc();
			ToastUtil.toast(this, result);
		}
	}

	public void onCheckBack(String result)
	{
		loading_view.stop();
		// The countdown is stopped on every check result, success or not, so the button can
		// request a fresh code.
		mc.cancel();
		stopMc();		
		if ("102".equals(result))
		{
			Intent intent = new Intent(this, Retriecepassword_tu_activity.class);
			intent.putExtra("code", authcode);
			intent.putExtra("phon", phone);
			startActivity(intent);
			finish();
		}
		else
		{
			ToastUtil.toast(this, result);

		}
	}
}
