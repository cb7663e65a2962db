/*
 * Resets a password with an SMS code. get_code checks the phone number, starts a 60-second
 * countdown that locks the button, and asks TaskGetAuthCode for a code. onResultBack unlocks
 * sure_tv on success or ends the countdown on failure. sure_tv checks the code and new password
 * and sends them, with the phone saved when the code was asked for, to TaskRetriecpassword.
 * onSureBack stops the loading view and confirms success.
 */
package com.midebex.cjdg.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.task.TaskGetAuthCode;
import com.midebex.cjdg.login.task.TaskRetriecpassword;
import com.midebex.cjdg.util.SpaceFilter;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.ViewLoading;

import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityFindPwd extends MyActivity implements View.OnClickListener {
    public Toolbar toolbar;
    @ViewInject(click = "onClick", id = R.id.get_code)
    TextView get_code;
    @ViewInject(click = "onClick", id = R.id.sure_tv)
    TextView sure_tv;
    @ViewInject(id = R.id.loading_views)
    ViewLoading loading_views;

    @ViewInject(id = R.id.code_ed)
    EditText code_ed;
    @ViewInject(id = R.id.phone_ed)
    EditText phone_ed;
    @ViewInject(id = R.id.pwd_ed)
    EditText pwd_ed;
    /**
     * st_phone is set only when a code is requested, so editing the phone field afterwards does
     * not change the number submitted.
     */
    String st_code;
    String st_phone;
    String st_pwd;
    MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);

        FinalActivity.initInjectedView(this);
        // SpaceFilter is applied to every edit of the password field.
        pwd_ed.setFilters(new InputFilter[]{new SpaceFilter()});
        // sure_tv stays unclickable until onResultBack(true) reports the code was sent.
        sure_tv.setClickable(false);
        toolbar = (Toolbar) findViewById(R.id.title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setTitle(getContent(R.string.forget_password));
        // Only exact zh_CN and en_US locales change the button text size; any other locale keeps
        // the layout size.
        Locale locale = getResources().getConfiguration().locale;
        if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {// 中文
            get_code.setTextSize(16.0f);
        } else if (locale.equals(Locale.US)) {// 英文
            get_code.setTextSize(9.0f);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sure_tv) {
            st_code = code_ed.getText().toString().trim();
            st_pwd = pwd_ed.getText().toString().trim();
            // Checks run in order and stop at the first failure: the code must be non-empty, then
            // at least 4 characters, then the password must pass TextUtil.isPassWord.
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
            new TaskRetriecpassword(st_code, st_phone, st_pwd, this).execute();
        } else if (v == get_code) {
            // The phone must be non-empty, at least 11 characters, start with "1" and contain no
            // inner space; "1380013800" fails the length check with 10 characters.
            st_phone = phone_ed.getText().toString().trim();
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
            // The countdown starts before the request, so get_code is locked even while the
            // request is still running.
            mc = new MyCount(60000, 1000);
            mc.start();
            new TaskGetAuthCode(st_phone, this).execute();
        }

    }

    /**
     * On failure onFinish is called directly to restore get_code at once, and cancel stops any
     * further ticks.
     */
    public void onResultBack(Boolean success) {
        if (success) {
            sure_tv.setClickable(true);
            sure_tv.setBackgroundResource(R.drawable.shap_button);
            ToastUtil.toast(this, getContent(R.string.verification_send_please_check));
        } else {
            mc.onFinish();
            mc.cancel();
        }
    }

    public void onSureBack(Boolean success) {
        loading_views.stop();
        if (success)
            TextUtil.showChangeGoodPassWord(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating get_code after the screen is
        // destroyed.
        if (mc != null) {
            mc.cancel();
        }
    }

    /**
     * Counts 60000 ms in 1000 ms ticks and drives get_code's text, colour and clickability.
     */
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
            // Integer division shows whole seconds: 42500 ms left shows 42 followed by the seconds
            // unit, and the button stays grey and locked.
            get_code.setText((millisUntilFinished / 1000) + getContent(R.string.second));
            get_code.setClickable(false);
            get_code.setTextColor(Color.parseColor("#707070"));
        }

    }
}
