/*
 * Contract with three openFileChooser overloads that receive a ValueCallback for a chosen file
 * Uri, plus a WebView page progress callback.
 */
package com.midebex.cjdg.task.view;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface ChoosePicImp {

	void openFileChooser(ValueCallback<Uri> uploadMsg);

	void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

	void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

	void onProgressChanged(WebView view, int newProgress);
}
