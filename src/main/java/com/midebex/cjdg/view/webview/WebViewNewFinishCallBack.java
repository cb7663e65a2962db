package com.midebex.cjdg.view.webview;

public interface WebViewNewFinishCallBack {
	/**
	 * 页面加载完成并渲染结束
	 */
	void onPageFinished_setting();
	/**
	 * 页面高度发生改变
	 * @param newHight 改变后的高度
	 */
	void onHightChanged(final int newHight);
}
