package com.midebex.cjdg.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.task.TaskEnterprise;
import com.midebex.cjdg.util.ToastUtil;

/**
 * Activates the account (an app id of "ganp") with an activation code the server checks. Once the
 * server accepts it, the app starts again from LaunchActivity, which signs in with the saved account.
 */
public class ActivityActivate extends MyActivity {

	EditText cdkey;
	Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getContent(R.string.activation));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		cdkey = new EditText(this);
		cdkey.setHint(R.string.activation);
		submit = new Button(this);
		submit.setText(R.string.submit);
		submit.setOnClickListener(v -> {
			String key = cdkey.getText().toString().trim();
			if (TextUtils.isEmpty(key)) {
				ToastUtil.toast(this, getContent(R.string.activation));
				return;
			}
			submit.setEnabled(false);
			new TaskEnterprise(this, key).execute();
		});
		root.addView(cdkey);
		root.addView(submit);
		setContentView(root);
	}

	public void onActivateBack(Boolean result) {
		submit.setEnabled(true);
		if (result != null && result) {
			ToastUtil.toast(this, getContent(R.string.success));
			Intent intent = new Intent(this, LaunchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else {
			ToastUtil.toast(this, getContent(R.string.submit_failed));
		}
	}
}
