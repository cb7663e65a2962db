package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;
import com.midebex.cjdg.R;
import com.midebex.cjdg.zxing.BaseScanActivity;

/**
 * Scans one QR or bar code with the camera and hands its text back to the screen that started it
 * for result: under "qrcode" (web pages, WebJavaScript.scanCode) and "result_String" (the goods
 * search of ActivityLabelAdd).
 */
public class ActivityCommodityScan extends BaseScanActivity {

	@Override
	public void setContent() {
		FrameLayout root = new FrameLayout(this);
		Toolbar bar = new Toolbar(this);
		bar.setId(R.id.title);
		root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	public void initView() {
		initAll();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void handleDecode(Result result) {
		super.handleDecode(result);
		Intent data = new Intent();
		data.putExtra("qrcode", result_String);
		data.putExtra("result_String", result_String);
		setResult(RESULT_OK, data);
		finish();
	}
}
