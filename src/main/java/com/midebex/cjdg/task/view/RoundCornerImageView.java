package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;

/** The task screens' name for {@link com.midebex.cjdg.view.RoundCornerImageView}, as their layouts and code use it. */
public class RoundCornerImageView extends com.midebex.cjdg.view.RoundCornerImageView {

	public RoundCornerImageView(Context context) {
		super(context);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
