package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.BaseActivity;

/**
 * Picks a video for the chat: the system's video chooser, whose choice (the data uri) goes back
 * to the caller.
 */
public class ImageGridActivity extends BaseActivity {
	private static final int REQUEST_VIDEO = 1;

	@Override
	public void setContent() {
	}

	@Override
	public void initView() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		startActivityForResult(intent, REQUEST_VIDEO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_VIDEO) {
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
	}
}
