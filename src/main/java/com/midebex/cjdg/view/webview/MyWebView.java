package com.midebex.cjdg.view.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A web view for showing a page read-only inside another screen (e.g. a share preview); it has
 * the settings of BaseWebview.
 */
public class MyWebView extends BaseWebview {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
