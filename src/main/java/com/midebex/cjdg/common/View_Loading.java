/*
 * Full-size overlay that hosts the view_loading layout and starts or stops the frame animation set
 * as loading_view's background. It starts out GONE, becomes visible on load and invisible on stop.
 * Because it is clickable, taps on it are consumed while it is shown.
 */
package com.midebex.cjdg.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;

public class View_Loading extends RelativeLayout {

	View loading_view;

	public View_Loading(Context context, AttributeSet atr) {
		super(context, atr);
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_loading, null);
		loading_view = v.findViewById(R.id.loading_view);
		this.setVisibility(View.GONE);
		addView(v, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		this.setClickable(true);// 遮蔽event
	}
	
	public void load() {
		// The cast requires loading_view's background to be an AnimationDrawable. Otherwise load
		// and stop throw ClassCastException.
		AnimationDrawable animationDrawable = (AnimationDrawable) loading_view.getBackground();
		animationDrawable.start();
		setVisibility(VISIBLE);
	}

	public void stop() {
		AnimationDrawable animationDrawable = (AnimationDrawable) loading_view.getBackground();
		animationDrawable.stop();
		setVisibility(INVISIBLE);
	}

	public boolean isRun() {
		// isShown is false when this view or any ancestor is not visible, so this returns false
		// before load (GONE) and after stop (INVISIBLE).
		return isShown();

	}
}
