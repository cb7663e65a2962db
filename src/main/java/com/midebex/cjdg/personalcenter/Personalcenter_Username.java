/*
 * Edit screen for the user's name, prefilled from the username extra and saved on back when it has
 * changed. onBackPressed sends TaskChangeUserName once and uses isDoPost to block repeat submits
 * until onChangeBack runs.
 */
package com.midebex.cjdg.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

import net.tsz.afinal.annotation.view.ViewInject;

public class Personalcenter_Username extends MyActivity {

	private ImageView imageView;
	private TextView title_name;
	private EditText editText;
	private String data;
	/**
	 * Bound through the afinal ViewInject annotation, unlike the views found in initView.
	 */
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.dialog_sex_activity);

	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("修改姓名");
		imageView = (ImageView) findViewById(R.id.title_back);
		editText = (EditText) findViewById(R.id.username_ed);
		editText.setText(intent.getStringExtra("username"));
		editText.setSelection(editText.length());
		data = editText.getText().toString();

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private boolean isDoPost = false;

	@Override
	public void onBackPressed() {
		// An unchanged or empty field, or a submit in progress, closes through the normal back
		// handling, so clearing the name never saves it.
		if (data.trim().equals(editText.getText().toString())
				|| editText.getText().toString().length() == 0 || isDoPost) {
			super.onBackPressed();
		} else {
			loading_view.load();
			isDoPost = true;
			String name = editText.getText().toString();
			UserInfoEdit info = new UserInfoEdit();
			info.setName(name);
			new TaskChangeUserName(this, info).execute();
		}
	}

	public void onChangeBack(String result) {
		loading_view.stop();
		isDoPost = false;

		// The screen closes whatever the result; only "102" shows the saved toast.
		if (result != null && "102".equals(result)) {
			ToastUtil.toast(mcontext, "用户名已保存");
		}
		finish();
	}

}
