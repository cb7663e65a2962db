package com.midebex.cjdg.main;

import android.content.Context;

import com.midebex.cjdg.BaseAsycTask;

/**
 * Loads the app's permission settings (HttpMain.queryIsHavePremiss) into the user config.
 */
public class TaskQueryIsHavePremiss extends BaseAsycTask<Void, Void, Void> {
	private final Context context;

	public TaskQueryIsHavePremiss(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	protected Void doInBackground(Void... voids) {
		return HttpMain.queryIsHavePremiss(context);
	}
}
