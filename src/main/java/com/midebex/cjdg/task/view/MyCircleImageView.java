package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;

/** A round head picture: the app's {@link com.midebex.cjdg.view.CircleImageView} under the name its layouts use. */
public class MyCircleImageView extends com.midebex.cjdg.view.CircleImageView {

	public MyCircleImageView(Context context) {
		super(context);
	}

	public MyCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
