/*
 * Lets the user edit one profile field, prefilled from the "weixin" intent extra, and saves it
 * when they leave the screen. onBackPressed decides what happens: an empty or unchanged value just
 * closes the screen, while a changed value starts fanwenHttp. fanwenHttp sends the value on a
 * worker thread and reports back through handler with what 1 (saved, close the screen) or 2
 * (failed, stay). The saving flag is set before the request and cleared only on failure, so
 * further back presses during a save start no second request.
 */
package com.midebex.cjdg.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.personaldata.Http_Personal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Personalcenter_pinpai extends Activity{
	private ImageView imageView;
	private ImageView im_ed_shanchu;
	private EditText editText;
	private String yuanWeixin;
	private boolean saving;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setContentView(R.layout.activity_pinpai);
		init();
		yuanWeixin = intent.getStringExtra("weixin");
		editText.setText(yuanWeixin);
		// Puts the cursor after the prefilled text, so typing appends to it.
		editText.setSelection(editText.length());
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the on-screen back arrow through onBackPressed, so it gets the same
				// save-or-leave check as the hardware back key.
				onBackPressed();
			}
		});
		im_ed_shanchu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An emptied field counts as nothing to save in onBackPressed, so the next back
				// press closes the screen without a request.
				editText.setText("");
			}
		});
	}
	private void init() {
		imageView = (ImageView) findViewById(R.id.nicheng_fanhui_pinpai);
		im_ed_shanchu = (ImageView) findViewById(R.id.nicheng_im_pinpai);
		editText = (EditText) findViewById(R.id.username_pinpai);
	}
	/**
	 * The handler is created with the activity, on the main thread, so its toasts and finish() run
	 * on the UI thread even though fanwenHttp posts from a worker.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Toast.makeText(Personalcenter_pinpai.this, "保存成功", Toast.LENGTH_LONG).show();
				Personalcenter_pinpai.this.finish();
				break;
			case 2:
				// Only the failure path clears saving, so the user can press back again to retry;
				// on success the screen finishes instead.
				saving = false;
				Toast.makeText(Personalcenter_pinpai.this, "连接服务器失败", Toast.LENGTH_LONG).show();
				break;
			}
		};

	};
	void fanwenHttp() {
		ExecutorService s = Executors.newCachedThreadPool();
		s.execute(new Runnable() {

			@Override
			public void run() {
				Message message = new Message();
				String wx = editText.getText().toString();
				// Only the edited value is sent; every other profile argument is passed as null.
				String fanhu = Http_Personal.Edit_Profile(UserManager.getUser().getAccessToken(),
						null, null,null, wx, null, null, null,null,null,null);
				// Only the exact text 成功, after trimming, counts as saved; any other returned text
				// is handled as a failed save.
				if (fanhu.trim().equals("成功")) {
					message.what = 1;

				} else {
					message.what = 2;
				}
				handler.sendMessage(message);
			}
		});
	}
	@Override
	public void onBackPressed() {
		String wx = editText.getText().toString();
		// Example: with original "abc", a field of "abc" or "  " closes the screen at once, while
		// "abd" starts one save and later presses are ignored until it fails.
		if (wx.trim().length() == 0 || wx.equals(yuanWeixin)) {
			super.onBackPressed();
		} else if (!saving) {
			saving = true;
			fanwenHttp();
		}
	}
}
