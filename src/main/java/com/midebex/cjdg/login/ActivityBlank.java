package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started with NEW_TASK | CLEAR_TASK when the user leaves the login screen: it clears the task and
 * closes itself, so the app exits.
 */
public class ActivityBlank extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
