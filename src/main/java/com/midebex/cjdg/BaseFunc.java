/*
 * Bridge for a web page to resize its view: full screen width, with the height given in CSS pixels
 * scaled by density plus a 15 dp margin.
 */
package com.midebex.cjdg;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.midebex.cjdg.util.ViewUtile;

public class BaseFunc {
	Activity mActivity;
	View webView;

	public BaseFunc(Activity mActivity, View webView) {
		this.mActivity = mActivity;
		this.webView = webView;
	}

	/**
	 * JavaScript bridge calls arrive off the UI thread, so the layout change is posted to it.
	 */
	@JavascriptInterface
	public void resize(final float height) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.setLayoutParams(new LinearLayout.LayoutParams(mActivity.getResources().getDisplayMetrics().widthPixels, (int) (height
						* mActivity.getResources().getDisplayMetrics().density) + ViewUtile.dp2px(15f, mActivity)));
			}
		});
	}
}
