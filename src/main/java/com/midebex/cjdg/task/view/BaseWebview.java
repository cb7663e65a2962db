package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;

/** The task screens' name for {@link com.midebex.cjdg.view.BaseWebview}, as their layouts and code use it. */
public class BaseWebview extends com.midebex.cjdg.view.BaseWebview {

	public BaseWebview(Context context) {
		super(context);
	}

	public BaseWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
