package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;

/** The task screens' name for {@link com.midebex.cjdg.view.MyListview}, as their layouts and code use it. */
public class MyListview extends com.midebex.cjdg.view.MyListview {

	public MyListview(Context context) {
		super(context);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
