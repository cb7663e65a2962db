/*
 * Edits the nickname passed in the "username" extra and saves it through TaskChangeNicknam when
 * the user leaves the screen; onNicknameBack closes the screen once the server answers "102".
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

public class Personalcenter_nicheng extends MyActivity {

	private EditText editText;

	private ImageView imageView;

	private TextView title_name;

	private String data;

	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.dialog_sex_activity);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		imageView = (ImageView) findViewById(R.id.title_back);
		editText = (EditText) findViewById(R.id.username_ed);
		title_name = (TextView) findViewById(R.id.title_name);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		title_name.setText("昵称");
		editText.setText(intent.getStringExtra("username"));
		// Puts the cursor after the existing text.
		editText.setSelection(editText.length());
		data = editText.getText().toString();
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
            public void onClick(View v) {
				Personalcenter_nicheng.this.onBackPressed();
            }
		});
	}

	boolean hasSubmit = false;

	private void fanwenHttp() {
		loading_view.load();
		this.hasSubmit = true;
		String name = editText.getText().toString();
		UserInfoEdit info = new UserInfoEdit();
		info.setNikeName(name);
		new TaskChangeNicknam(this, info).execute();
	}

	@Override
	public void onBackPressed() {
		// The screen closes without a request when the starting value was null, when the text is
		// unchanged or empty, or when a save is already pending.
		if (data == null || data.equals(editText.getText().toString()) || editText.getText().toString().length() <= 0 || hasSubmit) {
			finish();
		} else {
			fanwenHttp();
		}
	}

	public void onNicknameBack(String result) {
		loading_view.stop();
		// Other results keep the screen open with hasSubmit cleared, so the next back press sends
		// again.
		hasSubmit = false;
		if ("102".equals(result)) {
			ToastUtil.toast(mcontext, "昵称已保存");
			finish();
		}

	}

}
