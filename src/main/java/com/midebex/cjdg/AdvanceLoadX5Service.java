/*
 * Kicks off the X5 web engine's setup when started and stops itself once the view side reports,
 * whether the engine loaded or not.
 */
package com.midebex.cjdg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.midebex.cjdg.task.LogUtile;
import com.tencent.smtt.sdk.QbSdk;

/** Loads the X5 web engine ahead of the first web page, then stops. */
public class AdvanceLoadX5Service extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
			@Override
			public void onCoreInitFinished() {
			}

			@Override
			public void onViewInitFinished(boolean loaded) {
				LogUtile.LogI("AdvanceLoadX5Service", "x5 loaded: " + loaded);
				// Stopping here, rather than when onStartCommand returns, keeps the service up
				// until the asynchronous setup answers.
				stopSelf();
			}
		});
		// If the process is killed, the service is not restarted.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
