/*
 * Edit screen for the QQ number passed in the qq extra, which is saved when leaving rather than
 * with a button. onBackPressed compares the field with its starting text. A change starts
 * TaskChangeQQ through fanwenHttp, and the screen then waits for onQQchangeBack.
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

public class Personalcenter_QQ extends MyActivity {

	private ImageView imageView, im_ed_shanchu;
	private TextView title_name;
	private EditText editText;
	private String data;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qq);

	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		imageView = (ImageView) findViewById(R.id.title_back);
		im_ed_shanchu = (ImageView) findViewById(R.id.nicheng_im_QQ);
		editText = (EditText) findViewById(R.id.username_QQ);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("QQ");
		editText.setText(intent.getStringExtra("qq"));

		editText.setSelection(editText.length());
		// The starting value is kept for the change check in onBackPressed.
		data = editText.getText().toString();

		loading_view = (View_Loading) findViewById(R.id.loading_view);

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		im_ed_shanchu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});

	}

	/***
	 * qq改变后请求
	 */
	private void fanwenHttp() {
		loading_view.load();
		String qq = editText.getText().toString();

		UserInfoEdit info = new UserInfoEdit();
		info.setQq(qq);
		hasSubmit = true;
		new TaskChangeQQ(this, info).execute();
	}

	View_Loading loading_view;
	private boolean hasSubmit = false;

	@Override
	public void onBackPressed() {
		// Closes without saving when the text is unchanged or empty, or while a save is pending.
		if (data.trim().equals(editText.getText().toString())
				|| editText.getText().toString().length() == 0 || hasSubmit) {
			finish();
		} else {
			fanwenHttp();
		}
	}

	public void onQQchangeBack(String result) {
		loading_view.stop();
		hasSubmit = false;
		// Only result "102" closes the screen. Otherwise it stays open with hasSubmit cleared, so
		// the next back press submits again.
		if ("102".equals(result)) {
			ToastUtil.toast(mcontext, "QQ保存成功");
			finish();
		}
	}

}
