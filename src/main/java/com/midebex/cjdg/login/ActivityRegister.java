/*
 * Registers a new account from a phone number, an SMS verification code and a password. Tapping
 * get_code checks the phone, starts a 60-second countdown that keeps the button disabled, and runs
 * TaskSendAuthCode. onGetCodeBack then enables sure_tv, or resets the countdown on failure.
 * Tapping sure_tv checks the code and password and runs TaskAccountsReg. On success, onRegBack
 * stores the login name and AES-encrypted password in the "login" preferences and returns to
 * LaunchActivity. st_phone is read only at the get_code step.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.login.task.TaskAccountsReg;
import com.midebex.cjdg.login.task.TaskSendAuthCode;
import com.midebex.cjdg.util.AesUtils;
import com.midebex.cjdg.util.SpaceFilter;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.ViewLoading;

import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityRegister extends MyActivity implements View.OnClickListener {
	@ViewInject(id = R.id.loading_views)
	ViewLoading loading_views;

	public Toolbar toolbar;
	@ViewInject(id = R.id.phone_ed)
	EditText phone_ed;
	@ViewInject(id = R.id.code_ed)
	EditText code_ed;
	@ViewInject(click = "onClick", id = R.id.get_code)
	TextView get_code;
	@ViewInject(click = "onClick", id = R.id.sure_tv)
	TextView sure_tv;
	@ViewInject(click = "onClick", id = R.id.deal)
	TextView deal;
	@ViewInject(id = R.id.pwd_ed)
	EditText pwd_ed;
	@ViewInject(id = R.id.click_agree)
	TextView click_agree;

	MyCount mc;
	String st_phone, st_code, st_pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		FinalActivity.initInjectedView(this);
		pwd_ed.setFilters(new InputFilter[] { new SpaceFilter() });
		// sure_tv stays unclickable until onGetCodeBack reports that a code was sent.
		sure_tv.setClickable(false);
		deal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		deal.getPaint().setAntiAlias(true);
		toolbar = (Toolbar) findViewById(R.id.title);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbar.setTitle(getContent(R.string.quick_registration));
		// Only exact zh_CN and en_US locales resize get_code, to 16 and 9 sp; any other locale
		// keeps the layout's size.
		Locale locale = getResources().getConfiguration().locale;
		if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			get_code.setTextSize(16);
		} else if (locale.equals(Locale.US)) {
			get_code.setTextSize(9);
		}

		setClickAgree();
	}

	private void setClickAgree() {
		String keda = getResources().getString(R.string.text_agree_xieyi);
		String xieyi = getResources().getString(R.string.user_agreement);
		// The prefix and the agreement name share one string, so span ranges are offsets into it;
		// with a 6-char prefix and a 4-char name, [0,6) gets the plain 14dp style and [6,10) the
		// 15dp underlined clickable style.
		String text_xie = keda + xieyi;
		SpannableStringBuilder style = new SpannableStringBuilder(text_xie);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_time_black)), 0, keda.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(14, true), 0, keda.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_name_black)), keda.length(),
				text_xie.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(15, true), keda.length(), text_xie.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new UnderlineSpan(), keda.length(), text_xie.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(ActivityRegister.this, ActivityDeal.class);
				startActivity(intent);
			}
		}, keda.length(), text_xie.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		click_agree.setText(style);
		// A TextView needs a movement method to pass taps on to the ClickableSpan; without one the
		// agreement link would not open.
		click_agree.setMovementMethod(new CircleMovementMethod(this));
	}

	@Override
	public void onClick(View v) {
		if (v == get_code) {
			st_phone = phone_ed.getText().toString().trim();
			// Checks run in order: empty, shorter than 11, not starting with "1", inner space.
			// Trim has already removed outer spaces, so "138 0013 8000" passes length and prefix
			// and stops at the space check. 11 is a minimum, so longer numbers pass.
			if (!UtileUse.notEmpty(st_phone)) {
				ToastUtil.toast(this, getContent(R.string.phone_not_empty));
				return;
			}
			if (st_phone.length() < 11) {
				ToastUtil.toast(this, getContent(R.string.phone_num_not_less_then_11));
				return;
			}
			if (!st_phone.startsWith("1")) {
				ToastUtil.toast(this, getContent(R.string.phone_formatted_correctly));
				return;
			}
			if (st_phone.contains(" ")) {
				ToastUtil.toast(this, getContent(R.string.phone_num_conclude_space));
				return;
			}

			// A new countdown starts on each accepted tap before the send result is known; ticks
			// keep get_code unclickable, so no second tap can overlap.
			mc = new MyCount(60000, 1000);
			mc.start();
			new TaskSendAuthCode(this, st_phone).execute();
		} else if (v == sure_tv) {

			st_code = code_ed.getText().toString().trim();
			st_pwd = pwd_ed.getText().toString().trim();
			// The code must be non-empty and at least 4 characters; the password is judged by
			// TextUtil.isPassWord, and this method only returns when it fails.
			if (!UtileUse.notEmpty(st_code)) {
				ToastUtil.toast(this, getContent(R.string.verification_code_must_fill));
				return;
			}
			if (st_code.length() < 4) {
				ToastUtil.toast(this, getContent(R.string.verification_code_must_not_less_then_4));
				return;
			}
			if (!TextUtil.isPassWord(st_pwd, this)) {
				return;
			}
			loading_views.load(true);
			// Registers the phone captured when the code was requested, not the phone field's
			// current text.
			new TaskAccountsReg(st_phone, st_pwd, st_code, this).execute();
		} else if (v == deal) {
			startActivity(new Intent(this, ActivityDeal.class));
		}
	}

	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			get_code.setClickable(true);
			get_code.setText(getContent(R.string.get_verification));
			get_code.setTextColor(Color.parseColor("#ff5651"));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors the remaining time, so 59,500 ms shows as 59 followed by the
			// seconds string.
			get_code.setText((millisUntilFinished / 1000) + getContent(R.string.second));
			get_code.setClickable(false);
			get_code.setTextColor(Color.parseColor("#707070"));
		}
	}

	public void onGetCodeBack(Boolean result) {
		if (result) {
			sure_tv.setClickable(true);
			sure_tv.setBackgroundResource(R.drawable.shap_button);
			ToastUtil.toast(this, getContent(R.string.verification_send_please_check));
		} else {
			ToastUtil.toast(this, getContent(R.string.tv_text_this_account_is_register));
			// onFinish is called directly to restore get_code at once, then cancel stops later
			// ticks from disabling it again.
			mc.onFinish();
			mc.cancel();
		}
	}

	public void onRegBack(Boolean result) {
		loading_views.stop();
		// A false result only stops the loading view; no message is shown here.
		if (result) {
			ToastUtil.toast(this, getContent(R.string.Registered_successfully));
			storeAes();
			Intent intent = new Intent(this, LaunchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			ActivityLogin.needReload = true;
		}
	}

	/**
	 * Writes the same "loginname" and "userPwd" keys of the "login" preferences as storeAes, with
	 * UtileUse.encryptPwd applied to the password instead of AES, so whichever of the two runs
	 * last wins.
	 */
	public void store() {
		SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putString("loginname", st_phone);
		spe.putString("userPwd", UtileUse.encryptPwd(st_pwd));
		spe.commit();
	}

	public void storeAes() {
		SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putString("loginname", st_phone);
		// The password is kept only as AesUtils output under this key literal; reading it back
		// needs the same key.
		spe.putString("userPwd", AesUtils.encrypt("AES_KEY_PLACEHOLDER_000000000000", st_pwd));
		spe.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mc stays null until the first accepted get_code tap; cancelling stops ticks from
		// touching views after the activity is gone.
		if (mc != null)
			mc.cancel();
	}
}
