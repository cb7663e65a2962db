/*
 * Two WebView hooks: a boolean URL-loading decision and a page-finished notification.
 */
package com.midebex.cjdg.callback;

import android.webkit.WebView;

public interface WebViewFinishCallBack {

	public boolean shouldOverrideUrlLoading_setting(WebView view, String url);

	public void onPageFinished_setting(WebView view, String url);
}
