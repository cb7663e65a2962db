// Stand-in for mmin18's RealtimeBlurView (com.github.mmin18.widget), a renderer effect: a plain View that draws
// no blur (only its background, as set in the layout).
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

	public RealtimeBlurView(Context context) {
		super(context);
	}

	public RealtimeBlurView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
