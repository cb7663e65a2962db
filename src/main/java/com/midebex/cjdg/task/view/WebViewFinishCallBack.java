/*
 * Two hooks taking a WebView and URL: page finished, and a boolean URL-loading decision.
 */
package com.midebex.cjdg.task.view;

import android.webkit.WebView;

public interface WebViewFinishCallBack {

	void onPageFinished_setting(WebView view, String url);

	boolean shouldOverrideUrlLoading_setting(WebView view, String url);

}
