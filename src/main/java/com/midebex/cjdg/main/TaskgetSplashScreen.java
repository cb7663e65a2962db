package com.midebex.cjdg.main;

import android.content.Context;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.LoadingInfo;
import com.midebex.cjdg.util.UtileUse;

/**
 * Fetches the splash screen for the screen's proportion and saves it (UtileUse.deleteAuth), so the
 * launch screen shows it on the next start.
 */
public class TaskgetSplashScreen extends BaseAsycTask<Void, Void, LoadingInfo> {
	private final Context context;
	private final String proportion;

	public TaskgetSplashScreen(Context context, String proportion) {
		this.context = context.getApplicationContext();
		this.proportion = proportion;
	}

	@Override
	protected LoadingInfo doInBackground(Void... voids) {
		return HttpMain.getSplashScreen(proportion);
	}

	@Override
	protected void onPostExecute(LoadingInfo info) {
		super.onPostExecute(info);
		if (info != null) {
			UtileUse.deleteAuth(context, info);
		}
	}
}
