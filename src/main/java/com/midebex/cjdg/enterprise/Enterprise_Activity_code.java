/*
 * Takes an activation code and sends it through the inner TaskActive to
 * HTTP_Enterprise.Enterprise. When the result is "1" it clears a cache, shows a toast and opens a
 * dialog with one button. The "notChage" extra decides what that button does: it either restarts
 * MainActivity as a new task or returns result code 10006 with "upload" set to true and closes.
 * The loading view starts on submit and stops either for empty input or when the task finishes.
 */
package com.midebex.cjdg.enterprise;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

// 激活验证码
public class Enterprise_Activity_code extends MyActivity implements
		View.OnClickListener {
	private Button button;
	private EditText input_box;
	private ImageView imageView;
	private ImageView im_fanhui;
	private TextView textView;
	private TextView title_name;
	private View_Loading loading_code;
	/**
	 * Read in initView; it is true when the extra is missing.
	 */
	private boolean notChage;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_qiyezhuce_3);
		title = ("激活验证");
	}

	@Override
	public void initView() {
		notChage = getIntent().getBooleanExtra("notChage", true);

		loading_code = (View_Loading) findViewById(R.id.loading_code);
		button = (Button) findViewById(R.id.qiye_zhucelizhi);
		input_box = (EditText) findViewById(R.id.qiye_3_yanzheng);
		imageView = (ImageView) findViewById(R.id.qiye_3_im_shanchu);
		im_fanhui = (ImageView) findViewById(R.id.title_back);
		textView = (TextView) findViewById(R.id.textview_fanhui);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("激活验证");

		input_box.setSelection(input_box.length()); // 光标移动到最后
		input_box.clearFocus();

		button.setOnClickListener(this);
		im_fanhui.setOnClickListener(this);
		imageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.qiye_3_im_shanchu:

			// Only empties the field; nothing is sent.
			input_box.setText("");
			break;
		case R.id.qiye_zhucelizhi:
			// Loading is shown before validation and stopped again for empty input. Input of only
			// spaces counts as empty as well.
			loading_code.load();

			String edtext = input_box.getText().toString();
			if ("".equals(edtext.trim()) || edtext == null) {
				ToastUtil.toast(getApplicationContext(), "激活码不能为空");
				loading_code.stop();
			} else {
				// The code is trimmed before it is sent, so " ab12 " is sent as "ab12".
				String code = input_box.getText().toString().trim();
				if (code != null && code.length() > 0) {
					loading_code.load();
					TaskActive taskActive = new TaskActive(code);
					taskActive.execute();
				}
			}

			break;

		default:
			break;
		}

	}

	/**
	 * Fills the dialog_lizhi layout, using the MyDialog style, with num in con and title in
	 * tv_t_tile. Touching outside the dialog does not close it.
	 */
	public void showdia(String num, String title) {
		View view;
		final Dialog dialog;
		LayoutInflater inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.dialog_lizhi, null);
		dialog = new Dialog(this, R.style.MyDialog);
		TextView textView = (TextView) view.findViewById(R.id.con);
		TextView texttle = (TextView) view.findViewById(R.id.tv_t_tile);
		dialog.setCanceledOnTouchOutside(false);
		textView.setText(num);
		texttle.setText(title);

		dialog.setContentView(view);
		// The button is looked up through the dialog, so this lookup must come after
		// setContentView.
		Button btn_no = (Button) dialog.findViewById(R.id.lizhi_quedubg);

		btn_no.setOnClickListener(new View.OnClickListener() {
			// 确定
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (notChage) {
					Intent intent = new Intent();
					// CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity
					// becomes its root and Back does not return to this screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(Enterprise_Activity_code.this,
							MainActivity.class);
					startActivity(intent);

				} else {
					Intent it = new Intent();
					it.putExtra("upload", true);
					// The caller receives 10006 along with the "upload" extra set to true in its
					// onActivityResult.
					setResult(10006, it);
					finish();
				}
			}
		});
		dialog.show();
	}

	/**
	 * doInBackground makes the HTTP call on a worker thread, and onPostExecute handles the result
	 * on the main thread, where it may touch views.
	 */
	class TaskActive extends AsyncTask<Void, Void, String> {
		String code;

		public TaskActive(String code) {
			this.code = code;
		}

		@Override
		protected String doInBackground(Void... params) {
			return HTTP_Enterprise.Enterprise(
					Enterprise_Activity_code.this, code);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Stops the loading view for every result. Only "1" goes on; any other value,
			// including null, shows nothing.
			loading_code.stop();
			if ("1".equals(result)) {

				UtileUse.clearCatch();
				ToastUtil.toast(getApplicationContext(), "激活成功");
				showdia("酷~!激活成功。快去完成其他任务。获得奖励",
						getResources().getString(R.string.super_name));

			}

		}
	}
}
