package com.midebex.cjdg;

import android.content.Context;

import com.dueeeke.videocontroller.StandardVideoController;

/** The article screen's video controller: the standard controller with its own components. */
public class MyStandardVideoController extends StandardVideoController {

	public MyStandardVideoController(Context context) {
		super(context);
	}
}
