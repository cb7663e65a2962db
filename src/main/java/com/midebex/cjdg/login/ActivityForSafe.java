package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;

/**
 * The login answered 401: the account needs a safety check. Shows the notice, the account's unusual
 * login records (ActivityHistoryLogin) and the way to reset the password (ActivityFindPwd).
 */
public class ActivityForSafe extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView notice = new TextView(this);
		notice.setText(R.string.account_security);
		Button history = new Button(this);
		history.setText(R.string.tv_text_history);
		history.setOnClickListener(v -> startActivity(new Intent(this, ActivityHistoryLogin.class)));
		Button findPwd = new Button(this);
		findPwd.setText(R.string.forget_password);
		findPwd.setOnClickListener(v -> startActivity(new Intent(this, ActivityFindPwd.class)));
		root.addView(notice);
		root.addView(history);
		root.addView(findPwd);
		setContentView(root);
	}
}
