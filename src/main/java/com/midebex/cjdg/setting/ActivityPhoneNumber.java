/*
 * Account-security screen that shows the login name and links to password change and to phone
 * binding. The phone button's label is chosen from the cached user's phone, and that label is
 * passed along when the phone screen opens.
 */
package com.midebex.cjdg.setting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 手机号码、修改密码
 * 
 */
public class ActivityPhoneNumber extends MyActivity {
	@ViewInject(id = R.id.shoujihao)
	TextView shoujihao;
	@ViewInject(id = R.id.safe_present)
	Button safe_present;
	@ViewInject(id = R.id.chage_pwd, click = "onClick")
	TextView chage_pwd;

	@Override
	public void setContent() {
		setContentView(R.layout.phonenumber);
		super.title = "修改密码";
	}

	@Override
	public void initView() {
		// These lookups repeat the annotation injection for both views. safe_present has no click
		// attribute in its annotation, so its listener is attached here.
		shoujihao = (TextView) findViewById(R.id.shoujihao);
		safe_present = (Button) findViewById(R.id.safe_present);
		safe_present.setOnClickListener(this);
		shoujihao.setText(UserManager.getUser().getLoginName());
		// A null or empty phone gives the bind label, and any other value gives the replace label,
		// which then becomes the "name" extra.
		if (UserManager.getUser().getPhon() == null
				|| UserManager.getUser().getPhon().length() <= 0) {
			safe_present.setText("绑定手机号");
		} else {
			safe_present.setText("更换手机号");
		}
		dismissRight();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.chage_pwd:
			Intent intent1 = new Intent(ActivityPhoneNumber.this,
					ActivityChangePwd.class);
			startActivity(intent1);
			break;
		case R.id.safe_present:
			Intent intenta = new Intent(ActivityPhoneNumber.this,
					ActivityChangePhone.class);
			// The button label travels as "name", and ActivityChangePhone shows it as its title.
			intenta.putExtra("name", safe_present.getText().toString());
			startActivity(intenta);
			break;
		default:
			break;
		}
	}

}
