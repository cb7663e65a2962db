package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;

/** The task screens' name for {@link com.midebex.cjdg.view.MyGridView}, as their layouts and code use it. */
public class MyGridView extends com.midebex.cjdg.view.MyGridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
