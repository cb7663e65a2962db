package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;

/** The task screens' name for {@link com.midebex.cjdg.view.MyEdiText}, as their layouts and code use it. */
public class MyEdiText extends com.midebex.cjdg.view.MyEdiText {

	public MyEdiText(Context context) {
		super(context);
	}

	public MyEdiText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
