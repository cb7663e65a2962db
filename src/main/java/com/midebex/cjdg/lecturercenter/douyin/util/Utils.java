package com.midebex.cjdg.lecturercenter.douyin.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers of the short-video and course players.
 */
public class Utils {

	/** Takes the view out of its parent, so that it can be added to another container. */
	public static void removeViewFormParent(View v) {
		if (v == null) {
			return;
		}
		ViewParent parent = v.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(v);
		}
	}
}
